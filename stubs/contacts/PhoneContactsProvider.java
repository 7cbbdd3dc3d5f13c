// Stand-in for the phone's contacts provider (a device part): keeps the phone rows inserted into it.
package contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import java.util.ArrayList;
import java.util.List;

public class PhoneContactsProvider extends ContentProvider {
	private final List<ContentValues> rows = new ArrayList<>();

	@Override public boolean onCreate() { return true; }
	@Override public String getType(Uri uri) { return null; }

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		rows.add(new ContentValues(values));
		return ContentUris.withAppendedId(Phone.CONTENT_URI, rows.size());
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[] {Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE});
		long id = ContentUris.parseId(uri);
		if (id >= 1 && id <= rows.size()) {
			ContentValues row = rows.get((int) id - 1);
			cursor.addRow(new Object[] {row.get(Phone.DISPLAY_NAME), row.get(Phone.NUMBER), row.get(Phone.TYPE)});
		}
		return cursor;
	}

	/**
	 * Changes nothing and reports zero rows, unlike the real contacts provider.
	 */
	@Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
	@Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
}
