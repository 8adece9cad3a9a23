/*
 * Checks ContentUtill's readers and TimeUtils' formatting on a one-row MatrixCursor. getLong
 * returns the _id as the string "42" even though _id is not the first column.
 */
package Utils;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentUtillTest {

	@Test
	public void readsTheIdAnIntAndADurationAsMinutesAndSeconds() {
		MatrixCursor cursor = new MatrixCursor(new String[] { "title", "_id", "duration" });
		cursor.addRow(new Object[] { "Anna", 42, 65000 });
		// The readers use the current row, so the cursor is moved onto the first row before any
		// read.
		cursor.moveToFirst();
		assertEquals("42", ContentUtill.getLong(cursor));
		assertEquals(65000, ContentUtill.getInt(cursor, "duration"));
		assertEquals("01:05", ContentUtill.getTime(cursor, "duration"));
		assertEquals("00:05", TimeUtils.toFormattedTime(5000));
		cursor.close();
	}
}
