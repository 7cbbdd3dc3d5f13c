/*
 * Robolectric tests of ContactPicker: Show before Initialize must throw a fixed message, and the
 * other tests run a pick through the Example harness and compare the comma-joined arguments of the
 * raised result event.
 */
package com.pelralix.contactpicker;

import static org.junit.Assert.*;

import android.app.Activity;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {
	@Test
	public void showBeforeInitializeIsRejected() {
		ContactPicker picker = new ContactPicker();
		// Show gets a null BA here, so this message only appears if the initialization check runs
		// before the BA is used.
		RuntimeException e = assertThrows(RuntimeException.class, () -> picker.Show(null));
		assertEquals("ContactPicker not initialized.", e.getMessage());
		picker.Initialize("Picker");
		assertTrue(picker.IsInitialized());
	}

	@Test
	public void pickedPhoneRaisesItsNameNumberAndType() {
		Example.App app = Example.start();
		Uri uri = Example.insert(app, "Ada", "555-0101", Phone.TYPE_WORK);
		// The provider's Phone.TYPE_WORK is expected to arrive as ContactPicker's own TYPE_WORK
		// value.
		assertEquals("true, Ada, 555-0101, " + ContactPicker.TYPE_WORK, Example.pick(app, Activity.RESULT_OK, uri));
	}

	@Test
	public void cancelUnknownRowAndMissingNumberRaiseFailure() {
		Example.App app = Example.start();
		Uri uri = Example.insert(app, "Ada", "555-0101", Phone.TYPE_WORK);
		// Failure gives an empty name and number and type -1.
		String failure = "false, , , -1";
		assertEquals(failure, Example.pick(app, Activity.RESULT_CANCELED, uri));
		// Row id 9 is past the single inserted row, so the stub provider returns an empty cursor.
		assertEquals(failure, Example.pick(app, Activity.RESULT_OK, Uri.withAppendedPath(Phone.CONTENT_URI, "9")));
		// Bob's row exists but has a null number, which must still count as failure.
		assertEquals(failure, Example.pick(app, Activity.RESULT_OK, Example.insert(app, "Bob", null, Phone.TYPE_HOME)));
	}
}
