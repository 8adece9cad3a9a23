/*
 * Checks MyRingtoneListActivity against DeviceProvider as the media store. Three audio rows are
 * inserted, two under NameRingtone and one elsewhere. The list must show only the two folder rows
 * with their titles and mm:ss lengths. A tap on the first row must start CreateContactListActivity
 * with that row's content uri.
 */
package com.talvira.tools.myname.ringtone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.DeviceProvider;

@RunWith(RobolectricTestRunner.class)
public class MyRingtoneListActivityTest {

	/**
	 * The keys are the raw column names of DeviceProvider's table, and duration is in
	 * milliseconds.
	 */
	private static void addAudio(String path, String title, int duration) {
		ContentValues values = new ContentValues();
		values.put("_data", path);
		values.put("title", title);
		values.put("duration", duration);
		RuntimeEnvironment.getApplication().getContentResolver()
				.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
	}

	@Test
	public void listsTheFolderWithTimesAndATapOpensTheContacts() {
		Robolectric.setupContentProvider(DeviceProvider.class, MediaStore.AUTHORITY);
		String folder = Environment.getExternalStorageDirectory() + "/NameRingtone/";
		addAudio(folder + "Anna.wav", "Anna", 5000);
		// This path lies outside NameRingtone, so the activity's LIKE filter leaves it out.
		addAudio("/sdcard/Music/song.mp3", "Song", 200000);
		addAudio(folder + "Bob.wav", "Bob", 65000);

		MyRingtoneListActivity activity = Robolectric.buildActivity(MyRingtoneListActivity.class)
				.setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listview);
		// Song is left out, so only Anna and Bob remain.
		assertEquals(2, list.getAdapter().getCount());
		// 5000 ms shows as 00:05 and 65000 ms as 01:05.
		String[][] rows = { { "Anna", "00:05" }, { "Bob", "01:05" } };
		for (int i = 0; i < 2; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows[i][0], ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
			assertEquals(rows[i][1], ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
		}

		// The view can be null because the listener reads the row through the cursor, not through
		// the view.
		list.performItemClick(null, 0, list.getAdapter().getItemId(0));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(CreateContactListActivity.class.getName(), next.getComponent().getClassName());
		// Anna was inserted first, so DeviceProvider's autoincrement gives her _id 1, which
		// becomes the uri's last segment.
		assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/1", next.getStringExtra("mp3Uri"));
	}
}
