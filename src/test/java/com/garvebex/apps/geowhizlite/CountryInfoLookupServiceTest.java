/*
 * Checks the lookup service against the database that ships with the app, run under Robolectric so
 * a real application Context is at hand. Each test takes the service from getInstance and asserts
 * on continent listings, lookup by id, name search and the quiz option lists. Unknown names are
 * expected to give null rather than an empty list, so callers must check for null.
 */
package com.garvebex.apps.geowhizlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountryInfoLookupServiceTest {

	private CountryInfoLookupService service;

	@Before
	public void openShippedDatabase() {
		// Fetched before every test, with the Robolectric application as the Context.
		service = CountryInfoLookupService.getInstance(RuntimeEnvironment.getApplication());
	}

	/**
	 * A set makes the membership checks below ignore order and duplicates.
	 */
	private static Set<String> names(ArrayList<CountryVO> countries) {
		Set<String> names = new HashSet<String>();
		for (CountryVO country : countries) {
			names.add(country.countryName);
		}
		return names;
	}

	@Test
	public void countriesOfAContinent() {
		for (String continent : Constants.continents) {
			ArrayList<CountryVO> basic = service.getInformationForContinent(continent);
			// The basic listing is expected to hold five countries for each continent in
			// Constants.continents, each with fileName equal to its internet code minus the first
			// character (".fr" gives "fr") and with no capital city, which only the full listing
			// fills in.
			assertEquals(5, basic.size());
			for (CountryVO country : basic) {
				assertEquals(continent, country.continent);
				assertEquals(country.internetCountryCode.substring(1), country.fileName);
				assertNull(country.capitalCity);
			}
		}
		ArrayList<CountryVO> europe = service.getAllInformationForContinent("Europe");
		assertTrue(names(europe).contains("France"));
		for (CountryVO country : europe) {
			assertTrue(country.capitalCity.length() > 0);
		}
		// ALL stands for every continent; the full listing over all of them is expected to come to
		// 30 countries.
		assertEquals(30, service.getAllInformationForContinent(CountryInfoLookupService.ALL).size());
		assertNull(service.getInformationForContinent("Atlantis"));
		assertNull(service.getAllInformationForContinent("Atlantis"));
	}

	@Test
	public void countryById() {
		// The id comes from a name search rather than being written out, so the test does not
		// depend on how rows are numbered.
		String id = service.getInformationForCountry("Switzerland").get(0).Id;
		CountryVO swiss = service.getInformationForCountryId(id);
		assertEquals("Swiss Confederation", swiss.officialName);
		assertEquals("Bern", swiss.capitalCity);
		assertEquals("ch", swiss.fileName);
		assertTrue(swiss.languagesAvailable && swiss.religionsAvailable && swiss.ethnicityAvailable);
		assertEquals("German", swiss.languages[0]);
		// The parsed language list is expected to keep its order, with German first at 62.3
		// percent.
		assertEquals(62.3, swiss.languagesPercent[0], 0.001);
	}

	@Test
	public void searchMatchesCommonOrOfficialName() {
		// A lower-case fragment inside the common name is enough for a match.
		assertTrue(names(service.getInformationForCountry("zealand")).contains("New Zealand"));
		// The String variant matches on official names: "Kingdom of" finds Morocco and Sweden but
		// not France.
		Set<String> kingdoms = names(service.getInformationForCountryString("Kingdom of"));
		assertTrue(kingdoms.contains("Morocco") && kingdoms.contains("Sweden"));
		assertFalse(kingdoms.contains("France"));
		assertNull(service.getInformationForCountry("Narnia"));
		assertNull(service.getInformationForCountryString("Narnia"));
	}

	@Test
	public void quizOptionsLeaveOutTheAnswer() {
		// Arguments are column, answer, continent and count; three North American phone codes are
		// expected, none of them containing the answer "1".
		ArrayList<String> codes = service.getOptionsforColumn("Phone_country_code", "1", "North America", 3);
		assertEquals(3, codes.size());
		Set<String> northAmerica = new HashSet<String>();
		for (CountryVO country : service.getAllInformationForContinent("North America")) {
			northAmerica.add(country.phoneCountryCode);
		}
		for (String code : codes) {
			assertFalse(code.contains("1"));
			assertTrue(northAmerica.contains(code));
		}
		assertEquals(10, service.getOptionsforColumn("Country", "Peru", CountryInfoLookupService.ALL, 10).size());
		// An anthem title with an apostrophe must still work as the answer, and it is left out of
		// the options.
		ArrayList<String> anthems = service.getOptionsforColumn("National_anthem", "Kimigayo (The Emperor's Reign)", "Asia", 4);
		assertEquals(4, anthems.size());
		assertFalse(anthems.contains("Kimigayo (The Emperor's Reign)"));
		// For the answer "n" in Europe, null is expected instead of a short list.
		assertNull(service.getOptionsforColumn("Country", "n", "Europe", 3));
	}
}
