/*
 * Adapts one PhotoData to the list-item contract: timestamp and file size labels, bookmark state,
 * and delete, share and detail actions. Bookmark toggling and deletion each open a PhotoStore,
 * change the record, and close it again.
 */
package com.velnevio.mydefaultpname.photos;

import com.velnevio.mydefaultpname.listable.ListableItem;
import com.velnevio.mydefaultpname.utils.FileUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;

public final class PhotoListItem extends ListableItem {
	private PhotoData photo = null;

	public PhotoListItem(PhotoData photo, int viewType) {
		super(viewType);
		this.photo = photo;
	}

	@Override
	public final int getViewType() {
		// Always 0, whatever view type was given to the constructor.
		return 0;
	}

	@Override
	public final String getTimestampLabel() {
		String timestamp = "";
		if (StringUtils.hasText(photo.getTimestamp())) {
			timestamp = photo.getTimestamp();
		}
		return timestamp;
	}
	
	@Override
	public final String getFileSizeLabel() {
		String fileSize = "";
		URI fUri = null;
		try {
			// The file name must be an absolute file URI; a malformed or non-file URI is caught
			// and gives an empty label. For example, 1,572,864 bytes becomes 1.5 and shows as
			// "1.50MB", while 524,288 bytes shows as ".50MB" because "#.00" prints no leading
			// zero.
			fUri = new URI(photo.getFilename());
			File f = new File(fUri);
			if (f.exists()) {
				Double fS = (double)f.length();
				fS = fS/1024/1024;
				DecimalFormat df = new DecimalFormat("#.00");
				fileSize =  df.format(fS)+"MB";
			}
		} catch (URISyntaxException e) {

		} catch (IllegalArgumentException i) {

		}
	    return fileSize;
	}

	@Override
	public final boolean hasDeleteAction() {
		return true;
	}

	@Override
	public final boolean hasShareAction() {
		return true;
	}

	@Override
	public final boolean hasDetailAction() {
		return true;
	}
	
	@Override
	public final boolean isBookmarked() {
		return StringUtils.isYes(photo.getBookmarked());
	}
	
	@Override
	public final void toggleBookmark() {
		// isYes decides the current state, and the stored value flips between "1" and "0".
		if (StringUtils.isYes(photo.getBookmarked())) {
			photo.setBookmarked("0");
		} else {
			photo.setBookmarked("1");
		}
		
		PhotoStore store = new PhotoStore();
		store.update2(photo);
		store.close();
	}
	
	@Override
	public final boolean deleteFile() {
		boolean success = false;

		// stripFilePrefix turns the stored file URI into a plain path for File.
		File fileToBeDeleted = new File(FileUtils.stripFilePrefix(photo.getFilename()));
		PhotoStore store = new PhotoStore();
		// The database record is removed first, and the result reflects only the file deletion:
		// false if the file is already missing.
		store.delete2(photo);
		store.close();
		if (fileToBeDeleted.exists()) {
			success = fileToBeDeleted.delete();
		}

		return success;
	}
	
	@Override
	public final String getFilename() {
		return photo.getFilename();
	}
	
	@Override
	public final boolean hasCaption() {
		return true;
	}
}
