/*
 * Shows a list of eight languages in a RecyclerView. add_language_data fills the static parallel
 * lists of names and locale codes, then builds lngDataList from them, and LanguageRecycleAdapter
 * displays that list. It reads HomeActivity.shareprefkey, so HomeActivity must have run onCreate
 * first.
 */
package com.talvira.tools.myname.ringtone;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldara.model.LanguageData;
import com.veldara.model.LanguageRecycleAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageActivity extends Activity {

	public static SharedPreferences shareprefkey;
	/**
	 * lng, lng_code and lng_set are parallel lists: the same index describes the same language.
	 */
	public static ArrayList<String> lng = new ArrayList<String>();
	public static ArrayList<String> lng_code = new ArrayList<String>();
	public static ArrayList<Boolean> lng_set = new ArrayList<Boolean>(); // false
	public static ArrayList<LanguageData> lngDataList;

	ImageButton btn_back;
	TextView toolbar_title;

	// Recycle view

	RecyclerView myRecycleView;
	static LanguageRecycleAdapter mAdapter;

	// Ad
	AdRequestHandler adhandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_language);

		toolbar_title = (TextView) findViewById(R.id.toolbar_title);

		toolbar_title.setText("Select Language");
		toolbar_title.setTextSize(19);
		
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		myRecycleView = (RecyclerView) findViewById(R.id.recycler_view1);

		// use a linear layout manager
		LinearLayoutManager llm = new LinearLayoutManager(this);
		myRecycleView
				.setLayoutManager(llm);

		// Data to be inserted in recycle view

		add_language_data();

		// Setting the adapter to the RecyclerView

		mAdapter = new LanguageRecycleAdapter(this, lngDataList);
		myRecycleView.setAdapter(mAdapter);

	}

	@Override
	protected void onResume() {

		// Ad
		adhandler = new AdRequestHandler(this);
		adhandler.show_banner();
		super.onResume();
	}

	public static void add_language_data() {
		lng.clear();
		lng.add("US");
		lng.add("CANADA_FRENCH");
		lng.add("Germany");
		lng.add("Japanese");
		lng.add("Korean ");
		lng.add("Polish");
		lng.add("Spanish ");
		lng.add("Swedish");
		lng_code.clear();
		// Locale.toString gives the language_COUNTRY form. For example, Locale.US becomes "en_US"
		// and Locale.CANADA_FRENCH becomes "fr_CA". The last three codes are written directly in
		// the same form.
		lng_code.add(Locale.US + "");
		lng_code.add(Locale.CANADA_FRENCH + "");
		lng_code.add(Locale.GERMANY + "");
		lng_code.add(Locale.JAPAN + "");
		lng_code.add(Locale.KOREA + "");
		lng_code.add("pl_PL");
		lng_code.add("es_ES");
		lng_code.add("sv_SE");

		// This throws a NullPointerException if HomeActivity.shareprefkey has not been set yet.
		Log.e("", "==Key " + HomeActivity.shareprefkey.getInt("Key", 0));

		// lng_set is never cleared, so it grows by eight on each call. Only indexes 0 to 7 are
		// read below, and they stay false.
		for (int i = 0; i < lng.size(); i++) {
			lng_set.add(false);
		}

		// A new list is built on each call, so an adapter created afterwards gets fresh
		// LanguageData objects.
		lngDataList = new ArrayList<LanguageData>();

		for (int i = 0; i < lng.size(); i++) {

			LanguageData lngdata = new LanguageData(lng.get(i), lng_set.get(i),
					lng_code.get(i));
			lngDataList.add(lngdata);

		}

	}

}
