/*
 * SAX handler that turns a task list XML feed into TaskData objects and stores them. startDocument
 * resets the text buffer and list, and startElement opens a new TaskData at each task tag.
 * endElement fills that object's fields from element text and adds it to the list at the closing
 * task tag. At the closing taskList tag it writes the whole list through TaskDao. The inTask flag
 * and currentTask are shared by the start and end callbacks.
 */
package com.velnevio.mydefaultpname.tasks;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.parsers.ConferenceXmlHandler;
import com.velnevio.mydefaultpname.utils.AppUtils;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parses the XML for task data.
 */
public final class TaskXmlHandler extends ConferenceXmlHandler {

	/**
	 * True between a task start tag and its end tag; field elements seen while it is false are
	 * ignored.
	 */
	private boolean inTask = false;
	ArrayList<TaskData> tasks = null;
	private TaskData currentTask = null;

	public TaskXmlHandler(Context context, Conference conference) {
		super(context, conference);
	}

	@Override
	public final void startDocument() throws SAXException {
		super.startDocument();
		// A fresh buffer and list per document, so a second parse with this handler does not carry
		// over tasks from the first.
		textBuffer = new StringBuffer();
		tasks = new ArrayList<TaskData>();
	}

	@Override
	public final void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		// See if this is the start of any of the data types we support
        if (!localName.equals("taskList")) {
			if (localName.equals("task")) {
				inTask = true;
				currentTask = new TaskData();
			}
        }
	}

	@Override
	public final void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		final String DONE_PARSING = "taskList";
		final String TASK = "task";
		final String ANSWERS = "answers";

		try {
			// The buffered text is read and cleared at every end tag, so one element's value does
			// not run into the next one's.
			String chars = textBuffer.toString();
			textBuffer.setLength(0);

			if (localName.equals(DONE_PARSING)) {

				// Saves or updates every parsed task first, then calls removeTasksNotIn with the
				// same list, and closes the DAO before marking the parse done.
				TaskDao td = new TaskDao(context, conference);
				td.createOrUpdate(tasks);
				td.removeTasksNotIn(tasks);
				td.close();

				parsed = true;
			} else if (localName.equals(TASK)) {
				inTask = false;
				tasks.add(currentTask);
			} else {

				// Each value passes through AppUtils.decodeBase64 before it is set; an element
				// name not listed below goes to reportUnknownElement.
				if (inTask && !ANSWERS.equals(localName)) {
					if (localName.equals("id")) {
						currentTask.setId(AppUtils.decodeBase64(chars));
					} else if (localName.equals("exid")) {
						currentTask.setExid(AppUtils.decodeBase64(chars));
					} else if (localName.equals("level")) {
						currentTask.setLevel(AppUtils.decodeBase64(chars));
					} else if (localName.equals("group")) {
						currentTask.setGroup(AppUtils.decodeBase64(chars));
					} else if (localName.equals("order")) {
						currentTask.setOrder(AppUtils.decodeBase64(chars));
					} else if (localName.equals("tType")) {
						currentTask.setTType(AppUtils.decodeBase64(chars));
					} else if (localName.equals("logo")) {
						currentTask.setLogo(AppUtils.decodeBase64(chars));
					} else if (localName.equals("points")) {
						currentTask.setPoints(AppUtils.decodeBase64(chars));
					} else if (localName.equals("timer")) {
						currentTask.setTimer(AppUtils.decodeBase64(chars));
					} else if (localName.equals("title")) {
						currentTask.setTitle(AppUtils.decodeBase64(chars));
					} else if (localName.equals("QRScanMode")) {
						currentTask.setQRScanMode(AppUtils.decodeBase64(chars));
					} else if (localName.equals("isNewFlag")) {
						currentTask.setIsNewFlag(AppUtils.decodeBase64(chars));
					} else if (localName.equals("instructions")) {
						currentTask.setInstructions(AppUtils.decodeBase64(chars));
					} else if (localName.equals("question")) {
						currentTask.setQuestion(AppUtils.decodeBase64(chars));
					} else if (localName.equals(ANSWERS)) {
						currentTask.setAnswers(AppUtils.decodeBase64(chars));
					} else if (localName.equals("correct")) {
						currentTask.setCorrect(AppUtils.decodeBase64(chars));
					} else if (localName.equals("scanned")) {
						currentTask.setScanned(AppUtils.decodeBase64(chars));
					} else if (localName.equals("failedTime")) {
						currentTask.setFailedTime(AppUtils.decodeBase64(chars));
					} else if (localName.equals("hideTitle")) {
						currentTask.setHideTitle(AppUtils.decodeBase64(chars));
					} else {
						reportUnknownElement(currentTask, localName, chars);
					}
				}
			}
		} catch (Exception e) {
			// Any exception while handling one element is printed and swallowed, so parsing
			// continues with the next element.
			e.printStackTrace();
		}
	}
}
