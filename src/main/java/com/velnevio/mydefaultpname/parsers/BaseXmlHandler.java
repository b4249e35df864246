/*
 * Shared base for SAX handlers. It keeps the Android context and gathers element text into a
 * buffer that subclasses read and reset in their end-element callbacks. It also offers a fallback
 * that reports an unrecognized child element and then tries to store its value through a reflected
 * setter. The parsed flag is left for subclasses to set.
 */
package com.velnevio.mydefaultpname.parsers;

import android.content.Context;

import com.velnevio.mydefaultpname.exceptions.ReflectionCalledException;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.crashlytics.android.Crashlytics;

import java.lang.reflect.Method;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BaseXmlHandler extends DefaultHandler {
	protected Context context = null;
	/**
	 * Created in startDocument, so characters must not arrive before that. Each chunk is trimmed
	 * before it is appended, so text split across callbacks loses whitespace at the chunk edges:
	 * "a " followed by "b" becomes "ab".
	 */
	protected StringBuffer textBuffer;
	/**
	 * Stays false in this class; a subclass sets it once its data has been stored.
	 */
	protected boolean parsed = false;

	public BaseXmlHandler(Context context) {
		this.context = context;
	}

	@Override
	public void startDocument() throws SAXException {
		textBuffer = new StringBuffer();
	}

	@Override
	public void endDocument() throws SAXException {
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		textBuffer.append(new String(ch, start, length).trim());
	}


	/**
	 * Logs the target's class name and the element name to Crashlytics as a non-fatal exception.
	 * It then still tries the reflected setter, so an element with a matching setter is stored
	 * anyway.
	 */
	protected static void reportUnknownElement(final Object object, final String elementName, final String value) {
		final String message = String.format("%s data with name: %s", object.getClass().getSimpleName(), elementName);
		Crashlytics.logException(new ReflectionCalledException(message));
		invokeSetter(object, elementName, value);
	}


	// Calls the object's "set<ElementName>(String)" method, if there is one.
	protected static void invokeSetter(final Object object, final String elementName, final String value) {
		// Only the first character is upper-cased, so "ssOrder" becomes "SsOrder" and the lookup
		// is for setSsOrder(String). An empty name throws here, outside the try, and the exception
		// reaches the caller.
		final String methodName =  Character.toUpperCase(elementName.charAt(0)) + elementName.substring(1, elementName.length());
		try {
			// getDeclaredMethod finds only methods declared on the object's own class, not
			// inherited ones. No match, a setter that does not take a String, or a setter that
			// throws all end in the empty catch and leave the object unchanged; the value is
			// Base64-decoded first, as in the explicit branches.
			Method assignMyData = object.getClass().getDeclaredMethod("set" + methodName, String.class);
			assignMyData.invoke(object, AppUtils.decodeBase64(value));
		} catch (final Exception ignored) {
		}
	}
}
