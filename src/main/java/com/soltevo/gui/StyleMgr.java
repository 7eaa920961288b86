/*
 * Holds shared colors and fonts for the GUI as mutable static fields. The fonts are chosen once,
 * when the class is initialized, based on the operating system name. The table styles reuse the
 * base colors and fonts instead of defining their own values.
 */
package com.soltevo.gui;

import java.awt.Color;
import java.awt.Font;

public class StyleMgr {

	// Colors
	public static Color	COLOR_LIGHT_BLUE 	= new Color(140, 162, 198);
	public static Color	COLOR_DARK_BLUE 	= new Color(77, 96, 128);
	public static Color	COLOR_LIGHT_GRAY	= new Color(239, 239, 239);
	public static Color	COLOR_MEDIUM_GRAY	= new Color(222, 222, 222);
	public static Color	COLOR_DARK_GRAY		= new Color(206, 207, 214);

	// Normal fonts
	public static Font FONT_NORMAL = null;
	public static Font FONT_BOLD = null;
	public static Font FONT_FORM_TAB = null;

	// Table style stuff
	public static Color TABLE_EDGE_COLOR		= COLOR_MEDIUM_GRAY;	// Table border

	/**
	 * The table font fields start as null and are set by the static initializer below. Color
	 * aliases such as the next line copy the reference when the class initializes, so reassigning
	 * a base color later leaves them unchanged.
	 */
	public static Font TABLE_NULL_FONT			= null;
	public static Color TABLE_NULL_COLOR		= COLOR_DARK_BLUE;		// Foreground color for null headers & message

	public static Font TABLE_HEAD_FONT			= null;
	public static Color TABLE_HEAD_COLOR		= Color.black;			// Foreground color for headers
	public static Color TABLE_HEAD_BGCOLOR		= COLOR_LIGHT_BLUE;		// Background color for headers

	public static Font TABLE_CELL_FONT			= null;
	public static Color TABLE_CELL_COLOR		= Color.black;			// Foreground color for cells
	public static Color TABLE_CELL_BGCOLOR1		= Color.white;			// Odd rows background color
	public static Color TABLE_CELL_BGCOLOR2		= COLOR_LIGHT_GRAY;		// Even rows background color
	public static Color TABLE_CELL_TINTCOLOR	= COLOR_DARK_GRAY;		// Tinted rows background color
	
	// Special font support for Solaris and Linux
	static {
		String OS = System.getProperty("os.name");
		// Solaris reports "SunOS" and Linux "Linux" as os.name: these two get the smaller font
		// sizes, and every other platform takes the else branch.
		if (OS.equals("SunOS") || OS.equals("Linux")) {
			FONT_NORMAL	= new Font("sansserif", Font.PLAIN, 7);
			FONT_BOLD = new Font("sansserif", Font.PLAIN, 9);
			FONT_FORM_TAB = FONT_BOLD;
			TABLE_NULL_FONT = FONT_FORM_TAB;
			TABLE_CELL_FONT = FONT_NORMAL;
			TABLE_HEAD_FONT = TABLE_CELL_FONT;
		} else {
			FONT_NORMAL	= new Font("sansserif", Font.PLAIN, 12);
			FONT_BOLD = new Font("sansserif", Font.BOLD, 12);
			FONT_FORM_TAB = new Font("sansserif", Font.BOLD, 11);
			TABLE_NULL_FONT = FONT_FORM_TAB;
			TABLE_CELL_FONT = new Font("sansserif", Font.PLAIN, 11);
			TABLE_HEAD_FONT = TABLE_CELL_FONT;
		}
	}

}
