/*
 * Shows one configured text page in a WebView with a single footer button, chosen by the integer
 * extra contentID. Value 1 takes the title, HTML and button label from the config's
 * terms-and-conditions getters, and value 2 takes them from its front-matter getters. Pressing the
 * button sets the matching signed flag on the account details, saves them to the database and
 * opens the app's start screen.
 */
package com.velnevio.mydefaultpname;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.account.AccountDetailsDao;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.ui.WebViewUtils;

public class ContentViewerActivity extends BaseActivity {

	ProgressDialog progressDialog = null;
	private int contentId = 0;
	
	// New values associated to the content being displayed.
	String title = null;
	String text = null;
	String buttonText = null;
	String footerText = null;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This is read before super.onCreate so that contentId is already set if the base class
		// calls setupActionBar during its own creation.
		contentId = getIntent().getIntExtra("contentID", 0);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_view);
		WebView wv = (WebView) findViewById(R.id.content);
		
		if (getResources().getBoolean(R.bool.islarge)) {
			wv.getSettings().setDefaultFixedFontSize(18);
			wv.getSettings().setDefaultFontSize(18);
		} else {
			wv.getSettings().setDefaultFixedFontSize(14);
			wv.getSettings().setDefaultFontSize(14);
		}
		
		// Set-up views for Waiver (1) / Front Matter (2)
		switch(contentId) {
			case 1:
				title = getConfigInfo().getTermsConditionsTitle();
				text = getConfigInfo().getTermsConditionsText();
				buttonText = getConfigInfo().getTermsConditionsButton();
				break;
			case 2:
				title = getConfigInfo().getFrontMatterTitle();
				text = getConfigInfo().getFrontMatterText();
				buttonText = getConfigInfo().getFrontMatterButton();
				break;
			// Any other id leaves text and buttonText null.
			default:
				break;
		}

		// Web view
		int x = 18;
		if (EventScribeApplication.getInstance().getResources().getBoolean(R.bool.islarge) == false) {
			x = 12;
			if (EventScribeApplication.getInstance().getResources().getBoolean(R.bool.isxl)) {
				x = 24;
			}

		}
		WebViewUtils.loadHtmlWithFontSize(wv, text, x);

		// Footer Button
		TextView btnText = (TextView) findViewById(R.id.content_btn);
		btnText.setText(buttonText);	
	}

	
	public void contentBtnPressed (View v) {
		if (contentId == 1) {
			getAccountDetails().setPrivacySigned(true);
		}
		else if (contentId == 2) {
			getAccountDetails().setFrontMatterSigned(true);
		}
		
		// The flag change reaches the database only through update2, and the DAO is closed right
		// after.
		AccountDetailsDao dao = new AccountDetailsDao(this);
		dao.update2(getAccountDetails());
		dao.close();
		startActivity(AppUtils.getStartIntent(this, getAccountDetails(), getAppInfo()));
		// finish drops this screen from the back stack, so Back from the start screen does not
		// return here.
		finish();
	}


	@Override
	protected final void setupActionBar() {
		switch(contentId) {
			case 1:
				title = getConfigInfo().getTermsConditionsTitle();
				break;
			case 2:
				title = getConfigInfo().getFrontMatterTitle();
				break;
			default:
				break;
		}		
		
		actionBarMenu.setTitle(title);
	}

}
