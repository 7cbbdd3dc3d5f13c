/*
 * Robolectric harness for the picker. start registers the stub contacts provider and creates App,
 * whose onCreate builds a BA and initializes the picker as "Picker". insert adds a phone row
 * through the content resolver. pick calls Show, takes the intent Show started and feeds back a
 * reply with the chosen code and URI. App routes that reply through BA, and the resulting event
 * lands in _picker_result.
 */
package com.pelralix.contactpicker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import anywheresoftware.b4a.BA;
import contacts.PhoneContactsProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Example {
	public static class App extends Activity {
		BA ba;
		ContactPicker picker = new ContactPicker();
		String result;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			ba = new BA(this);
			picker.Initialize("Picker");
		}
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// The request code is dropped; BA passes the result to whichever listener last called
			// its startActivityForResult.
			ba.onActivityResult(resultCode, data);
		}
		/**
		 * BA.raiseEvent finds this method by name through reflection, so renaming it means no
		 * result ever arrives.
		 */
		public void _picker_result(boolean success, String name, String number, int type) {
			result = success + ", " + name + ", " + number + ", " + type;
			setTitle(result);
			System.out.println(result);
		}
	}

	static App start() {
		// Registers the stub under the contacts authority, so inserts and queries on
		// Phone.CONTENT_URI reach it.
		Robolectric.setupContentProvider(PhoneContactsProvider.class, ContactsContract.AUTHORITY);
		return Robolectric.setupActivity(App.class);
	}

	static Uri insert(App app, String name, String number, int type) {
		ContentValues values = new ContentValues();
		values.put(Phone.DISPLAY_NAME, name);
		values.put(Phone.NUMBER, number);
		values.put(Phone.TYPE, type);
		return app.getContentResolver().insert(Phone.CONTENT_URI, values);
	}

	static String pick(App app, int resultCode, Uri picked) {
		// Cleared first so a pick that raises no event returns null rather than the previous
		// result.
		app.result = null;
		app.picker.Show(app.ba);
		Intent started = shadowOf(app).getNextStartedActivityForResult().intent;
		// The reply carries the picked URI even when the result code is a cancel.
		shadowOf(app).receiveResult(started, resultCode, new Intent().setData(picked));
		return app.result;
	}

	@Test
	public void run() {
		App app = start();
		insert(app, "Ada Lovelace", "+44 20 7946 0001", Phone.TYPE_HOME);
		Uri bob = insert(app, "Bob Smith", "555-0102", Phone.TYPE_MOBILE);
		pick(app, Activity.RESULT_OK, bob);
	}
}
