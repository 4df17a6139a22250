/*
 * Exercises the CommonLibrary helpers that need no browser: random data, dates and times, list
 * de-duplication, string-to-int parsing, decryption and sleeping. All tests share one instance,
 * and each expected date is computed at run time from java.time or Calendar.
 */
package com.bellatro.star;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertThrows;
import static org.testng.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import org.testng.annotations.Test;

public class JavaUtilTest {

	private final CommonLibrary lib = new CommonLibrary();

	@Test
	public void randomTestData() {
		// The regex accepts only two-character results built from the letters a and b.
		assertTrue(lib.getRandomString("ab").matches("[ab]{2}"));
		// A ten-digit number whose first digit is never zero.
		assertTrue(lib.getRandomMobile().matches("[1-9][0-9]{9}"));
		assertTrue(lib.getRandomNumber(6).matches("[0-9]{6}"));
	}

	@Test
	public void randomIntegerStaysWithinBothBounds() {
		boolean sawMin = false, sawMax = false;
		// Over 500 draws of a three-value range, both ends should appear, which shows that both
		// bounds are inclusive.
		for (int i = 0; i < 500; i++) {
			int value = lib.randomInteger(3, 5);
			assertTrue(value >= 3 && value <= 5, "out of bounds: " + value);
			sawMin |= value == 3;
			sawMax |= value == 5;
		}
		assertTrue(sawMin && sawMax);
	}

	@Test
	public void datesAndTime() throws Exception {
		LocalDate today = LocalDate.now();
		// createNewFile returns true only if the time string is a usable file name that does not
		// already exist in target.
		assertTrue(new File("target", lib.getCurrentTime()).createNewFile());
		Map<String, Integer> params = lib.getDateParams();
		assertEquals(params.get("Day").intValue(), today.getDayOfMonth());
		assertEquals(params.get("Month").intValue(), today.getMonthValue());
		assertEquals(lib.getcurrentDate_AnyFormat("yyyy-MM-dd"), today.toString());
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		// Shifting by one day must match tomorrow's date in MM/dd/yyyy format.
		assertEquals(lib.add_Minus_Date(1), new SimpleDateFormat("MM/dd/yyyy").format(tomorrow.getTime()));
		assertEquals(lib.add_Minus_Year(-1, "yyyy"), String.valueOf(today.getYear() - 1));
	}

	@Test
	public void conversionsAndPauses() throws Exception {
		// Duplicates are dropped and first-occurrence order is kept, so [b, a, b] becomes [b, a].
		assertEquals(lib.flattenStringList(Arrays.asList("b", "a", "b")), Arrays.asList("b", "a"));
		assertEquals(lib.flattenIntegerList(Arrays.asList(2, 2, 1)), Arrays.asList(2, 1));
		// Surrounding spaces are tolerated.
		assertEquals(lib.convertStringToInteger(" 42 "), 42);
		assertEquals(lib.decrypt("unused", "c2VjcmV0"), "secret");
		long start = System.currentTimeMillis();
		lib.threadSleep(100, "pause");
		assertTrue(System.currentTimeMillis() - start >= 100);
	}

	@Test
	public void convertStringToIntegerRejectsText() {
		// Text mixed into the digits raises an exception instead of a partial parse.
		assertThrows(NumberFormatException.class, () -> lib.convertStringToInteger("4x2"));
	}
}
