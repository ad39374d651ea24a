package com.obdeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The form's jobs: compute, save, omocodia, save pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormTest {

	static Bitmap picture(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void computesTheCodeAndDrawsTheCards() throws Exception {
		MainActivity activity = App.start();
		App.compute(activity, "Rossi", "Mario", 1980, 0, 1, false, "Roma (RM)");
		assertEquals("RSSMRA80A01H501U", MainActivity.cfField.getText().toString());
		assertEquals(360, picture(MainActivity.cfImageView).getWidth());
		assertEquals(540, picture(MainActivity.pages.get(2).findViewById(R.id.frontImageView)).getWidth());
		assertEquals(500, picture(MainActivity.pages.get(1).findViewById(R.id.imageVbc)).getWidth());
	}

	@Test
	public void femaleDayShortSurnameAndLongName() throws Exception {
		MainActivity activity = App.start();
		App.compute(activity, "Fo", "Gianfranco", 1975, 2, 15, true, "Milano (MI)");
		assertEquals("FOXGFR75C55F205A", MainActivity.cfField.getText().toString());
	}

	@Test
	public void aMissingFieldGivesAMessage() throws Exception {
		MainActivity activity = App.start();
		App.compute(activity, "Rossi", "Mario", 0, 0, 0, false, "Roma (RM)");
		assertEquals("", MainActivity.cfField.getText().toString());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Inserire"));
		App.compute(activity, "Rossi", "Mario", 1980, 0, 1, false, "");
		assertEquals("", MainActivity.cfField.getText().toString());
	}

	@Test
	public void savedPersonShowsInTheListAndAfterARestart() throws Exception {
		MainActivity activity = App.start();
		activity.findViewById(R.id.salvaButton).performClick();
		assertEquals(0, MainActivity.cardRecords.size());
		App.compute(activity, "Rossi", "Mario", 1980, 0, 1, false, "Roma (RM)");
		activity.findViewById(R.id.salvaButton).performClick();
		ListView list = (ListView) activity.findViewById(R.id.archiveList);
		assertEquals(1, list.getAdapter().getCount());

		App.start();
		assertEquals(1, MainActivity.cardRecords.size());
		assertEquals("ROSSI MARIO", MainActivity.cardRecords.get(0).getCognomeNome());
		App.row(0).findViewById(R.id.LayoutListCF).performClick();
		assertEquals("ROSSI", MainActivity.cognomeField.getText().toString());
		assertEquals("Gennaio", MainActivity.monthField.getText().toString());
		assertEquals("RSSMRA80A01H501U", MainActivity.cfField.getText().toString());
	}

	@Test
	public void omocodiaListsVariantsAndReturnsTheChosenOne() throws Exception {
		MainActivity activity = App.start();
		MainActivity.cfField.setText("RSSMRA80");
		shadowOf(activity).clickMenuItem(R.id.omocodieMenuItem);
		assertNull(shadowOf(activity).getNextStartedActivity());

		App.compute(activity, "Rossi", "Mario", 1980, 0, 1, false, "Roma (RM)");
		shadowOf(activity).clickMenuItem(R.id.omocodieMenuItem);
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		ViewOmoCodice omocodia = Robolectric.buildActivity(ViewOmoCodice.class, started).setup().get();
		ListView list = (ListView) omocodia.findViewById(R.id.listView_OC);
		assertEquals(128, list.getAdapter().getCount());
		assertEquals("RSSMRA80A01H50MM", ((CodeItem) list.getItemAtPosition(1)).getCode());
		assertEquals("RSSMRAULALMHRLMD", ((CodeItem) list.getItemAtPosition(127)).getCode());
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertTrue(omocodia.isFinishing());

		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(omocodia).getResultIntent());
		assertEquals("RSSMRA80A01H50MM", MainActivity.cfField.getText().toString());
	}

	@Test
	public void savePicturesWritesFourFiles() throws Exception {
		MainActivity activity = App.start();
		App.compute(activity, "Rossi", "Mario", 1980, 0, 1, false, "Roma (RM)");
		shadowOf(activity).clickMenuItem(R.id.salvaImmaginiMenuItem);
		File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		for (String prefix : new String[] {"CF_M_", "CF_F_", "CF_R_", "CF_B_"}) {
			assertTrue(prefix, new File(dir, prefix + "ROSSI_MARIO.png").length() > 0);
		}
	}
}
