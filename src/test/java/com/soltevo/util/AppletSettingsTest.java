/*
 * The applet helper gives a bare Applet a stub whose document base is the page URL. The test shows
 * that data set through one AppletSettings is read by another on the same page, and that a
 * different page gets null.
 */
package com.soltevo.util;

import static org.junit.jupiter.api.Assertions.*;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import org.junit.jupiter.api.Test;

/**
 * The Applet API is deprecated for removal, so those warnings are silenced.
 */
@SuppressWarnings("removal")
class AppletSettingsTest {

	// The browser's part: an applet's stub names the page it is on
	private Applet applet(String page) throws Exception {
		URL base = new URL(page);
		Applet applet = new Applet();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return base; }
			public URL getCodeBase() { return base; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});
		return applet;
	}

	@Test
	void dataIsSharedByTheAppletsOfOnePageOnly() throws Exception {
		new AppletSettings(applet("http://localhost/shop/page.html")).setData("cart", "3 pears");
		assertEquals("3 pears", new AppletSettings(applet("http://localhost/shop/page.html")).getData("cart"));
		assertNull(new AppletSettings(applet("http://localhost/shop/other.html")).getData("cart"));
	}
}
