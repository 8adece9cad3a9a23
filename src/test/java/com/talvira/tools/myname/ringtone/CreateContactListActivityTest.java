/*
 * Drives CreateContactListActivity against DeviceProvider registered as the contacts provider. The
 * setup inserts three contacts, starts the activity with a ringtone uri as "mp3Uri" and runs the
 * main looper so the loader's query delivers its rows. The tests check the row order and markers,
 * the search bar's filter and its close button, and that tapping a row writes the ringtone into
 * that contact, shows a toast and finishes. The last test checks that back finishes.
 */
package com.talvira.tools.myname.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import device.DeviceProvider;

@RunWith(RobolectricTestRunner.class)
public class CreateContactListActivityTest {

	/**
	 * Passed as mp3Uri; the tap test expects this exact string in the contact's custom_ringtone.
	 */
	private static final String RINGTONE = "content://media/external/audio/media/7";

	private CreateContactListActivity activity;
	private ListView list;

	/**
	 * Keys are the raw column names of DeviceProvider's table; starred 1 marks a favourite, and a
	 * non-null custom_ringtone marks a contact that already has a ringtone.
	 */
	private static void addContact(String name, int starred, String ringtone) {
		ContentValues values = new ContentValues();
		values.put("display_name", name);
		values.put("starred", starred);
		values.put("custom_ringtone", ringtone);
		RuntimeEnvironment.getApplication().getContentResolver()
				.insert(ContactsContract.Contacts.CONTENT_URI, values);
	}

	@Before
	public void open() {
		// This runs before the activity is built, so the activity's first contacts query reaches
		// this provider.
		Robolectric.setupContentProvider(DeviceProvider.class, ContactsContract.AUTHORITY);
		// The loader's query runs when it is started, its result comes on the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Jane is starred, Andy has a ringtone and Bob has neither; the expected order is Jane,
		// Andy, Bob.
		addContact("Bob", 0, null);
		addContact("Jane", 1, null);
		addContact("Andy", 0, "content://media/external/audio/media/2");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateContactListActivity.class)
				.putExtra("mp3Uri", RINGTONE);
		// setup takes the activity through create, start and resume, which starts the loader.
		activity = Robolectric.buildActivity(CreateContactListActivity.class, intent).setup().get();
		list = (ListView) activity.findViewById(R.id.listview);
		load();
	}

	private void load() {
		// Idling the main looper delivers the pending loader result to the adapter; it is needed
		// after setup and after each filter change.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View row(int position) {
		// A new row view is built on each call, so reads reflect the adapter's current cursor.
		return list.getAdapter().getView(position, null, list);
	}

	private String name(int position) {
		return ((TextView) row(position).findViewById(R.id.row_display_name)).getText().toString();
	}

	@Test
	public void listsStarredFirstWithMarkers() {
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Jane", name(0));
		// Jane's row shows the star but not the ringtone marker, because her custom_ringtone is
		// null.
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.row_starred).getVisibility());
		assertEquals(View.INVISIBLE, row(0).findViewById(R.id.row_ringtone).getVisibility());
		assertEquals("Andy", name(1));
		assertEquals(View.INVISIBLE, row(1).findViewById(R.id.row_starred).getVisibility());
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.row_ringtone).getVisibility());
		assertEquals("Bob", name(2));
	}

	@Test
	public void searchFiltersByNameAndCloseShowsAllAgain() {
		// Opening search hides the main bar rev_main and shows the search bar rev_search.
		activity.findViewById(R.id.btn_search).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rev_search).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.rev_main).getVisibility());
		((EditText) activity.findViewById(R.id.search_filter)).setText("an");
		load();
		// The filter "an" keeps Jane and Andy, so matching ignores case, and it drops Bob.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Jane", name(0));
		assertEquals("Andy", name(1));

		// Closing search brings all 3 rows back after the next load and restores the main bar.
		activity.findViewById(R.id.btn_close).performClick();
		load();
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rev_main).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.rev_search).getVisibility());
	}

	@Test
	public void tappingAContactSetsItsRingtoneAndCloses() {
		// Row 2 is Bob, the contact with neither a star nor a ringtone.
		list.performItemClick(row(2), 2, list.getAdapter().getItemId(2));

		ContentResolver resolver = activity.getContentResolver();
		// Reads Bob back through the provider by name to check the custom_ringtone that was
		// written.
		Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
				new String[] { "custom_ringtone" }, "display_name = ?", new String[] { "Bob" }, null);
		cursor.moveToFirst();
		assertEquals(RINGTONE, cursor.getString(0));
		cursor.close();
		assertEquals("Successfully assigned ringtone to: Bob", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backCloses() {
		activity.findViewById(R.id.btn_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
