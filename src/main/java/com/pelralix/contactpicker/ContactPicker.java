/*
 * Lets a B4A program open the system phone-number picker and get back the chosen entry's display
 * name, number and number type through an event. Initialize stores the lower-cased event prefix,
 * which Show requires. Show starts a pick activity on the phone data rows and keeps a one-shot
 * result listener in a field until the result arrives. The listener reads the first row of the
 * returned URI and raises eventName_result with either true and the three values, or false, two
 * empty strings and -1.
 */
package com.pelralix.contactpicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

@BA.Version(1.00f)
@BA.Author("Sample Author")
@BA.ShortName("ContactPicker")
public class ContactPicker {
	/**
	 * Null until Initialize runs, which is how IsInitialized and Show tell whether setup happened.
	 */
	private String eventName;
	/**
	 * Holds the callback while the picker is open and is cleared once the result arrives.
	 */
	private IOnActivityResult resultListener;
	/**
	 * Phone number type codes copied from the platform, so callers can compare them with the type
	 * value passed in the result event.
	 */
	public static final int TYPE_HOME             = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
	public static final int TYPE_MOBILE           = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
	public static final int TYPE_WORK             = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
	public static final int TYPE_FAX_WORK         = ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
	public static final int TYPE_FAX_HOME         = ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME;
	public static final int TYPE_PAGER            = ContactsContract.CommonDataKinds.Phone.TYPE_PAGER;
	public static final int TYPE_OTHER            = ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
	public static final int TYPE_CALLBACK         = ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK;
	public static final int TYPE_CAR              = ContactsContract.CommonDataKinds.Phone.TYPE_CAR;
	public static final int TYPE_COMPANY_MAIN     = ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN;
	public static final int TYPE_ISDN             = ContactsContract.CommonDataKinds.Phone.TYPE_ISDN;
	public static final int TYPE_MAIN             = ContactsContract.CommonDataKinds.Phone.TYPE_MAIN;
	public static final int TYPE_OTHER_FAX        = ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX;
	public static final int TYPE_RADIO            = ContactsContract.CommonDataKinds.Phone.TYPE_RADIO;
	public static final int TYPE_TELEX            = ContactsContract.CommonDataKinds.Phone.TYPE_TELEX;
	public static final int TYPE_TTY_TDD          = ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD;
	public static final int TYPE_WORK_MOBILE      = ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE;
	public static final int TYPE_WORK_PAGER       = ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER;
	public static final int TYPE_ASSISTANT        = ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT;
	public static final int TYPE_MMS              = ContactsContract.CommonDataKinds.Phone.TYPE_MMS;
	
	public void Initialize(String EventName) {
		// With an event name of "MyPicker", the raised event is "mypicker_result".
		eventName = EventName.toLowerCase(BA.cul);
	}
	public boolean IsInitialized() {
		return eventName != null;
	}
	public void Show(final BA ba) {
		if (eventName == null)
			throw new RuntimeException("ContactPicker not initialized.");
		// Picking from the phone data URI lists individual numbers, so the returned URI points at
		// one phone row rather than at a whole contact.
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		resultListener = new IOnActivityResult() {
			@Override
			public void ResultArrived(int resultCode, Intent data) {
				String name = null;
				String number = null;
				// The value -1 means no type was read, and the check below treats it as failure.
				int type = -1;
				// A cancelled pick skips the query and keeps the defaults, so the false event is
				// raised.
				if (resultCode == Activity.RESULT_OK) {
					Uri contactData = data.getData();
					Cursor cursor = BA.applicationContext.getContentResolver().query(
						contactData, null, null, null, null);
					// Only the first row is read, and an empty cursor keeps the defaults.
					if (cursor.moveToFirst()) {
						try {
							name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
							number = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
							type = cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.TYPE));
						}
						catch (Exception e) {
							// A missing column makes getColumnIndexOrThrow throw, and the error
							// leaves the callback unchecked, so no event is raised on that path.
							throw new RuntimeException(e);
						}
					}
					cursor.close();
				}
				resultListener = null;
				// If any value is missing, for example a null number, failure is reported with
				// empty strings and -1 rather than partial data.
				if (name == null || number == null || type == -1) {
					ba.raiseEvent(ContactPicker.this, eventName + "_result", new Object[] {
						false, "", "", -1});
				}
				else {
					ba.raiseEvent(ContactPicker.this, eventName + "_result", new Object[] {
						true, name, number, type});
				}
			}
		};
		// Show returns at once, and the result arrives later in ResultArrived.
		ba.startActivityForResult(resultListener, intent);
	}
}
