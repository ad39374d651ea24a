package com.obdeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The archive list's jobs and the regione spinner, on a person saved from the form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArchiveTest {

	MainActivity activity;

	@Before
	public void savePerson() throws Exception {
		activity = App.start();
		selectRegione("Lazio");
		App.compute(activity, "Rossi", "Mario", 1980, 0, 1, false, "Roma (RM)");
		MainActivity.numeroIdentificativoField.setText("80380");
		activity.findViewById(R.id.salvaButton).performClick();
		App.start();
	}

	static void selectRegione(String regione) {
		MainActivity.regioneSpinner.setSelection(
				((ArrayAdapter<String>) MainActivity.regioneSpinner.getAdapter()).getPosition(regione));
		App.idle();
	}

	static ImageView image(int page, int id) {
		return MainActivity.pages.get(page).findViewById(id);
	}

	@Test
	public void tappedRowFillsTheFormAndAnUnknownCodeGivesAMessage() {
		MainActivity.viewPager.setCurrentItem(1);
		App.row(0).findViewById(R.id.LayoutListCF).performClick();
		assertEquals("MARIO", MainActivity.nomeField.getText().toString());
		assertEquals("Roma (RM)", MainActivity.comuneField.getText().toString());
		assertEquals("H501", MainActivity.codiceCatastale);
		assertEquals("Lazio", MainActivity.regioneSpinner.getSelectedItem());
		assertEquals("80380", MainActivity.numeroIdentificativoField.getText().toString());
		assertEquals(360, FormTest.picture(MainActivity.cfImageView).getWidth());
		assertEquals(0, MainActivity.viewPager.getCurrentItem());

		MainActivity.cardRecords.add(new CardRecord("BNCGPP70B02F205Z", "BIANCHI GIUSEPPE", true));
		App.row(1).findViewById(R.id.LayoutListCF).performClick();
		assertEquals("C.F. non trovato in archivio", ShadowToast.getTextOfLatestToast());
		assertEquals("MARIO", MainActivity.nomeField.getText().toString());
	}

	@Test
	public void checkIconShowsTheHealthCardOfTheRecordsRegion() {
		App.row(0).findViewById(R.id.checked_icon).performClick();
		assertEquals(2, MainActivity.viewPager.getCurrentItem());
		assertEquals(430, FormTest.picture(image(2, R.id.frontImageView)).getWidth());
		assertEquals(540, FormTest.picture(image(2, R.id.backImageView)).getWidth());
		assertEquals("80380", CardData.numeroIdentificativo);
	}

	@Test
	public void barcodeIconDrawsTheBarcodeWithTheName() {
		MainActivity.viewPager.setCurrentItem(1);
		App.row(0).findViewById(R.id.imageView1).performClick();
		assertTrue(MainActivity.fromList);
		assertEquals(350, FormTest.picture(image(1, R.id.imageVbc)).getHeight());
		assertEquals(1, MainActivity.viewPager.getCurrentItem());
	}

	@Test
	public void onlyAUsersChoiceOfRegioneRedrawsTheFront() {
		selectRegione("Sicilia");
		assertNull(image(2, R.id.frontImageView).getDrawable());
		long now = SystemClock.uptimeMillis();
		MainActivity.regioneSpinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		selectRegione("Toscana");
		assertEquals("Toscana", CardData.regione);
		assertEquals(430, FormTest.picture(image(2, R.id.frontImageView)).getWidth());
	}
}
