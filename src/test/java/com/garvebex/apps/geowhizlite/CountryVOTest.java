/*
 * Tests how CountryVO parses "name - percent%" lists and how it survives a Parcel round trip. A
 * parser sets its Available flag only when every entry parses. The round trip checks that plain
 * fields, the fileName derived from the internet code and the parsed percentages come back through
 * writeToParcel and CREATOR.
 */
package com.garvebex.apps.geowhizlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountryVOTest {

	@Test
	public void percentParsers() {
		CountryVO vo = new CountryVO();
		vo.setLanuguageString("English - 90%; French - 10%");
		assertTrue(vo.languagesAvailable);
		assertArrayEquals(new String[] { "English", "French" }, vo.languages);
		assertArrayEquals(new Double[] { 90.0, 10.0 }, vo.languagesPercent);

		// A single entry without a percentage, such as "Other", clears the flag for the whole
		// list, and so does a percentage that is not a number.
		vo.setReligionString("Muslim - 90%; Other");
		assertFalse(vo.religionsAvailable);
		vo.setReligionString("Muslim - ninety%");
		assertFalse(vo.religionsAvailable);
		vo.setEthnicityString("Arab - 90%; Afro-Asian - 10%");
		assertTrue(vo.ethnicityAvailable);
		assertArrayEquals(new String[] { "Arab", "Afro-Asian" }, vo.ethnicity);
		vo.setEthnicityString("Celtic and Latin");
		assertFalse(vo.ethnicityAvailable);
	}

	@Test
	public void parcelRoundTrip() {
		CountryVO vo = new CountryVO();
		vo.Id = "7";
		vo.countryName = "Japan";
		vo.nationalAnthem = "Kimigayo";
		vo.setReligionString("Shintoism - 48.6%; Buddhism - 51.4%");
		vo.setInternetCountryCode(".jp");
		Parcel parcel = Parcel.obtain();
		vo.writeToParcel(parcel, 0);
		// Writing leaves the position at the end of the data, so it must be rewound to 0 before
		// the copy is read.
		parcel.setDataPosition(0);
		CountryVO copy = CountryVO.CREATOR.createFromParcel(parcel);
		assertEquals("7", copy.Id);
		assertEquals("Japan", copy.countryName);
		assertEquals("Kimigayo", copy.nationalAnthem);
		assertEquals("jp", copy.fileName);
		assertTrue(copy.religionsAvailable);
		assertEquals(51.4, copy.religionsPercent[1], 0.001);
	}
}
