/*
 * Checks the library's Excel, JSON report and database helpers. The workbook is rebuilt before
 * every test, so writes made in one test never reach the next. Sheet Data has the header SNo,
 * Name, City over the rows 1, Ann, Paris and 2, Bob, Rome. Sheet calls count data rows from 1
 * under the header; cell calls use 0-based indexes with the header at row 0.
 */
package com.bellatro.star;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNotNull;
import static org.testng.Assert.assertThrows;
import static org.testng.Assert.assertTrue;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

import com.codoid.products.exception.FilloException;

public class ExcelJsonTest extends LibraryTestBase {

	private CommonLibrary lib;
	private String file;

	/** A fresh test-data workbook: sheet Data with a header row and two data rows */
	@BeforeMethod
	public void makeWorkbook() throws Exception {
		lib = newLibrary();
		// testDataFile is pointed at this workbook, so the sheet calls read the file created
		// below.
		lib.globalConfigData.setProperty("testDataFile", "ExcelJsonTest.xlsx");
		file = lib.valueFilename("ExcelJsonTest.xlsx");
		try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
			Sheet sheet = workbook.createSheet("Data");
			String[][] cells = { { "SNo", "Name", "City" }, { "1", "Ann", "Paris" }, { "2", "Bob", "Rome" } };
			for (int r = 0; r < cells.length; r++) {
				Row row = sheet.createRow(r);
				for (int c = 0; c < cells[r].length; c++) {
					row.createCell(c).setCellValue(cells[r][c]);
				}
			}
			workbook.write(out);
		}
	}

	@Test
	public void excelBySheet() throws Exception {
		// The first column value 2 selects Bob's row.
		Map<String, String> row = lib.executeCustomizedQuery("Data", "2");
		assertEquals(row.get("Name"), "Bob");
		assertEquals(row.get("City"), "Rome");
		assertEquals(lib.getExcelData("Name", 1, "Data"), "Ann");
		assertEquals(lib.getCount("Data"), 2);
		assertEquals(lib.getSerialNumber(2, "Data"), "2");
		assertEquals(lib.getSerialNo("City", "Data"), Arrays.asList("Paris", "Rome"));
		assertEquals(lib.getExcelSNOFromTestData("Rome", "City", "Data"), "2");
		assertEquals(lib.fetchColumnList("SELECT * FROM Data"), Arrays.asList("SNo", "Name", "City"));
		// City is column 2 and data row 1 is sheet row 1, so only Ann's city changes.
		lib.updateSheet("Oslo", "City", 1, "Data");
		assertEquals(lib.getExcelData("City", 1, "Data"), "Oslo");
		assertEquals(lib.getExcelData("City", 2, "Data"), "Rome");
	}

	@Test
	public void missingSheetGivesFilloException() {
		assertThrows(FilloException.class, () -> lib.getSerialNo("City", "Nowhere"));
		// getSerialNo passes the FilloException on, while getCount turns it into 0.
		assertEquals(lib.getCount("Nowhere"), 0);
	}

	@Test
	public void excelByCell() throws Exception {
		// Column 1 is Name, and key 2 is Bob's 0-based sheet row.
		Map<Integer, List<String>> bob = lib.readAllTestCaseData(file, "Data", "Bob", 1);
		assertEquals(bob, Collections.singletonMap(2, Arrays.asList("2", "Bob", "Rome")));
		assertEquals(lib.readAllTestCaseDataWithRowNum(file, "Data", "Ann", 1).keySet(), Collections.singleton(1));
		List<String> header = lib.getHeaderRow(file, "Data");
		assertEquals(lib.getColumnNumberFromList(header, "City"), 2);
		lib.writeToCell(file, "Data", 3, 1, "Cid");
		// Row 3 is created by the write, so its untouched column 0 reads as an empty string.
		assertEquals(lib.read_Test_Data(file, "Data", 2, 3, 0, 1), Arrays.asList("2", "Bob", "", "Cid"));
	}

	@Test
	public void missingColumnThrows() {
		assertThrows(Exception.class, () -> lib.getColumnNumberFromList(Arrays.asList("SNo"), "City"));
	}

	@Test
	public void summarySheet() throws Exception {
		lib.verifyPresenceofSummarySheet(file, "Summary");
		// A newly created sheet has no rows, so the single requested cell reads as an empty
		// string.
		assertEquals(lib.read_Test_Data(file, "Summary", 0, 0, 0, 0), Arrays.asList(""));
		Map<Integer, List<String>> results = new HashMap<Integer, List<String>>();
		// Key 1 becomes sheet row 1, just under the untouched row 0.
		results.put(1, Arrays.asList("TC1", "PASS"));
		lib.updateResult(file, "Summary", results);
		assertEquals(lib.read_Test_Data(file, "Summary", 1, 1, 0, 1), Arrays.asList("TC1", "PASS"));
	}

	@Test
	public void currentTestData() {
		lib.setWorkSheet("Data");
		lib.setCurrentTestCaseName("2");
		assertEquals(lib.getValue("City"), "Rome");
		// This value comes from the configuration the library loaded, not from the workbook.
		assertEquals(lib.getUrlSheet("Login"), "http://localhost/login");
	}

	@Test
	public void jsonReport() throws Exception {
		lib.createReportFolder();
		lib.setBaseJsonArray();
		lib.setTestCase("TC1", 2);
		lib.appendJson("open:http://x");
		lib.setTestCase("TC2", 1);
		// The second case's steps are replaced, while TC1 keeps the step appended earlier.
		lib.setJsonArray(new JSONArray());
		lib.writeJsonToFile("App");
		JSONObject json = (JSONObject) new JSONParser().parse(new FileReader(lib.reportUtil.reportFolderLocation + "/App.json"));
		assertEquals(json.get("applicationName"), "App");
		JSONObject testCase = (JSONObject) ((JSONArray) json.get("testCases")).get(0);
		assertEquals(testCase.get("testCaseName"), "TC1");
		// numberOfTestSteps is stored as an int but parsed back as a Long.
		assertEquals(testCase.get("numberOfTestSteps"), 2L);
		assertEquals(((JSONObject) ((JSONArray) testCase.get("testSteps")).get(0)).get("open"), "http://x");
	}

	@Test
	public void database() throws Exception {
		// An in-memory H2 database; SYSTEM_RANGE(1, 3) yields one row for each of 1, 2 and 3.
		lib.globalConfigData.setProperty("dbUrl", "jdbc:h2:mem:test");
		assertTrue(lib.setDatabaseConnection());
		assertEquals(lib.executeSelectQuery("SELECT X FROM SYSTEM_RANGE(1, 3)"), Arrays.asList("1", "2", "3"));
		assertNotNull(lib.executeQuery("SELECT 1"));
		// Invalid SQL is logged and gives an empty list instead of an exception.
		assertTrue(lib.executeSelectQuery("SELECT FROM nowhere").isEmpty());
	}

	@Test
	public void databaseErrors() throws Exception {
		lib.globalConfigData.setProperty("dbUrl", "jdbc:nothing:here");
		// A URL that no driver accepts fails with an SQLException, which is reported as false.
		assertFalse(lib.setDatabaseConnection());
		lib.globalConfigData.setProperty("dbDriver", "no.such.Driver");
		// An unknown driver class fails before any connection attempt and is thrown to the caller.
		assertThrows(ClassNotFoundException.class, lib::setDatabaseConnection);
	}
}
