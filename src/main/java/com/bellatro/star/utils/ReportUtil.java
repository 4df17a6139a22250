package com.bellatro.star.utils;

import java.io.File;
import java.io.IOException;

import com.bellatro.star.CommonLibrary;
import com.relevantcodes.extentreports.ExtentReports;
import com.relevantcodes.extentreports.ExtentTest;
import com.relevantcodes.extentreports.LogStatus;

/**
 * Extent HTML reports: the report folder of a run, its report, tests and log lines.
 */
public class ReportUtil {

	private CommonLibrary commonLibrary;
	private ExtentReports extent;
	/** Folder of the current run, without a trailing separator; null until createReportFolder runs */
	public String reportFolderLocation;
	public ExtentTest test;

	public ReportUtil(CommonLibrary commonLibrary){
		this.commonLibrary = commonLibrary;
	}

	/** Creates a folder named with the current time under reportsPath, with its screenshots folder */
	public String createReportFolder(){
		reportFolderLocation = System.getProperty("user.dir") + "/" + commonLibrary.getGlobalConfigurationValue("reportsPath") + "/" + commonLibrary.getCurrentTime();
		new File(reportFolderLocation + "/" + commonLibrary.getGlobalConfigurationValue("ScreenshotsReportPath")).mkdirs();
		return reportFolderLocation;
	}

	public ExtentReports initializeReports(String reportName){
		if(reportFolderLocation == null){
			createReportFolder();
		}
		extent = new ExtentReports(reportFolderLocation + "/" + reportName + ".html", true);
		return extent;
	}

	public ExtentReports initializeReports(String testcaseId, String reportName){
		return initializeReports(testcaseId + "_" + reportName);
	}

	public ExtentTest startTest(String testCaseName){
		test = extent.startTest(testCaseName);
		return test;
	}

	public void setTest(String testCaseName){
		startTest(testCaseName);
	}

	public ExtentTest getTest(){
		return test;
	}

	public ExtentReports getExtent(){
		return extent;
	}

	public void setExtent(ExtentReports extent){
		this.extent = extent;
	}

	/** Logs to the current test, when one is started, and always to the library's logger */
	public void log(LogStatus logStatus, String details){
		commonLibrary.syso(logStatus + ": " + details);
		if(test != null){
			test.log(logStatus, details);
		}
	}

	public void addBuildNumberToReport(String buildNumber){
		extent.addSystemInfo("Build Number", buildNumber);
	}

	/** Ends the given test and writes the report to disk */
	public void endTest(ExtentTest test){
		extent.endTest(test);
		extent.flush();
	}

	public void endTest(){
		endTest(test);
	}

	public void closeTestCaseExecution() throws IOException{
		endTest();
	}

	public void closeExtent(){
		extent.flush();
		extent.close();
	}
}
