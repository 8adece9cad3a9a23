/*
 * Runs CreateRingtoneActivity with DeviceProvider as the media store and German saved as the
 * language. The setup builds HomeActivity first so that HomeActivity.shareprefkey exists, saves
 * "de_DE", and then calls the engine's init listener by hand. One test creates a ringtone for
 * "Anna" and checks the file, the engine's language and text, the media row and the toast. The
 * other test enters only spaces and checks that nothing is written.
 */
package com.talvira.tools.myname.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Locale;

import device.DeviceProvider;

@RunWith(RobolectricTestRunner.class)
public class CreateRingtoneActivityTest {

	private CreateRingtoneActivity activity;

	@Before
	public void openWithGermanSaved() {
		// Registering under MediaStore.AUTHORITY sends both the activity's insert and this test's
		// queries to DeviceProvider's table.
		Robolectric.setupContentProvider(DeviceProvider.class, MediaStore.AUTHORITY);
		// CreateRingtoneActivity.onInit reads the static HomeActivity.shareprefkey, which building
		// HomeActivity sets.
		Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity.shareprefkey.edit().putString("lng", "de_DE").commit();
		// Marks German as available in the shadow engine so that setLanguage can take it.
		ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
		activity = Robolectric.buildActivity(CreateRingtoneActivity.class).setup().get();
		// The engine's part: it reports that it is ready.
		shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener()
				.onInit(TextToSpeech.SUCCESS);
	}

	private Cursor mediaRows() {
		// There is no selection, so every media row is returned and a count of zero means nothing
		// was inserted.
		return activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { "_data", "title" }, null, null, null);
	}

	@Test
	public void speaksTheNameIntoTheFolderAndRegistersIt() {
		((EditText) activity.findViewById(R.id.edt_name)).setText("Anna");
		activity.findViewById(R.id.btn_create).performClick();

		File file = new File(Environment.getExternalStorageDirectory(), "NameRingtone/Anna.wav");
		// The path must match the one the activity builds from the external storage folder and the
		// trimmed name.
		assertTrue(file.exists());
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		// Locale.GERMANY shows that onInit turned the saved "de_DE" into Locale("de", "DE").
		assertEquals(Locale.GERMANY, tts.getCurrentLanguage());
		assertEquals("Anna", tts.getLastSynthesizeToFileText());
		Cursor cursor = mediaRows();
		assertTrue(cursor.moveToFirst());
		assertEquals(file.getAbsolutePath(), cursor.getString(0));
		assertEquals("Anna", cursor.getString(1));
		cursor.close();
		assertEquals("Ringtone saved: Anna.wav", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anEmptyNameWritesNothing() {
		((EditText) activity.findViewById(R.id.edt_name)).setText("  ");
		// The spaces trim to an empty name, so the activity only shows the toast and returns.
		activity.findViewById(R.id.btn_create).performClick();

		assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
		// NameRingtone/.wav is the file an empty name would have produced.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "NameRingtone/.wav").exists());
		Cursor cursor = mediaRows();
		assertEquals(0, cursor.getCount());
		cursor.close();
	}
}
