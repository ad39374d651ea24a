package com.obdeza;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as its launcher would, on fresh database helpers (statics outlive a test). */
final class App {

	static MainActivity start() throws Exception {
		for (Class<?> helper : new Class<?>[] {DaticfDatabaseHelper.class, ComuniDatabaseHelper.class}) {
			Field instance = helper.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		Class<? extends MainActivity> start =
				Class.forName(info.activityInfo.name).asSubclass(MainActivity.class);
		MainActivity activity = Robolectric.buildActivity(start, launch).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}
}
