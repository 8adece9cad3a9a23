/*
 * Home screen. On create it makes sure a NameRingtone folder exists on external storage. It also
 * opens the "MyPrefs" shared preferences into a static field that other screens read. Each of its
 * three buttons shows an interstitial ad and then opens the language, create or list screen. The
 * ad handler is rebuilt in every onResume, so a click always uses the handler from the latest
 * resume.
 */
package com.talvira.tools.myname.ringtone;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.io.File;

public class HomeActivity extends Activity {

	/**
	 * The field is static so LanguageActivity can read it through HomeActivity, and it stays null
	 * until this activity's onCreate has run.
	 */
	public static SharedPreferences shareprefkey;
	Button btn_list, btn_lng, btn_create;
	File f;
	String intrestialid;

	AdRequestHandler adhandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_home);
		CraeteDirectory();
		// create object of sharefref

		shareprefkey = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		Log.e("", "Key " + shareprefkey.getInt("Key", 0));
		Log.e("", "Language" + shareprefkey.getString("lng", "en_US"));

		btn_lng = (Button) findViewById(R.id.btn_lng);
		btn_create = (Button) findViewById(R.id.btn_create);
		btn_lng.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				adhandler.showInterstitial();
				Intent startlng = new Intent(HomeActivity.this,
						LanguageActivity.class);
				startActivity(startlng);
			}
		});

		btn_create.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				adhandler.showInterstitial();
				Intent startcreate = new Intent(HomeActivity.this,
						CreateRingtoneActivity.class);
				startActivity(startcreate);
			}
		});

		btn_list = (Button) findViewById(R.id.btn_list);
		btn_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adhandler.showInterstitial();
				Intent startlist = new Intent(HomeActivity.this,
						MyRingtoneListActivity.class);
				startActivity(startlist);
			}
		});

	}

	@Override
	protected void onResume() {
		intrestialid = getResources().getString(
				R.string.intrestial_ad);
		// onResume always runs after onCreate and before any click, so the button handlers never
		// see a null adhandler. Each resume requests a new interstitial and shows the banner
		// again.
		adhandler = new AdRequestHandler(intrestialid, this, this);
		adhandler.requestIntrestial_handler(this);
		adhandler.show_banner();
		super.onResume();
	}

	private void CraeteDirectory() {
		// mkdirs also creates any missing parent folders. If the folder already exists, nothing is
		// done.
		f = new File(Environment.getExternalStorageDirectory() + "/NameRingtone");
		if (!f.exists())
			f.mkdirs();
	}

}
