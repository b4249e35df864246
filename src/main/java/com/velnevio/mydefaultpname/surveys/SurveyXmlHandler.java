package com.velnevio.mydefaultpname.surveys;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.parsers.ConferenceXmlHandler;
import com.velnevio.mydefaultpname.surveys.questions.QuestionData;
import com.velnevio.mydefaultpname.surveys.questions.QuestionDao;
import com.velnevio.mydefaultpname.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Performs the parsing work for the Survey related objects. The first section
 * is the start and stop tasks for the parser since that is used for data
 * cleanup. Then the element tags will set up what the objects do when they see
 * the xml tags. In the text elements, the nested if statements are necessary
 * because they allow for the correct determination of what the tags mean.
 * 
 */
public final class SurveyXmlHandler extends ConferenceXmlHandler {

	private boolean inSurvey = false;
	private boolean inQuestion = false;

	private List<SurveyData> surveys = null;
	private List<QuestionData> questions = null;

	private SurveyData currentSurvey = null;
	private QuestionData currentQuestion = null;

	public SurveyXmlHandler(Context cntx, Conference c) {

		super(cntx, c);
	}

	/**
	 * Start up work that is done in conjunction with the if statements in
	 * "endElement" to build the object that is used to save the data to the
	 * DB. These ArrayList objects are used to collect the data so they can be
	 * saved to the database. The textBuffer is essential for correctly saving
	 * strings that are parsed from xml data.
	 * 
	 * ARG: none
	 */
	@Override
	public final void startDocument() throws SAXException {
		super.startDocument();

		// Set up the TextBuffer for saving text segments
		textBuffer = new StringBuffer();

		// Set up our ArrayLists once and then not again so we can save info as
		// we parse
		surveys = new ArrayList<SurveyData>();
		questions = new ArrayList<QuestionData>();
	}

	/**
	 * Marks whether the parser is inside a survey or a question element and
	 * creates the object that collects its data.
	 * 
	 * ARG: String uri, String localName, String qName, Attributes attributes
	 */
	@Override
	public final void startElement(String uri,
			String localName, String qName,
			Attributes attributes) throws SAXException {

		// We don't want to do
		// anything here so just move along.
		if (localName.equals("surveys")) {
		}
		// A new survey or question starts here
		else if (localName.equals("survey")) {
			inSurvey = true;
			currentSurvey = new SurveyData();
		} else if (localName.equals("question")) {
			inQuestion = true;
			currentQuestion = new QuestionData();
		}
	}

	/**
	 * Stores the text of the finished element in the current survey or
	 * question, adds finished surveys and questions to the lists and saves
	 * the lists to the database once the root element ends.
	 * 
	 * WARNING! if you don't use the textBuffer correctly, your data will never
	 * be saved.
	 * 
	 * ARG: String uri, String localName, String qName
	 */
	@Override
	public final void endElement(String uri, String localName,
			String qName)
			throws SAXException {

		try {

			// Save the currently built line if we've hit an end tag
			String txt = textBuffer.toString();
			textBuffer.setLength(0);

			// End of the root document element: save everything collected
			if (localName.equals("surveys")) {

				// Create a SurveyDao object that uses the context provided on
				// creation
				SurveyDao dao = new SurveyDao(context, conference);

				// we identify which elements need to be removed first
				dao.deleteMissing(surveys);
				// This is where we actually save the data
				dao.createOrUpdate(surveys);
				// Close the data connection
				dao.close();

				QuestionDao qdao = new QuestionDao(context, conference);
				qdao.deleteMissing(questions);
				qdao.createOrUpdate(questions);
				qdao.close();

				// Set this as done parsing once we've found a closing tag
				parsed = true;
			}

			// End of a survey or question: leave it and add it to its list;
			// a question belongs to the survey it was found in
			else if (localName.equals("survey")) {
				inSurvey = false;
				surveys.add(currentSurvey);
			} else if (localName.equals("question")) {
				inQuestion = false;
				currentQuestion.setSurveyId(currentSurvey.getSID());
				questions.add(currentQuestion);
			}

			// Here we cycle through the elements that would set our question
			// data. This only gets used if my Start Tag tells me that I'm in a
			// question
			// Because I used textBuffer to hold my line, I can reuse "txt"
			else if (inQuestion) {
				if (localName.equals("surveyId")) {
					currentQuestion.setSurveyId(AppUtils.decodeBase64(txt));
				} else if (localName.equals("qNumber")) {
					currentQuestion.setQNumber(AppUtils.decodeBase64(txt));
				} else if (localName.equals("qType")) {
					currentQuestion.setQType(AppUtils.decodeBase64(txt));
				} else if (localName.equals("qTitle")) {
					currentQuestion.setQTitle(AppUtils.decodeBase64(txt));
				} else if (localName.equals("qAnswers")) {
					currentQuestion.setQAnswers(AppUtils.decodeBase64(txt));
				} else if (localName.equals("qRequired")) {
					currentQuestion.setQRequired(AppUtils.decodeBase64(txt));
				} else {
					reportUnknownElement(currentQuestion, localName, txt);
				}
			} else if (inSurvey) {
				// Same as above for this
				if (localName.equals("sID")) {
					currentSurvey.setSID(AppUtils.decodeBase64(txt));
				} else if (localName.equals("sTitle")) {
					currentSurvey.setSTitle(AppUtils.decodeBase64(txt));
				} else {
					reportUnknownElement(currentSurvey, localName, txt);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
