/*
 * Shows one who's who entry, looked up by the "whoId" extra from a store that is opened only for
 * that lookup. Each text field is filled or hidden. The name is built from its non-empty parts,
 * and the contact block from its non-empty lines. The loaded entry stays in the who field, so that
 * toggleBookmark and showBookmark can read it after onCreate. A toggle hands the entry to
 * WhoBookmarkToggler, then redraws the star from who.isBookmarked().
 */
package com.velnevio.mydefaultpname.whoswho;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.TextJoiner;
import com.velnevio.mydefaultpname.utils.ui.TextViewUtils;

/**
 * A person of the who's who: photo, name, position, organization, contact details and
 * biography, with the bookmark star. Extra: "whoId".
 */
public class WhoView extends BaseActivity {

	ImageView bookmarkImage = null;

	/**
	 * Set once in onCreate; the bookmark methods rely on it having been loaded there first.
	 */
	WhoData who = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.who_view);

		// The store is needed only for this single read, so it is closed straight after.
		WhoDataStore store = new WhoDataStore(getApplicationContext());
		who = store.getById(getIntent().getStringExtra("whoId"));
		store.close();

		ImageView photo = (ImageView) findViewById(R.id.bio_pic);
		// Without a photo name the image view is removed from the layout (GONE) rather than left
		// empty.
		if (StringUtils.hasText(who.getWhoPhoto())) {
			imageLoader.displayImage(photo, "http://media.example/uploads/photos/" + who.getWhoPhoto());
		} else {
			photo.setVisibility(View.GONE);
		}

		// The space goes only before a part that follows another, so parts "Ann", "", "Lee", "Jr"
		// give "Ann Lee Jr" with no doubled or leading space.
		StringBuilder name = new StringBuilder();
		for (String part : new String[] { who.getWhoFN(), who.getWhoMI(), who.getWhoLN(), who.getWhoSU() }) {
			if (StringUtils.hasText(part)) {
				name.append(name.length() > 0 ? " " : "").append(part);
			}
		}
		((TextView) findViewById(R.id.name_txt)).setText(TextJoiner.joinNonEmpty(name.toString(), who.getWhoCR()));

		TextViewUtils.setTextOrHide((TextView) findViewById(R.id.position_tv), who.getWhoPO(), who.getWhoPO(), View.GONE);
		TextViewUtils.setTextOrHide((TextView) findViewById(R.id.org_txt), who.getWhoORG(), who.getWhoORG(), View.GONE);

		StringBuilder contact = new StringBuilder();
		// Each non-empty entry becomes its own line, and city and state share one line. With only
		// A and B non-empty, the text is "A\nB": no blank lines and no trailing newline.
		for (String line : new String[] { who.getWhoAdd1(), who.getWhoAdd2(), who.getWhoAdd3(),
				TextJoiner.joinNonEmpty(who.getWhoCity(), who.getWhoST()), who.getWhoZip(), who.getWhoCountry(),
				who.getWhoEmail(), who.getWhoTel(), who.getWhoCell(), who.getWhoLI(), who.getWhoFB(), who.getWhoTW() }) {
			if (StringUtils.hasText(line)) {
				contact.append(contact.length() > 0 ? "\n" : "").append(line);
			}
		}
		String contactStr = contact.toString();
		// An empty contact string means no entry had text, and the same value is passed as both
		// the text and the value checked.
		TextViewUtils.setTextOrHide((TextView) findViewById(R.id.contact_txt), contactStr, contactStr, View.GONE);

		TextViewUtils.setTextOrHide((TextView) findViewById(R.id.bio_txt), who.getWhoBio(), who.getWhoBio(), View.GONE);

		bookmarkImage = (ImageView) findViewById(R.id.bookmark_iv);
		showBookmark();
	}

	public void toggleBookmark(View v) {
		// The toggler is given the entry itself; showBookmark then re-reads who.isBookmarked() to
		// pick the star image.
		new WhoBookmarkToggler(who, getConference()).toggleBookmark();
		showBookmark();
	}

	private void showBookmark() {
		// Chooses between two drawable URIs by the current bookmark state.
		imageLoader.displayImage(bookmarkImage, who.isBookmarked() ? "drawable://2130837712" : "drawable://2130837711");
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		setBanner(new BannerFactory(getContainer(), getAppInfo(), imageLoader, getTracker()).createBanner("People"));
	}
}
