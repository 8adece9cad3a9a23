/*
 * Checks HomeActivity's start. setup creates the NameRingtone folder in external storage, and each
 * of the three buttons starts its own screen. ShadowActivity queues started intents, so each
 * getNextStartedActivity call takes the intent from the click just before it.
 */
package com.talvira.tools.myname.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void makesTheFolderAndEachButtonOpensItsScreen() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// This folder is where CreateRingtoneActivity writes and what MyRingtoneListActivity
		// filters on.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "NameRingtone").isDirectory());

		ShadowActivity shadow = shadowOf(home);
		home.findViewById(R.id.btn_lng).performClick();
		assertEquals(LanguageActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.btn_create).performClick();
		assertEquals(CreateRingtoneActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.btn_list).performClick();
		assertEquals(MyRingtoneListActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
	}
}
