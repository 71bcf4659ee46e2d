package com.garvebex.apps.geowhizlite;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database that ships in the assets folder, copying it to the app's database path the
 * first time.
 */
public class DatabaseHelper {

	protected SQLiteDatabase theDatabase;
	private final Context mContext;
	private final String mName;

	public DatabaseHelper(Context context, String name) {
		mContext = context;
		mName = name;
	}

	/**
	 * Copies assets/name into place unless a database is already there.
	 */
	public void createDataBase() throws IOException {
		File target = mContext.getDatabasePath(mName);
		if (target.exists()) {
			return;
		}
		target.getParentFile().mkdirs();
		InputStream in = mContext.getAssets().open(mName);
		OutputStream out = new FileOutputStream(target);
		try {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} finally {
			out.close();
			in.close();
		}
	}

	public void openDataBase() throws SQLException {
		theDatabase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(mName).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}
}
