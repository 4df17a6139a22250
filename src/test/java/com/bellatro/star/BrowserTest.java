/*
 * Drives one browser, shared by the whole class, through the library's page operations against a
 * local test page. Each test starts on a freshly loaded page with its own Extent test named step.
 * Many tests read that test's run status to check whether the library logged PASS or FAIL instead
 * of throwing. Locator keys pick their lookup strategy by suffix (_XPATH, _ID, _NAME, _CSS,
 * _CLASS), and the key NOSUFFIX is used to show that a key without a known suffix yields null or
 * false. The report is flushed and the browser quit even when setup fails.
 */
package com.bellatro.star;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertThrows;
import static org.testng.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Arrays;

import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

import com.relevantcodes.extentreports.LogStatus;

public class BrowserTest extends LibraryTestBase {

	private CommonLibrary lib;

	@BeforeClass
	public void launch() throws Exception {
		// The library and the browser opened here live until quit, so every test shares one
		// session.
		lib = newLibrary();
		lib.initializeReports("Browser");
		openPage(lib);
	}

	@BeforeMethod
	public void reload() throws Exception {
		// Going through about:blank first forces a full new load of page.html, even when the
		// previous test left the browser on that page, for example at #moved.
		lib.getDriver().get("about:blank");
		lib.launchURL(pageUrl("page.html"));
		// A one-second implicit wait keeps lookups of absent elements short.
		lib.implicitWait(1);
		// A new Extent test per method means status starts from UNKNOWN, as locatorRepository
		// checks, and reflects only this method's log lines.
		lib.startTest("step");
	}

	@AfterClass(alwaysRun = true)
	public void quit() {
		lib.closeExtent();
		lib.quitDriver();
	}

	private long scrollY() {
		// executeScript returns numbers as Long or Double, so the value is read through Number.
		return ((Number) ((JavascriptExecutor) lib.getDriver()).executeScript("return window.scrollY")).longValue();
	}

	private LogStatus status() {
		// Stays UNKNOWN until something is logged to the current test.
		return lib.getTest().getRunStatus();
	}

	@Test
	public void environmentConfig() throws Exception {
		CommonLibrary config = newLibrary();
		assertEquals(config.getConfigValue("locatorFile"), "page.properties");
		Path copy = Paths.get("target/env-copy.properties");
		// The file has comments and a blank line so that the check below can confirm a single
		// value is changed while the comments, the order and the other key are kept.
		Files.write(copy, "# first\nb=1\n\n# second\na=2\n".getBytes(StandardCharsets.UTF_8));
		// Pointing configPath at target makes setConfigValue find env-copy.properties there.
		config.globalConfigData.setProperty("configPath", "target");
		config.setConfigValue("env-copy", "b", "9");
		// Replacing " = " with "=" accepts the value line whether or not the writer puts spaces
		// around the separator.
		assertEquals(new String(Files.readAllBytes(copy), StandardCharsets.UTF_8).replace(" = ", "="), "# first\nb=9\n\n# second\na=2\n");
		config.setConfigurationFile("env-copy");
		assertEquals(config.getConfigValue("b"), "9");
	}

	@Test
	public void locatorRepository() {
		assertEquals(lib.getLocatorFileName(), "page.properties");
		assertEquals(lib.getLocatorValue("GO_XPATH"), "//button[@id='go']");
		assertEquals(status(), LogStatus.UNKNOWN);
		// A missing locator key returns null and logs FAIL, which turns the status from UNKNOWN to
		// FAIL.
		assertNull(lib.getLocatorValue("MISSING_ID"));
		assertEquals(status(), LogStatus.FAIL);
	}

	@Test
	public void launchBrowserAndUrl() throws Exception {
		assertEquals(lib.getTitle(), "Test Page");
		// A separate library is used so that the failed launch leaves the shared browser alone; an
		// unknown browser name makes launchBrowser return null.
		CommonLibrary other = newLibrary();
		other.globalConfigData.setProperty("browserName", "netscape");
		assertNull(other.launchBrowser());
	}

	@Test
	public void findByLocatorSuffix() {
		assertEquals(lib.findElement("GO_XPATH").getAttribute("id"), "go");
		assertEquals(lib.findElement("NAME_ID").getAttribute("id"), "name");
		// COLOR_NAME and COLOR_NAME_CSS reach the same select through different strategies, chosen
		// by the final suffix.
		assertEquals(lib.findElement("COLOR_NAME").getTagName(), "select");
		assertEquals(lib.findElement("COLOR_NAME_CSS").getTagName(), "select");
		assertEquals(lib.findElement("RESULT_CLASS").getAttribute("id"), "out");
		assertEquals(lib.findElement("OUT_CSS").getAttribute("id"), "out");
		// A key without a known suffix makes findElement return null and findElementPresence
		// return false instead of throwing.
		assertNull(lib.findElement("NOSUFFIX"));
		assertEquals(lib.findElements("BOX_CLASS").size(), 2);
		assertTrue(lib.findElementPresence("HOVER_ID"));
		assertFalse(lib.findElementPresence("ABSENT_ID"));
		assertTrue(lib.findElementPresence("OUT_CSS"));
		assertFalse(lib.findElementPresence("ABSENT_CSS"));
		assertFalse(lib.findElementPresence("NOSUFFIX"));
	}

	@Test
	public void findByDynamicLocator() {
		// BUTTON_XPATH is a template completed with the given text, so Alert finds the button with
		// id alert, and Stop, which matches no button, gives false.
		assertEquals(lib.findElementWithDynamicXPath("BUTTON_XPATH", "Alert").getAttribute("id"), "alert");
		assertTrue(lib.findElementPresence_Dynamic("BUTTON_XPATH", "Go"));
		assertFalse(lib.findElementPresence_Dynamic("BUTTON_XPATH", "Stop"));
		assertFalse(lib.findElementPresence_Dynamic("NOSUFFIX", "Go"));
	}

	@Test
	public void clickAndType() throws Exception {
		lib.sendKeys("NAME_ID", "Ann");
		lib.click("GO_XPATH");
		assertEquals(lib.getText("OUT_CSS"), "Hello Ann");
		lib.clear("NAME_ID");
		lib.sendkeys_by_JavaScript("NAME_ID", "Bob");
		lib.clickbyjavascript("GO_XPATH");
		assertEquals(lib.getText("OUT_CSS"), "Hello Bob");
		lib.clear_DynamicValue("INPUT_XPATH", "name");
		lib.sendKeys_DynamicValue("INPUT_XPATH", "name", "Cy");
		lib.clickWithDynamicValue("BUTTON_XPATH", "Go");
		assertEquals(lib.getText("OUT_CSS"), "Hello Cy");
		// BACK_SPACE removes the last letter of Cy, so the next click through the list greets C.
		lib.sendKeys("NAME_ID", Keys.BACK_SPACE);
		assertTrue(lib.clickFromList("BUTTONS_XPATH", "Go"));
		assertEquals(lib.getText("OUT_CSS"), "Hello C");
		lib.clear("NAME_ID");
		// The pattern yyyy writes only the current year, which is compared through JavaScript's
		// value.
		lib.inputCurrentDate("NAME_ID", "yyyy");
		assertEquals(lib.getValueJavaScriptExecutor("NAME_ID"), String.valueOf(LocalDate.now().getYear()));
		lib.clickLink("Anchor");
		// The Anchor link only moves to the #moved fragment and stays on the page.
		assertTrue(lib.getCurrentUrl().endsWith("#moved"));
	}

	@Test
	public void failedClickAndTypeAreLoggedFail() {
		// A lookup that fails inside sendKeys is logged as FAIL instead of being thrown.
		lib.sendKeys("NOSUFFIX", "x");
		assertEquals(status(), LogStatus.FAIL);
	}

	@Test
	public void dropdowns() {
		assertEquals(lib.get_All_options("COLOR_NAME"), Arrays.asList("Red", "Green"));
		// g is the option's value attribute, so the selected visible text read back is Green.
		lib.selectDropdownValue("COLOR_NAME", "g");
		assertEquals(lib.get_Selected_option("COLOR_NAME"), "Green");
		lib.selectDropdownIndex("COLOR_NAME", 0);
		assertEquals(lib.get_Selected_option("COLOR_NAME"), "Red");
		lib.selectDropdownVisibleText("COLOR_NAME", "Green");
		assertEquals(lib.get_Selected_option("COLOR_NAME"), "Green");
	}

	@Test
	public void checkboxes() throws Exception {
		assertTrue(lib.select_Checkbox("BOX1_ID"));
		assertTrue(lib.is_Checkbox_Selected("BOX1_ID"));
		assertTrue(lib.unSelect_Checkbox("BOX2_ID"));
		// Check_CheckBox reports the current state, which is false after unSelect_Checkbox.
		assertFalse(lib.Check_CheckBox("BOX2_ID"));
		lib.select_Checkbox_Using_JavaScriptExecutor("BOX2_ID");
		assertTrue(lib.Check_CheckBox("BOX2_ID"));
		lib.unSelect_Checkbox_Using_JavaScriptExecutor("BOX1_ID");
		assertFalse(lib.is_Checkbox_Selected("BOX1_ID"));
	}

	@Test
	public void mouseAndKeyboard() throws Exception {
		lib.performHover("HOVER_ID");
		assertEquals(lib.getText("HOVER_ID"), "hovered");
		lib.doubleClick("DBL_ID");
		assertEquals(lib.getText("DBL_ID"), "double");
		lib.dragDrop("FROM_ID", "TO_ID");
		assertEquals(lib.getText("TO_ID"), "dropped");
		// PAD is 200px wide (see readFromPage), so an x of 150 is its centre, 100, plus the offset
		// of 50; the actual text is given as the assertion message.
		lib.clickOnOffset("PAD_ID", 50, 0);
		assertTrue(lib.getText("PAD_ID").startsWith("150,"), lib.getText("PAD_ID"));
		lib.findElement("NAME_ID").click();
		lib.send_Text_To_Currently_Focussed_Element_Using_Actions_Class("ab");
		lib.KeyPress_Enter_On_Currently_Focussed_Element_Using_Actions_Class();
		// The page appends the name of each key pressed to KEYS_ID, separated by spaces, so the
		// later checks see the list grow.
		assertEquals(lib.getText("KEYS_ID"), "a b Enter");
		lib.KeyPress_Enter("NAME_ID");
		assertEquals(lib.getText("KEYS_ID"), "a b Enter Enter");
	}

	@Test
	public void pressArrowDownPressesGivenTimes() throws Exception {
		lib.findElement("NAME_ID").click();
		lib.press_ArrowDown_Given_No_Of_Times(2);
		assertEquals(lib.getText("KEYS_ID"), "ArrowDown ArrowDown");
		lib.KeyPress_DownKey("NAME_ID");
		// The third ArrowDown is added to the two pressed before.
		assertEquals(lib.getText("KEYS_ID"), "ArrowDown ArrowDown ArrowDown");
	}

	@Test
	public void robotKeys() throws Exception {
		lib.findElement("NAME_ID").click();
		lib.KeyPress_Esc();
		// Waits for the text rather than reading at once, since the key press takes effect
		// asynchronously.
		assertTrue(lib.waitForElementTimeOut("KEYS_ID", "Escape", 3));
		lib.threadSleep(1000, "a held key would repeat");
		// After a further second, exactly one Escape shows that the key was released and did not
		// repeat.
		assertEquals(lib.getText("KEYS_ID"), "Escape");
	}

	@Test
	public void framesWindowsAndAlerts() throws Exception {
		lib.switchtoFrame("FRAME_ID");
		assertEquals(lib.getText("INNER_ID"), "inside");
		// Each frame switch below is preceded by a return to the top document, because frame
		// lookups are made from the current context.
		lib.switchToDefaultContent();
		assertTrue(lib.waitforFramenadSwitch("FRAME_ID"));
		assertTrue(lib.findElementPresence("INNER_ID"));
		lib.switchToDefaultContent();
		lib.switchFrame(0);
		assertEquals(lib.getText("INNER_ID"), "inside");
		lib.switchToDefaultContent();
		lib.clickWithDynamicValue("BUTTON_XPATH", "Alert");
		// The alert must be accepted before the next action on the page.
		lib.alertAccept();
		String main = lib.getWindowHandle();
		lib.clickLink("Popup");
		lib.waitForNewWindowAndSwitchToIt(lib.getDriver());
		assertEquals(lib.getTitle(), "Second");
		lib.switchWindowWithTitle("Test Page");
		assertEquals(lib.getWindowHandle(), main);
		lib.switchWindowWithURL("?second");
		assertEquals(lib.getTitle(), "Second");
		String popup = lib.getWindowHandle();
		lib.switchWindow(main);
		// With two windows open, switching from main lands on the popup.
		lib.switchingBetweenTabs();
		assertEquals(lib.getWindowHandle(), popup);
		lib.switchWindow(main);
		// The popup is closed while main is current, leaving one window with main still current.
		lib.closePreviousTab(popup);
		assertEquals(lib.getDriver().getWindowHandles().size(), 1);
		assertEquals(lib.getWindowHandle(), main);
	}

	@Test
	public void scrolling() {
		// Each scroll(0, -5000) below returns to the top, so every scroll method is checked from
		// the same starting point; a value above 1500 means the page is near its bottom.
		lib.scroll(0, 300);
		assertEquals(scrollY(), 300);
		lib.scroll("Down");
		assertTrue(scrollY() > 1500);
		lib.scroll(0, -5000);
		lib.scroll_view("BOTTOM_ID");
		assertTrue(scrollY() > 1500);
		lib.scroll(0, -5000);
		lib.scrollDown();
		assertTrue(scrollY() > 1500);
		lib.scroll(0, -5000);
		lib.scrollDownToElement("BOTTOM_ID", "");
		assertTrue(scrollY() > 1500);
	}

	@Test
	public void scrollUpReturnsToTop() {
		lib.scroll("Down");
		lib.scroll("Up");
		assertEquals(scrollY(), 0);
	}

	@Test
	public void waits() throws Exception {
		lib.waitForPageToLoad();
		assertTrue(lib.waitForVisibilityOf("GO_XPATH", 2));
		// SECRET_ID exists in the page but is hidden: it counts as present here, as invisible
		// below and as not displayed in readFromPage.
		assertTrue(lib.waitForPresenceOfElementLocated("SECRET_ID"));
		assertTrue(lib.waitForPresenceOfElementLocated("OUT_CSS"));
		// Like findElement, the waits return false for a key without a known suffix instead of
		// throwing.
		assertFalse(lib.waitForPresenceOfElementLocated("NOSUFFIX"));
		assertFalse(lib.waitforInvisibilityOfElement("NOSUFFIX"));
		assertFalse(lib.WaitforPresenceofElement_Dynamic_Xpath("NOSUFFIX", "Go"));
		assertTrue(lib.waitForElementToBeClickable("GO_XPATH"));
		assertTrue(lib.waitforInvisibilityOfElement("SECRET_ID"));
		assertTrue(lib.WaitforPresenceofElement_Dynamic_Xpath("BUTTON_XPATH", "Go"));
		assertTrue(lib.waitforElement("GO_XPATH"));
		assertTrue(lib.waitUntilUrlContains("page.html"));
		// Test is only part of the title Test Page.
		lib.waitForDynamicTitle("Test", 2);
		assertTrue(lib.waitForTitleTimeOut(2));
		assertFalse(lib.waitForVisibilityOf("ABSENT_ID", 1));
		lib.sendKeys("NAME_ID", "Dee");
		lib.click("GO_XPATH");
		// The greeting is written by the page after the click, so it is waited for and matched on
		// its Hello prefix.
		assertTrue(lib.waitForElementTimeOut("OUT_CSS", "Hello", 2));
	}

	@Test
	public void readFromPage() {
		assertEquals(lib.getAttribute("NAME_ID", "id"), "name");
		// getCssValue returns the computed style, so the width comes back in pixels.
		assertEquals(lib.getCssValue("PAD_ID", "width"), "200px");
		lib.sendKeys("NAME_ID", "Zed");
		assertEquals(lib.getValuebyJavaScriptExe("NAME_ID"), "Zed");
		assertTrue(lib.getCurrentUrl().endsWith("/page.html"));
		assertTrue(lib.isDisplayed("GO_XPATH"));
		assertFalse(lib.isDisplayed("SECRET_ID"));
		assertTrue(lib.isDisplayed("GO_CSS"));
		assertFalse(lib.isDisplayed("NOSUFFIX"));
		assertTrue(lib.isEnabled("GO_XPATH"));
		assertFalse(lib.isEnabled("OFF_ID"));
	}

	@Test
	public void verifyPassPath() {
		assertTrue(lib.verifyText("a", "a", "same"));
		assertTrue(lib.verifyTextContains("ell", "Hello", "contains"));
		assertTrue(lib.verifyTextContainsReverse("Hello", "ell", "reverse"));
		assertTrue(lib.verifyPresence("GO_XPATH"));
		lib.saveHiddenFieldValueAndCompareText("SECRET_ID", "HIDDEN42");
		lib.assertThat(true, "ok", "not ok");
		// verifyTextFail passes when the two texts differ.
		assertTrue(lib.verifyTextFail("a", "b", "expected to differ"));
		// PASS at the end shows that none of the checks above logged FAIL.
		assertEquals(status(), LogStatus.PASS);
	}

	@Test
	public void verifyFailPath() {
		assertFalse(lib.verifyText("a", "b", "differs"));
		assertEquals(status(), LogStatus.FAIL);
		assertFalse(lib.verifyTextContains("x", "Hello", "contains"));
		assertFalse(lib.verifyTextContainsReverse("x", "Hello", "reverse"));
		assertFalse(lib.verifyPresence("ABSENT_ID"));
		assertFalse(lib.verifyTextFail("a", "a", "expected to differ"));
	}

	@Test
	public void assertThatThrowsOnFalse() {
		assertThrows(AssertionError.class, () -> lib.assertThat(false, "ok", "not ok"));
		// A hard assertion both throws and logs FAIL.
		assertEquals(status(), LogStatus.FAIL);
	}

	@Test
	public void softAssertCollectsFailure() {
		lib.initSoftAssert();
		lib.softAssertThat(false, "ok", "soft failure");
		lib.softAssertThat(true, "ok", "soft failure");
		// The false soft assertion throws nothing at once; its failure is collected and raised by
		// assertAll, and the true one adds nothing.
		assertThrows(AssertionError.class, lib.softAssert::assertAll);
	}

	@Test
	public void verifyAbsencePassesForAbsentOrHiddenElement() throws Exception {
		// An absent element and a hidden one both count as absent and log PASS; a visible element
		// logs FAIL.
		lib.verifyAbsence("ABSENT_ID");
		lib.verifyAbsence("SECRET_ID");
		assertEquals(status(), LogStatus.PASS);
		lib.verifyAbsence("GO_XPATH");
		assertEquals(status(), LogStatus.FAIL);
	}
}
