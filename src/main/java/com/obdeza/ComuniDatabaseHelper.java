package com.obdeza;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Singleton that serves a prebuilt database file from assets, copied into the databases folder on
 * first use instead of being built in onCreate.
 */
public class ComuniDatabaseHelper extends SQLiteOpenHelper {

	private static ComuniDatabaseHelper instance;
	private SQLiteDatabase database;
	private static String path = "";
	/**
	 * Static and shared: the use...Database methods switch this name for every later check, copy
	 * and open, so call them before prepareDatabase and openDatabase.
	 */
	private static String dbName = "ocomuni.db";
	private final Context context;

	private ComuniDatabaseHelper(Context cont) {
		super(cont, dbName, null, 1);
		this.context = cont;
		// path is static and stays empty until the first getInstance call runs this constructor.
		path = cont.getDatabasePath(dbName).getParent() + "/";
	}

	/**
	 * Only the first Context is used; later calls return that instance whatever they pass.
	 */
	public static synchronized ComuniDatabaseHelper getInstance(Context cont) {

		if (instance == null) {

			instance = new ComuniDatabaseHelper(cont);
		}

		return instance;
	}

	/**
	 * Creates an empty database on the system and rewrites it with your own
	 * database.
	 * */
	private static void createEmptyDatabase(Context cont) {

		// Throwaway helper with empty callbacks, so opening it only creates the file and runs no
		// statements.
		SQLiteOpenHelper emptyHelper = new SQLiteOpenHelper(cont, dbName, null, 1) {

			// these SQLiteOpenHelper abstract methods must be included. This
			// allows us to call getReadableDatabase(), but we don't need to
			// include anything here because we don't want to execute any
			// statements in this empty database file
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db,
					int oldVersion, int newVersion) {
			}

		};

		// opening the database creates the empty database file
		SQLiteDatabase emptyDatabase = emptyHelper.getReadableDatabase();

		emptyDatabase.close();
	}

	private static File getDatabaseFile(Context cont) {
		return cont.getDatabasePath(dbName);
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDatabase() {

		SQLiteDatabase checkDB = null;
		try {

			// A missing or unreadable file throws SQLiteException, which counts as "not present".
			checkDB = SQLiteDatabase.openDatabase(path + dbName, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {
		}
		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB != null;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring byte stream.
	 * */
	private void copyDatabase() throws IOException {

		try {

			// The asset is opened before the empty file is made, so a missing asset leaves no
			// empty file behind.
			InputStream mInput = context.getAssets().open(dbName);

			createEmptyDatabase(context);

			// open the application db with empty database file
			OutputStream mOutput = new FileOutputStream(
					getDatabaseFile(context));
			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// Copies in 1024-byte chunks until read reports end of stream.
			while ((length = mInput.read(buffer)) > 0) {
				mOutput.write(buffer, 0, length);
			}

			// Close the streams
			mOutput.flush();
			mInput.close();
			mOutput.close();

		} catch (IOException mIOException) {
			throw mIOException;
		}
	}

	/**
	 * openDatabase must have run first, since it sets database.
	 */
	public Cursor query(String sql, String[] selectionArgs) {
		return database.rawQuery(sql, selectionArgs);
	}

	public void usePcomuniDatabase() {

		dbName = "pcomuni.db";
	}

	public void useComuniCessatiDatabase()
	{

		dbName = "acesscomuni.db";
	}
	
	public void prepareDatabase() {

		boolean dbExist = checkDatabase();

		if (!dbExist) {

			// Creates the databases folder and an empty file that the copy then overwrites.
			this.getReadableDatabase();

			// Delete database files

			File ob = new File(path, "zcomuni.db");

			if (ob.exists()) {
				ob.delete();
			}

			File ob2 = new File(path, "bcomuni.db");

			if (ob2.exists()) {
				ob2.delete();
			}

			File ob3 = new File(path, "dcomuni.db");

			if (ob3.exists()) {
				ob3.delete();
			}
			
			File ob4 = new File(path, "ecomuni.db");

			if (ob4.exists()) {
				ob4.delete();
			}

			File ob5 = new File(path, "fcomuni.db");

			if (ob5.exists()) {
				ob5.delete();
			}
			
			File ob6 = new File(path, "hcomuni.db");
			
			if (ob6.exists()) {
				ob6.delete();
			}
			
			File ob7 = new File(path, "lcomuni.db");
			
			if (ob7.exists()) {
				ob7.delete();
			}
			
			File ob8 = new File(path, "mcomuni.db");
			
			if (ob8.exists()) {
				ob8.delete();
			}
			
			File ob9 = new File(path, "ocomuni.db");
			
			if (ob9.exists()) {
				ob9.delete();
			}
			
			File obA = new File(path, "cesscomuni.db");
			
			if (obA.exists()) {
				obA.delete();
			}
			
			try {

				copyDatabase();

			} catch (IOException mIOException) {
				// Copy failure surfaces as an unchecked Error, not IOException.
				throw new Error("Error copying database");
			}
		}

	}

	@Override
	public synchronized void close() {

		// database stays null until openDatabase has run.
		if (database != null)
			database.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void openDatabase() {

		// Opens whichever file dbName names at call time, read-write.
		database = SQLiteDatabase.openDatabase(path + dbName, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

}
