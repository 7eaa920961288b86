/*
 * Callbacks a tabbed form receives; returning false vetoes the tab change.
 */
package com.soltevo.gui;

public interface TabForm {
	boolean onEntry();
	boolean onExit();
}
