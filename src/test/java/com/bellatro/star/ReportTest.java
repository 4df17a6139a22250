/*
 * Drives CommonLibrary's report features against one browser, opened on the served test page
 * before the tests and closed after them. Each test writes an HTML report, then reads it back from
 * reportUtil.reportFolderLocation and searches it for test names, log lines, the build number and
 * screenshot references. The newReports property picks the mode: with "off" the report links files
 * in Screenshots, and with "on" it embeds base64 PNG data. The library instance and its properties
 * carry over between tests.
 */
package com.bellatro.star;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import com.relevantcodes.extentreports.LogStatus;

public class ReportTest extends LibraryTestBase {

	private CommonLibrary lib;

	@BeforeClass
	public void launch() throws Exception {
		lib = newLibrary();
		openPage(lib);
	}

	/**
	 * alwaysRun closes the browser even when setup or a test fails.
	 */
	@AfterClass(alwaysRun = true)
	public void quit() {
		lib.quitDriver();
	}

	/**
	 * Reads name plus ".html" as UTF-8 from the folder the library last reported into.
	 */
	private String report(String name) throws Exception {
		return new String(Files.readAllBytes(Paths.get(lib.reportUtil.reportFolderLocation, name + ".html")), StandardCharsets.UTF_8);
	}

	@Test
	public void reportWithTestsLinesAndBuildNumber() throws Exception {
		assertTrue(new File(lib.createReportFolder(), "Screenshots").isDirectory());
		// With two arguments the report file is named TC7_Run, as read further down.
		lib.initializeReports("TC7", "Run");
		lib.addBuildNumberToReport("build-314");
		lib.startTest("First");
		lib.log(LogStatus.PASS, "first step passed");
		lib.endTest();
		// Second is opened with setTest and closed with closeTestCaseExecution rather than
		// endTest, and both tests must appear in the report.
		lib.setTest("Second");
		lib.log(LogStatus.FAIL, "second step failed");
		lib.closeTestCaseExecution();
		lib.closeExtent();
		String html = report("TC7_Run");
		for (String text : new String[] { "First", "Second", "first step passed", "second step failed", "build-314" }) {
			assertTrue(html.contains(text), text);
		}
	}

	@Test
	public void classicReportLinksScreenshotFile() throws Exception {
		lib.globalConfigData.setProperty("newReports", "off");
		lib.createReportFolder();
		lib.initializeReports("Classic");
		lib.startTest("Shot");
		lib.getScreenshot();
		lib.endTest();
		String[] shots = new File(lib.reportUtil.reportFolderLocation, "Screenshots").list();
		// Exactly one file is expected, which relies on the folder having been freshly created for
		// this test.
		assertEquals(shots.length, 1);
		assertTrue(report("Classic").contains("Screenshots/" + shots[0]));
	}

	@Test
	public void newReportEmbedsScreenshot() throws Exception {
		lib.globalConfigData.setProperty("newReports", "on");
		lib.initializeReports("New");
		lib.startTest("Shot");
		// The exception message is logged with a screenshot, which new-style reports inline as a
		// data URI.
		lib.catchException("step broke", new RuntimeException("boom"));
		lib.endTest();
		String html = report("New");
		assertTrue(html.contains("step broke") && html.contains("data:image/png;base64,"));
	}

	@Test
	public void screenshotWithoutBrowserLogsFail() {
		// A fresh library never launches a browser, so taking a screenshot must mark the test FAIL
		// instead of throwing.
		CommonLibrary noBrowser = newLibrary();
		noBrowser.initializeReports("NoBrowser");
		noBrowser.startTest("Shot");
		noBrowser.getScreenshot();
		assertEquals(noBrowser.getTest().getRunStatus(), LogStatus.FAIL);
	}
}
