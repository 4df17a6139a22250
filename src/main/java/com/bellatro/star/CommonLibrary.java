package com.bellatro.star;

import com.codoid.products.exception.FilloException;
import com.relevantcodes.extentreports.ExtentReports;
import com.relevantcodes.extentreports.ExtentTest;
import com.relevantcodes.extentreports.LogStatus;
import com.bellatro.star.utils.ExcelJsonUtil;
import com.bellatro.star.utils.JavaUtil;
import com.bellatro.star.utils.ReportUtil;

import io.github.bonigarcia.wdm.FirefoxDriverManager;
import io.github.bonigarcia.wdm.PhantomJsDriverManager;
import io.github.bonigarcia.wdm.WebDriverManager;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.PropertiesConfigurationLayout;
import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.edge.EdgeDriver;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.interactions.Action;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.phantomjs.PhantomJSDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Assert;
import org.testng.asserts.SoftAssert;

public class CommonLibrary {

	public WebDriver driver;
	public String locatorFileName; 
	public Properties configData;
	public Properties globalConfigData;
	/**
	 * Reassigned by most wait helpers with their own timeout, so read it right after setting it.
	 */
	public WebDriverWait wait;
	/**
	 * Null until initSoftAssert runs; softAssertThat depends on it.
	 */
	public SoftAssert softAssert;
	//various JavaUtil instances
	public JavaUtil javaUtil = new JavaUtil(this);
	/**
	 * Field initializers run before the constructor body, so each utility receives this object
	 * while driver and both Properties fields are still null.
	 */
	public ReportUtil reportUtil = new ReportUtil(this);
	/**
	 * Initializers run in textual order, so javaUtil has to be declared above this line or null
	 * would be passed in its place.
	 */
	public ExcelJsonUtil exJsonUtil = new ExcelJsonUtil(this, javaUtil);

	public static Logger Log ;

	/**
	 * The global configuration is loaded last, after the JSON object and the logger are set up;
	 * nothing that reads globalConfigData works before this constructor finishes.
	 */
	public CommonLibrary(){
		//Json report
		this.setJsonObject();
		setLog();
		setGlobalConfigurationValue("config","global-config");
	}

	public void setDriver(WebDriver driver){
		this.driver=driver;
	}
	public WebDriver getDriver(){
		return this.driver;
	}

	
	/** Method to set the locator file name
	 * @param locatorKey The property name containing the file name of the locator
	 */
	public void setLocatorFileName(String locatorKey){
		// Stores the file name exactly as configured; getLocatorValue appends no extension, so the
		// value has to include one, e.g. login.properties.
		this.locatorFileName = getConfigValue(locatorKey);
	}
	public String getLocatorFileName(){
		return this.locatorFileName;
	}

	public void setConfigValue(String filename,String key,String value) {
		// Writes into the same file setConfigurationFile reads; configData in memory is not
		// refreshed, so the new value is seen only after setConfigurationFile runs again.
		String filePath = System.getProperty("user.dir") + "/"+ getGlobalConfigurationValue("configPath") + "/" +filename+".properties";
		File file = new File(filePath);
		PropertiesConfiguration config = new PropertiesConfiguration();
		// The layout records comments, blank lines and key order while loading, so the saved file
		// keeps them and only this key's value changes.
		PropertiesConfigurationLayout layout = new PropertiesConfigurationLayout(config);
		try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file))) {
			layout.load(reader);
		} catch (ConfigurationException | IOException e1) {
			e1.printStackTrace();
		}
		config.setProperty(key, value);

		// false truncates, so the whole file is rewritten from the loaded layout.
		try (FileWriter writer = new FileWriter(filePath, false)) {
			layout.save(writer);
		} catch (ConfigurationException | IOException e) {
			e.printStackTrace();
		}
	  
		}
	
	/**
	 * configData stays null until setConfigurationFile runs, so calling this, or
	 * setLocatorFileName, earlier throws NullPointerException.
	 */
	public String getConfigValue(String inputKey){
		return configData.getProperty(inputKey);
	}
	/**
	 * Method to load the global configuration properties file from the given folder
	 * @param configfolder
	 * @param fileNamewithoutExt
	 */
	public void setGlobalConfigurationValue(String configfolder,String fileNamewithoutExt){
	// Reads <user.dir>/<configfolder>/<fileNamewithoutExt>.properties into a fresh Properties. A
	// missing file only prints a trace and leaves in null, so load then throws
	// NullPointerException, which is not caught here and escapes from the constructor.
	FileInputStream in = null;
		try {
			in = new FileInputStream(new File(System.getProperty("user.dir")+ "/"+configfolder+"/"+fileNamewithoutExt+".properties"));
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		this.globalConfigData = new Properties();
		try {
			globalConfigData.load(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}



	/**
	 * Returns null for an absent key. Callers chain equalsIgnoreCase or string concatenation on
	 * it, so a missing key surfaces as a NullPointerException or as the text "null" inside a path,
	 * e.g. "null/login.properties".
	 */
	public String getGlobalConfigurationValue(String requiredKey){
		return globalConfigData.getProperty(requiredKey);
	}

	/***** Method to get Logging********************/
	public void setLog(){
		// Log is static, so every instance overwrites the one shared logger, named after the
		// runtime class of the most recently constructed object; syso writes through it.
		Log = LogManager.getLogger(getClass().getName());
	
	}
	public Logger getLog(){
	return	Log;
	}

	/*********** Start of JavaUtil methods ******************/

	/** Method to flatten the list of strings
	 * @param listOfStrings The list containing the strings
	 * @return the processed list with flattened strings
	 */
	public List<String> flattenStringList(List<String> listOfStrings){
		return javaUtil.flattenStringList(listOfStrings);
	}




	/** Method to flatten the list of integers
	 * @param integerList The list containing the integers
	 * @return the processed list with flattened integers
	 */
	public List<Integer> flattenIntegerList(List<Integer> integerList){
		return javaUtil.flattenIntegerList(integerList);
	}

	/** Method to convert the string to integer
	 * @param elementToConvert The string required to be converted to integer
	 * @return the converted integer
	 */
	public int convertStringToInteger(String elementToConvert){
		return javaUtil.convertStringToInteger(elementToConvert);
	}
	/** Method to get the current time 
	 * @return the current time
	 */
	public String getCurrentTime(){
		return javaUtil.getCurrentTime();
	}

	public String getRandomString(String alphabets) {
		return javaUtil.getRandomString(alphabets);
	}

	public String getRandomMobile(){
		return javaUtil.getRandomMobile();
	}

	public String getRandomNumber(int digCount){
		return javaUtil.getRandomNumber(digCount);
	}

	public int randomInteger(int min,int max){
		return javaUtil.randomInteger(min,max);
	}
	

	public void threadSleep(long timeoutTime,String reason) throws InterruptedException{
		javaUtil.threadSleep(timeoutTime, reason);
	}

	/**
	 * Method to decrypt any encrypted Data
	 * @param encryptKey not used
	 * @param message
	 * @return the decrypted data
	 */
	public String decrypt(String encryptKey,String message){
		return javaUtil.decrypt(message);
	}

	/*********** Start of ReportUtil methods ******************/
	
	public String createReportFolder(){
		return reportUtil.createReportFolder();

	}


	public ExtentTest startTest(String TestCaseName){
		return reportUtil.startTest(TestCaseName);
	}


	/** Method to end the extent reporting for the specified test
	 * @param test The test for which the reporting needs to be ended
	 */
	public void endTest(ExtentTest test){
		reportUtil.endTest(test);
	}

	public void closeTestCaseExecution() throws IOException{
		reportUtil.closeTestCaseExecution();
	}
	

	public void endTest(){
		reportUtil.endTest();
	}
	/** Method to close the extent report
	 */
	public void closeExtent(){
		reportUtil.closeExtent();
	}

	/** Method to initialize the report
	 * @param reportName The name of the report to be converted from JSON to HTML file
	 */
	public ExtentReports initializeReports(String reportName){
		return reportUtil.initializeReports(reportName);
	}

	/** Method to initialize the report
	 * @param reportName The name of the report to be converted from JSON to HTML file
	 */
	public ExtentReports initializeReports(String testcaseId, String reportName){
		return reportUtil.initializeReports(testcaseId, reportName);
	}

	/** Method to add the build number to the test case report
	 * @param buildNumber The build number to be added to the test case report
	 */
	public void addBuildNumberToReport(String buildNumber){
		reportUtil.addBuildNumberToReport(buildNumber);
	}

	/** Method to log the details such as Pass / fail / report etc to the extent report
	 * @param LogStatus The logstatus to be logged
	 * @param details The additional details to be added to the status
	 */
	public void log(LogStatus LogStatus,String details){
		reportUtil.log(LogStatus, details);
	}

	
	/**
	 * Method to get the Extent Reports Reference
	 * @return
	 */
	public ExtentReports getExtent(){
		return reportUtil.getExtent();
	}
	
	/**
	 * Method to set the Extent Reports Reference
	 */
	public void setExtent(ExtentReports extent){
		reportUtil.setExtent(extent);
	}
	
	/**
	 * Method to get the Testcase Reference in ExtentReports
	 * @return
	 */
	public ExtentTest getTest(){
		return reportUtil.getTest();
	}
	
	/**
	 * Method to set the Test case name in Extent Report Reference
	 */
	public void setTest(String testCaseName){
		reportUtil.setTest(testCaseName);
	}

	/*********** Start of Excel Utility methods ******************/

	public void updateResult(String workbookname,String sheetName, Map<Integer, List<String>> testresult) throws Exception{
		exJsonUtil.updateResult(workbookname, sheetName, testresult);
	}

	/** Method to check the presence of the summary sheet
	 * @param workbookname The name of the workbook where the summary sheet is to be present
	 * @param sheetName The name of the sheet which needs to be checked
	 */
	public void verifyPresenceofSummarySheet(String workbookname, String sheetName) throws Exception{
		exJsonUtil.verifyPresenceofSummarySheet(workbookname, sheetName);
	}

	public void setCurrentTestCaseName(String testCaseName){
		exJsonUtil.setCurrentTestCaseName(testCaseName);
	}
	
	public void setJsonObject(){
		exJsonUtil.setJsonObject();
	}
	public JSONObject getJsonObject(){
		return exJsonUtil.getJsonObject();
	}
	
	/**To store the Current Work Sheet
	 * @param workSheet
	 */
	public void setWorkSheet(String workSheet){
		exJsonUtil.setWorkSheet(workSheet);
	}
	
	public String getWorkSheet(){
		return exJsonUtil.getWorkSheet();
	}

	/**
	 * To retrieve all the column values of a row when the first column value of the row are unique.
	 * @param sheetName
	 * @param query
	 * @return HashMap with key as every column header of the given row and value as mapped corresponding values
	 * @throws FilloException
	 */
	public HashMap<String, String> executeCustomizedQuery(String sheetName, String query) throws FilloException{
		return exJsonUtil.executeCustomizedQuery(sheetName, query);
	}
	
	public String getSerialNumber(int counter, String sheetName){
		return exJsonUtil.getSerialNumber(counter, sheetName);
	}
	public ArrayList<String> getSerialNo(String colName, String sheetName) throws FilloException{
		return exJsonUtil.getSerialNo(colName, sheetName);
	}
	public void appendJson(String keyValuePair){
		exJsonUtil.appendJson(keyValuePair);
	}
	public void setJsonArray(JSONArray jsonArrayFromDriver){
		exJsonUtil.setJsonArray(jsonArrayFromDriver);
	}
	
	public void setTestCase(String testCaseName, int numberOfTestSteps) throws FilloException{
		exJsonUtil.setTestCase(testCaseName, numberOfTestSteps);
	}
	 
	public String getExcelSNOFromTestData(String testData, String columnName, String sheetName)throws FilloException{
		return exJsonUtil.getExcelSNOFromTestData(testData, columnName, sheetName);
	}
	public void writeJsonToFile(String applicationName) throws IOException{
		exJsonUtil.writeJsonToFile(applicationName);
	}
	public void setBaseJsonArray(){
		exJsonUtil.setBaseJsonArray();
	}
	
	public ResultSet executeQuery(String query) throws FilloException{
		return exJsonUtil.executeQuery(query);
	}
	public List<String> fetchColumnList(String query)throws FilloException{
		return exJsonUtil.fetchColumnList(query);
	}
	
	public List<String> executeSelectQuery(String query){
		return exJsonUtil.executeSelectQuery(query);
	}
	
	public Boolean setDatabaseConnection() throws ClassNotFoundException{
		return exJsonUtil.setDatabaseConnection();
	}
	
	/**
	 * Method to return the URL Data from property file
	 * @param workSheet
	 * @return
	 */
	public String getUrlSheet(String workSheet){
		return exJsonUtil.getUrlSheet(workSheet);
	}
	/**
	 * Method to return the path of the file containing the data with the name concatenated
	 * @param elementName Key of the element
	 * @return locator 
	 */
	public String valueFilename( String elementName){
		return exJsonUtil.valueFilename(elementName);
	}
	/**
	 * Method to return the value from the parser file
	 * @param requiredKey Key of the element
	 * @return locator 
	 */
	public String getValue(String requiredKey){
		return exJsonUtil.getValue(requiredKey);
	}
	/**
	 * Method to return the cell data of the given column and row from the excel
	 * @param columnName Name of the column in Excel
	 * @param rowNumber Row number in Excel
	 * @param sheetName worksheetName in excel
	 * @return cell data 
	 */
	public String getExcelData(String columnName,int rowNumber, String sheetName ){
		return exJsonUtil.getExcelData(columnName, rowNumber, sheetName);
	}
	
	/**
	 * Method to return all cell datas of a testCaseID from excel
	 * @param fileName ExcelFile Location
	 * @param sheetName
	 * @param testCaseId ID of Test for which data is being read
	 * @param columnTestcaseId Column of testcaseId
	 * @return
	 */
	public synchronized Map<Integer, List<String>> readAllTestCaseData(String fileName, String sheetName, String testCaseId, int columnTestcaseId){
		// synchronized locks only this instance, so two CommonLibrary objects used in parallel are
		// not serialized against each other.
		return exJsonUtil.readAllTestCaseData(fileName, sheetName, testCaseId, columnTestcaseId);
	}
	
	/**
	 * Method to return all cell datas of a testCaseID from excel
	 * @param fileName ExcelFile Location
	 * @param sheetName
	 * @param testCaseId ID of Test for which data is being read
	 * @param columnTestcaseId Column of testcaseId
	 * @return
	 */
	public synchronized Map<Integer, List<String>> readAllTestCaseDataWithRowNum(String fileName, String sheetName, String testCaseId, int columnTestcaseId){
		return exJsonUtil.readAllTestCaseData(fileName, sheetName, testCaseId, columnTestcaseId);
	}
	
	/**
	 * Method to return the header Row of the particular Sheet
	 * @param fileName ExcelFile Location
	 * @param sheetName
	 * @return List header row data
	 * @throws Exception
	 */
	public synchronized List<String> getHeaderRow(String fileName, String sheetName) throws Exception{
		return exJsonUtil.getHeaderRow(fileName, sheetName);
	}
	/**
	 * Method to return the column number based on column Name
	 * @param lstData Data from which column number has to calculate
	 * @param columnName String to search and match in the list 
	 * @return columnNUmber
	 * @throws Exception
	 */
	public int getColumnNumberFromList(List<String> lstData,String columnName) throws Exception{
		return exJsonUtil.getColumnNumberFromList(lstData, columnName);
	}
	
	/**
	 * Method to write Data to Excel Cell
	 * @param fileName ExcelFile Location
	 * @param sheetName
	 * @param rowNum 
	 * @param colNum
	 * @param Value
	 * @throws IOException
	 */
	public synchronized void writeToCell(String fileName, String sheetName, int rowNum, int colNum, String Value) throws IOException{
		exJsonUtil.writeToCell( fileName,  sheetName,  rowNum,  colNum,  Value);
	}
	
	/**
	 * Method to read an Excel file
	 * @param fileName ExcelFile Location
	 * @param sheetName
	 * @param fromRow 
	 * @param toRow
	 * @param fromCol
	 * @param toCol
	 * @return List data row data
	 */
	public synchronized List<String> read_Test_Data(String fileName,String sheetName, int fromRow, int toRow, int fromCol, int toCol){
		return exJsonUtil.read_Test_Data( fileName, sheetName,  fromRow,  toRow,  fromCol,  toCol);
	}
	
	
	/** 
	 * Method to update the test data value in the sheet that is essential for the test case
	 * @param updateParameter The value that needs to be update
	 * @param colName The name of the column
	 * @param rowNumber The row number corresponding to the column value
	 * @param sheetName The name of the sheet
	 * @throws FilloException
	 */
	public void updateSheet(Object updateParameter,String colName,int rowNumber, String sheetName) throws FilloException {
		exJsonUtil.updateSheet(updateParameter, colName, rowNumber, sheetName);
	}
	
	/**
	 * Method to get Row count of the sheet test Data Sheet
	 * @param sheetName test Data Sheet Name
	 * @return row count
	 */
	public int getCount(String sheetName){
		return exJsonUtil.getCount(sheetName);
	}
	
	
	/*****************Locator Method ***********/
	/**
	 * to log stack trace and capture screenshot on exception
	 * @param errorMessage The error message that is being logged
	 * @param e The exception caused while running the test case
	 */
	public void catchException(String errorMessage, Exception e){
		// Logs the message and exception as INFO, not FAIL, then attaches a screenshot; the
		// exception is not rethrown.
		reportUtil.log(LogStatus.INFO, errorMessage+" and Following is the Stack Trace  "+e);
		getScreenshot();

	}


	public String getLocatorValue(String requiredKey){
		//Accessing the locators property file and returning the value for the corresponding key
		// The locator file is read from disk on every call, so each lookup and wait helper
		// re-reads it and edits to the file take effect during a run.
		String fileName = System.getProperty("user.dir")+ "/"+getGlobalConfigurationValue("locatorsPath")+"/"+locatorFileName;
		FileInputStream in = null;
		try {
			in = new FileInputStream(new File(fileName));
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		Properties pro = new Properties();
		try {
			pro.load(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String valueData = pro.getProperty(requiredKey);
		// A missing key is logged as FAIL and null is returned; the By factory methods reject
		// null, so the caller's lookup then throws.
		if(valueData == null){
			syso("Please check the  given field name: '"+ requiredKey +"' is not available in locators file="+fileName);
			reportUtil.log(LogStatus.FAIL,"Please check the  given field name: '"+ requiredKey +"' is not available in locators file="+fileName);
		}

		return valueData;
	}


	public void setConfigurationFile(String configFileName){
		//Loading the given configuration property file
		String filePath = System.getProperty("user.dir")+"/" + getGlobalConfigurationValue("configPath") + "/"+ configFileName+".properties";
		FileInputStream in = null;
		try {
			in = new FileInputStream(new File(filePath));
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		try {
			this.configData = new Properties();
			configData.load(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/*********** Start of Selenium Actions ******************/
	
	
	public WebDriver launchBrowser() throws MalformedURLException{
		syso("Launching Browser:");
		WebDriver localDriver = null;

		// browserName is compared case-insensitively with googleChrome, internetExplorer, Edge and
		// mozillaFirefox. An unknown name only logs, and driver ends up null; a missing key throws
		// NullPointerException on the first comparison.
		if (this.getGlobalConfigurationValue("browserName").equalsIgnoreCase("googleChrome")){
			localDriver = launchChromeBrowser();}
		else if(this.getGlobalConfigurationValue("browserName").equalsIgnoreCase("internetExplorer"))
		{
			localDriver = launchIEBrowser();
		}
		else if(this.getGlobalConfigurationValue("browserName").equalsIgnoreCase("Edge"))
		{
			localDriver = launchEdgeBrowser();
		}
		else if(this.getGlobalConfigurationValue("browserName").equalsIgnoreCase("mozillaFirefox"))
		{
			localDriver = launchFirefoxBrowser();
		}

		else{
			syso("Please Choose a Browser name from Configuration file");
		}

		// Each launch method has already assigned driver; this stores the same object again.
		setDriver(localDriver);
		return localDriver;
	}

	public WebDriver launchChromeBrowser() throws MalformedURLException{
		syso("Chrome Browser");

		//Creating an object for the class-Chromeoptions()
		ChromeOptions options = new ChromeOptions();

		//Accepts insecure certificates in the Chrome session.
		options.setAcceptInsecureCerts(true);    
		//Turns off the test mode infobar.
		options.addArguments("test-type");
		//Disables popup blocking on the Chrome session to prevent unexpected popups from interrupting the session.
		options.addArguments("disable-popup-blocking");
		// Should disable notification
		options.addArguments("--disable-notifications");
		options.addArguments("--disable-web-security");
		Map<String, Object> prefs = new HashMap<String,Object>();
		//Second parameter 1 means allow notification and 2 means block notification
		prefs.put("profile.default_content_setting_values.notifications", 2);
		options.setExperimentalOption("prefs", prefs);
		// Should load user profile
		if (this.getGlobalConfigurationValue("IncludeUserData").equalsIgnoreCase("Yes"))
		{
			// Runs only when IncludeUserData is Yes in any case; that key has to be present, since
			// a null value throws before this. The profile path comes from
			// googleChromeUserDataPath.
			options.addArguments("user-data-dir=" + this.getGlobalConfigurationValue("googleChromeUserDataPath"));
		}
		// The driver path uses Windows separators under <user.dir>\drivers. The property is set
		// before ChromeDriver is constructed, because the driver service reads it at that point.
		System.setProperty("webdriver.chrome.driver", System.getProperty("user.dir") + "\\drivers\\chromedriver.exe");

		//Launching the Chrome browser with the options specified above
		driver = new ChromeDriver(options);	
		// Seconds; launchURL later replaces this with 60.
		implicitWait(15);
		syso("Chrome browser Launched successfully");
		return driver;

	}

	public WebDriver launchFirefoxBrowser(){
		syso("Firefox Browser");
		// Resolves a geckodriver binary and sets its system property before FirefoxDriver is
		// created.
		FirefoxDriverManager.getInstance().setup();
		driver = new FirefoxDriver();

		// Seconds, so this sets a 2000-second implicit wait, about 33 minutes, until launchURL
		// replaces it with 60.
		implicitWait(2000);
		syso("FireFox browser Launched successfully");
		return driver;
	}

	public WebDriver launchIEBrowser(){
		syso("IE Browser");

		// arch32 selects the 32-bit IEDriverServer build. No implicit wait is set here, so none
		// applies until launchURL.
		WebDriverManager.iedriver().arch32().setup();
		driver = new InternetExplorerDriver();	
		syso("IE browser Launched successfully");
		return driver;
	}

	public WebDriver launchEdgeBrowser(){
		syso("Edge Browser");

		// Expects msedgedriver.exe under <user.dir>\drivers; unlike Firefox and IE, no driver
		// manager resolves it, and no implicit wait is set.
		System.setProperty("webdriver.edge.driver", System.getProperty("user.dir") + "\\drivers\\msedgedriver.exe");
		driver = new EdgeDriver();	
		syso("Edge browser Launched successfully");
		return driver;
	}

	public WebDriver launchHeadlessBrowser()
	{
		syso("Headless Browser");

		PhantomJsDriverManager.getInstance().setup();
		driver = new PhantomJSDriver();
		syso("Headless Browser Launched successfully");
		return driver;
	}

	
	
	public void launchURL(String URL){
		syso("Launching Site URl: "+URL);
		//Direct the browser to a url
		driver.get(URL);

		// Maximize failures are ignored so that a window that cannot be maximized does not abort
		// the launch.
		try
		{   
			// Bring the window under focus
			driver.manage().window().maximize();
		}
		catch(Exception e)
		{
		}
		// Set after get, so the 60-second page-load limit governs later navigations, not the first
		// load above.
		driver.manage().timeouts().pageLoadTimeout(60, TimeUnit.SECONDS);

		// Overrides whatever implicit wait the launch method set, e.g. Firefox's 2000 seconds,
		// with 60.
		implicitWait(60);

		syso("URL Launched successfully");
	}



	public void click(String field){
		syso("Clicking on element: "+field);
		// Three waits run in sequence, each up to 60 seconds and each reporting failure only
		// through a return value that is ignored, so the click is still attempted after all three
		// time out. A failed click is logged as FAIL and not rethrown, and the test continues.
		try{
			waitForPresenceOfElementLocated(field);
			waitForVisibilityOf(field);
			waitForElementToBeClickable(field);
			findElement(field).click();
			syso("Clicked on element: "+field);
		}catch(Exception e){
			syso(field+" element not Clicked."+e.getMessage());
			reportUtil.log(LogStatus.FAIL, field+" element not Clicked."+e);
		}
	}

	/**
	 * findElement sits outside the try, so a missing element throws to the caller while script
	 * errors are only printed.
	 */
	public void setAttribute(String element,String attName,String attValue){
		WebElement Welement = findElement(element);
		try{
			JavascriptExecutor js = (JavascriptExecutor)getDriver();			
			js.executeScript("arguments[0].setAttribute(arguments[1], arguments[2]);",Welement,attName,attValue);
			syso("Element value set");
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public String getValuebyJavaScriptExe(String field)
	{
		String value = null;
		try{
			JavascriptExecutor js = (JavascriptExecutor) driver;

			// Reads the DOM value property, which holds an input's contents where getText returns
			// nothing; any failure returns null.
			value = (String)js.executeScript("return arguments[0].value",findElement(field));
			syso("JS executed");
			System.out.println("value is "+value);
			reportUtil.log(LogStatus.INFO,"Get Value from field=' "+field +"' is ='"+value+"'");

		}catch(Exception e){
			syso("Some error in java script");
			e.printStackTrace();
		}
		return value;
	}


	public void clickbyjavascript(String field)
	{
		try{
			syso("Click field:"+field);
			JavascriptExecutor js = (JavascriptExecutor) driver;
			// The red border stays on the element. The script click skips the visibility and
			// overlap checks that WebElement.click performs, and findElement runs twice,
			// re-reading the locator file each time.
			js.executeScript("arguments[0].style.border='3px solid red'", findElement(field));
			js.executeScript("arguments[0].click();", findElement(field));
			syso("JS executed");

		}catch(Exception e){
			reportUtil.log(LogStatus.FAIL, "Not clicked field:"+field+",Error:"+e);
			syso("Some error in java script");
			e.printStackTrace();
		}
	}


	public void clickbyjavascriptWithDynamicValue(String field,String key)
	{
		try{
			JavascriptExecutor js = (JavascriptExecutor) driver;
			js.executeScript("arguments[0].style.border='3px solid red'", findElementWithDynamicXPath(field, key));
			js.executeScript("arguments[0].click();", findElementWithDynamicXPath(field, key));
			syso("JS executed");

		}catch(Exception e){
			syso("Some error in java script");
			e.printStackTrace();
		}
	}

	public void KeyPress_Tab() throws AWTException
	{
		// Robot sends OS-level key events to whichever window has focus, not through WebDriver,
		// and new Robot() throws AWTException where no display is available.
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_TAB);
		robot.keyRelease(KeyEvent.VK_TAB);
	}
	/**
	 * Assigning value from script fires no input or change events, so listeners that track typing
	 * do not see the new text.
	 */
	public void sendkeys_by_JavaScript(String field, String inputText)
	{
		try{
			JavascriptExecutor js = (JavascriptExecutor) driver;
			// The red border stays on the element and shows in later screenshots.
			js.executeScript("arguments[0].style.border='3px solid red'", findElement(field));
			// the text is passed as a script argument so quotes in it cannot break the script
			js.executeScript("arguments[0].value=arguments[1];", findElement(field), inputText);
			syso("JS executed");

		}catch(Exception e){
			syso("Some error in java script");
			e.printStackTrace();
		}
	}


	public void clickwithoutWait(String field){
		syso("Clicking on element: "+field);
		try{
			findElement(field).click();
			syso("Clicked on element: "+field);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public void clickLink(String field){
		try{
			syso("Click Link"+field);
			driver.findElement(By.linkText(field)).click();		
		}catch(Exception e){
			syso("Failed.Not able to Click Link:"+field+",Error:"+e);
			e.printStackTrace();
		}		
	}
	/***************
	 * @param field
	 * @param inputText
	 *This method takes a Xpath and puts the input text n it
	 */
	public void sendKeys(String field,String inputText){
		try{
			syso("driver="+driver);
			syso("Inputting value "+": "+inputText+" to field : "+field);
			waitForPresenceOfElementLocated(field);
			// Only presence is awaited, not visibility; a failure is logged as FAIL and not
			// rethrown.
			findElement(field).sendKeys(inputText);
		}	
		catch(Exception e) {
			syso("Not able to send Keys into the field"+field);
			reportUtil.log(LogStatus.FAIL, "Not able to send Keys into the field: "+field);
		}

	}

	public void sendKeys(String field,Keys inputText){
		syso("Inputting value "+": "+inputText+" to field : "+field);
		// No wait and no catch here; lookup failures propagate.
		findElement(field).sendKeys(inputText);

	}

	public void KeyPress_pageDown() throws AWTException 
	{
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_PAGE_DOWN);      
		robot.keyRelease(KeyEvent.VK_PAGE_DOWN);
	}

	public void KeyPress_DownKey(String hoverElement) throws AWTException
	{
		WebElement hover = findElement(hoverElement);
		Actions builder = new Actions(driver);
		builder.sendKeys(hover, Keys.ARROW_DOWN).build().perform();

	}

	public void select_Text(String hoverElement) throws AWTException
	{
		WebElement hover = findElement(hoverElement);
		Actions builder = new Actions(driver);
		builder.moveToElement(hover).doubleClick().build().perform();
	}

	public void KeyPress_UpKey() throws AWTException 
	{
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_UP);      
		robot.keyRelease(KeyEvent.VK_UP);
	}

	public void KeyPress_Space() throws AWTException 
	{
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_SPACE);
		robot.keyRelease(KeyEvent.VK_SPACE);
	}

	public void KeyPress_BackSpace() throws AWTException 
	{
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_BACK_SPACE);
		robot.keyRelease(KeyEvent.VK_BACK_SPACE);
	}

	public void KeyPress_Esc() throws AWTException 
	{
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_ESCAPE);
		robot.keyRelease(KeyEvent.VK_ESCAPE);
	}

	public void KeyPress_Enter() throws AWTException 
	{
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_ENTER);
		robot.keyRelease(KeyEvent.VK_ENTER);

	}

	public void KeyPress_Enter(String hoverElement) throws AWTException 
	{
		WebElement hover = findElement(hoverElement);
		Actions builder = new Actions(driver);
		builder.sendKeys(hover, Keys.ENTER).build().perform();
	}

	/***********
	 * @param field
	 *Thie method clears the text present in a element passed as parameter
	 */
	public void clear(String field){
		try{
			syso("Clearing the inputbox: "+field);
			findElement(field).clear();
		}catch(Exception e){
			syso(field+" not cleared");
		}
	}

	/**
	 * This method takes the Locator key as input parameter and returns the corresponding parser object
	 * @param field OR_Name
	 * @return WebElement
	 */

	public WebElement findElement(String field){
		syso("Finding an element: "+field);
		WebElement localElement = null;
		// The suffix checks use contains and run in this order, so the first match wins: a key
		// such as USER_NAME_CSS contains _NAME and is looked up by name, and ORDER_ID_XPATH is
		// looked up by XPath. A key matching none returns null; a locator that finds nothing
		// throws NoSuchElementException once the implicit wait runs out.
		if(field.contains("_XPATH")){
			localElement = driver.findElement(By.xpath(getLocatorValue(field)));
		}else if(field.contains("_ID")){
			localElement =  driver.findElement(By.id(getLocatorValue(field)));
		}else if(field.contains("_NAME")){
			localElement = driver.findElement(By.name(getLocatorValue(field)));
		}else if(field.contains("_CLASS")){
			localElement = driver.findElement(By.className(getLocatorValue(field)));
		}else if(field.contains("_CSS")){
			localElement = driver.findElement(By.cssSelector(getLocatorValue(field)));
		}
		else{
			syso("Please enter a valid Locator");
		}
		syso("Element Found");
		return localElement;
	}


	public boolean findElementPresence(String field){
		syso("Finding an element: "+field);
		try {
			WebElement localElement = null;
			if(field.contains("_XPATH")){
				localElement = driver.findElement(By.xpath(getLocatorValue(field)));
			}else if(field.contains("_ID")){
				localElement =  driver.findElement(By.id(getLocatorValue(field)));
			}else if(field.contains("_NAME")){
				localElement = driver.findElement(By.name(getLocatorValue(field)));
			}else if(field.contains("_CLASS")){
				localElement = driver.findElement(By.className(getLocatorValue(field)));
			}else if(field.contains("_CSS")){
				localElement = driver.findElement(By.cssSelector(getLocatorValue(field)));
			}
			else{
				syso("Please enter a valid Locator");
			}
			return localElement != null;
		} catch (Exception e) {
			syso("Element not found");
			e.printStackTrace();
			return false;
		}
	}

	public boolean findElementPresence_Dynamic(String field,String Key){
		syso("Finding an element: "+field);
		try {
			WebElement localElement = null;
			if(field.contains("_XPATH")){
				// String.format fills %s placeholders in the stored locator with Key, e.g.
				// //a[text()='%s'] with Key Save gives //a[text()='Save']. A locator without a
				// placeholder is used unchanged, and a literal % sign in it has to be written as
				// %%.
				localElement = driver.findElement(By.xpath(String.format(getLocatorValue(field),Key)));
			}else if(field.contains("_ID")){
				localElement =  driver.findElement(By.id(String.format(getLocatorValue(field), Key)));
			}else if(field.contains("_NAME")){
				localElement = driver.findElement(By.name(String.format(getLocatorValue(field), Key)));
			}else if(field.contains("_CLASS")){
				localElement = driver.findElement(By.className(String.format(getLocatorValue(field), Key)));
			}else if(field.contains("_CSS")){
				localElement = driver.findElement(By.cssSelector(String.format(getLocatorValue(field), Key)));
			}else{
				syso("Please enter a valid Locator");
			}
			return localElement != null;
		} catch (Exception e) {
			syso("Element not found");
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * This method takes the Locator key as input parameter and returns the corresponding parser objects
	 * @param field OR_Name
	 * @return list of WebElements
	 */
	public List<WebElement> findElements(String field){
		syso("Finding elements: "+field);
		List<WebElement> localElements = null;

		if(field.contains("_XPATH")){
			localElements = driver.findElements(By.xpath(getLocatorValue(field)));
		}else if(field.contains("_ID")){
			localElements =  driver.findElements(By.id(getLocatorValue(field)));
		}else if(field.contains("_NAME")){
			localElements = driver.findElements(By.name(getLocatorValue(field)));
		}else if(field.contains("_CLASS")){
			localElements = driver.findElements(By.className(getLocatorValue(field)));
		}else{
			syso("Please enter a valid Locator");
		}
		return localElements;
	}

	public void  syso(String printText){		
		Log.info(printText);
	}

	public void switchtoFrame(String field){
		driver.switchTo().frame(findElement(field));
		syso("Switching frame successfull");
	}

	public boolean waitforFramenadSwitch(String field)
	{
		syso("Waiting for element"+field);
		// On success the driver is left inside the frame, so later lookups search that frame until
		// switchToDefaultContent.
		wait = new WebDriverWait(getDriver(), 60);
		try{
			if(field.contains("_XPATH")){
				wait.until(ExpectedConditions.frameToBeAvailableAndSwitchToIt(By.xpath(getLocatorValue(field))));
			}else if(field.contains("_ID")){
				wait.until(ExpectedConditions.frameToBeAvailableAndSwitchToIt(By.id(getLocatorValue(field))));
			}else if(field.contains("_NAME")){
				wait.until(ExpectedConditions.frameToBeAvailableAndSwitchToIt(By.name(getLocatorValue(field))));
			}else if(field.contains("_CLASS")){
				wait.until(ExpectedConditions.frameToBeAvailableAndSwitchToIt(By.className(getLocatorValue(field))));
			}else if(field.contains("_CSS")){
				wait.until(ExpectedConditions.frameToBeAvailableAndSwitchToIt(By.cssSelector(getLocatorValue(field))));
			}else{
				syso("Please enter a valid Locator");
				return false;
			}
			syso("Element Found");
			return true;
		}catch(Exception e)
		{
			return false;
		}

	}
	public void switchtoFrameDynamic(String field,String Key){
		driver.switchTo().frame(findElementWithDynamicXPath(field, Key));
		syso("Swicthing frame successfull");
	}

	public void switchFrame(int frameIndex){
		// Frame indexes are zero-based among the current document's frames.
		this.driver.switchTo().frame(frameIndex);
		syso("Switching frame successful");
	}

	//For QUITTING the DRIVER
	public void quitDriver(){
		syso("Driver quit");
		// quit ends the session and all its windows; driver still holds the ended session
		// afterwards.
		driver.quit();
	}


	public void selectDropdownValue(String selectElement,String fieldValue){
		WebElement element = findElement(selectElement);
		Select se = new Select(element); 
		// Select throws UnexpectedTagNameException unless the element is a select; selectByValue
		// matches the option's value attribute, not its text.
		se.selectByValue(fieldValue);

	}

	public void selectDropdownIndex(String selectElement,int index){
		WebElement element = findElement(selectElement);
		Select se = new Select(element);
		// Index is zero-based over all options.
		se.selectByIndex(index);
	}

	/** 
	 * This method used to get all dropdown options
	 * @param selectElement
	 * @return Arraylist of String
	 */
	public ArrayList<String> get_All_options(String  selectElement)
	{
		WebElement element = findElement(selectElement);
		Select se = new Select(element);
		List<WebElement> options = se.getOptions();
		// Java Collection for Options in String
		ArrayList<String> allOptions = new ArrayList<String>();
		for(int i = 0;i<options.size();i++)
		{
			allOptions.add(options.get(i).getText());
		}
		return allOptions;
	}

	public String get_Selected_option(String selectElement){
		WebElement element = findElement(selectElement);
		Select se = new Select(element); 
		// Throws NoSuchElementException when no option is selected.
		return se.getFirstSelectedOption().getText();
	}

	public void selectDropdownVisibleText(String selectElement,String visibleText){
		WebElement element = findElement(selectElement);
		Select se = new Select(element); 
		se.selectByVisibleText(visibleText);
	}



	/********************* WAITS Methods to wait for a particular element before interacting several with the element*************************/

	/***********
	 * @param timeToWaitFor
	 *This method puts the driver on wait until the system reaches for the particular IMPLICIT TIME ( parametrized)
	 */
	public void implicitWait(long timeToWaitFor){
		// Seconds; the value applies to every later lookup until another call changes it.
		driver.manage().timeouts().implicitlyWait(timeToWaitFor, TimeUnit.SECONDS);
	}    

	/**
	 * Method to wait for the popups to appear
	 * @param driver The driver where the popup wait is to be performed
	 * @throws InterruptedException
	 */
	public void waitForNewWindowAndSwitchToIt(WebDriver driver) throws InterruptedException {
		// Uses the driver parameter, not the driver field. Polls once a second for up to 20
		// checks, about 20 seconds, until more than one handle exists, then throws
		// RuntimeException if none appeared.
		String currentHandle = driver.getWindowHandle();
		String newWindowHandle = null;
		Set<String> allWindowHandles = driver.getWindowHandles();
		int i=0;
		//The loop time is set as 20 secs to wait for the popup to open
		while (i<20){  
			if (allWindowHandles.size() > 1) {
				// With several other windows open, the last non-current handle in the set's
				// iteration order is chosen.
				for (String handle : allWindowHandles) {
					if (!handle.equals(currentHandle))
						newWindowHandle = handle;
				}

				driver.switchTo().window(newWindowHandle);
				driver.manage().window().maximize();
				break;
			}
			else{
				Thread.sleep(1000);
				i++;
				allWindowHandles = driver.getWindowHandles();
			}

		}
		//If no popup appears after 20 secs then throw a run time exception saying no window found
		if (newWindowHandle == null)
			throw new RuntimeException("Time out - No window found");
	}
	/**
	 * Method to switch back to the main content after the popup actions
	 */
	public void  switchToDefaultContent() {
		driver.switchTo().defaultContent();
	}
	/**
	 * Method to get the text value of the specified xpath
	 * @param field Key of the xpath whose value is required to be fetched
	 * @return local text Text value of the xpath element
	 */
	public String getText(String field){
		syso("Getting the Text for element: "+field);
		return findElement(field).getText();
	}

	public String getText(String field,String Key){
		syso("Getting the Text for element: "+field);
		return findElementWithDynamicXPath(field, Key).getText();
	}

	/**
	 * Method to get the text value of the specified xpath without waiting for the element to load
	 * @param field Key of the xpath whose value is required to be fetched
	 * @return local text Text value of the xpath element
	 */
	public String getTextwithoutWaiting(String field){
		syso("Getting the Text for element: "+field);
		return findElement(field).getText();
	}


	/**
	 * Method to get the attribute value for the specified attribute of the specified xpath
	 * @param field Key of the xpath whose value is required to be fetched
	 * @param attributeName The name of the attribute
	 * @return local text The attribute value 
	 */
	public String getAttribute(String field,String attributeName){
		syso("Getting the Attribute "+attributeName+" for element: "+field);
		return findElement(field).getAttribute(attributeName);
	}

	/**
	 * Method to get the Image of the screen shot and save it in report path
	 */
	public void getScreenshot() {
	
		try {

			// The timestamp has one-second resolution, so two screenshots taken in the same second
			// share a name and the later copy replaces the earlier file.
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(Calendar.getInstance().getTime());
			// creating an object of WebDriver and typecasting the driver with Takescreenshot interface
			String screenshotName = "Screenshot-" + timeStamp + ".png";
			// ScreenshotsReportPath is joined to the file name with no separator, so it has to end
			// with one.
			String screenshotPathToSave=reportUtil.reportFolderLocation+getGlobalConfigurationValue("slash")+getGlobalConfigurationValue("ScreenshotsReportPath")+screenshotName;
			// Any failure here or below, including a null driver or a missing newReports key, is
			// caught and logged as FAIL rather than thrown.
			File scrFile = ((TakesScreenshot) driver).getScreenshotAs(OutputType.FILE);
			File f = new File(screenshotPathToSave);
			FileUtils.copyFile(scrFile, f);
			//if we are generating classic Reports
			if (this.getGlobalConfigurationValue("newReports").equalsIgnoreCase("off"))
			{
				// Classic reports link the image by this path relative to the report folder, so
				// the HTML stays usable only while it sits beside the screenshot folder.
				String screenshotPathToReport=getGlobalConfigurationValue("ScreenshotsReportPath")+screenshotName;
				reportUtil.log(LogStatus.INFO,"Snapshot below: " + reportUtil.test.addScreenCapture(screenshotPathToReport));   
			}
			//if we are generating new Reports
			else
			{

				// New reports embed the PNG as a base64 data URI, so the report does not depend on
				// the screenshot file being kept.
				FileInputStream fis = new FileInputStream(f);
				byte[] byteArray = new byte[(int) f.length()];
				fis.read(byteArray);
				fis.close();
				String imageString = Base64.encodeBase64String(byteArray);
				reportUtil.log(LogStatus.INFO, "Snapshot below: "+ screenshotName + (reportUtil.test.addBase64ScreenShot("data:image/png;base64," + imageString)));
			}		

		}catch (Exception e) {
			reportUtil.log(LogStatus.FAIL, "Unable to take screenshot"+e);
		}
	}

	/**
	 * Method to verify whether one given data contains the expected data
	 * @param strExp Data to be verified for its presence
	 * @param strAct Data in which verification needs to be performed
	 * @param verificationName What is the verification event
	 * @return pass / fail result
	 */
	public boolean verifyTextContains(String strExp , String strAct,String verificationName){
		syso("Verify actual and expected data");
		// Passes when the actual text contains the expected text, so an empty expected string
		// always passes; a null strAct throws NullPointerException.
		if(strAct.contains(strExp)){
			reportUtil.log(LogStatus.PASS,verificationName+": PASSED");
			reportUtil.log(LogStatus.INFO, "Expected Text---> "+strExp);
			reportUtil.log(LogStatus.INFO, "Actual Text ---> "+strAct);
			return true;
		}else{
			reportUtil.log(LogStatus.FAIL, verificationName+": FAILED");
			reportUtil.log(LogStatus.INFO, "Expected Text ---> "+strExp);
			reportUtil.log(LogStatus.INFO, "Actual Text ---> "+strAct);
			return false;
		}
	}

	public boolean verifyTextContainsReverse(String strExp , String strAct,String verificationName){
		syso("Verify actual and expected data");
		// Roles are swapped: passes when the expected text contains the actual one, so an empty
		// actual string always passes.
		if(strExp.contains(strAct)){
			reportUtil.log(LogStatus.PASS,verificationName+": PASSED");
			reportUtil.log(LogStatus.INFO, "Expected Text---> "+strExp);
			reportUtil.log(LogStatus.INFO, "Actual Text ---> "+strAct);
			return true;
		}else{
			reportUtil.log(LogStatus.FAIL, verificationName+": FAILED");
			reportUtil.log(LogStatus.INFO, "Expected Text ---> "+strExp);
			reportUtil.log(LogStatus.INFO, "Actual Text ---> "+strAct);
			return false;
		}
	}

	/**
	 Method to verify whether the expected data and Actual data matches
	 * @param strExp Data to be verified
	 * @param strAct Data against which verification needs to be performed
	 * @param verificationName What is the verification event
	 * @return pass / fail result
	 */
	public boolean verifyText(String strExp , String strAct,String verificationName){
		syso(" actual and expected data");
		try{
			// TestNG's assertEquals takes actual first, then expected. The AssertionError is
			// caught, so a mismatch is only reported as FAIL and returned as false; the test
			// method keeps running.
			Assert.assertEquals(strAct, strExp);
			syso("Pass");
			reportUtil.log(LogStatus.PASS,verificationName+": PASSED");
			reportUtil.log(LogStatus.INFO, "Expected Text---> "+strExp);
			reportUtil.log(LogStatus.INFO, "Actual Text ---> "+strAct);
			return true;
		}catch(Error e){
			reportUtil.log(LogStatus.FAIL, verificationName+": FAILED");
			reportUtil.log(LogStatus.INFO, "Expected Text ---> "+strExp);
			reportUtil.log(LogStatus.INFO, "Actual Text ---> "+strAct);
			return false;
		}
	}

	public String getTitle(){
		return driver.getTitle();
	}

	public void navigateBack(){
		driver.navigate().back();
	}
	public boolean isDisplayed(String field){
		Boolean localResult = null;
		try{
			// These are separate ifs, not else-if: a key matching more than one suffix is looked
			// up once per match, and the last match decides (_ID over _XPATH over _NAME). A key
			// matching none is looked up by findElement. Any exception, including a missing
			// element or an unrecognized key, gives false.
			if(field.contains("_NAME")){
				localResult = driver.findElement(By.name(getLocatorValue(field))).isDisplayed();
			}if(field.contains("_XPATH")){
				localResult = driver.findElement(By.xpath(getLocatorValue(field))).isDisplayed();
			}if(field.contains("_ID")){
				localResult = driver.findElement(By.id(getLocatorValue(field))).isDisplayed();
			}if(localResult == null){
				localResult = findElement(field).isDisplayed();
			}
		}
		catch(Exception e){
			syso("Element"+field+ "could not be displayed");
			localResult = false;
		}
		return localResult;
	}

	public String getCurrentUrl(){
		return driver.getCurrentUrl();
	}
	public void closeDriver(){
		// close() shuts only the current window; the session and other windows stay open.
		// quitDriver and closeBrowser end the whole session.
		if(this.driver != null){
			driver.close();
		}		
	}
	public void closeBrowser(){
		driver.quit();
	}

	public boolean waitForElementTimeOut(String elementToWaitFor,int timeOut) throws InterruptedException, IOException{
		// The implicit wait is dropped to 8 seconds so a failed attempt returns sooner. With an
		// absent element one pass costs about 8.9 seconds (8 s lookup plus 0.9 s sleep), so
		// timeOut 20 stops on the elapsed-time check after the third pass, near 26.7 seconds; the
		// counter bound decides only when lookups fail fast.
		driver.manage().timeouts().implicitlyWait(8, TimeUnit.SECONDS);
		long startTime = System.currentTimeMillis();
		boolean isElementPresent = false;
		//while element is not found and the time has not elapsed, keep trying
		for (int counter = 0; counter < timeOut; counter++) {
			try {
				findElement(elementToWaitFor);
				syso("Element found successfully");
				isElementPresent = true;
				break;
			}catch(Exception e)
			{
				syso("Element "+elementToWaitFor+" not found but will search again");
			}
			Thread.sleep(900);
			long checkTime = System.currentTimeMillis();
			long totalTime = checkTime - startTime;
			// Elapsed time is compared in milliseconds; on timeout an INFO entry and a screenshot
			// go to the report and false is returned.
			if (totalTime >= timeOut*1000){
				reportUtil.log(LogStatus.INFO, "Waited for " + (totalTime/1000) + " seconds but the element " + elementToWaitFor + " was not found");
				getScreenshot();
				break;
			}
		}
		// Restores a fixed 30-second implicit wait, not the value that was in force before the
		// call.
		driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
		return isElementPresent;
	}

	public Boolean waitForElementTimeOut(String Locator,String textToWaitFor,int timeToWaitFor) throws InterruptedException, IOException{
		Boolean Result =false;
		// Uses whatever implicit wait is in force, so each pass can block that long before the 833
		// ms sleep. Matching is a case-sensitive substring test on visible text; an empty
		// textToWaitFor matches as soon as the element is found.
		long startTime = System.currentTimeMillis();
		//while element is not found and the time has not elapsed, keep trying
		for (int counter = 0; counter < timeToWaitFor; counter++) {
			try {
				String textFound=findElement(Locator).getText();
				syso("Text_found:::"+textFound+" and expected Text is "+textToWaitFor);
				if(textFound.contains(textToWaitFor))
				{
					syso("Element found successfully");
					Result=true;
					break;
				}
			}catch(Exception e)
			{
				syso("Element not found but will search again");
			}
			Thread.sleep(833);
			long checkTime = System.currentTimeMillis();
			long totalTime = checkTime - startTime;
			if (totalTime >= timeToWaitFor*1000){
				reportUtil.log(LogStatus.INFO, "Waited for " + (totalTime/1000) + " seconds but the element " + Locator + " was not found");
				getScreenshot();
				break;
			}
		}
		return Result;
	}

	public boolean waitForTitleTimeOut(int timeOut) throws InterruptedException, IOException{
		boolean isTitlePresent = false;
		long startTime = System.currentTimeMillis();
		//while the title is not found and the time has not elapsed, keep trying
		int counter =0;
		while (counter < timeOut) {
			try {

				syso("Ttile="+getTitle());
				syso("Title found successfully");
				isTitlePresent = true;
				break;
			}catch(Exception e)
			{
				syso("Title not found but will search again");
			}
			Thread.sleep(1000);
			long checkTime = System.currentTimeMillis();
			long totalTime = checkTime - startTime;
			if (totalTime < timeOut*1000){
				counter++;
				continue;
			}else {
				
				reportUtil.log(LogStatus.INFO, "Waited for " + (totalTime/1000) + " seconds but the Title was not found");
				getScreenshot();
				break;
			}
		}
		return isTitlePresent;
	}
	
	public String getWindowHandle(){
		return driver.getWindowHandle();
	}


	public void refreshPage(){
		try{
			driver.navigate().refresh();
			// A fixed ten-second pause follows every refresh, whether or not the page has finished
			// loading.
			Thread.sleep(10000);
		}catch(Exception e){
			syso("Page Not Refresh Properly");
		}
	}

	public void performHoverandClick(String hoverElement) throws InterruptedException, IOException{
		WebElement hover = findElement(hoverElement);
		Actions builder = new Actions(driver);
		builder.moveToElement(hover).click().build().perform();
	}

	public void performHover(String hoverElement) throws InterruptedException, IOException{
		try{
			WebElement hover = findElement(hoverElement);
			Actions builder = new Actions(driver);
			builder.moveToElement(hover).perform();
		}catch(Exception e)
		{
			syso("Not able to perform mouse hover on element:"+hoverElement);
		}
	}


	public void performHoverByJavascript(String hoverElement) throws InterruptedException, IOException{
		try{
			WebElement hover = findElement(hoverElement);
			JavascriptExecutor js = (JavascriptExecutor) driver;
			// Calls the element's onmouseover property directly; with none set the script throws,
			// which is caught and printed. Listeners added with addEventListener are not run.
			js.executeScript("arguments[0].onmouseover()", hover);
			syso("Java Scrip hover executed successfully");
		}catch(Exception e)
		{
			syso("Some error in java script");
			e.printStackTrace();
		}
	}

	public Boolean clickFromList(String listOfElementPath, String textValue) throws InterruptedException, IOException{
		Boolean exists = false;
		waitForPresenceOfElementLocated(listOfElementPath);
		// waitForElementTimeOut leaves the implicit wait at 30 seconds. Matching is exact and
		// case-sensitive on visible text; the first match is clicked, and false means none
		// matched.
		waitForElementTimeOut(listOfElementPath, 20);
		List<WebElement> listOfElements = findElements(listOfElementPath);
		for (WebElement option : listOfElements){
			String name= option.getText();
			syso(name);
			if (name.equals(textValue)){
				option.click();
				exists = true;
				break;
			}	  
		}	
		return exists;	
	}

	public void doubleClick(String field){
		Actions action=new Actions(driver).doubleClick(findElement(field));
		action.build().perform();

	}

	public String currentPageUrl()
	{
		String url = driver.getCurrentUrl();
		syso(url);
		return url;

	}

	public void alertAccept(){
		// Throws NoAlertPresentException when no alert is open. The text is read before accept
		// because the alert is gone afterwards.
		Alert alert = driver.switchTo().alert();
		String alertMessage = alert.getText();
		syso(alertMessage);
		alert.accept();

	}

	public void switchtoalert()
	{
		driver.switchTo().alert();
	}

	public void scroll(int xValue, int yValue){

		// Positive yValue scrolls down and positive xValue right, relative to the current
		// position.
		String value="window.scrollBy("+xValue+","+yValue+")";
		JavascriptExecutor jse = (JavascriptExecutor)getDriver();
		jse.executeScript(value,"");
	}

	public void scroll(String direction){

		switch(direction){
		case "Up":
			((JavascriptExecutor)getDriver()).executeScript("window.scrollTo(0, 0)");
			break;

		case"Down":
			JavascriptExecutor jse = (JavascriptExecutor)getDriver();
			jse.executeScript("window.scrollTo(0, document.body.scrollHeight)");
			break;

		default:
			syso("Please Check the syntax and Try again");
			break;
		}
	}

	public void scroll_view(String field)
	{
		syso("Scrolling to an element: "+field);
		WebElement element = findElement(field);
		JavascriptExecutor js = (JavascriptExecutor) driver;
		js.executeScript("arguments[0].scrollIntoView();",element);
	}

	public void HoverbyJavaScript(String field)
	{
		syso("Moving to an element: "+field);
		WebElement element = findElement(field);
		JavascriptExecutor js = (JavascriptExecutor) driver;
		// Dispatches a bubbling, cancelable mouseover, so listeners on ancestors fire too; no
		// pointer moves, so CSS :hover rules are not applied.
		String strJavaScript = "var element = arguments[0]; "
				+ "var mouseEventObj = document.createEvent('MouseEvents'); "
				+ "mouseEventObj.initEvent( 'mouseover', true, true ); "
				+ "element.dispatchEvent(mouseEventObj);";
		js.executeScript(strJavaScript, element);

	}

	public void scroll_view_Dynamic(String field,String Key)
	{
		syso("Scrolling to an element: "+field);
		WebElement element = findElementWithDynamicXPath(field, Key);
		JavascriptExecutor js = (JavascriptExecutor) driver;
		js.executeScript("arguments[0].scrollIntoView();",element);

	}

	public void switchWindowWithTitle(String title) {
		Set<String> windowHandles = driver.getWindowHandles();
		for(String handle : windowHandles){
			driver.switchTo().window(handle);
			if(driver.getTitle().equals(title)){
				syso("Successfully switched to window with title "+title);
				break;
			}
		}
	}


	public WebElement findElementWithDynamicXPath(String field,String key){
		syso("Finding an element: "+field);
		WebElement localElement = null;
		// Only the _XPATH branch substitutes key; _ID, _NAME and _CLASS locators are used
		// unformatted, so key has no effect on them.
		if(field.contains("_XPATH")){
			localElement = driver.findElement(By.xpath(String.format(getLocatorValue(field) , key)));
		}else if(field.contains("_ID")){
			localElement = 	driver.findElement(By.id(getLocatorValue(field)));
		}else if(field.contains("_NAME")){
			localElement = driver.findElement(By.name(getLocatorValue(field)));
		}else if(field.contains("_CLASS")){
			localElement = driver.findElement(By.className(getLocatorValue(field)));
		}else{
			syso("Please enter a valid Locator");
		}
		syso("Element Found");
		return localElement;
	}

	public boolean WaitforPresenceofElement_Dynamic_Xpath(String field,String Key)
	{
		syso("Waiting for element"+field);
		wait = new WebDriverWait(driver, 60);
		try{
			if(field.contains("_XPATH")){
				wait.until(ExpectedConditions.presenceOfElementLocated(By.xpath(String.format(getLocatorValue(field), Key))));
			}else if(field.contains("_ID")){
				wait.until(ExpectedConditions.presenceOfElementLocated(By.id(String.format(getLocatorValue(field), Key))));
			}else if(field.contains("_NAME")){
				wait.until(ExpectedConditions.presenceOfElementLocated(By.name(String.format(getLocatorValue(field), Key))));
			}else if(field.contains("_CLASS")){
				wait.until(ExpectedConditions.presenceOfElementLocated(By.className(String.format(getLocatorValue(field), Key))));
			}else if(field.contains("_CSS")){
				wait.until(ExpectedConditions.presenceOfElementLocated(By.cssSelector(String.format(getLocatorValue(field), Key))));
			}else{
				syso("Please enter a valid Locator");
				return false;
			}
			syso(Key+" Element Found");
			return true;
		}catch(Exception e)
		{
			syso("ACTUAL RESULT->"+Key+" Element is not Present");
			return false;
		}
	}

	public void clickWithDynamicValue(String field,String key){
		syso("Clicking on element: "+field);
		try{
			WaitforPresenceofElement_Dynamic_Xpath(field,key);
			findElementWithDynamicXPath(field,key).click();
			syso("Clicked on element: "+field);
		}catch(Exception e){
			e.printStackTrace();
			reportUtil.log(LogStatus.FAIL, "Not able to click on element"+e);

		}

	}

	public void waitForPageToLoad() {

		// WebDriverWait takes seconds here, so 20000 allows up to 20000 seconds, about five and a
		// half hours, for document.readyState to become complete.
		new WebDriverWait(driver,20000).until(
				webDriver -> ((JavascriptExecutor) webDriver)
				.executeScript("return document.readyState")
				.equals("complete"));
	}

	public void dragDrop(String dragFrom, String dragTo) throws InterruptedException, IOException{
		Actions builder = new Actions(driver);
		// Both ends are awaited, about 20 seconds each, before the action is built.
		waitForElementTimeOut(dragTo, 20);
		waitForElementTimeOut(dragFrom, 20);
		Action dragAndDrop = builder.clickAndHold(findElement(dragFrom))
				.moveToElement(findElement(dragTo))
				.release(findElement(dragTo)).build();
		dragAndDrop.perform();	  
	}

	public void clickOnOffset(String element, int xOffset, int yOffset){
		Actions builder = new Actions(driver);
		WebElement localElement = findElement(element);
		// Offsets are measured from where moveToElement leaves the pointer, the element's centre;
		// e.g. (0, 20) clicks 20 pixels below the centre.
		builder.moveToElement(localElement).moveByOffset(xOffset, yOffset).click().perform();	  
	}

	public String getCssValue(String element, String propertyName){
		return findElement(element).getCssValue(propertyName);
	}

	/**
	 * Replaces the shared wait field; most wait helpers replace it too, so its timeout is whatever
	 * was set last.
	 */
	public void setWait(long timeOutInSeconds) {
		wait = new WebDriverWait(getDriver(), timeOutInSeconds);
	}

	public boolean waitForVisibilityOf(String field)
	{
		syso("Waiting for element visibilityof field:"+field);
		wait = new WebDriverWait(getDriver(), 60);
		try{
			// findElement runs once, before the wait starts, so only an element already present is
			// waited on for visibility; one that has not appeared yet fails after the implicit
			// wait, not after 60 seconds.
			wait.until(ExpectedConditions.visibilityOf(findElement(field)));
			syso("Element Found");
			return true;
		}catch(Exception e){
			syso("Failed.waitForVisibilityOf of field:"+field);

			return false;
		}
	}

	public boolean waitForVisibilityOf_DynamicXpath(String field, String Key)
	{
		syso("Waiting for element"+field);
		wait = new WebDriverWait(getDriver(),30);
		try{
			wait.until(ExpectedConditions.visibilityOf(findElementWithDynamicXPath(field, Key)));
			syso("Element Found");
			return true;
		}catch(Exception e){
			return false;
		}
	}
	

	public boolean waitForVisibilityOf(String field,int time)
	{
		syso("Waiting for element visibilityof field:"+field);
		wait = new WebDriverWait(getDriver(),time);
		try{
			// The time argument is in seconds; the element is located once before the wait, as in
			// the overload above.
			wait.until(ExpectedConditions.visibilityOf(findElement(field)));
			syso("Element Found");
			return true;
		}catch(Exception e){
			syso("Failed.waitForVisibilityOf of field:"+field);

			return false;
		}
	}


	public boolean waitForElementToBeClickable_Dynamic(String field, String Key)
	{
		syso("Waiting for element"+field);
		wait = new WebDriverWait(getDriver(),30);
		try{
			wait.until(ExpectedConditions.visibilityOf(findElementWithDynamicXPath(field, Key)));
			syso("Element Found");
			return true;
		}catch(Exception e){
			return false;
		}
	}

	public boolean waitForElementToBeClickable(String field)
	{
		syso("Waiting for element"+field);
		wait = new WebDriverWait(driver, 60);
		try{
			// elementToBeClickable gets an element that is already located, so the 60 seconds only
			// cover an existing element becoming visible and enabled.
			wait.until(ExpectedConditions.elementToBeClickable(findElement(field)));
			syso("Element Found");
			return true;
		}catch(Exception e)
		{
			return false;
		}
	}

	public  boolean waitForPresenceOfElementLocated(String field)
	{
		syso("Waiting for element presence :"+field);
		wait = new WebDriverWait(getDriver(), 60);
		try{
			if(field.contains("_XPATH")){
				wait.until(ExpectedConditions.presenceOfElementLocated(By.xpath(getLocatorValue(field))));
			}else if(field.contains("_ID")){
				wait.until(ExpectedConditions.presenceOfElementLocated(By.id(getLocatorValue(field))));
			}else if(field.contains("_NAME")){
				wait.until(ExpectedConditions.presenceOfElementLocated(By.name(getLocatorValue(field))));
			}else if(field.contains("_CLASS")){
				wait.until(ExpectedConditions.presenceOfElementLocated(By.className(getLocatorValue(field))));
			}else if(field.contains("_CSS")){
				wait.until(ExpectedConditions.presenceOfElementLocated(By.cssSelector(getLocatorValue(field))));
			}else{
				syso("Please enter a valid Locator");
				return false;
			}
			syso("Element Found");
			return true;
		}
		catch(Exception e)
		{
			syso("Failed.waitForPresenceOfElementLocated"+field);
			return false;
		}
	}

	@Deprecated
	public boolean wait_For_Visibility_Of_Element(WebElement ele)
	{
		wait = new WebDriverWait(getDriver(),60);
		try{
			wait.until(ExpectedConditions.visibilityOf(ele));
			syso("Element Found");

			return true;
		}catch(Exception e){
			return false;
		}
	}

	public void closePreviousTab(String windowHandleToClose){
		// Order matters: the current handle is saved first, because close() acts on whichever
		// window is current and the driver has to be switched back afterwards. Passing the current
		// handle closes the active window itself.
		String newHandle = getWindowHandle();
		switchWindow(windowHandleToClose);
		closeDriver();
		switchWindow(newHandle);
	}

	public Boolean isEnabled(String field){
		Boolean localResult = null;
		syso("Clicking on element: "+field);
		try{
			// Any exception, including a missing element, is reported as false.
			localResult = findElement(field).isEnabled();
			syso("Clicked on element: "+field);
			return localResult;
		}catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	
	  public boolean waitforInvisibilityOfElement(String field){
			  syso("waiting for element invisibility "+field);
		  // invisibilityOfElementLocated also succeeds when nothing matches, so an absent element
		  // returns true; the limit is 20 seconds.
		  wait = new WebDriverWait(driver, 20);
		  try{

			  if(field.contains("_XPATH")){
				  wait.until(ExpectedConditions.invisibilityOfElementLocated(By.xpath(getLocatorValue(field))));
			  }else if(field.contains("_ID")){
				  wait.until(ExpectedConditions.invisibilityOfElementLocated(By.id(getLocatorValue(field))));
			  }else if(field.contains("_NAME")){
				  wait.until(ExpectedConditions.invisibilityOfElementLocated(By.name(getLocatorValue(field))));
			  }else if(field.contains("_CLASS")){
				  wait.until(ExpectedConditions.invisibilityOfElementLocated(By.className(getLocatorValue(field))));
			  }else if(field.contains("_CSS")){
				  wait.until(ExpectedConditions.invisibilityOfElementLocated(By.cssSelector(getLocatorValue(field))));
			  }else{
				  syso("Please Enter a Valid Locator");
				  return false;
			  }

			  return true;
		  }
		  catch (Exception e)
		  {
			  e.printStackTrace();
			  return false;
		  }
	  }
	 

	public boolean verifyPresence(String name){
		Boolean result = true;
		try{
			syso("Waiting for the Element to display");
			WebElement webElement = findElement(name);
			// The isDisplayed result is discarded; true means the element was found, even if
			// hidden.
			webElement.isDisplayed();
			syso("WebElement is present");
		}catch(Exception e){
			syso("Web Element is not present");
			result = false;
		}
		return result;
	}

	public boolean verifyPresence_Dynamic_Xpath(String name,String Key){
		Boolean result = true;
		try{
			syso("Waiting for the Element to display");
			WebElement webElement = findElementWithDynamicXPath(name,Key);
			webElement.isDisplayed();
			result = true;
		}catch(Exception e){
			syso("Web Element is not present");
			result = false;
		}
		return result;
	}

	public boolean verifyElementPresence(String name){
		Boolean result = true;
		try{
			syso("Waiting for the Element to display");
			WebElement webElement = findElement(name);
			webElement.isDisplayed();
			syso("WebElement "+name+" is present");
		}catch(Exception e){
			syso("WebElement "+name+" is not present");
			result = false;
		}
		return result;
	}
	/*This Method is used for getting the value of the field.
	 * 
	 */

	public String getValueJavaScriptExecutor(String field)
	{
		JavascriptExecutor executor = (JavascriptExecutor)driver;
		return (String) executor.executeScript("return arguments[0].value",findElement(field));
	}

	/**
	 * To Scroll down to the bottom of the page using javascript
	 */
	public void scrollDown()
	{
		try{
			JavascriptExecutor jse = (JavascriptExecutor)driver;
			// The largest of the three heights is used so the bottom is reached whether the scroll
			// height is reported on html or on body.
			jse.executeScript("window.scrollTo(0,Math.max(document.documentElement.scrollHeight,document.body.scrollHeight,document.documentElement.clientHeight));");

		}catch(Exception e){
			syso("Not able to scroll Down");
			reportUtil.log(LogStatus.FAIL,"ACTUAL RESULT->"+e);

		}
	}

	/*
	 * Scroll down to the Particular Element
	 */
	public void scrollDownToElement(String element, String type)
	{
		try{
			// The 60-second implicit wait set here stays in force after the method returns.
			driver.manage().timeouts().implicitlyWait(60, TimeUnit.SECONDS);
			WebElement elementOnPage = findElement(element);
			((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);", elementOnPage);
		
		}catch(Exception e){
			syso("Element Not Found");
			reportUtil.log(LogStatus.FAIL,"ACTUAL RESULT->"+e);

		}

	}
	
	/**
	 * To Fail if any element is present
	 */
	public void verifyAbsence(String name) throws InterruptedException {
		// PASS is logged when nothing matches or the element is not displayed.
		boolean element;
		try {
			element = findElement(name).isDisplayed();
		} catch (NoSuchElementException e) {
			element = false;
		}
		if(!element)
		{
			reportUtil.log(LogStatus.PASS,":Passed");
			reportUtil.log(LogStatus.INFO, "Expected Event ---> "+name+" Element should not be Present");
			reportUtil.log(LogStatus.INFO, "Actual Event ---> "+name+" Element is not present");
		}else{
			reportUtil.log(LogStatus.FAIL, ":Failed");
			reportUtil.log(LogStatus.INFO, "Expected Event ---> "+name+" Element should not be Present");
			reportUtil.log(LogStatus.INFO, "Actual Event ---> "+name+" Element is present");
		}
	}
	
	/**
	 * To Switch to another Window
	 */
	public void switchWindow(String windowName)
	{
		this.driver.switchTo().window(windowName);
		syso("Switching Window successful");
	}

	public Object switchToWindow() throws IOException, InterruptedException {
		String status = "Pass";
		Boolean flag = false;
		try {
			// Switches to the first handle other than the current one, maximizes it and pauses
			// four seconds; with a single window it stays put and returns false as a Boolean
			// inside Object.
			String currentWindow = driver.getWindowHandle();
			Set<String> availableWindows = driver.getWindowHandles();
			if (!availableWindows.isEmpty()) {
				for (String windowId : availableWindows) {
					if (!windowId.equals(currentWindow)) {
						driver.switchTo().window(windowId);
						driver.getCurrentUrl();
						driver.manage().window().maximize();
						
						Thread.sleep(4000);
						flag = true;
						break;
					}
				}
			}
			if (flag == false) {
				driver.switchTo().window(currentWindow);
			}
		} catch (Exception e) {
			reportUtil.log(LogStatus.FAIL, ":FAILED");
			reportUtil.log(LogStatus.INFO, "Expected Event ---> Switch to window successfully");
			reportUtil.log(LogStatus.INFO, "Actual Event ---> Switch to window not happened");
			
		}
		if (status.equals("Fail")) {
			reportUtil.log(LogStatus.FAIL, ":FAILED");
			reportUtil.log(LogStatus.INFO, "Expected Event ---> Switch to window successfully");
			reportUtil.log(LogStatus.INFO, "Actual Event ---> witch to window not happened");
		}
		return flag;
	}

	public void inputCurrentDate(String field, String format){
		try{
			// Pattern errors are caught and logged as FAIL; sendKeys already logs its own FAIL for
			// a failed send.
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			Calendar today = Calendar.getInstance();
			// Using DateFormat format method we can create a string 
			// representation of a date with the defined format.
			String currentDate = sdf.format(today.getTime());
			System.out.println(currentDate);
			sendKeys(field, currentDate);
		}catch(Exception e){
			syso("Current Date not displayed");
			reportUtil.log(LogStatus.FAIL,"ACTUAL RESULT->"+e);
		}

	}

	/**
	 * saveHiddenFieldValueAndCompareText - Save Hidden Field Value Then Compare 
	 * @param Element The value which needs to be saved.
	 * @param text The value which needs to be compared.
	 */
	public void saveHiddenFieldValueAndCompareText(String Element,String text){
		WebElement ElementValue = findElement(Element);
		JavascriptExecutor jse = (JavascriptExecutor)driver;
		// Read through script because getText returns only rendered text, which a hidden field has
		// none of. The comparison ignores case, and a screenshot is attached on both outcomes.
		String value=jse.executeScript("return arguments[0].value",ElementValue).toString();
		System.out.println(value);
		System.out.println(text);
		if (value.equalsIgnoreCase(text))
		{
			reportUtil.log(LogStatus.PASS, "ACTUAL RESULT-> Both Values are equal");
			getScreenshot();
		}
		else
		{
			reportUtil.log(LogStatus.FAIL, "ACTUAL RESULT-> Both Values are not equal");
			getScreenshot();
		}

	}
	/**
	 * Method to check for the element's existence.
	 * @param xpath The xpath whose existence needs to be checked.
	 * @return true / false value based on whether the element is present or not
	 */
	public boolean isElementExists(String xpath){
		try{
			// Takes a raw XPath, not a locator key. findElements returns an empty list instead of
			// throwing, but only after waiting out the implicit wait.
			List<WebElement> lsElement = driver.findElements(By.xpath(xpath));
			if(lsElement.size() <=0){
				return false;
			}
			else{
				return true;
			}
		}catch(Exception e){
			syso("Element Not Exists");
			return false;
		}
	}
	
	public boolean verifyTextFail(String strExp , String strAct,String verificationName){
		syso(" actual and expected data");
		try{
			Assert.assertEquals(strAct, strExp);
			syso("Fail");
			reportUtil.log(LogStatus.FAIL,verificationName+": FAILED");
			reportUtil.log(LogStatus.INFO, "Expected Text---> "+strExp);
			reportUtil.log(LogStatus.INFO, "Actual Text ---> "+strAct);
			return false;
		}catch(Error e){
			reportUtil.log(LogStatus.PASS, verificationName+": Both String are not equal");
			reportUtil.log(LogStatus.INFO, "Expected Text ---> "+strExp);
			reportUtil.log(LogStatus.INFO, "Actual Text ---> "+strAct);
			return true;
		}
	}
	
	/* Mouse hover on menu Then click Dynamic values */
	
	public void performHoverandClickDynamic(String hoverElement,String Key) throws InterruptedException, IOException{
		WebElement hover = findElementWithDynamicXPath(hoverElement,Key);
		Actions builder = new Actions(driver);
		builder.moveToElement(hover).click().build().perform();
	}
	
	/*clear the box */
	public void clear_DynamicValue(String field,String Key){
		syso("Clearing the inputbox: "+field);
		findElementWithDynamicXPath(field,Key).clear();
	}
	
	/*	Passing Values with Dynamic Xpath */
	
	public void sendKeys_DynamicValue(String field,String Key,String inputText){
		syso("Inputting value "+": "+inputText+" to field : "+field);
		WaitforPresenceofElement_Dynamic_Xpath(field, Key);
		findElementWithDynamicXPath(field, Key).sendKeys(inputText);

	}
	
	public boolean waitForPresenceOfElementLocated(WebDriver driver, WebElement element)
    {
        try{
        	 // Waits up to 120 seconds for visibility of the given, already located element,
        	 // through the driver field.
        	 setWait(120);
        	  wait.until(ExpectedConditions.visibilityOf(element));
                 return true;
        }catch(Exception e){
                return false;
        }
 }
	
	public boolean WaitforPresenceofElementTimeout_Dynamic_Xpath(String field,String Key,int time)
	{
		syso("Waiting for element"+field);
		// The wait field is reused as last assigned, so its timeout comes from the previous
		// setWait or wait helper call. The implicit wait is set to time for the lookup and left at
		// 50 seconds on both paths.
		driver.manage().timeouts().implicitlyWait(time, TimeUnit.SECONDS);
		try{
			if(field.contains("_XPATH")){
				wait.until(ExpectedConditions.presenceOfElementLocated(By.xpath(String.format(getLocatorValue(field), Key))));
			}else if(field.contains("_ID")){
				wait.until(ExpectedConditions.presenceOfElementLocated(By.id(String.format(getLocatorValue(field), Key))));
			}else if(field.contains("_NAME")){
				wait.until(ExpectedConditions.presenceOfElementLocated(By.name(String.format(getLocatorValue(field), Key))));
			}else if(field.contains("_CLASS")){
				wait.until(ExpectedConditions.presenceOfElementLocated(By.className(String.format(getLocatorValue(field), Key))));
			}else if(field.contains("_CSS")){
				wait.until(ExpectedConditions.presenceOfElementLocated(By.cssSelector(String.format(getLocatorValue(field), Key))));
			}else{
				syso("Please enter a valid Locator");
				driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);
				return false;
			}
			syso(Key+" Element Found");
			driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);
			return true;
		}catch(Exception e)
		{
			driver.manage().timeouts().implicitlyWait(50, TimeUnit.SECONDS);
			syso("ACTUAL RESULT->"+Key+" Element is not Present");
			return false;
		}
		
	
	}
	
	public void switchWindowWithURL(String url) {
		Set<String> windowHandles = driver.getWindowHandles();
		for(String handle : windowHandles){
			driver.switchTo().window(handle);
			String currentUrl = driver.getCurrentUrl();
			if(currentUrl.toUpperCase().contains(url.toUpperCase())){
				break;
			}
		}
	}
	/*
	 * Wait Until URL contain with the given key.
	 * */
	public boolean waitUntilUrlContains(String urlPart)
	{
		setWait(40);
		try {
			wait.until(ExpectedConditions.urlContains(urlPart));
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	public void waitForDynamicTitle(String titleText, int timeout) {
		setWait(timeout);
		wait.until(ExpectedConditions.titleContains(titleText));
	}

	/**
	 * Wait for element
	 * @param field
	 * @return
	 */
	public boolean waitforElement(String field)  
	{

		try {
			findElement(field);
			return true;
		} catch (Exception e) {
			syso("Element Not found**************************************************************************************");
			return false;
		}

	}

	  /** Get All CheckBoxes on page and check if selected, Enabled,dispayed then Select each checkbox node one by one
	   * If select then click on it and if u display elements haing same attributes,your identifier will
	   * return first Element*/
	  public List<WebElement> get_All_Checkboxes_Status(String field) throws InterruptedException
	  {
		  // Every checkbox is highlighted and clicked twice with five-second pauses, so each ends
		  // in its original state and the method takes about 10 seconds per box, e.g. one minute
		  // for six. The counter i advances only after a box completes without an exception.
		  List<WebElement> allCheckboxes = findElements(field);
	         syso("All checkboxes="+allCheckboxes.size()); 
	         int i=1;
	         for(  WebElement eachEle: allCheckboxes) 
	         {
	         try{
	        	 JavascriptExecutor js = (JavascriptExecutor)getDriver();			
			js.executeScript("arguments[0].setAttribute(arguments[1], arguments[2]);",eachEle,"style","background: grey; border: 5px solid red;");
	        	             boolean ChecboxStatus = eachEle.isSelected(); 
	        	             boolean isEnabled = eachEle.isEnabled(); 
	        	             boolean isdisplayed = eachEle.isDisplayed(); 
	        	             syso(i+"Before All ChecboxStatus="+ChecboxStatus+",isEnabled="+isEnabled+",isdisplayed="+isdisplayed);
	        	             eachEle.click();
	        	             Thread.sleep(5000);
		        	         ChecboxStatus = eachEle.isSelected(); 
		        	         isEnabled = eachEle.isEnabled(); 
		        	         isdisplayed = eachEle.isDisplayed(); 
		        	         syso(i+"Selecting All ChecboxStatus="+ChecboxStatus+",isEnabled="+isEnabled+",isdisplayed="+isdisplayed);
		        	         eachEle.click();
		        	         Thread.sleep(5000);
		        	         ChecboxStatus = eachEle.isSelected(); 
				        	 isEnabled = eachEle.isEnabled(); 
				        	 isdisplayed = eachEle.isDisplayed(); 
				        	 syso(i+"unselect All ChecboxStatus="+ChecboxStatus+",isEnabled="+isEnabled+",isdisplayed="+isdisplayed);
				        	 i++;
			 syso("Element value set");
	        	
	         }catch(Exception e){
	    		 syso("Test :Element value set"+e.getMessage());

			 e.printStackTrace();
		 }
	     }
		return allCheckboxes;
		  
	  }
	
	/**
	  * @param field
	  * @return boolean
	  * @throws InterruptedException
	  */ 
	 public boolean Check_CheckBox(String field) throws InterruptedException
	 {
		 boolean is_Checkbox_Selected = false;
		 // Visibility is awaited before presence. A hidden or disabled box returns false even when
		 // it is checked.
		 waitForVisibilityOf(field);
		 waitForPresenceOfElementLocated(field);
		 
			 WebElement element = findElement(field);
			 if(element.isDisplayed() && element.isEnabled())
			 {
				  is_Checkbox_Selected = element.isSelected();
			 } 
		 return is_Checkbox_Selected;
		 
	 }
	/**
	   * @param field CheckBoxField Value
	   */
	 public void select_Checkbox_Using_JavaScriptExecutor(String field)
	 {
		 try{
		 WebElement element = findElement(field);
		 JavascriptExecutor js = (JavascriptExecutor)driver;
		 // Setting checked from script fires no click or change event, so page handlers bound to
		 // them do not run.
		 js.executeScript("arguments[0].checked=true;", element);
		 syso("select_Checkbox_Using_JavaScriptExecutor:"+field);
		 }
		 catch(Exception e)
		 {
		 syso("Not able to select checkbox Using JavascriptExecutor:"+field);
		 }
	 
	 }
	 
	 /**
	  * @param field CheckBoxField Value
	  */
	 public void unSelect_Checkbox_Using_JavaScriptExecutor(String field)
	 {
		 try{
		 WebElement element = findElement(field);
		 JavascriptExecutor js = (JavascriptExecutor)driver;
		 js.executeScript("arguments[0].checked=false;", element);
		 syso("select_Checkbox_Using_JavaScriptExecutor:"+field);
		 }
		 catch(Exception e)
		 {
		 syso("Not able to unselect checkbox Using JavascriptExecutor:"+field+"error:"+e);
		 }
	 
	 }
	/**
	 * select_Checkbox
	 * @param field CheckBoxField Value
	 * @return
	 */
	public boolean select_Checkbox(String field) {
		boolean is_Checkbox_Selected = false;
		try {
		waitForPresenceOfElementLocated(field);
			WebElement element = findElement(field);
			// Clicks only when the box is not already selected; true means it was found checked or
			// was clicked, false means it is disabled or a step threw.
			if (element.isEnabled()) 
			{
				is_Checkbox_Selected = element.isSelected();
				if (is_Checkbox_Selected == true) {
					syso("checkbox:'"+field+"' has been selected already");
					is_Checkbox_Selected = true;
				} else {
					syso("select checkbox:'"+field+"'");
					element.click();
					is_Checkbox_Selected = true;
				}
			} else {
				syso("Failed.checkbox:'"+field+"' is not enabled");
			}
		} catch (Exception e) {
			syso("Failed.Not able to select checkbox:" + field);
			is_Checkbox_Selected =  false;
		}
		return is_Checkbox_Selected;
	}
	
	/**
	 * press arrow down on currently focused element using Actions class
	 * @param NoOfTimes
	 */
	public void press_ArrowDown_Given_No_Of_Times(int NoOfTimes)
	{
		try{
        Actions action = new Actions(driver);
        for(int i=0;i<NoOfTimes;i++)
        {
        	syso("press_ArrowDown ="+i);
        	action.sendKeys(Keys.ARROW_DOWN).build().perform();
        }
		}
		catch(Exception e)
		{
			syso("Failed.Not able to press_ArrowDown_Given_No_Of_Times");
		}
	}
	
	/**
	 * press space on currently focused element using Actions class
	 */
	public void press_Space_Using_ActionsClass()
	{
		try{
        Actions action = new Actions(driver);
       
        	action.sendKeys(Keys.SPACE).build().perform();
        
		}
		catch(Exception e)
		{
			syso("Failed.Not able to press space using actions class");
		}
	}
	
	/**
	 * getDateParams
	 * @return - current Day ,current month , current year.
	 */
	public HashMap<String, Integer> getDateParams()
	{
		Date date=new Date();
        // Uses the JVM default time zone; Month runs 1 to 12, unlike Calendar.MONTH, which starts
        // at 0.
        LocalDate localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        int year=localDate.getYear();
        int month=localDate.getMonthValue();
        int day=localDate.getDayOfMonth();
        
        HashMap<String, Integer> DateHMap = new HashMap<String, Integer>();
        DateHMap.put("Day", day);
        DateHMap.put("Month", month);
        DateHMap.put("Year", year);
        return DateHMap;
	}
	
	/**
	 * getcurrentDate_AnyFormat
	 * @param format
	 * @return - current date in any format based on input. 
	 */
	public String getcurrentDate_AnyFormat(String format)
	{
		// An invalid pattern makes SimpleDateFormat throw IllegalArgumentException, which is not
		// caught here.
		DateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(new Date());
	}
	
	   /**
     * returns - current date with minus or positive integer input
     * Ex:- i=2 means return current date + 2 days , i=-3 means return current date-3 days 
     */
	public String add_Minus_Date(int i)  {    
		// Uses the JVM default zone and MM/dd/yyyy. Calendar.add carries across month and year
		// ends, so 1 added to the last day of December gives 1 January of the next year; negative
		// i moves backwards.
		DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
		Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, i);
        return dateFormat.format(cal.getTime());    
    }
	
	public String add_Minus_Date(int i,String format)  {  
		DateFormat dateFormat = new  SimpleDateFormat(format);
		// The calendar uses the PST zone but the formatter keeps the JVM default zone, so the
		// printed day follows the JVM zone; PST only affects how the day addition treats
		// daylight-saving shifts.
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("PST"));
        cal.add(Calendar.DATE,i);
        return dateFormat.format(cal.getTime());    
    }
	
	/**
     * Ex:- i=2 means return current date + 2 Year , i=-3 means return current date-3 Year 
     */
	public String add_Minus_Year(int i,String format)  {    
		DateFormat dateFormat = new  SimpleDateFormat(format);
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("PST"));
        // Adding years to 29 February lands on 28 February in a non-leap year, because Calendar
        // clamps to the month's last day.
        cal.add(Calendar.YEAR, i);
        return dateFormat.format(cal.getTime());    
    }
	
	/**
     * Returns the current date moved by the given number of years and days
     */
	public String add_Minus_Year_date(int year,int date,String format)  {    
		DateFormat dateFormat = new  SimpleDateFormat(format);
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("PST"));
        // Years are added before days, and the order changes results: from 29 February, year 1 and
        // date -1 gives 27 February, whereas subtracting the day first would give 28 February.
        cal.add(Calendar.YEAR, year);
        cal.add(Calendar.DATE, date);
        return dateFormat.format(cal.getTime());    
    }
	
	/**
	 * send_Text_To_Currently_Focussed_Element_Using_Actions_Class
	 * @param inputText
	 */
	public void send_Text_To_Currently_Focussed_Element_Using_Actions_Class(String inputText)
	{
		try{
        Actions action = new Actions(driver);
        	action.sendKeys(inputText).build().perform();
        
		}
		catch(Exception e)
		{
			syso("Failed.Not able to send text using actions class");
		}
	}
	
	/**
	 * press enter on currently focused element using Actions class
	 */
	public void KeyPress_Enter_On_Currently_Focussed_Element_Using_Actions_Class()
	{
		try{
        Actions action = new Actions(driver);
        	action.sendKeys(Keys.ENTER).build().perform();
        
		}
		catch(Exception e)
		{
			syso("Failed.Not able to press enter using actions class");
		}
	}
	
	
	/**
	 * click_On_Currently_Focussed_Element
	 */
	public void click_On_Currently_Focussed_Element_Using_ActionsClass()
	{
		try{
			syso("Click_On_Currently_Focussed_Element_Using_ActionsClass");
        Actions action = new Actions(driver);   
       action.click().build().perform();
        
		}
		catch(Exception e)
		{
			syso("Failed.Not able to click_On_Currently_Focussed_Element"+e.getMessage());
		}
	}
	
	/**
	   * unSelect_Checkbox
	   * @param field CheckBoxField Value
	   * @return 
	   */
	  public boolean unSelect_Checkbox(String field) {
	    boolean is_Checkbox_Selected = false;
	    try {
	      waitForPresenceOfElementLocated(field);
	      WebElement element = findElement(field);
	      // Returns true both after clicking a checked box and when it was already unchecked; only
	      // a disabled box or an exception gives false.
	      if (element.isEnabled())
	      {
	        is_Checkbox_Selected = element.isSelected();
	        if (is_Checkbox_Selected == true) 
	        {
	         
	            syso("unselect checkbox:'"+field+"'");
	            findElement(field).click();
	            is_Checkbox_Selected = true;
	            syso("unselect checkbox:'"+field+"'.is_Checkbox_Selected="+is_Checkbox_Selected);
	        } else {
	        	 syso("checkbox:'"+field+"' has been unselected already.is_Checkbox_Selected="+is_Checkbox_Selected);
		        is_Checkbox_Selected = true;
	        }
	      } 
	      else 
	      {
		        syso("Failed.checkbox:'"+field+"' is not enabled");
	      }
	    } catch (Exception e) {
	      syso("Failed.Not able to unselect checkbox:" + field);
	      is_Checkbox_Selected =  false;
	    }
	    return is_Checkbox_Selected;
	  }
	  
	  /**
	   * is_Checkbox_Selected
	   * @param field CheckBoxField Value
	   * @return 
	   */
	  public boolean is_Checkbox_Selected(String field) {
	    boolean is_Checkbox_Selected = false;
	    try {
	      waitForPresenceOfElementLocated(field);
	      WebElement element = findElement(field);
	      // A disabled box reports false whatever its checked state.
	      if (element.isEnabled())
	      {
	        is_Checkbox_Selected = element.isSelected();
	        if (is_Checkbox_Selected == true) 
	        {
	          return true;
	        } 
	        else 
	        {
	          return false;
	        }
	      } 
	      else 
	      {
	        syso("Failed.checkbox:'"+field+"' is not enabled");
	      }
	    } catch (Exception e) {
	      syso("Failed.Not able to get  checkbox status:" + field);
	    }
	    return is_Checkbox_Selected;
	  }
	  /**
	    * close All Lightning Tabs
	    */
	   public void closeLightningTab()
	   {
		   try {
				
				// The first pass only checks for a close button; each later pass clicks the
				// element under the Close_Tabs_XPATH key and pauses five seconds, repeating until
				// the XPath below matches nothing. The final check waits out the implicit wait
				// before reporting no match.
				waitForPageToLoad();
					boolean elementAvail = false;
                  do
                  {                                   
                           if(elementAvail)
                           {
                                  WebElement openTabElement = findElement("Close_Tabs_XPATH");
                                  openTabElement.click();
                                  Thread.sleep(5000);
                           }
                           
                         elementAvail=isElementExists("//*[@class='tabBarItems slds-grid']/descendant::button[contains(@title,'Close') and contains(@class,'slds-button')]");
                          
                  }while(elementAvail);

           } catch (Exception e) {
                  syso("ALL Tabs not closed Successfully");
                  log(LogStatus.FAIL,"ACTUAL RESULT->"+e);
                  catchException(e.getMessage(),e);
           }
		   
	   }
	   
	   public void KeyPress_pageUp() throws AWTException
		{
			Robot robot = new Robot();
			robot.keyPress(KeyEvent.VK_PAGE_UP);      
			robot.keyRelease(KeyEvent.VK_PAGE_UP);
		}
	   
	   public void switchingBetweenTabs() throws IOException, InterruptedException {
			
			// Takes the second handle in the set's iteration order; with only one window, get(1)
			// throws IndexOutOfBoundsException.
			ArrayList<String> tabs = new ArrayList<String>(driver.getWindowHandles());
			driver.switchTo().window(tabs.get(1));
			
		}
		
	
	   /** assertThat - To comapre the status
		 * @param status
		 * @param passMsg
		 * @param failMsg
		 */
		public void assertThat(boolean status, String passMsg, String failMsg) {
			// FAIL is logged before Assert.fail, because fail throws and nothing after it would
			// run.
			if (!status) {
				reportUtil.log(LogStatus.FAIL, failMsg);
				Assert.fail(failMsg);
			} else {
				reportUtil.log(LogStatus.PASS, passMsg);

			}
		}
		
		/** softAssertThat - To comapre the status with a soft assert
		 * @param status
		 * @param passMsg
		 * @param failMsg
		 */
		public void softAssertThat(boolean status, String passMsg, String failMsg) {
			if (!status) {
				// Records the failure without throwing; TestNG raises the collected failures only
				// when assertAll is called on this SoftAssert.
				softAssert.assertTrue(status, failMsg);
				try {
					reportUtil.log(LogStatus.FAIL, failMsg);
				} catch (AssertionError e) {
				}
			} else {
				reportUtil.log(LogStatus.PASS, passMsg);

			}
		}

		/**
		 * initSoftAssert - To initialize the soft assert
		 * @return
		 */
		public SoftAssert initSoftAssert() {
			// A fresh SoftAssert drops failures recorded by the previous one.
			softAssert = new SoftAssert();
			return softAssert;
		}

	public static void main(String[] args){
		// Constructing the class loads <user.dir>/config/global-config.properties, so this
		// exercises that load.
		new CommonLibrary(); 
	}
}
