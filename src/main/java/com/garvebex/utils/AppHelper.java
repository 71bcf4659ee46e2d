package com.garvebex.utils;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.ArrayList;
import java.util.Random;

/**
 * Small helpers shared by the screens: asset file names, display forms, preferences and random
 * draws.
 */
public class AppHelper {

	private static final Random RANDOM = new Random();

	/**
	 * Asset base name of a country from its internet code: ".fr" gives "fr", and anything after
	 * a ';' is left out, so ".uk; .gb" gives "uk".
	 */
	public static String getFileName(String internetCountryCode) {
		if (internetCountryCode == null) {
			return null;
		}
		String code = internetCountryCode.split(";")[0].trim();
		return code.startsWith(".") ? code.substring(1) : code;
	}

	public static String getGIFFileName(String fileName) {
		return fileName + ".gif";
	}

	/**
	 * "North America" gives "north_america.png".
	 */
	public static String getPNGFileName(String continent) {
		return continent.trim().toLowerCase().replace(' ', '_') + ".png";
	}

	/**
	 * Shows "48 52 N, 2 20 E" as "48&deg;52' N, 2&deg;20' E" for the HTML views.
	 */
	public static String getCoordinates(String coordinates) {
		if (coordinates == null) {
			return "";
		}
		return coordinates.replaceAll("(\\d+) (\\d+) ([NSEW])", "$1&deg;$2' $3");
	}

	/**
	 * Index of value in list, or -1.
	 */
	public static int find(String[] list, String value) {
		for (int i = 0; i < list.length; i++) {
			if (list[i].equals(value)) {
				return i;
			}
		}
		return -1;
	}

	public static void editPreference(SharedPreferences prefs, String key, String value) {
		Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void editPreference(SharedPreferences prefs, String key, int value) {
		Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static String join(ArrayList<String> values, String separator) {
		return String.join(separator, values);
	}

	/**
	 * Cuts text longer than max characters to max, the last three being "...".
	 */
	public static String ellipsize(String text, int max) {
		if (text == null || text.length() <= max) {
			return text;
		}
		return text.substring(0, max - 3) + "...";
	}

	/**
	 * A random whole number from min to max, both included.
	 */
	public static int getRandom(int min, int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}
}
