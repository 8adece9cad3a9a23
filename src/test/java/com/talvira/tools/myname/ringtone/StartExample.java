package com.talvira.tools.myname.ringtone;

import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.DeviceProvider;

/**
 * The start: Robolectric plays the device. It registers the stand-ins from stubs/, launches
 * HomeActivity through create, start, resume and visible, and prints the home screen's buttons.
 * Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() {
		Robolectric.setupContentProvider(DeviceProvider.class, ContactsContract.AUTHORITY);
		Robolectric.setupContentProvider(DeviceProvider.class, MediaStore.AUTHORITY);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		for (int id : new int[] { R.id.btn_lng, R.id.btn_create, R.id.btn_list }) {
			System.out.println("[" + ((Button) home.findViewById(id)).getText() + "]");
		}
	}
}
