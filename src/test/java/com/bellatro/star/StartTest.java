/*
 * Checks that the CommonLibrary constructor loads global config through user.dir: it reads
 * browserName normally, and it throws NullPointerException when user.dir points at target.
 */
package com.bellatro.star;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertThrows;

import java.io.File;

import org.testng.annotations.Test;

public class StartTest {

	@Test
	public void constructorLoadsGlobalConfig() {
		assertEquals(new CommonLibrary().getGlobalConfigurationValue("browserName"), "googleChrome");
	}

	@Test
	public void constructorThrowsWithoutGlobalConfig() {
		String userDir = System.getProperty("user.dir");
		System.setProperty("user.dir", new File("target").getAbsolutePath());
		try {
			assertThrows(NullPointerException.class, CommonLibrary::new);
		} finally {
			System.setProperty("user.dir", userDir);
		}
	}
}
