/*
 * Lets the user pick a contact and sets that contact's custom ringtone to the URI passed in the
 * "mp3Uri" intent extra. A CursorLoader queries the contacts provider, and its results feed a
 * SimpleCursorAdapter whose rows show the name plus a starred marker and a has-ringtone marker.
 * Each edit in the search box restarts loader 0 with a LIKE filter on the display name. Tapping a
 * row writes the ringtone to that contact, shows a toast and closes the activity.
 */
package com.talvira.tools.myname.ringtone;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

public class CreateContactListActivity extends Activity implements TextWatcher, LoaderManager.LoaderCallbacks<Cursor>{

	private SimpleCursorAdapter mAdapter;
	private EditText mFilter;
	/**
	 * Set once in onCreate from the intent extra, and written as a string into CUSTOM_RINGTONE by
	 * assignRingtoneToContact.
	 */
	private Uri mRingtoneUri;

	Button btn_back, btn_search, btn_close;
	Cursor cursor;

	ListView listview;

	RelativeLayout rev_main, rev_search;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_list);

		// get mp3-uri from intent
		mRingtoneUri = Uri.parse(getIntent().getStringExtra("mp3Uri"));
		Log.e("", "uri" + mRingtoneUri);
		// initializing
		btn_back = (Button) findViewById(R.id.btn_back);

		// click on back
		btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
		mFilter = (EditText) findViewById(R.id.search_filter);

		rev_main = (RelativeLayout) findViewById(R.id.rev_main);
		// The normal header starts visible and the search bar hidden, and the search and close
		// buttons swap the two.
		rev_main.setVisibility(View.VISIBLE);

		rev_search = (RelativeLayout) findViewById(R.id.rev_search);
		rev_search.setVisibility(View.GONE);

		// CLICK ON SEARCH BUTTON
		btn_search = (Button) findViewById(R.id.btn_search);

		btn_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rev_main.setVisibility(View.GONE);
				rev_search.setVisibility(View.VISIBLE);

				// focus search edit text

				mFilter.requestFocus();

				// show the keyboard for the search edit text

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// SHOW_IMPLICIT asks for the keyboard without forcing it, because the user did not
				// tap the field itself.
				imm.showSoftInput(mFilter, InputMethodManager.SHOW_IMPLICIT);
			}

		});

		// CLICK ON CLOSE BUTTON
		btn_close = (Button) findViewById(R.id.btn_close);

		btn_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Clearing the text fires afterTextChanged, which restarts the loader with an
				// empty filter, so the full contact list comes back.
				mFilter.setText("");
				rev_main.setVisibility(View.VISIBLE);
				rev_search.setVisibility(View.GONE);

				// hide the keyboard

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mFilter.getWindowToken(), 0);

			}
		});

		listview = (ListView)findViewById(R.id.listview);
		// A SecurityException thrown while setting up the adapter or loader is only logged, and no
		// contacts are shown.
		try {
			// The cursor starts as null and is supplied later by onLoadFinished. The columns map
			// in order to row_ringtone, row_starred and row_display_name.
			mAdapter = new SimpleCursorAdapter(this, R.layout.row_contact, null,
	                new String[] {
	            		ContactsContract.Contacts.CUSTOM_RINGTONE,
	            		ContactsContract.Contacts.STARRED,
	            		ContactsContract.Contacts.DISPLAY_NAME }, 
					new int[] { R.id.row_ringtone, R.id.row_starred, R.id.row_display_name }, 
					0){
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {
					View row = super.getView(position, convertView, parent);
					// The background is set on every call because row views are recycled. Rows 0,
					// 2 and 4 get list_patti_1, and rows 1, 3 and 5 get list_patti_2.
					if(position %2 == 0){
						row .setBackgroundResource(R.drawable.list_patti_1);
					}else{
						row .setBackgroundResource(R.drawable.list_patti_2);
					}
					return row;
				}
			};
						
	        mAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
                @Override
                public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                    // Returning true tells SimpleCursorAdapter that the binder handled the view.
                    // The false branch lets the default binding set the display name text.
                    boolean rc = true;

                    String name = cursor.getColumnName(columnIndex);
                    String value = cursor.getString(columnIndex);

                    if (name.equals(ContactsContract.Contacts.STARRED)) {
                        // STARRED is "1" for starred contacts. A value of "0" or null hides the
                        // marker with INVISIBLE, so the row layout keeps its space.
                        if ((value!= null) && value.equals("1"))
                            view.setVisibility(View.VISIBLE);
                        else
                            view.setVisibility(View.INVISIBLE);
                    }
                    else if (name.equals(ContactsContract.Contacts.CUSTOM_RINGTONE)) {
                    	// Any non-empty stored ringtone string, including one from another app,
                    	// shows the marker.
                    	if((value!= null) && (value.length() > 0))
                            view.setVisibility(View.VISIBLE);
                        else
                            view.setVisibility(View.INVISIBLE);
                    }                
                    else {
                        rc = false;
                    }

                    return rc;
                }
            });		
					
	        listview.setDivider(null);
			listview.setAdapter(mAdapter);	        
	        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> a, View v, int i, long id) {
	            	assignRingtoneToContact();
	            }
	        });	 	
	        
	        // Loader id 0 starts with no args, which gives the unfiltered query. afterTextChanged
	        // restarts the same id.
	        getLoaderManager().initLoader(0, null, this);
		} catch (SecurityException se) {
        	Log.e("RingtoneMaker", se.toString());
        }
		if(mFilter != null){
			// The listener is attached only at the end of onCreate, after the adapter and loader
			// exist.
			mFilter.addTextChangedListener(this);
		}
	}

	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = null;
        String[] selectionArgs = null;
        String nameFilter = null;

        if (args != null) {
        	nameFilter = args.getString("filter");
        }
        // A missing or empty filter leaves selection null, so every contact is returned.
        if ((nameFilter != null) && (nameFilter.length() > 0)) {
            selection = "(" +  ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?)";
            // For example, the filter "an" becomes the bound argument "%an%", which matches any
            // display name containing "an". Any % or _ the user types also acts as a wildcard.
            selectionArgs = new String[] { "%" + nameFilter + "%" };
        }

        // _ID is required because the adapter needs an _id column, and assignRingtoneToContact
        // reads it. Rows are sorted with starred contacts first, then by most contacted, then by
        // most recent contact, then by name A to Z.
        return new CursorLoader( CreateContactListActivity.this,
        						ContactsContract.Contacts.CONTENT_URI, 
        						new String[] {
        							ContactsContract.Contacts._ID,
        							ContactsContract.Contacts.CUSTOM_RINGTONE,
        							ContactsContract.Contacts.DISPLAY_NAME,
        							ContactsContract.Contacts.LAST_TIME_CONTACTED,
        							ContactsContract.Contacts.STARRED,
        							ContactsContract.Contacts.TIMES_CONTACTED,        						
        							}, 
        						selection, selectionArgs, 
        						ContactsContract.Contacts.STARRED+" DESC, "+
        						ContactsContract.Contacts.TIMES_CONTACTED+" DESC, "+
        						ContactsContract.Contacts.LAST_TIME_CONTACTED+" DESC, "+
        						ContactsContract.Contacts.DISPLAY_NAME+" ASC");
}

	 public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
	        Log.v("RingtoneMaker", data.getCount() + " contacts");
	        // swapCursor replaces the adapter's cursor without closing the old one, because the
	        // loader owns and closes its cursors.
	        mAdapter.swapCursor(data);
	    }
	 
	 private void assignRingtoneToContact() {
			
		 // Reads the contact at the adapter cursor's current position. The clicked position and id
		 // are not passed in.
		 Cursor c = mAdapter.getCursor();

		 int columnIndex = c.getColumnIndexOrThrow( ContactsContract.Contacts._ID);
	        String contactId = c.getString(columnIndex);
	        columnIndex = c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME);
	        String displayName = c.getString(columnIndex);

	        // Appends the contact id to the contacts URI, so the update targets only that one
	        // contact row.
	        Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
	        ContentValues values = new ContentValues();
	        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, mRingtoneUri.toString());

	        // Stores the ringtone URI string on the contact. The returned row count is not checked
	        // before the success toast.
	        getContentResolver().update(uri, values, null, null);
			
			String message = "Successfully assigned ringtone to: " + displayName;

			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		
			// Closing right after the update returns the user to the screen that launched this
			// picker.
			finish();
		 
	 }

	public void onLoaderReset(Loader<Cursor> arg0) {
		// The adapter drops its cursor before the loader closes it, so the list never reads a
		// closed cursor.
		mAdapter.swapCursor(null);
	}

	public void afterTextChanged(Editable arg0) {
		// Every edit restarts loader 0 with the whole current text, which replaces any query still
		// running.
		Bundle bundle = new Bundle();
		bundle.putString("filter", mFilter.getText().toString());
		getLoaderManager().restartLoader(0, bundle, this);
	}

	/**
	 * Required by TextWatcher. Only afterTextChanged reacts to edits.
	 */
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		
	}

	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		
	}
}
