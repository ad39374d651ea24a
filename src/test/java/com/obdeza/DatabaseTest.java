package com.obdeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The databases: comuni lists, the archive's upgrade, the first start's copy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DatabaseTest {

	static File databases() {
		File dir = RuntimeEnvironment.getApplication().getDatabasePath("daticf.db").getParentFile();
		dir.mkdirs();
		return dir;
	}

	@Test
	public void menuSwitchesToCeasedComuniAndALoadedPersonBringsItsList() throws Exception {
		MainActivity activity = App.start();
		assertEquals("Comuni Cessati", MainActivity.comuniMenuItem.getTitle().toString());
		shadowOf(activity).clickMenuItem(R.id.comuniMenuItem);
		assertSame(MainActivity.comuniCessatiAdapter, MainActivity.comuneField.getAdapter());
		assertEquals("Comuni Odierni", MainActivity.comuniMenuItem.getTitle().toString());
		App.compute(activity, "Verdi", "Anna", 1950, 5, 2, true, "Bazzano (BO)");
		assertEquals("VRDNNA50H42A726", MainActivity.cfField.getText().toString().substring(0, 15));
		activity.findViewById(R.id.salvaButton).performClick();
		shadowOf(activity).clickMenuItem(R.id.comuniMenuItem);
		assertSame(MainActivity.comuniOdierniAdapter, MainActivity.comuneField.getAdapter());
		assertEquals("Comuni Cessati", MainActivity.comuniMenuItem.getTitle().toString());

		App.start();
		App.row(0).findViewById(R.id.LayoutListCF).performClick();
		assertSame(MainActivity.comuniCessatiAdapter, MainActivity.comuneField.getAdapter());
		assertEquals("Comuni Odierni", MainActivity.comuniMenuItem.getTitle().toString());
		assertEquals("A726", MainActivity.codiceCatastale);
	}

	@Test
	public void anOlderArchiveKeepsItsRowsAndGetsTheNewColumns() throws Exception {
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(new File(databases(), "daticf.db"), null);
		old.execSQL("CREATE TABLE daticf (ID INTEGER PRIMARY KEY AUTOINCREMENT, CF TEXT, Cognome TEXT, Nome TEXT,"
				+ " Data TEXT, Comune TEXT, Prov TEXT, Sesso TEXT, Stampato TEXT, nTessera TEXT, Scadenza TEXT)");
		old.execSQL("INSERT INTO daticf (CF, Cognome, Nome, Data, Comune, Prov, Sesso, Stampato, nTessera, Scadenza)"
				+ " VALUES ('RSSMRA80A01H501U', 'ROSSI', 'MARIO', '01/01/1980', 'Roma', 'RM', 'M', '', '', '')");
		old.setVersion(3);
		old.close();

		App.start();
		assertEquals("ROSSI MARIO", MainActivity.cardRecords.get(0).getCognomeNome());
		Cursor c = DaticfDatabaseHelper.getInstance(null).query("SELECT ComCess, RegRes, NumIdenIst FROM daticf", null);
		c.moveToFirst();
		assertEquals(0, c.getInt(0));
		assertEquals("Standard", c.getString(1));
		assertEquals("", c.getString(2));
		App.row(0).findViewById(R.id.checked_icon).performClick();
		assertEquals(540, FormTest.picture(ArchiveTest.image(2, R.id.frontImageView)).getWidth());
	}

	@Test
	public void firstStartCopiesTheDatabasesAndRemovesOldFiles() throws Exception {
		assertTrue(new File(databases(), "zcomuni.db").createNewFile());
		assertTrue(new File(databases(), "cesscomuni.db").createNewFile());
		App.start();
		assertFalse(new File(databases(), "zcomuni.db").exists());
		assertFalse(new File(databases(), "cesscomuni.db").exists());
		assertEquals(10, MainActivity.comuniOdierniAdapter.getCount());
		assertEquals(5, MainActivity.comuniCessatiAdapter.getCount());
		assertEquals(6, SQLiteDatabase.openDatabase(new File(databases(), "daticf.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY).getVersion());
	}
}
