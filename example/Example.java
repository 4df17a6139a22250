package example;

import java.io.File;

import com.bellatro.star.CommonLibrary;

/** A short test script: greets the first user of the test data on the example page and checks the greeting */
public class Example {

	public static void main(String[] args) throws Exception {
		CommonLibrary lib = new CommonLibrary();
		lib.setConfigurationFile("example");
		lib.setLocatorFileName("locatorFile");
		lib.initializeReports("Example");
		lib.startTest("Greeting");
		lib.launchBrowser();
		lib.launchURL(new File(lib.getConfigValue("pageUrl")).toURI().toString());
		String name = lib.getExcelData("Name", 1, "Users");
		lib.sendKeys("NAME_ID", name);
		lib.click("GREET_XPATH");
		lib.verifyText("Hello " + name, lib.getText("GREETING_ID"), "Greeting shown");
		lib.getScreenshot();
		lib.endTest();
		lib.closeExtent();
		lib.quitDriver();
		System.out.println("Report written to " + lib.reportUtil.reportFolderLocation + "/Example.html");
	}
}
