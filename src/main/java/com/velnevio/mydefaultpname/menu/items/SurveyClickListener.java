/*
 * Click handler for the survey entry: when the item's presentation data has a SID with text, it
 * starts the question display activity with that data attached; otherwise it shows a toast.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.surveys.questions.QuestionDisplayActivity;
import com.velnevio.mydefaultpname.utils.StringUtils;

final class SurveyClickListener implements View.OnClickListener {

	final SurveyMenuItem menuItem;

	SurveyClickListener(SurveyMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	public final void onClick(View v) {
		// The SID test gates the whole action, so a blank SID never builds an Intent and only
		// reaches the toast branch.
		if (StringUtils.hasText(menuItem.presentation.getPresentationData().getSID())) {
			Context context = v.getContext();
			PresentationData presentation = menuItem.presentation.getPresentationData();
			Intent intent = new Intent(context, QuestionDisplayActivity.class);
			intent.putExtra("presentation", presentation);
			context.startActivity(intent);
		} else {
			// The message is a fixed English string here, not a string resource like the other
			// listeners use.
			Toast.makeText(
				v.getContext(),
				"Survey is unavailable for this presentation.",
				Toast.LENGTH_LONG)
				.show();
		}
	}
}
