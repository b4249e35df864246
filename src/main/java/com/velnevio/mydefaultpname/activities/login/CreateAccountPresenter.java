/*
 * Drives the create-account screen. It builds the form from the configured login labels, colors
 * the button, and passes taps and editor actions to listener objects that read this presenter's
 * package-visible fields. Result events arrive through the two onEvent methods, which stop further
 * delivery of the event and post a success or failure runnable to the UI thread. Those runnables
 * find the connecting dialog by the "dialog" tag used in showConnectingDialog.
 */
package com.velnevio.mydefaultpname.activities.login;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.account.AccountDetailsHolder;
import com.velnevio.mydefaultpname.holders.KeyValuePair;
import com.velnevio.mydefaultpname.actionbar.fragments.DialogFrag;
import com.velnevio.mydefaultpname.parsing.ListRecord;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.GradientTouchListener;
import com.velnevio.mydefaultpname.utils.ui.WebViewUtils;

public final class CreateAccountPresenter extends LoginBase {

	public CreateAccountPresenter(final android.support.v7.app.AppCompatActivity activity) {
		super(activity);
		this.backEnabled = true;
	}
	
	private ProgressDialog progressDialog = null;

	private TextView firstNameLabel = null;
	EditText firstNameField = null;
	private TextView lastNameLabel = null;
	EditText lastNameField = null;
	private TextView emailLabel = null;
	EditText emailField = null;
		
	/**
	 * Cancelled in onStop when it is non-null.
	 */
	private CreateAccountTask createTask = null;										

	private DialogFrag dialogFrag = null;
	
	/**
	 * Orientation saved before a request so that CreateAccountTask can restore it afterwards.
	 */
	int originalOrientation;
	
	TextView createAccountButton = null;
	
	/**
	 * Elapsed-realtime milliseconds of the last accepted tap, read by the click listener's
	 * one-second check. Starting at 0 lets the first tap through once more than a second has
	 * passed since boot.
	 */
	long lastClickTime = 0;
	
	/**
	 * Kept in a field so AccountFailureRunnable can attach the same listener again after a
	 * failure.
	 */
	View.OnClickListener clickListener = new CreateAccountClickListener(this);
	
	private TextView.OnEditorActionListener editorListener = 
			new CreateAccountEditorListener(this);

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity.setContentView(R.layout.create_account);

		// Labels are read by position from one login-label record: 24 for the button, 19 for the
		// details HTML, and 16 to 18 for the field labels.
		final ListRecord labels = new ListRecord(getAppInfo()
				.getLoginLabels());
		
		createAccountButton = (TextView) activity.findViewById(R.id.createAccountBtn);
		createAccountButton.setText(labels.getField(24));
		createAccountButton.setOnClickListener(clickListener);
		// The background is cast to GradientDrawable, so the layout must give the button that kind
		// of drawable. The color string reaches Color.parseColor only when it has text.
		if (StringUtils.hasText(getAppInfo().getLoginBtnColor())) {
			((GradientDrawable) createAccountButton.getBackground())
					.setColor(Color.parseColor(
							getAppInfo().getLoginBtnColor()));
		}
		// The touch listener is attached even when no button color is configured.
		createAccountButton.setOnTouchListener(
				new GradientTouchListener(getAppInfo().getLoginBtnColor()));

		WebViewUtils.loadHtmlWithFontSize(
				(WebView) activity.findViewById(R.id.createAccountDetailsTV), 
				labels.getField(19), WebViewUtils.getFontSizeForDevice());
		

		firstNameField = (EditText) activity.findViewById(R.id.firstNameET);
		firstNameLabel = (TextView) activity.findViewById(R.id.firstNameTV);
		firstNameLabel.setText(labels.getField(16));

		lastNameField = (EditText) activity.findViewById(R.id.lastNameET);
		lastNameLabel = (TextView) activity.findViewById(R.id.lastNameTV);
		lastNameLabel.setText(labels.getField(17));

		emailField = (EditText) activity.findViewById(R.id.emailET);
		emailLabel = (TextView) activity.findViewById(R.id.emailTV);
		emailLabel.setText(labels.getField(18));

		
		// Only the email field gets the editor action listener.
		emailField.setOnEditorActionListener(editorListener);
	}

	@Override
	public final void onStop() {
		super.onStop();

		// Stops a running create task when the screen is stopped.
		if (createTask != null) {
			createTask.cancel(true);
		}
	}

	final void showConnectingDialog() {
		dialogFrag = DialogFrag.newInstance(activity.getString(R.string.connecting_prompt));
		dialogFrag.show(activity.getSupportFragmentManager(), "dialog");
		// Not cancelable, so the user cannot close it. The result runnables or the task close it
		// by its tag.
		dialogFrag.setCancelable(false);
	}

	
	public final void onEvent(final AccountDetailsHolder event) {
		// Cancels further delivery of this event, then moves the dialog and navigation work to the
		// UI thread with runOnUiThread.
		de.greenrobot.event.EventBus.getDefault().cancelEventDelivery(event);
		activity.runOnUiThread(new AccountSuccessRunnable(this, event));
	}

	/**
	 * A KeyValuePair event carries the error title and message that AccountFailureRunnable shows.
	 */
	public final void onEvent(final KeyValuePair event) {
		de.greenrobot.event.EventBus.getDefault().cancelEventDelivery(event);
		activity.runOnUiThread(new AccountFailureRunnable(this, event));
	}

	
}
