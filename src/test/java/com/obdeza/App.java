package com.obdeza;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as its launcher would, and works its form and list as a user does. */
final class App {

	/** Database helpers as a new process has them first: statics outlive a test, its files do not. */
	static MainActivity start() throws Exception {
		setStatic(DaticfDatabaseHelper.class, "instance", null);
		setStatic(ComuniDatabaseHelper.class, "instance", null);
		setStatic(ComuniDatabaseHelper.class, "dbName", "ocomuni.db");
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		Class<? extends MainActivity> start =
				Class.forName(info.activityInfo.name).asSubclass(MainActivity.class);
		MainActivity activity = Robolectric.buildActivity(start, launch).setup().get();
		idle();
		return activity;
	}

	static void setStatic(Class<?> owner, String name, Object value) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Fills the form through its fields, the date picker and the comune list, then taps Calcola. */
	static void compute(MainActivity activity, String cognome, String nome, int year, int month, int day,
			boolean female, String comune) {
		MainActivity.cognomeField.setText(cognome);
		MainActivity.nomeField.setText(nome);
		if (year > 0) {
			MainActivity.dayField.performClick();
			DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
			dialog.updateDate(year, month, day);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		(female ? MainActivity.femaleRadio : MainActivity.maleRadio).setChecked(true);
		pickComune(comune);
		activity.findViewById(R.id.calcolaButton).performClick();
		idle();
	}

	/** Taps the comune in the drop-down of the list on show. */
	static void pickComune(String label) {
		if (label.isEmpty()) return;
		MainActivity.comuneField.showDropDown();
		idle();
		ListPopupWindow popup = ReflectionHelpers.getField(MainActivity.comuneField, "mPopup");
		// The drop-down's own window is not laid out here: lay its list out so that rows exist.
		popup.getListView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		popup.getListView().layout(0, 0, 480, 2000);
		for (int i = 0; i < MainActivity.comuneField.getAdapter().getCount(); i++) {
			if (label.equals(MainActivity.comuneField.getAdapter().getItem(i))) popup.performItemClick(i);
		}
		idle();
	}

	/** The archive row at this position, as the list binds it. */
	static View row(int position) {
		ListView list = MainActivity.pages.get(1).findViewById(R.id.archiveList);
		return list.getAdapter().getView(position, null, list);
	}
}
