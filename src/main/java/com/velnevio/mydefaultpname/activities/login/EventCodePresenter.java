/*
 * Builds the event code screen. It fills the label, the button text and the details HTML from the
 * login labels by position, and applies the configured button color. Submission has two routes
 * that share the same EditText: the button's click listener and the field's editor action
 * listener. Unlike the other presenters here, this onCreate does not call super.onCreate.
 */
package com.velnevio.mydefaultpname.activities.login;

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

public final class EventCodePresenter extends LoginBase {
	
	public EventCodePresenter(final android.support.v7.app.AppCompatActivity activity) {
		super(activity);
		this.backEnabled = true;
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		activity.setContentView(R.layout.event_code);

		// Label positions used here are 20 for the field label, 21 for the button and 22 for the
		// details HTML.
		final ListRecord labels = new ListRecord(getAppInfo()
				.getLoginLabels());
		final TextView eventCodeLabel = (TextView) activity.findViewById(R.id.eventCodeTV);
		final EditText eventCodeField = (EditText) activity.findViewById(R.id.eventCodeET);
		eventCodeLabel.setText(labels.getField(20));

		final TextView submitEventCodeButton = (TextView) activity.findViewById(R.id.submitEventCodeBtn);
		submitEventCodeButton.setText(labels.getField(21));
		// The GradientDrawable cast requires the button background in the layout to be that kind
		// of drawable.
		if (StringUtils.hasText(getAppInfo().getLoginBtnColor())) {
			((GradientDrawable) submitEventCodeButton.getBackground())
					.setColor(Color.parseColor(
							getAppInfo().getLoginBtnColor()));
		}

		submitEventCodeButton.setOnTouchListener(
				new GradientTouchListener(getAppInfo().getLoginBtnColor()));	
		
		// The field is passed to each listener directly, because this presenter keeps no field for
		// it.
		submitEventCodeButton.setOnClickListener(
				new EventCodeClickListener(this, eventCodeField));
		
		eventCodeField.setOnEditorActionListener(
				new EventCodeEditorListener(this, eventCodeField));
		
		WebViewUtils.loadHtmlWithFontSize(
				(WebView) activity.findViewById(R.id.eventCodeDetailsTV), 
				labels.getField(22), WebViewUtils.getFontSizeForDevice());
		
	}
	
}
