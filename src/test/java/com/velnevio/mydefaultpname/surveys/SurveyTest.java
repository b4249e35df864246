/*
 * Drives a presentation's survey from start to end under Robolectric. Each test opens the
 * presentation screen with a downloaded event, taps Survey and builds the question screen from the
 * Intent that the tap started. It then checks the text shown, the toasts, and the form fields that
 * the sync posts to the survey push endpoint. Answers reach the stub server only when
 * Screens.runSyncs runs the queued syncs, so each test counts syncs and requests after submitting.
 * The stub server is started before each test and stopped after it.
 */
package com.velnevio.mydefaultpname.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventFixture;
import com.velnevio.mydefaultpname.PresentationDisplayActivity;
import com.velnevio.mydefaultpname.meeting.Screens;
import com.velnevio.mydefaultpname.surveys.questions.QuestionDisplayActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * A presentation's survey, from the "Survey" button of the presentation screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

	@Before
	public void downloadEvent() throws Exception {
		// The server is started before the event fixture runs, so the fixture's work has the stub
		// server up.
		StubServer.start();
		EventFixture.eventDownloaded();
	}

	@After
	public void resetServer() {
		StubServer.stop();
	}

	/** The presentation's screen (as Navigator.openPresentation opens it), then its "Survey" button. */
	private static Intent tapSurvey(String presentationId) throws Exception {
		Activity presentation = Robolectric.buildActivity(PresentationDisplayActivity.class,
				new Intent().putExtra("presentationId", presentationId)).setup().get();
		// Clears what building the screen started, so that the drain after the tap returns only
		// what the tap started.
		Screens.drainStarted();
		Screens.tap(presentation, "Survey");
		// This is null when the tap starts no activity, as for a presentation without a survey.
		return Screens.drainStarted();
	}

	@Test
	public void answersTheSurveyOfAPresentation() throws Exception {
		Intent survey = tapSurvey("101");
		QuestionDisplayActivity questions = Robolectric.buildActivity(QuestionDisplayActivity.class, survey).setup().get();
		// EventFixture.texts joins the screen's texts with newlines, so the question and its three
		// options must appear together and in this order.
		assertTrue(EventFixture.texts(questions).contains("How useful was the keynote?\nVery useful\nUseful\nNot useful"));

		RadioGroup choices = (RadioGroup) questions.findViewById(R.id.radiobuttons);
		((RadioButton) choices.getChildAt(1)).setChecked(true);
		// This first Submit moves on to the next question instead of finishing.
		Screens.tap(questions, "Submit");
		assertTrue(EventFixture.texts(questions).contains("What should we change next year?"));
		((EditText) questions.findViewById(R.id.short_answer)).setText("Longer breaks");
		Screens.tap(questions, "Submit");
		assertEquals("Survey Complete!", Screens.lastToast());
		assertTrue(questions.isFinishing());

		// There are two syncs, one per answered question, and nothing reaches the server before
		// they run.
		assertEquals(2, Screens.runSyncs());
		// Requests are listed in the order they were sent, so index 0 is the first question's
		// answer.
		List<Map<String, String>> sent = StubServer.received("surveypushwithimage2014-01.asp");
		assertEquals(2, sent.size());
		assertEquals("Useful", sent.get(0).get("QuestionResponse"));
		assertEquals("SV1", sent.get(0).get("SurveyID"));
		assertEquals("101", sent.get(0).get("PresentationID"));
		assertEquals("5001", sent.get(0).get("AccountID"));
		assertEquals("first.tester@demo.example", sent.get(0).get("AccountEmail"));
		assertEquals("Longer breaks", sent.get(1).get("QuestionResponse"));

		// answered: the survey does not open again
		questions = Robolectric.buildActivity(QuestionDisplayActivity.class, tapSurvey("101")).setup().get();
		// Once answered, the question screen shows this toast and finishes at once.
		assertEquals("No Survey Available", Screens.lastToast());
		assertTrue(questions.isFinishing());
	}

	@Test
	public void aRequiredQuestionWantsAnAnswerAndTheOptionalOneMayStayEmpty() throws Exception {
		QuestionDisplayActivity questions = Robolectric.buildActivity(QuestionDisplayActivity.class, tapSurvey("101"))
				.setup().get();
		// Submitting with no choice is refused: the first question stays shown and no sync is
		// queued.
		Screens.tap(questions, "Submit");
		assertEquals("Please select an answer.", Screens.lastToast());
		assertTrue(EventFixture.texts(questions).contains("How useful was the keynote?"));
		assertEquals(0, Screens.runSyncs());

		((RadioButton) ((RadioGroup) questions.findViewById(R.id.radiobuttons)).getChildAt(0)).setChecked(true);
		// The first Submit answers the required question. The second submits the free-text
		// question left empty, which still completes the survey but adds no sync (1 in total).
		Screens.tap(questions, "Submit");
		Screens.tap(questions, "Submit");
		assertEquals("Survey Complete!", Screens.lastToast());
		assertEquals(1, Screens.runSyncs());
		// Child 0 is "Very useful".
		assertEquals("Very useful", StubServer.received("surveypushwithimage2014-01.asp").get(0).get("QuestionResponse"));
	}

	@Test
	public void aPresentationWithoutSurveyOpensNone() throws Exception {
		// Presentation 102 has no survey, so the tap starts nothing.
		assertNull(tapSurvey("102"));
		assertEquals("Survey is unavailable for this presentation.", Screens.lastToast());
		// Nothing was pushed to the survey endpoint.
		assertFalse(StubServer.received("surveypushwithimage2014-01.asp").size() > 0);
	}
}
