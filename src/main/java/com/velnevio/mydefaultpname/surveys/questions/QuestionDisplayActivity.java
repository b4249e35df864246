/*
 * Shows one survey question at a time for the presentation passed in the intent and records each
 * answer. onCreate looks up the survey, loads its questions for this event, and resumes after the
 * last one already answered. submit validates and stores the current answer, queues it for upload,
 * then advances until the list ends. showQuestion rebuilds the input area for each question.
 * currentIndex is the cursor shared by onCreate, submit and showQuestion. The DAOs opened here are
 * closed in onDestroy.
 */
package com.velnevio.mydefaultpname.surveys.questions;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.surveys.SurveyData;
import com.velnevio.mydefaultpname.surveys.SurveyDao;
import com.velnevio.mydefaultpname.surveys.questions.responses.QuestionResponseDao;
import com.velnevio.mydefaultpname.surveys.questions.responses.QuestionResponseData;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.sql.SQLException;
import java.util.List;

public class QuestionDisplayActivity extends BaseActivity {

	/**
	 * Read from the "presentation" intent extra; supplies the survey id and presentation id for
	 * every lookup and every saved response.
	 */
	private PresentationData presentation = null;
	/**
	 * Index into questions of the question on screen; reaching questions.size() means the survey
	 * is finished.
	 */
	private int currentIndex = 0;
	
	private List<QuestionData> questions = null;

	QuestionDao questionDao = null;
	QuestionResponseDao responseDao = null;

	TextView questionText = null;
	RadioGroup choiceGroup = null;
	EditText shortAnswerField = null;
	RelativeLayout buttonHolder = null;
	
	SyncDataDao syncDao = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_display);

		responseDao = new QuestionResponseDao(this);
		questionText = (TextView) findViewById(R.id.question_text);
		choiceGroup = (RadioGroup) findViewById(R.id.radiobuttons);
		shortAnswerField = (EditText) findViewById(R.id.short_answer);
		buttonHolder = (RelativeLayout) findViewById(R.id.btn_holder);

		presentation = (PresentationData) getIntent().getSerializableExtra("presentation");
		
		syncDao = new SyncDataDao(this, getConference());
		
		try {
			SurveyDao surDao = new SurveyDao(this, getConference());

			// The presentation's survey id selects the survey; if none is found, a toast is shown
			// and the activity finishes.
			SurveyData surveyData = surDao.findBySurveyId(presentation.getSID());

			// Closed at once because only this single lookup needs it.
			surDao.close();

			if (surveyData == null) {
				Toast.makeText(this, "No Survey Available", Toast.LENGTH_LONG).show();
				finish();
			} else {
				setTitle(surveyData.getSTitle());

				questionDao = new QuestionDao(this, getConference());

				QueryParams params = new QueryParams();
				params.addEquals("appEventID", getConference().getEventId());
				params.addEquals("surveyID", presentation.getSID());
				// Filtered by event and survey id only; the list order returned here is the order
				// the questions are asked.
				questions = questionDao.query2(params);
				
				currentIndex = 0;
				
				// Continue after the last question that already has an answer
				for (int i = 0; i < questions.size(); i++) {
					QuestionData question = questions.get(i);

					QueryParams paramsForResponse = new QueryParams();
					paramsForResponse.addEquals("appEventID", getConference().getEventId());
					paramsForResponse.addEquals("surveyID", question.getSurveyId());
					paramsForResponse.addEquals("presentationID", presentation.getId());
					paramsForResponse.addEquals("questionID", question.getId());

					QuestionResponseData response = responseDao.queryFirst(paramsForResponse);
					
					// currentIndex ends one past the highest answered index, not at the first
					// unanswered one. Example: with answers on questions 0 and 2 of four, the loop
					// leaves currentIndex at 3, so question 1 is not shown.
					if (response != null && StringUtils.hasText(response.getResponse())) {
						currentIndex = i + 1;
					}
				}
				
				// Also covers an empty question list, where currentIndex stays 0 and equals the
				// size.
				if (currentIndex >= questions.size()) {
					Toast.makeText(this, "No Survey Available", Toast.LENGTH_LONG).show();
					finish();
				} else {
					showQuestion(questions.get(currentIndex));
				}
			}
		} catch (SQLException e) {
			handleDatabaseError();
		}
	}

	public void cancel(View v) {
		finish();
	}

	public void submit(View v) {			
		// Serialises calls on this activity instance around reading and advancing currentIndex.
		synchronized (this) {
			QuestionData currentQuestion = questions.get(currentIndex);
			
			// A new response row is built on each submit, keyed to conference, presentation,
			// survey and question.
			QuestionResponseData response = new QuestionResponseData();
			
			response.setAppClientID(getConference().getClientId());
			response.setAppEventID(getConference().getEventId());
			response.setPresentationID(presentation.getId());
			response.setSurveyId(presentation.getSID());
			response.setQuestionID(currentQuestion.getId());
			
			if (QuestionData.MULTIPLE_CHOICE.equals(currentQuestion.getQType())) {		
				// -1 means no radio button is checked.
				if (choiceGroup.getCheckedRadioButtonId() != -1) {				
					int id= choiceGroup.getCheckedRadioButtonId();
					View radioButton = choiceGroup.findViewById(id);
					// The checked view id is mapped back to its child position, and that child's
					// label becomes the stored answer, so the saved value is the option text
					// rather than its index.
					int radioId = choiceGroup.indexOfChild(radioButton);			
					
					String text = (String) ((RadioButton) choiceGroup.getChildAt(radioId)).getText();				
					
					response.setResponse(text);
				
					try {				
						// The response is stored locally first and then queued for upload; on a
						// database error the method returns without advancing.
						responseDao.save(response);
						saveResponse(currentQuestion.getId(), response.getSyncPostData(getAccountDetails()));
					} catch (SQLException e) {
						handleDatabaseError();
						
						return;
					}
				} else if (currentQuestion.isRequired()) {
					Toast.makeText(this, "Please select an answer.", Toast.LENGTH_LONG).show();
					return;
				}
			} else {
				String text = shortAnswerField.getText().toString();
				
				if (StringUtils.hasText(text)) {
					response.setResponse(text);
					
					try {				
						responseDao.save(response);
						saveResponse(currentQuestion.getId(), response.getSyncPostData(getAccountDetails()));
					} catch (SQLException e) {
						handleDatabaseError();
						
						return;
					}
				} else if (currentQuestion.isRequired()) {
					Toast.makeText(this, "Please enter an answer.", Toast.LENGTH_LONG).show();
					
					return;
				}				
			}
			
			// Reached after a successful save or after skipping an optional blank answer.
			currentIndex++;
			
			if (currentIndex < questions.size()) {
				showQuestion(questions.get(currentIndex));
			} else {
				Toast.makeText(this, "Survey Complete!", Toast.LENGTH_LONG).show();
				finish();
			}			
		}
	}

	/**
	 * Wraps the response's post string in a SyncData keyed by question id, with the data type
	 * "QuestionData". It persists the record through syncDao and then asks Navigator to start
	 * syncing it; a failed insert throws before any sync starts.
	 */
	private void saveResponse(String questionId, String syncablePostData) throws SQLException {
		SyncData data = new SyncData();
		data.setDataId(questionId);
		data.setDataType(QuestionData.class.getSimpleName());
		data.setPostData(syncablePostData);
		
		syncDao.addData(data);
		
		Navigator.startSync(getApplicationContext(), data);
	}

	private void showQuestion(QuestionData question) {
		questionText.setText(question.getQTitle());

		if (QuestionData.MULTIPLE_CHOICE.equals(question.getQType())) {
			shortAnswerField.setVisibility(View.GONE);
			choiceGroup.setVisibility(View.VISIBLE);
			// Cleared and emptied before rebuilding, so no option or selection from the previous
			// question remains.
			choiceGroup.clearCheck();
			choiceGroup.removeAllViews();
			
			// Example: "Yes@@@No@@@Maybe" yields three radio buttons labelled Yes, No and Maybe,
			// in that order.
			String[] options = question.getQAnswers().split("@@@");

			for (int i = 0 ; i < options.length ; i++) {
				RadioButton radioButton = new RadioButton(this);
				radioButton.setText(options[i]);
				radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.standard_text));
				radioButton.setTextColor(getResources().getColor(R.color.white));
				choiceGroup.addView(radioButton, i);
			}		
		} else {			
			// The field is reset so text typed for the previous question does not carry over.
			shortAnswerField.setText("");
			
			choiceGroup.setVisibility(View.GONE);
			
			shortAnswerField.setVisibility(View.VISIBLE);
			choiceGroup.clearCheck();
			choiceGroup.removeAllViews();
			
			// Focus moves to the empty field so typing can start at once.
			shortAnswerField.requestFocus();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// questionDao is only created once a survey has been found, so it can still be null here.
		if (questionDao != null) {
			questionDao.close();			
		}
		
		if (syncDao != null) {
			syncDao.close();
		}
		
		responseDao.close();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
    protected final void setupActionBar() {
    	// The question screen uses its own menu config with an empty menu, plus the default
    	// banner.
    	actionBarMenu = new QuestionMenuConfig(getConference());	
    	setBanner(new BannerFactory(getContainer(), getAppInfo(), imageLoader, getTracker()).createBanner("Default"));
    }
}
