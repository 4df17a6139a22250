/*
 * Gives test scripts three data sources and a JSON report: sheet rows read through Fillo queries,
 * single cells read and written through Apache POI, and a JDBC connection. Fillo reads reopen the
 * workbook named by testDataFile on every call, so a cell written through POI is seen by the next
 * read. Fillo rows are maps from header to value in sheet order, and rows are found by their first
 * column. POI methods use 0-based row and column indexes, with row 0 as the header. The report is
 * built in memory as jsonObject, then its testCases array, then the current test case, through
 * setJsonObject, setBaseJsonArray and setTestCase in that order.
 */
package com.bellatro.star.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import com.bellatro.star.CommonLibrary;
import com.codoid.products.exception.FilloException;
import com.codoid.products.fillo.Fillo;
import com.codoid.products.fillo.Recordset;
import com.relevantcodes.extentreports.LogStatus;

/**
 * Excel test data (Fillo by sheet, Apache POI by cell), the JSON report and the JDBC connection.
 */
public class ExcelJsonUtil {

	/**
	 * Supplies every config value used here (file paths, database settings) and receives the FAIL
	 * log lines of failing reads.
	 */
	private CommonLibrary commonLibrary;
	private JavaUtil javaUtil;
	/**
	 * getValue reads workSheet and currentTestCaseName together, so both setters must run before
	 * it.
	 */
	private String workSheet;
	private String currentTestCaseName;
	/**
	 * The report root; setBaseJsonArray and writeJsonToFile write into it, so setJsonObject must
	 * run before either of them.
	 */
	private JSONObject jsonObject;
	private JSONArray baseJsonArray;
	/**
	 * The case that appendJson and setJsonArray change; each setTestCase call replaces it, so
	 * steps always go to the case added last.
	 */
	private JSONObject currentTestCase;
	/**
	 * Opened by setDatabaseConnection and used by every executeQuery call.
	 */
	private Connection connection;
	/**
	 * Shared by all POI reads, so each cell comes back as the text Excel displays rather than as a
	 * raw numeric or date value.
	 */
	private DataFormatter formatter = new DataFormatter();

	public ExcelJsonUtil(CommonLibrary commonLibrary, JavaUtil javaUtil){
		this.commonLibrary = commonLibrary;
		this.javaUtil = javaUtil;
	}

	/*********** Excel by sheet, through Fillo ******************/

	/** Runs a Fillo query on the test-data workbook named in the global config */
	private Recordset query(String query) throws FilloException{
		// The path is rebuilt from config on each call and the connection is closed before
		// returning, so each query sees the file as it is on disk at that moment.
		com.codoid.products.fillo.Connection fillo = new Fillo().getConnection(valueFilename(commonLibrary.getGlobalConfigurationValue("testDataFile")));
		try{
			return fillo.executeQuery(query);
		}finally{
			fillo.close();
		}
	}

	/** Every data row of the sheet, each a map from header to value in column order */
	private List<LinkedHashMap<String, String>> readSheet(String sheetName) throws FilloException{
		// Fillo takes the first sheet row as the column names, so the recordset holds only data
		// rows: a header plus two rows gives a list of 2.
		Recordset recordset = query("SELECT * FROM " + sheetName);
		List<LinkedHashMap<String, String>> rows = new ArrayList<LinkedHashMap<String, String>>();
		while(recordset.next()){
			// A LinkedHashMap keeps the header order, which firstColumn depends on.
			LinkedHashMap<String, String> row = new LinkedHashMap<String, String>();
			for(String field : recordset.getFieldNames()){
				row.put(field, recordset.getField(field));
			}
			rows.add(row);
		}
		recordset.close();
		return rows;
	}

	private String firstColumn(Map<String, String> row){
		// The value in the leftmost column, which the lookup methods treat as the row's key.
		return row.values().iterator().next();
	}

	public HashMap<String, String> executeCustomizedQuery(String sheetName, String query) throws FilloException{
		// Rows are scanned top down and the first row whose first column equals query wins; for
		// example, query 2 on a sheet keyed 1, 2 returns the second data row. No match returns an
		// empty map, so get on the result gives null.
		for(LinkedHashMap<String, String> row : readSheet(sheetName)){
			if(firstColumn(row).equals(query)){
				return row;
			}
		}
		return new HashMap<String, String>();
	}

	public String getExcelData(String columnName, int rowNumber, String sheetName){
		try{
			// rowNumber counts data rows from 1. A value outside 1 to the row count makes the list
			// lookup throw, and an unknown column gives null.
			return readSheet(sheetName).get(rowNumber - 1).get(columnName);
		}catch(FilloException e){
			commonLibrary.log(LogStatus.FAIL, "Not able to read "+columnName+" of row "+rowNumber+" in sheet "+sheetName+": "+e);
			return null;
		}
	}

	public int getCount(String sheetName){
		try{
			// A missing sheet surfaces as a FilloException and is reported as 0 rows, not as a
			// failure.
			return readSheet(sheetName).size();
		}catch(FilloException e){
			commonLibrary.syso("No data rows in sheet "+sheetName+": "+e.getMessage());
			return 0;
		}
	}

	public String getSerialNumber(int counter, String sheetName){
		try{
			// counter counts data rows from 1, as in getExcelData.
			return firstColumn(readSheet(sheetName).get(counter - 1));
		}catch(FilloException e){
			commonLibrary.log(LogStatus.FAIL, "Not able to read row "+counter+" in sheet "+sheetName+": "+e);
			return null;
		}
	}

	/**
	 * Unlike the lookups above, this method lets a FilloException reach the caller. A column that
	 * is not in the header adds null for every row.
	 */
	public ArrayList<String> getSerialNo(String colName, String sheetName) throws FilloException{
		ArrayList<String> values = new ArrayList<String>();
		for(Map<String, String> row : readSheet(sheetName)){
			values.add(row.get(colName));
		}
		return values;
	}

	public String getExcelSNOFromTestData(String testData, String columnName, String sheetName) throws FilloException{
		for(Map<String, String> row : readSheet(sheetName)){
			// testData is the receiver of equals, so a row without the column simply does not
			// match. The key of the first matching row is returned, or null when no row matches.
			if(testData.equals(row.get(columnName))){
				return firstColumn(row);
			}
		}
		return null;
	}

	public List<String> fetchColumnList(String query) throws FilloException{
		// Returns the header names in sheet order; updateSheet uses their positions as POI column
		// indexes.
		return query(query).getFieldNames();
	}

	/** Sets colName of data row rowNumber, the row under the header being 1, and saves the workbook */
	public void updateSheet(Object updateParameter, String colName, int rowNumber, String sheetName) throws FilloException{
		String fileName = valueFilename(commonLibrary.getGlobalConfigurationValue("testDataFile"));
		// Example: City in the header SNo, Name, City gives colNum 2. With rowNumber 1 the POI row
		// index is also 1, the first row under the header, because data row n sits at sheet row n.
		int colNum = fetchColumnList("SELECT * FROM " + sheetName).indexOf(colName);
		if(colNum < 0){
			throw new FilloException("Column "+colName+" not found in sheet "+sheetName);
		}
		try{
			// The value is written as text whatever its type, so an Integer 5 becomes the string
			// 5.
			writeToCell(fileName, sheetName, rowNumber, colNum, String.valueOf(updateParameter));
		}catch(IOException e){
			// The IOException is rewrapped so that callers of this method handle only
			// FilloException.
			throw new FilloException("Not able to update "+fileName+": "+e);
		}
	}

	/*********** Excel by cell, through Apache POI ******************/

	private Workbook openWorkbook(String fileName) throws IOException{
		// The stream is closed once the workbook is loaded, which leaves the file free to be
		// overwritten by saveWorkbook.
		try(FileInputStream in = new FileInputStream(fileName)){
			return WorkbookFactory.create(in);
		}
	}

	private void saveWorkbook(Workbook workbook, String fileName) throws IOException{
		// Writes over the same file the workbook was read from; the workbook is closed only after
		// the write.
		try(FileOutputStream out = new FileOutputStream(fileName)){
			workbook.write(out);
		}
		workbook.close();
	}

	/** The text of each cell of the row as Excel shows it, blank cells as "" */
	private List<String> cellValues(Row row){
		List<String> values = new ArrayList<String>();
		// A null row gives an empty list. getLastCellNum is one past the last cell index, so gaps
		// inside the row come out as empty strings.
		for(int col = 0; row != null && col < row.getLastCellNum(); col++){
			values.add(formatter.formatCellValue(row.getCell(col)));
		}
		return values;
	}

	private void setCell(Sheet sheet, int rowNum, int colNum, String value){
		// Missing rows and cells are created, so writing past the end of the sheet extends it. The
		// cell always ends up holding a string value.
		Row row = sheet.getRow(rowNum) == null ? sheet.createRow(rowNum) : sheet.getRow(rowNum);
		Cell cell = row.getCell(colNum) == null ? row.createCell(colNum) : row.getCell(colNum);
		cell.setCellValue(value);
	}

	public Map<Integer, List<String>> readAllTestCaseData(String fileName, String sheetName, String testCaseId, int columnTestcaseId){
		Map<Integer, List<String>> testCaseData = new LinkedHashMap<Integer, List<String>>();
		try(Workbook workbook = openWorkbook(fileName)){
			// The sheet iterator visits only rows that exist, header included, so blank rows are
			// never matched.
			for(Row row : workbook.getSheet(sheetName)){
				if(formatter.formatCellValue(row.getCell(columnTestcaseId)).equals(testCaseId)){
					// Keys are 0-based sheet row indexes in sheet order. For example, a row whose
					// column 1 holds Bob, at sheet row 2, is stored under key 2 with all of its
					// cell texts.
					testCaseData.put(row.getRowNum(), cellValues(row));
				}
			}
		}catch(IOException e){
			// On a read error, whatever was collected so far, possibly nothing, is returned after
			// the FAIL is logged.
			commonLibrary.log(LogStatus.FAIL, "Not able to read "+fileName+": "+e);
		}
		return testCaseData;
	}

	public List<String> getHeaderRow(String fileName, String sheetName) throws Exception{
		try(Workbook workbook = openWorkbook(fileName)){
			// Row 0 is taken as the header; its positions match the colNum arguments of
			// writeToCell and read_Test_Data.
			return cellValues(workbook.getSheet(sheetName).getRow(0));
		}
	}

	public int getColumnNumberFromList(List<String> lstData, String columnName) throws Exception{
		// The match is exact and case-sensitive; if a name repeats, the first position wins.
		int columnNumber = lstData.indexOf(columnName);
		if(columnNumber < 0){
			throw new Exception("Column "+columnName+" not found in "+lstData);
		}
		return columnNumber;
	}

	public void writeToCell(String fileName, String sheetName, int rowNum, int colNum, String Value) throws IOException{
		// Each call loads and saves the whole file, so a series of writes pays a full read and
		// write for every cell.
		Workbook workbook = openWorkbook(fileName);
		setCell(workbook.getSheet(sheetName), rowNum, colNum, Value);
		saveWorkbook(workbook, fileName);
	}

	public List<String> read_Test_Data(String fileName, String sheetName, int fromRow, int toRow, int fromCol, int toCol){
		List<String> data = new ArrayList<String>();
		try(Workbook workbook = openWorkbook(fileName)){
			Sheet sheet = workbook.getSheet(sheetName);
			// Both ranges are inclusive and 0-based, and the values are flattened row by row: rows
			// 2 to 3 with columns 0 to 1 give four values, the two cells of row 2 followed by the
			// two of row 3.
			for(int rowNum = fromRow; rowNum <= toRow; rowNum++){
				Row row = sheet.getRow(rowNum);
				for(int colNum = fromCol; colNum <= toCol; colNum++){
					// A missing row yields one empty string for each requested column, which keeps
					// the list length at rows times columns.
					data.add(row == null ? "" : formatter.formatCellValue(row.getCell(colNum)));
				}
			}
		}catch(IOException e){
			commonLibrary.log(LogStatus.FAIL, "Not able to read "+fileName+": "+e);
		}
		return data;
	}

	private Sheet getOrCreateSheet(Workbook workbook, String sheetName){
		Sheet sheet = workbook.getSheet(sheetName);
		// An existing sheet is returned as it is, so an earlier summary is never replaced.
		return sheet == null ? workbook.createSheet(sheetName) : sheet;
	}

	public void verifyPresenceofSummarySheet(String workbookname, String sheetName) throws Exception{
		Workbook workbook = openWorkbook(workbookname);
		getOrCreateSheet(workbook, sheetName);
		// The file is rewritten even when the sheet already existed.
		saveWorkbook(workbook, workbookname);
	}

	/** Writes each entry as a row: the key is the row number, the value its cells */
	public void updateResult(String workbookname, String sheetName, Map<Integer, List<String>> testresult) throws Exception{
		Workbook workbook = openWorkbook(workbookname);
		Sheet sheet = getOrCreateSheet(workbook, sheetName);
		// Each key is a 0-based row index and each list fills columns from 0; cells to the right
		// of the list keep their old values.
		for(Map.Entry<Integer, List<String>> result : testresult.entrySet()){
			for(int colNum = 0; colNum < result.getValue().size(); colNum++){
				setCell(sheet, result.getKey(), colNum, result.getValue().get(colNum));
			}
		}
		saveWorkbook(workbook, workbookname);
	}

	/*********** Current test data ******************/

	public void setWorkSheet(String workSheet){
		this.workSheet = workSheet;
	}

	public String getWorkSheet(){
		return workSheet;
	}

	public void setCurrentTestCaseName(String testCaseName){
		this.currentTestCaseName = testCaseName;
	}

	/** The value in column requiredKey of the current work sheet's row for the current test case */
	public String getValue(String requiredKey){
		try{
			// currentTestCaseName is matched against the first column, so the key column must hold
			// test case names. An unmatched name or an unknown key gives null.
			return executeCustomizedQuery(workSheet, currentTestCaseName).get(requiredKey);
		}catch(FilloException e){
			commonLibrary.log(LogStatus.FAIL, "Not able to read "+requiredKey+" of "+currentTestCaseName+" in sheet "+workSheet+": "+e);
			return null;
		}
	}

	public String valueFilename(String elementName){
		// Test-data files live under testDataPath, resolved against the working directory.
		return System.getProperty("user.dir") + "/" + commonLibrary.getGlobalConfigurationValue("testDataPath") + "/" + elementName;
	}

	public String getUrlSheet(String workSheet){
		// The sheet name is used as a key into the library's configuration values.
		return commonLibrary.getConfigValue(workSheet);
	}

	/*********** JSON report ******************/

	public void setJsonObject(){
		jsonObject = new JSONObject();
	}

	public JSONObject getJsonObject(){
		return jsonObject;
	}

	@SuppressWarnings("unchecked")
	public void setBaseJsonArray(){
		baseJsonArray = new JSONArray();
		// setJsonObject must have run first. A second call swaps in a new empty array, which drops
		// the earlier test cases from the report.
		jsonObject.put("testCases", baseJsonArray);
	}

	@SuppressWarnings("unchecked")
	public void setTestCase(String testCaseName, int numberOfTestSteps){
		currentTestCase = new JSONObject();
		currentTestCase.put("testCaseName", testCaseName);
		currentTestCase.put("numberOfTestSteps", numberOfTestSteps);
		// Each case starts with an empty steps array for appendJson to fill; numberOfTestSteps is
		// stored as given and is not checked against the steps.
		currentTestCase.put("testSteps", new JSONArray());
		baseJsonArray.add(currentTestCase);
	}

	/** Adds {key: value} to the current test case's steps, splitting "key:value" at the first colon */
	@SuppressWarnings("unchecked")
	public void appendJson(String keyValuePair){
		int colon = keyValuePair.indexOf(':');
		JSONObject step = new JSONObject();
		step.put(keyValuePair.substring(0, colon), keyValuePair.substring(colon + 1));
		((JSONArray) currentTestCase.get("testSteps")).add(step);
	}

	@SuppressWarnings("unchecked")
	public void setJsonArray(JSONArray jsonArrayFromDriver){
		// Replaces the current case's steps entirely, dropping any steps appended so far.
		currentTestCase.put("testSteps", jsonArrayFromDriver);
	}

	/** Writes the report to applicationName.json in the report folder, or in user.dir when none was made */
	@SuppressWarnings("unchecked")
	public void writeJsonToFile(String applicationName) throws IOException{
		jsonObject.put("applicationName", applicationName);
		String folder = commonLibrary.reportUtil.reportFolderLocation == null ? System.getProperty("user.dir") : commonLibrary.reportUtil.reportFolderLocation;
		// applicationName is also the file name, so a second write with the same name overwrites
		// the earlier file.
		try(FileWriter writer = new FileWriter(new File(folder, applicationName + ".json"))){
			writer.write(jsonObject.toJSONString());
		}
	}

	/*********** Database over JDBC ******************/

	public Boolean setDatabaseConnection() throws ClassNotFoundException{
		// An unknown driver class throws ClassNotFoundException before any connection attempt;
		// only SQL failures are turned into false.
		Class.forName(commonLibrary.getGlobalConfigurationValue("dbDriver"));
		try{
			// A new connection replaces any earlier one held in the field.
			connection = DriverManager.getConnection(commonLibrary.getGlobalConfigurationValue("dbUrl"), commonLibrary.getGlobalConfigurationValue("dbUser"), commonLibrary.getGlobalConfigurationValue("dbPassword"));
			return true;
		}catch(SQLException e){
			commonLibrary.log(LogStatus.FAIL, "Not able to connect to the database: "+e);
			return false;
		}
	}

	public ResultSet executeQuery(String query){
		try{
			// A failure is logged as FAIL and returns null instead of throwing.
			return connection.createStatement().executeQuery(query);
		}catch(SQLException e){
			commonLibrary.log(LogStatus.FAIL, "Query failed: "+query+": "+e);
			return null;
		}
	}

	/** The first column of every row the query returns, as text */
	public List<String> executeSelectQuery(String query){
		List<String> values = new ArrayList<String>();
		// try-with-resources accepts the null that executeQuery returns on failure, and the null
		// check in the loop then yields an empty list.
		try(ResultSet resultSet = executeQuery(query)){
			while(resultSet != null && resultSet.next()){
				// JDBC column indexes start at 1, so this reads the first column.
				values.add(resultSet.getString(1));
			}
		}catch(SQLException e){
			commonLibrary.log(LogStatus.FAIL, "Query failed: "+query+": "+e);
		}
		return values;
	}
}
