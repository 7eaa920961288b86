/*
 * Drives a TabFormMgr with two recording forms on a shared TabFormMgrState. Each Form appends its
 * onEntry and onExit calls and returns its enter and exit flags. A paint is needed before a click
 * can hit a tab, and form visibility changes only on the next paint. A change goes through only
 * when the old form's onExit and the new form's onEntry both return true. A second manager on the
 * same state starts at the selected tab.
 */
package com.soltevo.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class TabFormMgrTest {

	static class Form extends Panel implements TabForm {
		boolean enter = true, exit = true;
		String calls = "";
		public boolean onEntry() { calls += "entry "; return enter; }
		public boolean onExit() { calls += "exit "; return exit; }
	}

	private TabFormMgrState state = new TabFormMgrState();
	private TabFormMgr mgr = new TabFormMgr(state);
	private Form first = new Form(), second = new Form();

	private void paint(TabFormMgr tabs) {
		tabs.setSize(300, 200);
		tabs.paint(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	// Clicks just inside the second tab: after the 4 pixel prefix, the first name and its trailer
	private void clickSecondTab() {
		int x = 4 + mgr.getFontMetrics(StyleMgr.FONT_FORM_TAB).stringWidth("One") + 8 + 6 + 2;
		mgr.dispatchEvent(new MouseEvent(mgr, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false));
	}

	@Test
	void clickOnATabSwitchesForms() {
		mgr.add(first, "One");
		mgr.add(second, "Two");
		// Adding the first form already called its onEntry, so the record is cleared before the
		// click.
		first.calls = "";
		paint(mgr);
		assertTrue(first.isVisible());
		clickSecondTab();
		assertEquals("exit ", first.calls);
		assertEquals("entry ", second.calls);
		// The click alone does not hide first; the paint applies the change.
		paint(mgr);
		assertFalse(first.isVisible());
		assertTrue(second.isVisible());
	}

	@Test
	void mouseBeforeAPaintAndATabAddedAfterIt() {
		mgr.add(first, "One");
		// A mouse move before any paint must not fail.
		mgr.dispatchEvent(new MouseEvent(mgr, MouseEvent.MOUSE_MOVED, 0, 0, 5, 5, 0, false));
		paint(mgr);
		mgr.add(second, "Two");
		// Second was added after the last paint, so this click misses and the selection stays at 0
		// until a repaint.
		clickSecondTab();
		assertEquals(0, state.selected);
		paint(mgr);
		clickSecondTab();
		assertEquals(1, state.selected);
	}

	@Test
	void eitherFormCanVetoTheChange() {
		mgr.add(first, "One");
		mgr.add(second, "Two");
		paint(mgr);
		first.exit = false;
		clickSecondTab();
		// First's veto stops the change before second's onEntry is called.
		assertEquals("", second.calls);
		assertEquals(0, state.selected);
		first.exit = true;
		second.enter = false;
		clickSecondTab();
		// Here onEntry runs but returns false, so after the paint first is still the visible form.
		assertEquals("entry ", second.calls);
		paint(mgr);
		assertTrue(first.isVisible());
		assertFalse(second.isVisible());
	}

	@Test
	void managersOnOneStateShareSelectionAndNames() {
		mgr.add(first, "One");
		mgr.add(second, "Two");
		paint(mgr);
		clickSecondTab();
		TabFormMgr other = new TabFormMgr(state);
		Form otherFirst = new Form(), otherSecond = new Form();
		other.add(otherFirst, "One");
		other.add(otherSecond, "Two");
		// Adding the form at the state's selected index 1 calls its onEntry at once.
		assertEquals("entry ", otherSecond.calls);
		paint(other);
		assertFalse(otherFirst.isVisible());
		assertTrue(otherSecond.isVisible());
	}
}
