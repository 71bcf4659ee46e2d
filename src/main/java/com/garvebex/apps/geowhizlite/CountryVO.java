/*
 * Holds one country's record as public string fields and moves it between three forms: a database
 * row read by fromCursor, a ContentValues built by getContentValues, and a Parcel for passing
 * between Android components. The languages, religions and ethnicity texts are also parsed by
 * their setters into parallel name and percent arrays with an Available flag, and the internet
 * country code yields fileName. None of these derived fields is stored in any of the three forms,
 * so each load path calls the setters to rebuild them. The column constants are the shared keys
 * for both database directions.
 */
package com.garvebex.apps.geowhizlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.garvebex.utils.AppHelper;

import java.util.Arrays;

/**
 * Fields are public and can be assigned directly, but assigning languagesString, religionsString,
 * ethnicityString or internetCountryCode that way leaves the parsed arrays, the Available flags
 * and fileName unchanged; go through the setters instead.
 */
public class CountryVO implements Parcelable {

	/**
	 * Log tag for the messages written when a list string fails to parse.
	 */
	private static final String	TAG					= CountryVO.class.getSimpleName();




	/**
	 * Column names shared by getContentValues and fromCursor, so one constant sets both the key
	 * written and the column looked up; each must match the table schema.
	 */
	public static final String	_ID					= "_id";
	public static final String	OFFICIALNAME		= "Official_Name";
	public static final String	COUNTRYNAME			= "Country";
	public static final String	CONTINENT			= "Continent";
	public static final String	BACKGROUND			= "Background";
	public static final String	LOCATION			= "Location";
	public static final String	COORDINATES			= "Coordinates";
	public static final String	TOTALAREA			= "Total_Area";
	public static final String	CLIMATE				= "Climate";
	public static final String	NATURALRESOURCES	= "Natural_Resources";
	public static final String	LANGUAGES			= "Languages";
	public static final String	RELIGIONS			= "Religions";
	public static final String	ETHNICITY			= "Ethnicity";
	public static final String	GOVERNMENTTYPE		= "Government_type";
	public static final String	CAPITALCITY			= "Capital_City";
	public static final String	CAPITALTIMEDIFFERENCE			= "Capital_time_difference";
	public static final String	NATIONALSYMBOLS			= "National_symbols";
	public static final String	NATIONALANTHEM		= "National_anthem";
	public static final String	CURRENCY			= "Currency";
	public static final String	INTERNETCOUNTRYCODE	= "Internet_country_code";
	public static final String	PHONECOUNTRYCODE	= "Phone_country_code";

	public static final String	FLAGINFORMATION		= "Flag_Information";
	public static final String	CAPITALCOORDINATES			= "Capital_coordinates";



	/**
	 * From parceable
	 */
	public static final Parcelable.Creator<CountryVO> CREATOR = new Parcelable.Creator<CountryVO>() {

		@Override
		public CountryVO createFromParcel(Parcel in) {
			// Delegates to the package-level constructor, which reads the fields in the order
			// writeToParcel wrote them.
			return new CountryVO(in);
		}

		@Override
		public CountryVO[] newArray(int size) {
			// Elements of the returned array start as null.
			return new CountryVO[size];
		}

	};

	public String	Id;
	public String	continent;

	public String	countryName;
	public String	officialName;
	public String	background;
	public String	flagInformation;

	public String	location;
	public String	coordinates;
	public String	totalArea;
	public String	climate;
	public String	naturalResources;

	public String	languagesString;
	/**
	 * Index i of languages and languagesPercent describe the same entry; the flag is true only
	 * when every entry of the last parsed text carried a percent.
	 */
	public boolean	languagesAvailable	= false;
	public String[]	languages;
	public Double[]	languagesPercent;

	public String	religionsString;
	public boolean	religionsAvailable	= false;
	public String[]	religions;
	public Double[]	religionsPercent;

	public String	ethnicityString;
	public boolean	ethnicityAvailable	= false;
	public String[]	ethnicity;
	public Double[]	ethnicityPercent;

	public String	governmentType;
	public String	capitalCity;
	public String	capitalCoordinates;
	public String	capitalTimeDifference;

	public String	nationalSymbols;
	public String	nationalAnthem;
	public String	currency;
	public String	internetCountryCode;
	public String	phoneCountryCode;

	// NOTE: Derived from internetCountryCode in setInternetCountryCode().
	public String	fileName;

	/**
	 * Leaves every field null and each Available flag false; fromCursor and the Parcel constructor
	 * fill it afterwards.
	 */
	public CountryVO() {

	}

	/**
	 * Writes only the stored strings, under the column constants; the parsed arrays, flags and
	 * fileName are left out because fromCursor rebuilds them from these strings.
	 */
	public ContentValues getContentValues() {
		final ContentValues args = new ContentValues();
		args.put(_ID, this.Id);
		args.put(CONTINENT, this.continent);
		args.put(COUNTRYNAME, this.countryName);
		args.put(OFFICIALNAME, this.officialName);
		args.put(BACKGROUND, this.background);
		args.put(FLAGINFORMATION, this.flagInformation);
		args.put(LOCATION, this.location);
		args.put(COORDINATES, this.coordinates);
		args.put(TOTALAREA, this.totalArea);
		args.put(CLIMATE, this.climate);
		args.put(NATURALRESOURCES, this.naturalResources);
		args.put(LANGUAGES, this.languagesString);
		args.put(RELIGIONS, this.religionsString);
		args.put(ETHNICITY, this.ethnicityString);
		args.put(GOVERNMENTTYPE, this.governmentType);
		args.put(CAPITALCITY, this.capitalCity);
		args.put(CAPITALCOORDINATES, this.capitalCoordinates);
		args.put(CAPITALTIMEDIFFERENCE, this.capitalTimeDifference);
		args.put(NATIONALSYMBOLS, this.nationalSymbols);
		args.put(NATIONALANTHEM, this.nationalAnthem);
		args.put(CURRENCY, this.currency);
		args.put(INTERNETCOUNTRYCODE, this.internetCountryCode);
		args.put(PHONECOUNTRYCODE, this.phoneCountryCode);
		return args;
	}

	/**
	 * Reads the row the cursor is already positioned on; the caller moves it. A null cursor gives
	 * an object with all fields null rather than null. getColumnIndexOrThrow throws
	 * IllegalArgumentException if any listed column is missing, so the query must select all of
	 * them.
	 */
	public static CountryVO fromCursor(final Cursor c) {
		final CountryVO countryVO = new CountryVO();
		if (c != null) {
			countryVO.Id = c.getString(c.getColumnIndexOrThrow(_ID));
			countryVO.continent = c.getString(c.getColumnIndexOrThrow(CONTINENT));
			countryVO.countryName = c.getString(c.getColumnIndexOrThrow(COUNTRYNAME));
			countryVO.officialName = c.getString(c.getColumnIndexOrThrow(OFFICIALNAME));
			countryVO.background = c.getString(c.getColumnIndexOrThrow(BACKGROUND));
			countryVO.flagInformation = c.getString(c.getColumnIndexOrThrow(FLAGINFORMATION));
			countryVO.location = c.getString(c.getColumnIndexOrThrow(LOCATION));
			countryVO.coordinates = c.getString(c.getColumnIndexOrThrow(COORDINATES));
			countryVO.totalArea = c.getString(c.getColumnIndexOrThrow(TOTALAREA));
			countryVO.climate = c.getString(c.getColumnIndexOrThrow(CLIMATE));
			countryVO.naturalResources = c.getString(c.getColumnIndexOrThrow(NATURALRESOURCES));
			// The three list columns and the internet code go through setters so the arrays, flags
			// and fileName are built exactly as on a Parcel read.
			countryVO.setLanuguageString(c.getString(c.getColumnIndexOrThrow(LANGUAGES)));
			countryVO.setReligionString(c.getString(c.getColumnIndexOrThrow(RELIGIONS)));
			countryVO.setEthnicityString(c.getString(c.getColumnIndexOrThrow(ETHNICITY)));
			countryVO.governmentType = c.getString(c.getColumnIndexOrThrow(GOVERNMENTTYPE));
			countryVO.capitalCity = c.getString(c.getColumnIndexOrThrow(CAPITALCITY));
			countryVO.capitalCoordinates = c.getString(c.getColumnIndexOrThrow(CAPITALCOORDINATES));
			countryVO.capitalTimeDifference = c.getString(c.getColumnIndexOrThrow(CAPITALTIMEDIFFERENCE));
			countryVO.nationalSymbols = c.getString(c.getColumnIndexOrThrow(NATIONALSYMBOLS));
			countryVO.nationalAnthem = c.getString(c.getColumnIndexOrThrow(NATIONALANTHEM));
			countryVO.currency = c.getString(c.getColumnIndexOrThrow(CURRENCY));
			countryVO.setInternetCountryCode(c.getString(c.getColumnIndexOrThrow(INTERNETCOUNTRYCODE)));
			countryVO.phoneCountryCode = c.getString(c.getColumnIndexOrThrow(PHONECOUNTRYCODE));
		}
		return countryVO;
	}




	// set setEthnicityString, setReligionString and setLanguageString
	// all of which work same way

	public void setInternetCountryCode(String internetCountryCode) {
		// Setting the code and fileName together keeps them in step; FlashCardFragment builds its
		// flag and map asset paths from fileName.
		this.internetCountryCode = internetCountryCode;
		this.fileName = AppHelper.getFileName(internetCountryCode);
	}

	/**
	 * Parses text like "A - 60%; B - 40%": split on ';', each entry on " - ", names trimmed, '%'
	 * removed before Double.parseDouble. That gives ethnicity {A, B} and ethnicityPercent {60.0,
	 * 40.0}; two percents out of two entries set the flag true.
	 */
	public void setEthnicityString(String ethnicityString) {
		this.ethnicityString = ethnicityString;
		// Reset first, so a failed or percent-free parse never keeps an earlier true value.
		this.ethnicityAvailable = false;
		try {
			// Null text or text without any '%' skips parsing; the arrays then keep whatever an
			// earlier call set, null on a new object.
			if (ethnicityString != null && ethnicityString.contains("%")) {
				final String[] entries = ethnicityString.split(";");
				int totcnt = 0;
				this.ethnicity = new String[entries.length];
				this.ethnicityPercent = new Double[entries.length];
				for ( int i = 0; i < entries.length; i++ ) {
					// Only parts[1] is read. The separator is " - ", so "Afro-Asian - 10%" keeps its
					// name whole.
					final String[] parts = entries[i].split(" - ");
					if (parts.length > 0) {
						this.ethnicity[i] = parts[0].trim();
						if (parts.length > 1) {
							// A percent such as "<1%" makes parseDouble throw
							// NumberFormatException; the catch logs it, the loop stops at that
							// entry and the flag stays false.
							this.ethnicityPercent[i] = Double.parseDouble(parts[1].replace("%", "").trim());
							totcnt++;
						}
					}
				}
				// The flag is set only when every entry had a percent. An entry with no " - "
				// leaves a null percent, and the flag stays false.
				if (totcnt > 0 && (totcnt == this.ethnicityPercent.length)) {
					this.ethnicityAvailable = true;
				}
			}
		} catch (final Exception e) {
			// Parse errors are logged, not rethrown, so one bad value never stops a cursor or
			// Parcel load.
			Log.e(TAG, ethnicityString + " - " + e.toString());
		}

	}

	/**
	 * Same parsing as setEthnicityString: "X - 75.5%; Y - 24.5%" gives languages {X, Y} and
	 * languagesPercent {75.5, 24.5}. An entry "A - B - 10%" splits into three parts, so parts[1]
	 * is "B", parsing throws and the flag stays false.
	 */
	public void setLanuguageString(String languageString) {
		this.languagesString = languageString;
		this.languagesAvailable = false;
		try {
			if (languageString != null && languageString.contains("%")) {
				final String[] entries = languageString.split(";");
				int totcnt = 0;
				this.languages = new String[entries.length];
				this.languagesPercent = new Double[entries.length];
				for ( int i = 0; i < entries.length; i++ ) {
					final String[] parts = entries[i].split(" - ");
					if (parts.length > 0) {
						this.languages[i] = parts[0].trim();
						if (parts.length > 1) {
							this.languagesPercent[i] = Double.parseDouble(parts[1].replace("%", "").trim());
							totcnt++;
						}
					}
				}
				if (totcnt > 0 && (totcnt == this.languagesPercent.length)) {
					this.languagesAvailable = true;
				}
			}
		} catch (final Exception e) {
			Log.e(TAG, languageString + " - " + e.toString());
		}

	}

	/**
	 * Same parsing for religions. With "X 50%; Y - 50%" the first entry has no " - ", so
	 * religions[0] is "X 50%", religionsPercent[0] stays null, totcnt ends at 1 of 2 and
	 * religionsAvailable stays false.
	 */
	public void setReligionString(String religionString) {
		this.religionsString = religionString;
		this.religionsAvailable = false;
		try {
			if (religionString != null && religionString.contains("%")) {
				final String[] entries = religionString.split(";");
				int totcnt = 0;
				this.religions = new String[entries.length];
				this.religionsPercent = new Double[entries.length];
				for ( int i = 0; i < entries.length; i++ ) {
					final String[] parts = entries[i].split(" - ");
					// There is no length check here. An entry made only of separators splits to an
					// empty array, and the index error lands in the catch, leaving
					// religionsAvailable false.
					this.religions[i] = parts[0].trim();
					if (parts.length > 1) {
						this.religionsPercent[i] = Double.parseDouble(parts[1].replace("%", "").trim());
						totcnt++;
					}
				}
				if (totcnt > 0 && (totcnt == this.religionsPercent.length)) {
					this.religionsAvailable = true;
				}
			}
		} catch (final Exception e) {
			Log.e(TAG, religionString + " - " + e.toString());
		}
	}

	@Override
	public int describeContents() {
		// Nothing written holds a file descriptor, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) { // just write parcelable
		dest.writeString(this.Id);
		dest.writeString(this.continent);

		dest.writeString(this.countryName);
		dest.writeString(this.officialName);
		dest.writeString(this.background);
		dest.writeString(this.flagInformation);

		dest.writeString(this.location);
		dest.writeString(this.coordinates);
		dest.writeString(this.totalArea);
		dest.writeString(this.climate);
		dest.writeString(this.naturalResources);

		// Ethnicity comes before languages here, unlike getContentValues; readFromParcel reads
		// them in this same sequence.
		dest.writeString(this.ethnicityString);
		dest.writeString(this.languagesString);
		dest.writeString(this.religionsString);

		dest.writeString(this.governmentType);
		dest.writeString(this.capitalCity);
		dest.writeString(this.capitalCoordinates);
		dest.writeString(this.capitalTimeDifference);
		dest.writeString(this.nationalSymbols);
		dest.writeString(this.nationalAnthem);
		dest.writeString(this.currency);
		dest.writeString(this.internetCountryCode);
		dest.writeString(this.phoneCountryCode);
	}

	// IMPORTANT: Object is used based on position, not on variable names. Hence, below method is needed to read from
	// parcelable
	private void readFromParcel(Parcel in) { // The order is important and should match writeToParcel()

		this.Id = in.readString();
		this.continent = in.readString();

		this.countryName = in.readString();
		this.officialName = in.readString();
		this.background = in.readString();
		this.flagInformation = in.readString();

		this.location = in.readString();
		this.coordinates = in.readString();
		this.totalArea = in.readString();
		this.climate = in.readString();
		this.naturalResources = in.readString();

		// Setters rather than plain assignment, so the arrays and flags are parsed again from the
		// text just read.
		setEthnicityString(in.readString());
		setLanuguageString(in.readString());
		setReligionString(in.readString());

		this.governmentType = in.readString();
		this.capitalCity = in.readString();
		this.capitalCoordinates = in.readString();
		this.capitalTimeDifference = in.readString();
		this.nationalSymbols = in.readString();
		this.nationalAnthem = in.readString();
		this.currency = in.readString();

		// fileName is never written to the Parcel, so this setter is what restores it.
		setInternetCountryCode(in.readString());
		this.phoneCountryCode = in.readString();
	}

	/**
	 * Used by CREATOR; visible only within this package.
	 */
	CountryVO(Parcel in) {
		readFromParcel(in);
	}

	@Override
	public String toString() {
		// Includes the parsed arrays through Arrays.toString, which prints "null" for arrays never
		// built.
		return "CountryVO [Id=" + this.Id + ", continent=" + this.continent + ", countryName=" + this.countryName
				+ ", officialName=" + this.officialName + ", background=" + this.background + ", flagInformation="
				+ this.flagInformation + ", location=" + this.location + ", coordinates=" + this.coordinates
				+ ", totalArea=" + this.totalArea + ", climate=" + this.climate + ", naturalResources="
				+ this.naturalResources + ", languagesString=" + this.languagesString + ", languagesAvailable="
				+ this.languagesAvailable + ", languages=" + Arrays.toString(this.languages) + ", languagesPercent="
				+ Arrays.toString(this.languagesPercent) + ", religionsString=" + this.religionsString
				+ ", religionsAvailable=" + this.religionsAvailable + ", religions=" + Arrays.toString(this.religions)
				+ ", religionsPercent=" + Arrays.toString(this.religionsPercent) + ", ethnicityString="
				+ this.ethnicityString + ", ethnicityAvailable=" + this.ethnicityAvailable + ", ethnicity="
				+ Arrays.toString(this.ethnicity) + ", ethnicityPercent=" + Arrays.toString(this.ethnicityPercent)
				+ ", governmentType=" + this.governmentType + ", capitalCity=" + this.capitalCity
				+ ", capitalCoordinates=" + this.capitalCoordinates + ", capitalTimeDifference="
				+ this.capitalTimeDifference + ", nationalSymbols=" + this.nationalSymbols + ", nationalAnthem="
				+ this.nationalAnthem + ", currency=" + this.currency + ", internetCountryCode="
				+ this.internetCountryCode + ", phoneCountryCode=" + this.phoneCountryCode + "]";
	}



}
