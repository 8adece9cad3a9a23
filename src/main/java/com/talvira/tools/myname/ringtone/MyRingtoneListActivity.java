/*
 * Shows the ringtones made by CreateRingtoneActivity and hands a chosen one on to contact
 * assignment. onCreate queries the media store for rows whose file path lies under NameRingtone
 * and binds their titles and durations to a two-line list through SimpleCursorAdapter. It keeps
 * the cursor in a field so the click listener can move it to the tapped row and read that row's
 * id. The id is appended to the external audio content uri and passed as the "mp3Uri" extra.
 */
package com.talvira.tools.myname.ringtone;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import Utils.ContentUtill;

/**
 * Lists the media store's audio that lies in NameRingtone, each with its title and length.
 * Tapping one opens CreateContactListActivity with that ringtone's uri as "mp3Uri".
 */
public class MyRingtoneListActivity extends Activity {

	ListView listview;
	Cursor cursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_ringtone_list);

		// The trailing % makes LIKE match every path under NameRingtone, subfolders included; _ID
		// is selected because SimpleCursorAdapter needs an _id column.
		cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
						MediaStore.Audio.Media.DURATION },
				MediaStore.Audio.Media.DATA + " LIKE ?",
				new String[] { Environment.getExternalStorageDirectory() + "/NameRingtone/%" }, null);

		// TITLE goes to text1 and DURATION to text2 by position in the two arrays; flag 0 turns
		// off automatic requery.
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2,
				cursor, new String[] { MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION },
				new int[] { android.R.id.text1, android.R.id.text2 }, 0);
		adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
				// The duration shows as mm:ss; the title is set the default way.
				if (!cursor.getColumnName(columnIndex).equals(MediaStore.Audio.Media.DURATION)) {
					// Returning false lets the adapter set the title text itself.
					return false;
				}
				((TextView) view).setText(ContentUtill.getTime(cursor, MediaStore.Audio.Media.DURATION));
				// Returning true tells the adapter this view is already bound; the milliseconds
				// become mm:ss, for example 65000 shows as 01:05.
				return true;
			}
		});

		listview = (ListView) findViewById(R.id.listview);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int i, long id) {
				// The adapter and this listener share one cursor, so moving it to row i makes
				// getLong read that row's id.
				cursor.moveToPosition(i);
				Intent intent = new Intent(MyRingtoneListActivity.this, CreateContactListActivity.class);
				intent.putExtra("mp3Uri",
						MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + ContentUtill.getLong(cursor));
				startActivity(intent);
			}
		});
	}
}
