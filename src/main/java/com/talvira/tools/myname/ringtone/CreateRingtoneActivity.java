/*
 * Turns a typed name into a spoken WAV ringtone. onCreate creates the TextToSpeech engine with
 * this activity as its init listener and wires the create button. onInit sets the engine's
 * language from the "lng" code saved in HomeActivity.shareprefkey. createRingtone synthesizes the
 * name into a file in NameRingtone and inserts a media store row for that file. The engine is
 * shared by these methods: onInit must run before the chosen language applies, and onDestroy shuts
 * the engine down.
 */
package com.talvira.tools.myname.ringtone;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

/**
 * Speaks the typed name into NameRingtone/NAME.wav, in the language saved under "lng", and
 * registers the file in the media store so that My ringtones lists it.
 */
public class CreateRingtoneActivity extends Activity implements TextToSpeech.OnInitListener {

	EditText edt_name;
	Button btn_create;
	TextToSpeech tts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_create);

		// Passing this as the listener makes the engine call onInit once it is bound, so the
		// language is only set after that callback.
		tts = new TextToSpeech(this, this);
		edt_name = (EditText) findViewById(R.id.edt_name);
		btn_create = (Button) findViewById(R.id.btn_create);
		btn_create.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Trimming turns a name of only spaces into an empty one, which createRingtone
				// rejects; "Anna " becomes the file Anna.wav.
				createRingtone(edt_name.getText().toString().trim());
			}
		});
	}

	@Override
	public void onInit(int status) {
		// Codes are saved in Locale's text form, for example "de_DE".
		String[] code = HomeActivity.shareprefkey.getString("lng", "en_US").split("_");
		// "de_DE" splits into {"de", "DE"} and becomes Locale("de", "DE"); a saved code without an
		// underscore would make code[1] throw.
		tts.setLanguage(new Locale(code[0], code[1]));
	}

	private void createRingtone(String name) {
		if (name.length() == 0) {
			Toast.makeText(this, "Please enter a name", Toast.LENGTH_SHORT).show();
			return;
		}
		// The path is the external storage's NameRingtone folder plus the trimmed name and .wav,
		// the same folder MyRingtoneListActivity filters on.
		File file = new File(Environment.getExternalStorageDirectory() + "/NameRingtone", name + ".wav");
		// The name doubles as the utterance id; synthesizeToFile queues the work, so the media row
		// below can be inserted before the file is fully written.
		tts.synthesizeToFile(name, null, file, name);

		ContentValues values = new ContentValues();
		values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
		values.put(MediaStore.Audio.Media.TITLE, name);
		values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/x-wav");
		// IS_RINGTONE marks the row as a ringtone, while the DATA path set above is what the list
		// screen's LIKE filter matches.
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

		Toast.makeText(this, "Ringtone saved: " + file.getName(), Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onDestroy() {
		tts.shutdown();
		super.onDestroy();
	}
}
