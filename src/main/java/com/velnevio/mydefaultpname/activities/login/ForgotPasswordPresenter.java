/*
 * Builds the forgot-password screen from the login labels. It holds the state that
 * ForgotPasswordTask and its listeners share: the email field, the progress dialog, the current
 * task, and the orientation saved before a request. A tap starts a task through
 * ForgotPasswordClickListener. onStop cancels whichever task was started last.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.parsing.ListRecord;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.GradientTouchListener;
import com.velnevio.mydefaultpname.utils.ui.WebViewUtils;

public final class ForgotPasswordPresenter extends LoginBase {

	public ForgotPasswordPresenter(final android.support.v7.app.AppCompatActivity activity) {
		super(activity);
		this.backEnabled = true;
	}

	/**
	 * Created in ForgotPasswordTask.onPreExecute and null until the first request.
	 */
	ProgressDialog progressDialog = null;

	EditText emailField = null;

	ForgotPasswordTask forgotPasswordTask = null;

	/**
	 * Written in onPreExecute and read back by onPostExecute and the cancel listener.
	 */
	int originalOrientation;
	
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity.setContentView(R.layout.forgot_password);

		final ListRecord labels = new ListRecord(getAppInfo()
				.getLoginLabels());
		TextView forgotPasswordButton = (TextView) activity.findViewById(R.id.submitForgotPasswordBtn);
		// Label positions are 14 for the button, 15 for the details HTML and 18 for the email
		// label. Position 18 is also the email label on the create-account screen.
		forgotPasswordButton.setText(labels.getField(14));
		forgotPasswordButton.setOnClickListener(new ForgotPasswordClickListener(this));
		if (StringUtils.hasText(getAppInfo().getLoginBtnColor())) {
			((GradientDrawable) forgotPasswordButton.getBackground())
					.setColor(Color.parseColor(
							getAppInfo().getLoginBtnColor()));
		}
		forgotPasswordButton.setOnTouchListener(
				new GradientTouchListener(getAppInfo().getLoginBtnColor()));

		WebViewUtils.loadHtmlWithFontSize((WebView)
				activity.findViewById(R.id.forgotPasswordDetailsTV), labels.getField(15),
				WebViewUtils.getFontSizeForDevice());

		emailField = (EditText) activity.findViewById(R.id.emailET);
		TextView emailLabel = (TextView) activity.findViewById(R.id.emailTV);
		emailLabel.setText(labels.getField(18));
	}

	@Override
	public final void onStop() {
		super.onStop();

		if (forgotPasswordTask != null) {
			forgotPasswordTask.cancel(true);
		}
	}
	
}
