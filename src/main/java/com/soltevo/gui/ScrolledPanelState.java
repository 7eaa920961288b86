/*
 * Holds the horizontal and vertical scroll offsets that ScrolledPanel reads and updates.
 */
package com.soltevo.gui;

public class ScrolledPanelState {

	int horzScrollValue;
	int vertScrollValue;
	
}
