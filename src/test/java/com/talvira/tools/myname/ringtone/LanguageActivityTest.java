/*
 * Checks LanguageActivity's list of eight languages and how it reads and writes the saved choice.
 * open can store a row index under "Key" in the "MyPrefs" preferences, then builds HomeActivity so
 * HomeActivity.shareprefkey is set. It then builds LanguageActivity and lays out its RecyclerView
 * by hand so every row exists as a child. Rows are compared through the resource id each
 * background drawable was created from.
 */
package com.talvira.tools.myname.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

	/**
	 * The expected row labels exactly as shown, trailing spaces included; index i is row i.
	 */
	private static final String[] NAMES = { "US", "CANADA_FRENCH", "Germany", "Japanese", "Korean ",
			"Polish", "Spanish ", "Swedish" };

	private LanguageActivity open(int savedKey) {
		Context context = RuntimeEnvironment.getApplication();
		// A negative key saves nothing, the case in which row 0 is expected to be checked.
		if (savedKey >= 0) {
			// Mode 0 is MODE_PRIVATE; the tap test reads "Key" back through
			// HomeActivity.shareprefkey, so both use the "MyPrefs" file.
			context.getSharedPreferences("MyPrefs", 0).edit().putInt("Key", savedKey).commit();
		}
		Robolectric.buildActivity(HomeActivity.class).setup();
		LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view1);
		// Measuring and laying out at 480 by 2000 makes the RecyclerView bind its rows as
		// children; the height has to fit all 8 rows for getChildCount to return 8.
		list.measure(0, 0);
		list.layout(0, 0, 480, 2000);
		return activity;
	}

	private static int drawable(View view) {
		// getCreatedFromResId gives the drawable resource a background was created from, so
		// backgrounds are compared by resource id.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static void assertChecked(LanguageActivity activity, int checkedRow) {
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view1);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Only the row checkedRow has the filled box, and every other row has the empty one.
			assertEquals(i == checkedRow ? R.drawable.checkbox_fill : R.drawable.checkbox_unfill,
					drawable(row.findViewById(R.id.img_set)));
		}
	}

	@Test
	public void showsEightLanguagesWithTheFirstCheckedWhenNoneIsSaved() {
		LanguageActivity activity = open(-1);
		assertEquals("Select Language",
				((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view1);
		assertEquals(8, list.getChildCount());
		for (int i = 0; i < 8; i++) {
			View row = list.getChildAt(i);
			assertEquals(NAMES[i], ((TextView) row.findViewById(R.id.txt_language)).getText().toString());
			// Backgrounds alternate: even rows use list_patti_1 and odd rows use list_patti_2.
			assertEquals(i % 2 == 0 ? R.drawable.list_patti_1 : R.drawable.list_patti_2, drawable(row));
		}
		assertChecked(activity, 0);
	}

	@Test
	public void checksTheSavedRow() {
		assertChecked(open(5), 5);
	}

	@Test
	public void tappingARowSavesItsKeyAndCodeAndCloses() {
		LanguageActivity activity = open(-1);
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view1);
		// Row 2 is Germany; clicking its checkbox image saves index 2 and the code de_DE, which
		// CreateRingtoneActivity later splits into a Locale.
		list.getChildAt(2).findViewById(R.id.img_set).performClick();
		assertEquals(2, HomeActivity.shareprefkey.getInt("Key", 0));
		assertEquals("de_DE", HomeActivity.shareprefkey.getString("lng", null));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backCloses() {
		LanguageActivity activity = open(-1);
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.btn_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
