package com.soltevo.gui;

/**
 * This class encapsulates the state of a TabForm Manager.  By separating
 * the state into a separate class, it becomes possible to persist the state of 
 * the tab form across different instances of tabs controlled by the manager.
 */
public class TabFormMgrState {

	/**
	 * The index of the currently selected tab.  ONLY the tab manager should modify
	 * this value.
	 */
	int selected;

	/**
	 * Stores the String name of each tab managed by the tab manager to which this state
	 * object is attached.
	 */
	String tabNames[] = new String[16];

}
