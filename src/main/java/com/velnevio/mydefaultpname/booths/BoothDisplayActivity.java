package com.velnevio.mydefaultpname.booths;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.menu.MenuViewFactory;
import com.velnevio.mydefaultpname.menu.items.MenuItemBuilder;
import com.velnevio.mydefaultpname.utils.StringUtils;

/**
 * An exhibitor's booth: logo, company name and booth number, with the
 * exhibitor buttons of the event config in the footer. Extra: "boothId".
 */
public class BoothDisplayActivity extends BaseActivity {

	BoothData booth = null;
	BoothDao boothDao = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exhibitor_speaker_display);

		boothDao = new BoothDao(getApplicationContext(), getConference());
		booth = boothDao.getById(getIntent().getStringExtra("boothId"));
		if (booth == null) {
			Toast.makeText(this, "Exhibitor not available", Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		ImageView logoView = (ImageView) findViewById(R.id.logo);
		if (booth.hasLogo()) {
			imageLoader.displayImage(logoView, booth.getBitmapURL());
		} else {
			logoView.setVisibility(View.GONE);
		}

		((TextView) findViewById(R.id.company_name)).setText(booth.getCompanyName());
		TextView boothNumberView = (TextView) findViewById(R.id.booth_number);
		if (getConfigInfo().showExBooths()) {
			boothNumberView.setText("Booth " + booth.getCompanyBoothNumber());
		} else {
			boothNumberView.setVisibility(View.INVISIBLE);
		}
		findViewById(R.id.contact_scrollable_data).setVisibility(View.GONE);
	}

	/**
	 * Populates the footer with the exhibitor buttons of the event config.
	 */
	@Override
	public void onResume() {
		super.onResume();

		LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.footer_icons);
		buttonLayout.removeAllViews();

		MenuItemBuilder builder = new MenuItemBuilder(this)
				.setBooth(booth)
				.setConference(getConference())
				.setKeyText(booth.getCompanyFacebook())
				.setMenuListener(new BoothVisitedToggle(this))
				.setMenuDelegate(new BoothPostAction(this));

		if (StringUtils.hasText(getConfigInfo().getExButtons())) {
			for (String code : getConfigInfo().getExButtons().split(",")) {
				buttonLayout.addView(MenuViewFactory.getInstance().createView(code, builder));
			}
		} else {
			buttonLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		boothDao.close();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.sendInfo) {
			ExhibitorInfoSender.send(this, booth, getConference());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(4, getConference());
	}
}
