/*
 * Shows one exhibitor's booth, looked up by the "boothId" extra: its logo, company name, an
 * optional booth number and the expo floor map, with footer buttons chosen by the event config.
 * onCreate loads the booth, adds the map fragment, posts every booth of the event on the default
 * EventBus and records an exhibitor impression as sync data. onResume rebuilds the footer. The
 * BoothDao stays open for map taps until onDestroy closes it.
 */
package com.velnevio.mydefaultpname.booths;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.booths.ui.BoothSelectedEvent;
import com.velnevio.mydefaultpname.booths.ui.BoothsLoadedEvent;
import com.velnevio.mydefaultpname.booths.ui.ExhibitorMapFragment;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.menu.MenuViewFactory;
import com.velnevio.mydefaultpname.menu.items.MenuItemBuilder;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

import de.greenrobot.event.EventBus;

/**
 * An exhibitor's booth: logo, company name and booth number, the expo floor map, with the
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
			// Calling finish in onCreate skips onResume, so the footer code never sees a null
			// booth. onDestroy still runs and closes the DAO.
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
			// INVISIBLE rather than GONE, so the view still keeps its space in the layout.
			boothNumberView.setVisibility(View.INVISIBLE);
		}
		findViewById(R.id.contact_scrollable_data).setVisibility(View.GONE);

		// the expo floor map below, with every booth of the event (Locate Booth highlights this one)
		ExhibitorMapFragment map = new ExhibitorMapFragment();
		Bundle args = new Bundle();
		args.putString("eventIdExtra", getConference().getEventId());
		map.setArguments(args);
		findViewById(R.id.exhibitor_map).setVisibility(View.VISIBLE);
		// The check stops a recreated activity, whose FragmentManager restores the map, from
		// adding a second map fragment.
		if (getSupportFragmentManager().findFragmentById(R.id.exhibitor_map) == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.exhibitor_map, map).commit();
		}
		// Runs the add now so the map fragment is attached before BoothsLoadedEvent is posted. A
		// plain EventBus post is not kept for later subscribers.
		getSupportFragmentManager().executePendingTransactions();
		EventBus.getDefault().post(new BoothsLoadedEvent(boothDao.query2(new QueryParams().addEquals("appEventID", getConference().getEventId()))));

		// an impression of the exhibitor (ExhibitorTrackingSync)
		AccountDetails account = getAccountDetails();
		// The post data joins event id, client id, company id, account key and account id with
		// "@@@", in that order.
		SyncData impression = new SyncData();
		impression.setDataId(booth.getBoothID());
		impression.setDataType(SyncData.EXHIBITOR_IMPRESSIONS_DATA);
		impression.setPostData(TextUtils.join("@@@", new String[] {account.getAppEventID(), account.getAppClientID(),
				booth.getCompanyID(), account.getAccountKey(), account.getAccountID()}));
		SyncDataDao syncDao = new SyncDataDao(getApplicationContext(), getConference());
		syncDao.addData(impression);
		syncDao.close();
		Navigator.startSync(getApplicationContext(), impression);
	}

	/**
	 * A booth was tapped on the map: shows it.
	 */
	public void onEventMainThread(BoothSelectedEvent event) {
		// Runs on boothDao, which stays open until onDestroy.
		Navigator.showBooth(this, boothDao.getById(event.getBoothId()));
	}

	/**
	 * Populates the footer with the exhibitor buttons of the event config.
	 */
	@Override
	public void onResume() {
		super.onResume();

		LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.footer_icons);
		// Cleared first because onResume runs on every return to the screen; without this the
		// buttons would be added again each time.
		buttonLayout.removeAllViews();

		MenuItemBuilder builder = new MenuItemBuilder(this)
				.setBooth(booth)
				.setMenuHandler(new BoothItemModel(booth, getConference(), 0))
				.setConference(getConference())
				.setKeyText(booth.getCompanyFacebook())
				.setMenuListener(new BoothVisitedToggle(this))
				.setMenuDelegate(new BoothPostAction(this));

		if (StringUtils.hasText(getConfigInfo().getExButtons())) {
			// Each comma-separated code becomes one button, in config order, and all share the
			// same builder. For example, two codes give two buttons.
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
