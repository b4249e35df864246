/*
 * Adds one contact to the device's contacts through a single ContentProviderOperation batch. The
 * batch holds a raw contact row followed by one data row for each value that has text.
 */
package com.velnevio.mydefaultpname.utils;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import com.velnevio.mydefaultpname.EventScribeApplication;

import java.util.ArrayList;

/**
 * Adds people to the device's contacts.
 *
 */
public final class ContactUtils {

	/**
	 * Inserts a contact with the given name, phones and e-mail; empty values are skipped.
	 * @return true if the contact was added
	 */
	public static boolean addContact(String displayName, String mobilePhone, String workPhone, String email) {
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		// The raw contact must be operation 0, because every data row takes its RAW_CONTACT_ID
		// from the result at index 0.
		ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
				.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
				.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
				.build());

		// Each value is optional. If all four are empty, only the bare raw contact is inserted,
		// and the method still returns true.
		if (StringUtils.hasText(displayName)) {
			ops.add(newDataRow(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
					.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName)
					.build());
		}
		if (StringUtils.hasText(mobilePhone)) {
			ops.add(newDataRow(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
					.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, mobilePhone)
					.withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
					.build());
		}
		if (StringUtils.hasText(workPhone)) {
			ops.add(newDataRow(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
					.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, workPhone)
					.withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
					.build());
		}
		if (StringUtils.hasText(email)) {
			ops.add(newDataRow(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
					.withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, email)
					.withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
					.build());
		}

		// applyBatch runs the operations in list order. Any exception, including a missing
		// contacts permission, is reported as false.
		try {
			EventScribeApplication.getInstance().getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * A data row of the contact inserted first in the batch, of the given MIME type.
	 */
	private static ContentProviderOperation.Builder newDataRow(String mimeType) {
		// withValueBackReference fills RAW_CONTACT_ID when the batch is applied, using the id of
		// the raw contact inserted by operation 0.
		return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
				.withValue(ContactsContract.Data.MIMETYPE, mimeType);
	}
}
