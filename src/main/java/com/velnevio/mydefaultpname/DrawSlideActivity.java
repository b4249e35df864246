/*
 * Base activity for drawing on slide images. It keeps per-slide drawing state in slideStates keyed
 * by slide number, along with the drawing mode, the paints and the share and undo popups. The
 * listeners in this package look up currentSlide in slideStates and call redrawSegments to repaint
 * a slide's canvas from its segment stack, which holds the newest entry first. A slide can be
 * exported by compositing its bitmap with its segments, either as a JPEG attached to an email or
 * as a gallery image. Segments are loaded per note with loadSegments, and notes are queued for
 * upload through syncNotes.
 */
package com.velnevio.mydefaultpname;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.coords.CoordsData;
import com.velnevio.mydefaultpname.dataset.NotesData;
import com.velnevio.mydefaultpname.slides.SlideDrawState;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.presentations.notes.SlideDimensions;
import com.velnevio.mydefaultpname.presenters.Presenter;
import com.velnevio.mydefaultpname.presenters.PresenterDao;
import com.velnevio.mydefaultpname.presenters.PresenterList;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.CoordsDrawer;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 
 * Base class for Drawing On Slides Activity & Views.
 *
 */
public abstract class DrawSlideActivity extends BaseActivity {
	
	/**
	 * Read for title, room, times and ids by emailJpeg and saveSlide, and for its PDF URL by
	 * PdfDownloadRunnable, so it must hold a presentation before those run.
	 */
	Presentation presentation = null;
	
	// Paint Options
	protected Paint penPaint = null;
	protected Paint highlightPaint = null;
	protected Paint bitmapPaint = null;
	protected Matrix matrix = new Matrix();
	
	// Views
	protected int currentSlide = 1;
	protected ImageView topImage = null;
	protected ImageView bottomImage = null;
	protected TextView undoAnchor = null;
	protected ImageView slideShareButton = null;
	protected ImageView slideShareAnchor = null;
	protected ImageView undoButton = null;
	protected LinearLayout slideShareMenu = null;
	protected LinearLayout undoMenu = null;
	protected PopupWindow slideSharePopup = null;
	protected PopupWindow notesPopup = null;
	protected PopupWindow undoPopup = null;
	protected EditText notesEditor = null;
	
	protected boolean eraseMode = false;
	protected boolean penMode = false;
	protected boolean highlightMode = false;
	
	protected SlideShowActivity.SimplePagerAdapter pagerAdapter = null;
	protected DisplayMetrics displayMetrics = new DisplayMetrics();

	protected abstract void updateToolbar();
	protected abstract void updatePopupContent();

	// Slide Quality & States
	protected int maxUndoSteps = 3;
	
	/**
	 * Maps slide number to its drawing state (view, canvas and segment stack); every lookup
	 * assumes an entry exists for currentSlide.
	 */
	SparseArray<SlideDrawState> slideStates = null;
	
	/**
	 * Scales the paints and the highlight band height, and is stored in each new segment; onCreate
	 * raises it to HIGH_QUALITY when the retina setting is on.
	 */
	protected int quality = CoordsData.NORMAL_QUALITY;
	
	// Colors
	int darkGray = Color.rgb(51, 51, 51);
	int lightGray = Color.rgb(204, 204, 204);
	
	// Database Managers
	protected SyncDataDao syncManager = null;
	protected PresentationDao slideView = null;
	
	// Bitmap Cache
	private Map<SlideDimensions, Bitmap> bitmapCache = new HashMap<SlideDimensions, Bitmap>();
	
	// Touch Listeners
	protected View.OnTouchListener penTouchListener = new PenTouchListener(this);
	protected View.OnTouchListener highlightTouchListener = new HighlightTouchListener(this);

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		syncManager = new SyncDataDao(getApplicationContext(), getConference());
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Fills displayMetrics with the default display's size and density for use by subclasses.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		// Determine drawing quality
		
		if (getSettingsInfo().isRetinaSlidesWhenAvailable()) {
			quality = CoordsData.HIGH_QUALITY;
		}
	}

	/**
	 * Dismiss any popups when the Activity is paused.
	 */
	@Override
	protected void onPause() {
		// The popups are anchored to this window, so they are closed before the conference sync is
		// started on each pause.
		super.onPause();
		if (slideSharePopup != null)
			slideSharePopup.dismiss();
		if (notesPopup != null)
			notesPopup.dismiss();
		if (undoPopup != null)
			undoPopup.dismiss();
		Navigator.syncConference(getApplicationContext(), getConference());
	}
	
	/**
	 * Closes the sync manager when the Activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// syncManager is created in onCreate, so this relies on onCreate having run.
		syncManager.close();
	}
	
	// Popup Windows & Listeners
	
	/**
	 * Shows the slide share popup menu.
	 * @param view
	 */
	public void showSlideShare(View view) {
		// The popup is built once and reused; updatePopupContent refreshes its contents before
		// each showing.
		if (slideSharePopup == null) {
			slideSharePopup = new PopupWindow(slideShareMenu);
			slideSharePopup.setHeight(LayoutParams.WRAP_CONTENT);
			slideSharePopup.setWidth(LayoutParams.WRAP_CONTENT);
		}
		
		updatePopupContent();
		slideSharePopup.showAsDropDown(slideShareAnchor);
	}
	
	/**
	 * Emails a JPEG image of the current annotated slide.
	 * @param view
	 */
	public void emailJpeg(View view) {
		dismiss(null);
		File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// The file name is fixed, so each emailed slide overwrites the image from the previous
		// one.
		File file = new File(path, "EventScribeEmailedImage.jpg");
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(file);
				Bitmap image = getSlideBitmap(currentSlide);
				// The slide is copied onto a fresh bitmap of the same size and this slide's
				// segments are painted over it. This way the export includes the annotations
				// without changing the on-screen canvas.
				Bitmap overlay = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Config.ARGB_8888);
				Canvas canvas = new Canvas(overlay);
				canvas.drawBitmap(image, new Matrix(), null);
				CoordsDrawer.drawCoords(canvas, slideStates.get(currentSlide).getSegments(), quality);
				canvas.save();
			// Written as JPEG at quality 90; the scan that follows registers the file so media
			// apps can find it.
			overlay.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
			MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null,
					new MediaScanListener(this));
			
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Attached image of " + presentation.getTitle());
			
			StringBuilder body = new StringBuilder(200);
			// When the presentation has no room text, an empty string is used and the body simply
			// omits that line.
			String room = (StringUtils.hasText(presentation.getRoom())) ? ("Room: " + presentation.getRoom()) : "";
			
			//Get presenter list
			PresenterDao pdm = new PresenterDao(getApplicationContext(), getConference());
			PresenterList thisSpeaker = pdm.getPresentersForSession(presentation.getId());
			
			StringBuilder presenters = new StringBuilder(200);
			presenters.append("<p>");
			Presenter currentPresenter;
			// Each presenter becomes one bold italic "name - position" line inside a single
			// paragraph.
			for (int i=0; i<thisSpeaker.size(); i++) {
				currentPresenter = thisSpeaker.getPresenter(i);
				presenters.append("<b><i>").append(currentPresenter.getPresenterFullName()).append(" - ").append(currentPresenter.getPresenterPosition()).append("</i></b><br/>");
			}
			presenters.append("</p>");
			
			body.append("<body><center><h3>").append(presentation.getTitle())
				.append("</h3></center><p>" + presentation.getDate()).append("<br/>")
				.append(presentation.getStartTime() + " - " + presentation.getEndTime()).append("<br/>")
				.append(room).append(presenters.toString()).append("</p>");
			
			body.append("<br/><br/>");
			
			// The sfp query value is the Base64 encoding of event id, harvester id, account id and
			// current slide, joined by pipes. It is trimmed because Base64.DEFAULT output ends
			// with a line break.
			body.append("<p><a href=\"").append(getConference().getConfig().getPresSharingUrl() +
										   "?sfp="+Base64.encodeToString((getConference().getAccount().getAccountEventID()+"|"
												   				+presentation.getHarvesterId()+"|"
												   				+getConference().getAccount().getAccountID()+"|"
												   				+(currentSlide)).getBytes(), Base64.DEFAULT).trim()).append("\">My Notes</a></p>");
			
			body.append("</body>");

			// Html.fromHtml turns the HTML body into styled text; the JPEG is attached through
			// EXTRA_STREAM as a file Uri.
			sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body.toString()));
			sendIntent.setType("text/html");
			sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			startActivity(Intent.createChooser(sendIntent, "Send mail"));
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, getString(R.string.email_slide_unavailable), Toast.LENGTH_LONG).show();
		} finally {
			// Errors from flushing or closing the stream are swallowed, so they cannot replace the
			// outcome of the try block.
			try {
				fOut.flush();
				fOut.close();
			} catch (Exception e) {}
		}
	}
	
	/**
	 * Saves the current slide with annotations to the user's media gallery.
	 * @param view
	 */
	public void saveSlide(View view) {
		dismiss(null);
		int index = currentSlide;
		Bitmap image = null;
		try {
			image = getSlideBitmap(currentSlide);
			Bitmap overlay = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Config.ARGB_8888);
			Canvas canvas = new Canvas(overlay);
			canvas.drawBitmap(image, new Matrix(), null);
			CoordsDrawer.drawCoords(canvas, slideStates.get(currentSlide).getSegments(), quality);
			canvas.save();
			// The gallery title uses currentSlide plus one, so with currentSlide 2 the title ends
			// in "- Slide 3".
			MediaStore.Images.Media.insertImage(getContentResolver(), overlay, presentation.getTitle() + "- Slide " + (index + 1), "");
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.save_slide_unavailable), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Creates and shows the undo menu popup.
	 * @param view
	 */
	public void showUndo(View view) {
		// Built once and reused; the three menu listeners below are attached again on every
		// showing.
		if (undoPopup == null) {
			undoPopup = new PopupWindow(undoMenu);
			undoPopup.setHeight(LayoutParams.WRAP_CONTENT);
			undoPopup.setWidth(LayoutParams.WRAP_CONTENT);
		}
		
		updatePopupContent();
		undoPopup.showAsDropDown(undoAnchor);
		undoMenu.findViewById(R.id.last_drawn).setOnClickListener(new UndoLastClickListener(this));
		undoMenu.findViewById(R.id.all_segments).setOnClickListener(new ClearAllClickListener(this));
		undoMenu.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));
	}
	
	/**
	 * Subclasses must handle the dismissal of popup windows.
	 * @param view - null when called from this class.
	 */
	public abstract void dismiss(View view);
	
	/**
	 * Initialize the Paint objects.
	 */
	protected final void initPaints() {
		// Both stroke paints depend on quality, so this must run after onCreate has settled
		// quality, or the strokes use the wrong scale.
		highlightPaint = CoordsDrawer.createHighlightPaint(quality);
		penPaint = CoordsDrawer.createLinePaint(quality);
		bitmapPaint = new Paint();
	}
	
	/**
	 * Turns on pen-drawing mode.
	 */
	public void setPenMode() {
		// Each mode setter leaves exactly one of the three mode flags true.
		penMode = true;
		eraseMode = false;
		highlightMode = false;
	}
	
	/**
	 * Turns on highlight mode.
	 */
	public void setHighlightMode() {
		highlightMode = true;
		penMode = false;
		eraseMode = false;
	}
	
	/**
	 * Turns on erase mode.
	 */
	public void setEraseMode() {
		penMode = false;
		eraseMode = true;
		highlightMode = false;
	}

	/**
	 * Redraw the visible segments.
	 * 
	 * @param saveInstanceState - If true, the most recent highlight or pen stroke is removed before redrawing.
	 */
	protected final void redrawSegments(LinkedList<CoordsData> segments, Canvas canvas, boolean saveInstanceState) {
		// The list is a stack with the newest entry first. A highlight is removed by one pop. For
		// a pen stroke, pops continue until an entry marked endSegment appears; that entry belongs
		// to the older stroke and is pushed back. For example, [end2, b, a, end1, x] pops end2, b,
		// a, end1 and then restores end1, leaving [end1, x].
		if (saveInstanceState) {
			// Popping an empty list throws, so callers must first check that segments exist;
			// UndoLastClickListener does this.
			CoordsData cd = segments.pop();
			
			if (!cd.isHighlight) {
				while (segments.size() != 0) {
					cd =  segments.pop();
					
					if (cd.endSegment)
						break;
				}
				
				if (cd.endSegment)
					segments.push(cd);
			}
		}
		
		// The canvas is cleared to transparent, then the cached bitmap for the canvas size is
		// drawn through matrix, and then the remaining segments are drawn over it.
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		canvas.drawBitmap(getCachedBitmap(new SlideDimensions(canvas.getWidth(), canvas.getHeight())), matrix, bitmapPaint);
		CoordsDrawer.drawCoords(canvas, segments, quality);
	}
	
	protected final Bitmap getCachedBitmap(SlideDimensions dimensions) {
		Bitmap temp = null;
		
		// The lookup depends on SlideDimensions equality, so canvases of equal size share one
		// cached bitmap.
		if (bitmapCache.containsKey(dimensions)) {
			temp = bitmapCache.get(dimensions);
		} else {
			temp = Bitmap.createBitmap(dimensions.getWidth(), dimensions.getHeight(), Config.ARGB_8888);
			bitmapCache.put(dimensions, temp);
		}
		
		return temp;
	}

	/**
	 * Queries the database for a CoordsData list associated with the given NotesData object.
	 * @return A list of CoordsData entries or null if something went wrong with the database.
	 */
	protected final List<CoordsData> loadSegments(NotesData note) {
		// Returns the note's segments ordered by ascending id, which is their insertion order, or
		// null when the query throws an SQLException.
		Dao<CoordsData, Integer> cdm = database.getTableDao(CoordsData.class);
		List<CoordsData> segments = null;
		
		try {
			QueryBuilder<CoordsData, Integer> qb = cdm.queryBuilder();
			qb.where().eq("notesData_id", note.getId());
			qb.orderBy("id", true);
			PreparedQuery<CoordsData> pq = qb.prepare();
			segments = cdm.query(pq);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return segments;
	}
	
	private Bitmap getSlideBitmap(int slide) {
		// Assumes the slide view is an ImageView whose drawable is a LayerDrawable with a
		// BitmapDrawable as layer 0; any other setup throws a ClassCastException.
		return ((BitmapDrawable)((LayerDrawable)((ImageView)slideStates.get(slide).getView()).getDrawable()).getDrawable(0)).getBitmap();
	}
	
	/**
	 * Queues the notes for syncing with the api.
	 */
	protected final void syncNotes(NotesData note) {
		AccountDetails account = getAccountDetails();
		SyncData sdo = new SyncData();
		
		// The record's data id is the note id as a string, and its type names slide notes data.
		sdo.setDataId(note.getId() + "");
		sdo.setDataType("SlideNotesData");
		List<String> postList = new ArrayList<String>();
		postList.add(account.getAccountKey());
		postList.add(account.getAppEventID());
		postList.add(note.getNotesPresentationID());
		postList.add(note.getNotesSlideNumber());
		postList.add(note.getNotesText());
		// A missing bookmark is sent as "0", so that field is always present in the post data.
		if (note.getNotesBookmark() == null) {
			postList.add("0");
		} else {
			postList.add(note.getNotesBookmark());
		}
		postList.add(account.getAccountID());
		postList.add(account.getAccountFirstName());
		postList.add(account.getAccountLastName());
		postList.add(account.getAccountEmail());
		// This value is appended only when it is non-null, so the post data has either 10 or 11
		// fields.
		if (note.getNotesU() != null) {
			postList.add(note.getNotesU());
		}
		// The fields are joined in the fixed order above with "@@@" as the separator.
		sdo.setPostData(TextUtils.join("@@@", postList));
		
		// The record is stored in the sync queue before the sync is started for it.
		syncManager.addData(sdo);
		Navigator.startSync(getApplicationContext(), sdo);
	}
}
