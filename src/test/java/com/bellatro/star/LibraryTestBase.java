package com.bellatro.star;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpServer;

/** Makes the library as a test script does, pointed at the tests' config, locators and output folders */
public abstract class LibraryTestBase {

	private static HttpServer server;

	static CommonLibrary newLibrary() {
		CommonLibrary lib = new CommonLibrary();
		lib.globalConfigData.setProperty("configPath", "src/test/resources");
		lib.globalConfigData.setProperty("locatorsPath", "src/test/resources");
		lib.globalConfigData.setProperty("reportsPath", "target/reports");
		lib.globalConfigData.setProperty("testDataPath", "target");
		lib.setConfigurationFile("env");
		lib.setLocatorFileName("locatorFile");
		return lib;
	}

	/** The URL of a file of src/test/resources, served on localhost */
	static synchronized String pageUrl(String file) throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
			server.createContext("/", exchange -> {
				Path path = Paths.get("src/test/resources", exchange.getRequestURI().getPath());
				boolean found = Files.isRegularFile(path);
				exchange.getResponseHeaders().add("Content-Type", "text/html");
				exchange.sendResponseHeaders(found ? 200 : 404, found ? Files.size(path) : -1);
				if (found) {
					Files.copy(path, exchange.getResponseBody());
				}
				exchange.close();
			});
			server.start();
		}
		return "http://localhost:" + server.getAddress().getPort() + "/" + file;
	}

	/** Launches the configured browser on the test page, with short lookups so absent elements fail fast */
	static void openPage(CommonLibrary lib) throws IOException {
		lib.launchBrowser();
		lib.launchURL(pageUrl("page.html"));
		lib.implicitWait(1);
	}
}
