package com.obdeza;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Same asset-copy pattern, plus column upgrades applied by openDatabase instead of by
 * SQLiteOpenHelper's own versioning.
 */
public class DaticfDatabaseHelper extends SQLiteOpenHelper {

	private static DaticfDatabaseHelper instance;
	private SQLiteDatabase database;

	public static String path = "";

	private static String dbName = "daticf.db";

	/**
	 * Target schema for openDatabase; separate from the version 1 given to super.
	 */
	private static int dbVersion = 6;

	private final Context context;

	private DaticfDatabaseHelper(Context cont) {

		super(cont, dbName, null, 1);
		this.context = cont;
		path = cont.getDatabasePath(dbName).getParent() + "/";
	}

	public static synchronized DaticfDatabaseHelper getInstance(Context cont) {

		if (instance == null) {

			instance = new DaticfDatabaseHelper(cont);
		}

		return instance;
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

		// Open your local db as the input stream
		InputStream mInput = context.getAssets().open(dbName);

		// Path to the just created empty db
		String outfilename = path + dbName;

		// Open the empty db as the output stream
		OutputStream mOutput = new FileOutputStream(outfilename);

		// Transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		while ((length = mInput.read(buffer)) > 0) {
			mOutput.write(buffer, 0, length);
		}

		// Close the streams
		mOutput.flush();
		mOutput.close();
		mInput.close();
	}

	public Cursor query(String sql, String[] selectionArgs) {
		return database.rawQuery(sql, selectionArgs);
	}

	public void prepareDatabase() throws IOException {

		boolean dbExist = checkDatabase();

		// Only a missing file triggers the copy, so an existing file keeps its rows and is
		// upgraded later.
		if (!dbExist) {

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
			
			try {

				copyDatabase();

			} catch (IOException mIOException) {
				throw new Error("Error copying database");
			}
		}

	}

	public void execute(String statement) {
		this.database.execSQL(statement);
	}

	/**
	 * Keys must match daticf columns; ComCess, RegRes and NumIdenIst exist only after
	 * openDatabase's upgrade. A failed insert does not throw; insert returns -1.
	 */
	public void insertRecord(String cf, String surname, String name,
			String data, String comune, String prov, String sesso,
			String stampato, String ndoc, String num_iden_ist, String scad,
			int com_cess, String regionalRes) {
		ContentValues values = new ContentValues();
		values.put("CF", cf);
		values.put("Cognome", surname);
		values.put("Nome", name);
		values.put("Data", data);
		values.put("Comune", comune);
		values.put("Prov", prov);
		values.put("Sesso", sesso);
		values.put("Stampato", stampato);
		values.put("nTessera", ndoc);
		values.put("NumIdenIst", num_iden_ist);
		values.put("Scadenza", scad);
		values.put("ComCess", com_cess);
		values.put("RegRes", regionalRes);
		this.database.insert("daticf", null, values);
	}

	public void openDatabase() {

		this.database = SQLiteDatabase.openDatabase(path + dbName, null,
				SQLiteDatabase.OPEN_READWRITE);
		// Reads the file's stored user_version.
		int oldDbVersion = this.database.getVersion();
		Log.d("onUpgrade first log", Integer.toString(oldDbVersion));
		// bring the schema up to the current version
		try {

			// Upgrade errors are printed and the database stays open.
			onUpgrade(this.database, oldDbVersion, dbVersion);

		} catch (Exception ex) {
			System.out.println(ex);
		}

	}

	@Override
	public synchronized void close() {

		if (database != null)
			database.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
		Log.d("onUpgrade first log", Integer.toString(db.getVersion()));

		// Steps add up: stored 3 adds ComCess, RegRes and NumIdenIst; stored 5 adds only
		// NumIdenIst.
		if (oldV < newV) {

			if (oldV < 4) {

				// Every step stamps the final dbVersion, not its own number. When called from
				// openDatabase, this.database and db are the same object.
				this.database.setVersion(dbVersion);

				try {
					// If the column already exists, ALTER throws and is only printed, so later
					// steps still run.
					db.execSQL("ALTER TABLE daticf ADD COLUMN ComCess INTEGER DEFAULT 0");

				} catch (Exception ex) {
					System.out.println(ex);
				}

			}

			if (oldV < 5) {

				this.database.setVersion(dbVersion);

				try {
					db.execSQL("ALTER TABLE daticf ADD COLUMN RegRes TEXT DEFAULT 'Standard'");

				} catch (Exception ex) {
					System.out.println(ex);
				}

			}
			
			if (oldV < 6) {

				this.database.setVersion(dbVersion);

				try {
					db.execSQL("ALTER TABLE daticf ADD COLUMN NumIdenIst TEXT DEFAULT ''");

				} catch (Exception ex) {
					System.out.println(ex);
				}

			}

		} else {
			Log.d("onUpgrade", "else-clause: Already upgraded!");
		}

	}

}
