/*
 * Shared constants: text sizes, asset folder names, image scale factors, option codes,
 * intent-extra and preference keys, ARGB colors, list positions and picker labels. Several label
 * arrays line up index by index with a value array or with a group of POS_ constants, so the two
 * must be reordered together.
 */
package com.garvebex.apps.geowhizlite;

public class Constants {

	public static final int OPTION_TEXTSIZE = 60;
	public static final int OPTION_TEXTSIZE_XL = 80;

	// path to location flags
	static final String IMG_LOC = "locations";
	static final String IMG_FLAG = "flags";

	// scale factors
	public static final double SIZE_LOC = .3;
	public static final double SIZE_LOC_SMALL = 0.32;
	public static final double SIZE_LOC_LAND = .7;
	public static final double SIZE_FLAG = .25;
	public static final double SIZE_FLAG_LAND = .5;

	/**
	 * Option codes start at 1, so 0 is not one of these values.
	 */
	static final int OPT_TRUE 		= 1;
	static final int OPT_FALSE		= 2;
	static final int OPT_A 			= 1;
	static final int OPT_B 			= 2;
	static final int OPT_C 			= 3;
	static final int OPT_D 			= 4;

	static final String INTENT_CONTINENT 		= "continent";
	static final String INTENT_QUIZTYPE			= "quiztype";
	static final String INTENT_QUESTIONNUMBER	= "questionnumber";
	static final String INTENT_QUIZTIME			= "quiztime";
	static final String INTENT_CARD				= "card";

	public static final String PREF_QUIZ_CONTINENT = "prefQuizContinent";
	public static final String PREF_QUIZ_TIME = "prefQuizTime";
	public static final String PREF_QUIZ_TYPE = "prefQuizType";
	public static final String PREF_QUIZ_NUMBER = "prefQuizNumber";
	public static final String PREF_QUIZ_CARDS = "prefQuizCards";
	public static final String PREF_TUTOR_SEARCH = "prefTutorSearch";
	public static final String PREF_TUTOR_CONTINENT = "prefTutorContinent";
	public static final String PREF_TUTOR_COUNTRY = "prefTutorCountry";

	public static final String PREF_FLASH_CARD = "prefFlashCard";
	public static final String PREF_FLASH_CONTINENT = "prefFlashContinent";

	/**
	 * ARGB ints; the leading 0xff makes each color fully opaque.
	 */
	static final int COLOR_STAT_WRONG = 0xffcd5c5c;
	static final int COLOR_STAT_CORRECT = 0xff98fb98;
	static final int COLOR_STAT_UNMARKED = 0xfffaebd7;
	static final int POS_CAPITALS = 0;
	static final int POS_FLAGS = 1;
	static final int POS_MAPS = 2;
	/**
	 * POS_FLAG shares the value 2 with POS_MAPS, and POS_MORE shares 4 with POS_AREA, so these
	 * pairs cannot be told apart by value alone.
	 */
	static final int POS_FLAG = 2;
	static final int POS_AREA = 4;
	static final int POS_MORE = 4;
	static final int POS_NATIONAL_ANTHEM = 3;
	static final int POS_CURRENCY = 5;

	static final int POS_INTERNET_CC = 6;
	static final int POS_PHONE_CC = 7;
	static final int POS_INFO = 0;
	static final int POS_FACTS = 1;
	static final int POS_STATS = 3;
	static final int POS_TRUE_FALSE = 1;
	static final int POS_MULTIPLE_CHOICE = 0;
	static final int POS_FILL_BLANKS = 2;

	/**
	 * The order matches POS_INFO 0, POS_FACTS 1, POS_FLAG 2 and POS_STATS 3, so CONTENT[POS_STATS]
	 * is "Stats".
	 */
	public static final String[] CONTENT = new String[] { "Info", "Facts", "Flag", "Stats"};

	static final String[] continents = { 
									"Africa",
									"Asia",
									"Australia",
									"Europe",
									"North America",
									"South America" };

	/**
	 * The order matches POS_MULTIPLE_CHOICE 0, POS_TRUE_FALSE 1 and POS_FILL_BLANKS 2.
	 */
	static final String[] quizType = {"Multiple Choice", 
		"True or False",
		"Fill the blank" };

	static final String[] questionNumber = {"10 Questions",
		"20 Questions",
		"50 questions",
		"100 questions"};

	/**
	 * Parallel to questionNumber: the label at index 2, "50 questions", maps to 50.
	 */
	static final int[] questionNumberValues = { 10, 20, 50, 100 };

	static final String[] quizTime = {"30 seconds",
		"60 seconds",
		"2 minutes",
		"5 minutes"};

	/**
	 * Values are seconds, parallel to quizTime: "2 minutes" at index 2 maps to 120.
	 */
	static final int[] quizTimeValues = { 30, 60, 120, 300 };

	/**
	 * The order matches POS_CAPITALS 0 through POS_PHONE_CC 7, for example cards[POS_CURRENCY] is
	 * "Currency".
	 */
	static final String[] cards = {"Capitals",
		"Flags",
		"Maps",
		"National Anthem",
		"Area",
		"Currency",
		"Internet Country Codes",
		"Telephone Country Code"};

	/**
	 * Eighteen opaque ARGB colors.
	 */
	static final int[] COLOR = {
		0xffeedfcc,
		0xff40e0d0,
		0xffcdb79e,
		0xffffc0cb,
		0xffe6e6fa,
		0xff87cefa,
		0xff00bfff,
		0xffffa07a,
		0xffffebcd,
		0xff66cdaa,
		0xff8fbc8f,
		0xfff0e68c,
		0xfff4a460,
		0xffff8c00,
		0xffee82ee,
		0xffd8bfd8,
		0xfff0fff0,
		0xff6495ed

	};
}
