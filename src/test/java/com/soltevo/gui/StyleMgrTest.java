/*
 * On Linux only, checks that StyleMgr's table cell font is size 7 and its form tab font size 9;
 * elsewhere the test is skipped.
 */
package com.soltevo.gui;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import org.junit.jupiter.api.Test;

class StyleMgrTest {

	@Test
	void linuxGetsTheSmallFonts() {
		assumeTrue(System.getProperty("os.name").equals("Linux"));
		assertEquals(7, StyleMgr.TABLE_CELL_FONT.getSize());
		assertEquals(9, StyleMgr.FONT_FORM_TAB.getSize());
	}
}
