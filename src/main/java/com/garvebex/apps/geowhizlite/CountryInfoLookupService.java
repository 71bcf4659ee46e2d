/*
 * Lazily created singleton over the SQLite file country_info.db, queried through the inherited
 * theDatabase handle. The constructor calls the inherited createDataBase and then openDataBase, so
 * every lookup runs against an already opened database. Lookups select rows by continent prefix,
 * name substring or exact id and walk the cursor into CountryVO lists. Full rows go through
 * CountryVO.fromCursor; lighter rows carry only id, continent, name and internet code. The list
 * methods return null, not an empty list, when nothing matches or the query throws, and the cursor
 * methods hand an open cursor to the caller.
 */
package com.garvebex.apps.geowhizlite;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Environment;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class CountryInfoLookupService extends DatabaseHelper {

	private static final String TAG = "CountryInfoLookupService";

	/**
	 * SQLite matches table names case-insensitively, so this constant and the literal
	 * "Country_information" used in the raw queries name the same table.
	 */
	public static final String DATABASE_TABLE = "Country_Information";

	// table columns
	public static final String _ID					= "_id"	;	
	public static final String KEY_OFFICIAL_NAME	= "Official_Name"	;
	public static final String KEY_COUNTRY 			= "Country";
	public static final String COUNTRY_NAME			= "suggest_text_2"; // search suggestion
	public static final String CITY_NAME			= "suggest_text_1"; // search suggestion
	public static final String ALL					= "__ALL__";

	/**
	 * The trailing space lets callers append a where clause directly; the four columns are exactly
	 * the ones read back by getInformationForCountryString and getInformationForContinent.
	 */
	public static final String selectString = "select " 
		+ "_id"
		+ ", " + "Continent"
		+ ", " + "Internet_country_code"
		+ ", " +  "Country"
		+ " from " + "Country_information" + " ";

	/**
	 * The full projection, used wherever rows are turned into a CountryVO by fromCursor.
	 */
	public static final String[] columns = new String[] {
		"_id",
		"Continent",
		"Country",
		"Official_Name",
		"Background",
		"Flag_Information",
		"Location",
		"Coordinates",
		"Total_Area",
		"Climate",
		"Natural_Resources",
		"Ethnicity",
		"Languages",
		"Religions",
		"Government_type",
		"Capital_City",
		"Capital_coordinates",
		"Capital_time_difference",
		"National_symbols",
		"National_anthem",
		"Currency",
		"Internet_country_code",
		"Phone_country_code"
	};

	/**
	 * Once set, getInstance keeps returning this object, and the Context passed on later calls is
	 * ignored.
	 */
	private static CountryInfoLookupService instance = null;
	String storageDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/com.garvebex.apps.geowhiz/";

	private CountryInfoLookupService(Context context) {
		super(context, "country_info.db");
		// A failure here is only logged; construction still goes on to try opening the database.
		try {
			createDataBase();
		} catch (IOException e) {
			Log.e(TAG, "> error creating database");
		}

		// The SQLException is rethrown, so getInstance never assigns instance and the next call
		// tries again.
		try {
			openDataBase();
			Log.d(TAG, "database opened");
		} catch (SQLException sqle) {
			Log.d(TAG, "database could not be opened" + sqle.getMessage());
			throw sqle;
		}
	}

	/**
	 * Returns the shared {@link CountryInfoLookupService}, creating it and opening
	 * the database on first use
	 * 
	 * @param context
	 * @return
	 */
	public static CountryInfoLookupService getInstance(Context context) {
		if (instance == null) {
			instance = new CountryInfoLookupService(context);
		}
		return instance;
	}

	/**
	 * <pre>
	 * Returns random values of the given column, optionally limited to a continent
	 * 
	 * 
	 * @param column column from which to read the values
	 * @param contains text that the returned values must not contain
	 * @param continent continent prefix, or {@link #ALL}
	 * @param num total number of random rows to return
	 * 
	 * @return the values found, or null if there are none or the query failed</pre>
	 */
	public ArrayList<String> getOptionsforColumn(String column, String contains, String continent, int num) {
		String query = null;
		String[] args = null;
		Cursor cursor = null;
		ArrayList<String> names = null; 

		Log.d(TAG, " getOptionsforColumn( " + column + ", " + contains + ", " 
				+ continent + ", " + num + ") ");

		try {
			// The contains text is pasted into a quoted LIKE literal, so single quotes are
			// doubled: "d'Ivoire" becomes "d''Ivoire". A null contains throws here and the method
			// returns null.
			contains = contains.replaceAll("'", "''");
			
			// ALL removes the continent filter; any other value is bound as a prefix, so "Asia"
			// becomes the pattern "Asia%".
			if (!continent.equals(ALL)) {
				// The column name and num are inlined rather than bound. For example, column
				// Capital_City, contains "Paris", continent "Europe" and num 3 gives at most three
				// random European capitals that are not null, not 'NA' and do not contain "Paris".
				query = "select " + column 
						+ " from "+  "Country_information" 
						+ " where (" + column + " is not null) "
						+ "and (" + column + " <> 'NA') "
						+ "and (" + column + " not like '%" + contains + "%') " 
						+ " and continent like ?" 
						+ " ORDER BY RANDOM() LIMIT " 
						+ num + ";";
				args = new String[] { continent + "%" };
			} else {
				query = "select " + column 
						+ " from "+  "Country_information" 
						+ " where (" + column + " is not null) "
						+ "and (" + column + " <> 'NA') "
						+ "and (" + column + " not like '%" + contains + "%') " 
						+ " ORDER BY RANDOM() LIMIT " 
						+ num + ";";
			}
			// args stays null in the ALL branch, where the query has no placeholder.
			cursor = theDatabase.rawQuery(query, args);
		} catch (Exception e) {
			Log.e(TAG, "Error getOptionsforColumn: " +e.getMessage() + " with query: " + query);
			return names;
		}
		
		Log.i(TAG, "query cursor result: " + cursor.getCount());

		// At most num rows come back; zero rows leaves names null.
		int rows = cursor.getCount();
		if(rows != 0) {
			cursor.moveToFirst();
			names = new ArrayList<String>();
			for (int pos = 0; pos < rows; pos++) {
				// The select lists only this one column, so looking it up by name always finds it.
				String name = cursor.getString(cursor.getColumnIndexOrThrow(column));
				names.add(name);
				cursor.moveToNext();
			}
		}
		cursor.close();
		return names;
	}

	/**
	 * Returns details of the countries whose name or official name contains the given text
	 * 
	 * @param country
	 * @return
	 */
	public ArrayList<CountryVO> getInformationForCountry(String country) {
		Cursor cursor = null;

		try {		
			// Both placeholders get the same substring pattern: "land" matches any country whose
			// common or official name contains "land".
			cursor = theDatabase.query(DATABASE_TABLE, columns, "Country like ? or Official_Name like ?; ",
					new String[] { "%" + country + "%", "%" + country + "%" }, null, null, null, null);
		} catch (Exception e) {
			Log.e(TAG, "Error getInformationForCountry: Country : " + 
					country + " :- " + e.getMessage());
			return null;
		}

		int rows = cursor.getCount();
		ArrayList<CountryVO> vos = null;

		if(rows != 0) {
			cursor.moveToFirst();
			vos = new ArrayList<CountryVO>();
			for (int pos = 0; pos < rows; pos++) {
				CountryVO vo = CountryVO.fromCursor(cursor);
				vos.add(vo);
				cursor.moveToNext();
			}
		}
		cursor.close();
		return vos;
	}
	
	/**
	 * Returns the basic details of the countries whose name or official name contains the given text
	 * 
	 * @param query
	 * @return
	 */
	public ArrayList<CountryVO> getInformationForCountryString(String query) {
		Cursor cursor = null;

		try {		
			cursor = getCursorForQuery(query);
		} catch (Exception e) {
			Log.e(TAG, "Error getInformationForCountryString: Country : " + 
					query + " :- " + e.getMessage());
			return null;
		}

		int rows = cursor.getCount();
		ArrayList<CountryVO> vos = null;

		if(rows != 0) {
			cursor.moveToFirst();
			vos = new ArrayList<CountryVO>();
			for (int pos = 0; pos < rows; pos++) {
				// Only the four columns from selectString are filled; the other fields keep
				// whatever new CountryVO() gives them.
				CountryVO vo = new CountryVO();
				
				vo.Id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
				vo.continent = cursor.getString(cursor.getColumnIndexOrThrow("Continent"));
				vo.countryName = cursor.getString(cursor.getColumnIndexOrThrow("Country"));
				vo.setInternetCountryCode(cursor.getString(cursor.getColumnIndexOrThrow("Internet_country_code")));
				
				vos.add(vo);
				cursor.moveToNext();
			}
		}
		cursor.close();
		return vos;
	}

	/**
	 * Returns the basic details of the countries in a given continent
	 * 
	 * @param continent
	 * @return
	 */
	public ArrayList<CountryVO> getInformationForContinent(String continent) {
		Cursor cursor = null;

		try {		

			// Matches by continent prefix through selectString, so only the basic columns are
			// available.
			cursor = getCursorForContinent(continent);

		} catch (Exception e) {
			Log.e(TAG, "Error getInformationForContinent: Country : " + 
					continent + " :- " + e.getMessage());
			return null;
		}
		int rows = cursor.getCount();
		ArrayList<CountryVO> vos = null;

		if(rows != 0) {
			cursor.moveToFirst();
			vos = new ArrayList<CountryVO>();
			for (int pos = 0; pos < rows; pos++) {
				CountryVO vo = new CountryVO();
				
				vo.Id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
				vo.continent = cursor.getString(cursor.getColumnIndexOrThrow("Continent"));
				vo.countryName = cursor.getString(cursor.getColumnIndexOrThrow("Country"));
				vo.setInternetCountryCode(cursor.getString(cursor.getColumnIndexOrThrow("Internet_country_code")));
				
				vos.add(vo);
				
				cursor.moveToNext();
			}
		}
		cursor.close();
		return vos;
	}

	/**
	 * Full rows for one continent, or for the whole table when given ALL, each built by
	 * CountryVO.fromCursor.
	 */
	public ArrayList<CountryVO> getAllInformationForContinent(String continent) {
		Cursor cursor = null;

		try {		
			cursor = getAllInfoCursorForContinent(continent);
		} catch (Exception e) {
			Log.e(TAG, "Error getAllInformationForContinent: Country : " + 
					continent + " :- " + e.getMessage());
			return null;
		}

		int rows = cursor.getCount();
		ArrayList<CountryVO> vos = null;

		if(rows != 0) {
			cursor.moveToFirst();
			vos = new ArrayList<CountryVO>();
			for (int pos = 0; pos < rows; pos++) {
				CountryVO vo = CountryVO.fromCursor(cursor);
				vos.add(vo);
				cursor.moveToNext();
			}
		}
		cursor.close();
		return vos;
	}

	//_id = ?
	public CountryVO getInformationForCountryId(String id) {
		Cursor cursor = null;

		CountryVO vo = null;
		try {		
			cursor = theDatabase.query(DATABASE_TABLE, columns, "_id = ?;",
					new String[] { id }, null, null, null, null);
		} catch (Exception e) {
			Log.e(TAG, "Error getInformationForCountryId: _id : " + id + " : " + e.getMessage());
			return vo;
		}

		cursor.moveToFirst();
		vo = CountryVO.fromCursor(cursor);
		cursor.close();
		return vo;
	}

	/**
	 * Returns an {@link Cursor} containing all information for a given continent
	 * or the entire world
	 * 
	 * @param continent
	 * @return
	 */
	public Cursor getAllInfoCursorForContinent(String continent) {
		Cursor cursor = null;

		Log.i(TAG, "query getAllInfoCursorForContinent: " + continent);

		try {
			// ALL passes a null selection, which returns every row of the table.
			if (continent.equals(ALL)) {
				cursor = theDatabase.query(DATABASE_TABLE, columns, null, null, 
						null, null, null, null);
			} else {
				// The prefix pattern "North%" matches any continent value that begins with
				// "North"; SQLite LIKE ignores ASCII case by default.
				cursor = theDatabase.query(DATABASE_TABLE, columns, "Continent like ?;",
						new String[] { continent + "%" }, null, null, null, null);
			}
		} catch (Exception e) {
			Log.e(TAG, "Error getAllInfoCursorForContinent: Continent : " + continent + " : " 
					+ e.getMessage());
			// Returns null when the query throws; otherwise the caller owns the cursor and must
			// close it.
			return cursor;
		}

		Log.i(TAG, "query cursor result: " + cursor.getCount());

		return cursor;
	}
	
	/**
	 * Returns an open cursor with the selectString columns for continents that begin with the
	 * given text, or null on error; the caller closes it.
	 */
	public Cursor getCursorForContinent(String continent) {
		Cursor cursor = null;
		String query = null;

		try {

				query = selectString 
					+" where continent like ?;" ;

				cursor = theDatabase.rawQuery(query, new String[] { continent + "%" });
			
		} catch (Exception e) {
			Log.e(TAG, "Error getCursorForContinent: " + e.getMessage());
			return cursor;
		}

		Log.i(TAG, "query cursor result: " + cursor.getCount());

		return cursor;
	}
	
	/**
	 * Returns a Cursor with the basic columns of the countries whose name or
	 * official name contains the given text
	 * 
	 * @param query
	 * 
	 * @return
	 */
	public Cursor getCursorForQuery(String query) {
		Cursor cursor = null;
		String sql = null;

		try {

				// Both placeholders are bound to the same "%text%" pattern, one for the common
				// name and one for the official name.
				sql = selectString 
					+" where ((Country like ?) or (Official_Name like ?))";

				cursor = theDatabase.rawQuery(sql, new String[] { "%" + query + "%", "%" + query + "%" });
			
		} catch (Exception e) {
			Log.e(TAG, "Error getCursorForQuery: " + e.getMessage());
			return cursor;
		}

		Log.i(TAG, "query cursor result: " + cursor.getCount());

		return cursor;
	}
}
