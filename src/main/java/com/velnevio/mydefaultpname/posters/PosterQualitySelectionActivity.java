/*
 * Asks the user to pick a poster quality with one of three buttons. Each handler stores a fixed
 * quality code in the account details, marks the choice as made and saves it through
 * AccountDetailsDao. It then launches the app's start screen and finishes itself, so this screen
 * does not stay in the back stack.
 */
package com.velnevio.mydefaultpname.posters;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.account.AccountDetailsDao;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.utils.AppUtils;

public class PosterQualitySelectionActivity extends BaseActivity {
	/**
	 * Silences lint's API-level check for the LinearLayout divider calls below.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.poster_quality_selection);
		
		LinearLayout ll = (LinearLayout) findViewById(R.id.button_holder);		
		ll.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);		
		ll.setDividerDrawable(getResources().getDrawable(R.drawable.separator));
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu.setTitle(getResources().getString(R.string.poster_quality_title));
	}

	public void normalQualityPressed(final View view) {
		getAccountDetails().setPosterQuality("0800");
		persistQualitySelection();
		openNextScreen();
	}

	public void highQualityPressed(final View view) {
		getAccountDetails().setPosterQuality("2400");
		persistQualitySelection();
		openNextScreen();
	}
	
	public void superHighQualityPressed(final View view) {
		getAccountDetails().setPosterQuality("3200");
		persistQualitySelection();
		openNextScreen();
	}
	
	private void persistQualitySelection() {
		final AccountDetailsDao dao = new AccountDetailsDao(this);
		
		// The flag is set before update2 so the saved row records that a quality was chosen. The
		// DAO is created for each call and closed right after the update.
		getAccountDetails().setPosterQualitySet(true);
		dao.update2(getAccountDetails());
		dao.close();
	}
	
	private void openNextScreen() {
		// Persisting happens before this call in every handler, so the next screen sees the saved
		// choice.
		startActivity(AppUtils.getStartIntent(this, getAccountDetails(), getAppInfo()));
		finish();
	}
}
