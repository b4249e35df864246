/*
 * Shows the contact card of one exhibitor speaker for a booth passed in the intent extras under
 * the key "booth". onCreate looks up the speakers for that booth in the current event and takes
 * the first one. It then fills the logo, company name, booth number and an HTML contact block
 * built line by line through appendLine. When no speaker is found, it shows a toast and finishes
 * instead. onResume rebuilds the footer buttons from a comma-separated config string, handing each
 * button the booth and speaker that onCreate stored.
 */
package com.velnevio.mydefaultpname.booths.speakers;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.booths.BoothData;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.menu.MenuViewFactory;
import com.velnevio.mydefaultpname.menu.items.MenuItemBuilder;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.TextJoiner;

import java.util.List;

/**
 * This activity shows an exhibitor speaker profile. 
 *
 */
public class BoothSpeakerDisplayActivity extends BaseActivity {
	private BoothData booth = null;
	private ImageView logoView = null;
	private TextView companyNameView = null;
	private TextView boothNumberView = null;
	private TextView contactView = null;
	private BoothSpeakerManager speakerManager = null;
	private BoothSpeakerData speaker = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Grabbing the booth from the bundle and finding the corresponding 
		// contact.
		setContentView(R.layout.exhibitor_speaker_display);
		// The booth must be in the extras, since its ID feeds the query below and its fields fill
		// the views.
		this.booth = (BoothData) getIntent().getSerializableExtra("booth");
		speakerManager = new BoothSpeakerManager(this.getApplicationContext(), getConference());
		QueryParams params = new QueryParams();
		params.addEquals("appEventID", getConference().getEventId());
		params.addEquals("boothID", booth.getBoothID());
		// Filtering on both the event ID and the booth ID limits the results to this booth's
		// speakers in the current conference.
		List<BoothSpeakerData> speakers = speakerManager.query2(params);
		// Only the first match is displayed; any further speakers for the same booth are ignored.
		if (speakers.size() > 0) {
			speaker = speakers.get(0);
			speakerManager.close();
			
			// Set up and populate the views to be displayed.
			logoView = (ImageView) findViewById(R.id.logo);
			companyNameView = (TextView) findViewById(R.id.company_name);
			boothNumberView = (TextView) findViewById(R.id.booth_number);
			contactView = (TextView) findViewById(R.id.contact_scrollable_data);

			if (booth.hasLogo()) {
				imageLoader.displayImageWithOptions(logoView, booth.getBitmapURL(),
						new ImageOptionsBuilder().build());
			} else {
				logoView.setVisibility(View.GONE);
			}
			
			companyNameView.setText(booth.getCompanyName());
			if (getConfigInfo().showExBooths()) {
				// For a booth number of 214, the label reads "Booth 214".
				boothNumberView.setText("Booth " + booth.getCompanyBoothNumber());
			} else {
				// INVISIBLE keeps the row's space in the layout, unlike the GONE used for a
				// missing logo.
				boothNumberView.setVisibility(View.INVISIBLE);
			}

			StringBuilder strBuilder = new StringBuilder();

			// The name comes first and is bolded, followed by one line per non-blank field in a
			// fixed order.
			String fullName = speaker.getSFullName();
			if (StringUtils.hasText(fullName)) {
				strBuilder.append("<b>" + fullName + "</b><br/>");
			}

			appendLine(speaker.getSPosition(), strBuilder);
			appendLine(speaker.getSOrg(), strBuilder);
			// City and state share one line, and appendLine drops that line when the joined text
			// has no content.
			appendLine(TextJoiner.joinNonEmpty(speaker.getSCity(), speaker.getSState()),
					strBuilder);

			// The label is added only when a number exists; otherwise appendLine would still emit
			// a line holding just the label.
			if (StringUtils.hasText(speaker.getSTelW())) {
				appendLine("Work Phone: " + speaker.getSTelW(), strBuilder);
			}
			if (StringUtils.hasText(speaker.getSTelC())) {
				appendLine("Cell Phone: " + speaker.getSTelC(), strBuilder);
			}

			// Html.fromHtml turns the tags into styled text, so a name "A" and a position "B"
			// become a bold "A" with "B" on the line below.
			contactView.setText(Html.fromHtml(strBuilder.toString()));
		} else {
			Toast toast = Toast.makeText(this, "No Contact Available", Toast.LENGTH_LONG);
			toast.show();
			finish();
		}
	}

	/**
	 * Populates the menu items on the footer based on the preference order
	 * saved.
	 */
	@Override
	public void onResume() {
		super.onResume();

		LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.footer_icons);
		// onResume runs every time the screen returns to the front, so the old buttons are cleared
		// first to avoid duplicates.
		buttonLayout.removeAllViews();

		MenuItemBuilder builder = new MenuItemBuilder(this)
				.setBooth(booth)
				.setConference(getConference())
				.setBoothSpeaker(speaker)
				.setKeyText(booth.getCompanyFacebook());
		
		if (StringUtils.hasText(getConfigInfo().getExContactButtons())) {

			// Each comma-separated token makes one button, in the same order. Tokens are not
			// trimmed, so a space after a comma stays part of the token.
			String[] orderList = getConfigInfo().getExContactButtons().split(",");
			for (String i : orderList) {
				View item = MenuViewFactory.getInstance().createView(i, builder);
				buttonLayout.addView(item);
			}

		} else {
			buttonLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Appends the line plus a <br/> break only when hasText accepts it, so empty fields leave no
	 * blank lines.
	 */
	private static void appendLine(String line, StringBuilder builder) {
		if (StringUtils.hasText(line)) {
			builder.append(line + "<br/>");
		}
	}

	@Override
	protected final void setupActionBar() {
		this.actionBarMenu = MenuFactory.createMenu(16, getConference());
	}
}
