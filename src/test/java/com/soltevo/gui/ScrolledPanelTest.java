/*
 * Shows ScrolledPanels in a 100 by 100 area and checks when scrollbars appear and where the
 * scrolled child moves. Every panel shares one ScrolledPanelState, so a scroll position set on one
 * panel is where a later panel starts. scroll sets a bar's value and then dispatches the event the
 * panel acts on. A subclass without a child paints through paintScrolledPanel, which receives the
 * scroll offset.
 */
package com.soltevo.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ScrolledPanelTest {

	private ScrolledPanelState state = new ScrolledPanelState();
	private Frame frame = new Frame();

	@AfterEach
	void dispose() {
		frame.dispose();
	}

	// Shows panel in a 100 x 100 area of a displayable frame
	private ScrolledPanel show(ScrolledPanel panel) {
		frame.removeAll();
		frame.add(panel);
		// addNotify makes the frame and the panel displayable without showing the window.
		frame.addNotify();
		panel.setSize(100, 100);
		panel.doLayout();
		return panel;
	}

	private ScrolledPanel scrolled(int childWidth, int childHeight) {
		ScrolledPanel panel = new ScrolledPanel(state);
		Panel child = new Panel();
		child.setMinimumSize(new Dimension(childWidth, childHeight));
		panel.setComponentToScroll(child);
		return show(panel);
	}

	private void scroll(Scrollbar bar, int value) {
		bar.setValue(value);
		// Scrollbar.setValue alone sends no AdjustmentEvent, so the event is dispatched by hand.
		bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
	}

	@Test
	void largerChildBringsScrollbarsAndMovesWithThem() {
		ScrolledPanel panel = scrolled(300, 400);
		assertTrue(panel.scrollHorz.isVisible());
		assertTrue(panel.scrollVert.isVisible());
		scroll(panel.scrollVert, 50);
		scroll(panel.scrollHorz, 30);
		// Index 2 is the child set by setComponentToScroll; scrolling by 30 and 50 moves it to
		// negative x and y offsets.
		assertEquals(-30, panel.getComponent(2).getX());
		assertEquals(-50, panel.getComponent(2).getY());

		// a panel on the same state starts where the first was left
		assertEquals(-50, scrolled(300, 400).getComponent(2).getY());
	}

	@Test
	void smallerChildBringsNoScrollbars() {
		ScrolledPanel panel = scrolled(80, 90);
		assertFalse(panel.scrollHorz.isVisible());
		assertFalse(panel.scrollVert.isVisible());
		// A child of 80 by 90 fits in 100 by 100, so it stays at 0.
		assertEquals(0, panel.getComponent(2).getY());

		// laid out before a component to scroll is set
		panel = show(new ScrolledPanel(state));
		assertFalse(panel.scrollVert.isVisible());
	}

	@Test
	void subclassPaintsThroughPaintScrolledPanelAtTheScrollPosition() {
		int[] seen = new int[2];
		ScrolledPanel panel = new ScrolledPanel(state) {
			// A preferred height of 500 in a 100-high area brings the vertical bar without any
			// child.
			public Dimension getPreferredSize() { return new Dimension(100, 500); }
			public void paintScrolledPanel(Graphics g, int x, int y) {
				seen[0] = x;
				seen[1] = y;
				g.setColor(Color.red);
				g.fillRect(0, 0, 100, 100);
			}
		};
		show(panel);
		scroll(panel.scrollVert, 70);
		BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		panel.paint(image.getGraphics());
		assertEquals(70, seen[1]);
		// The red fill drawn in paintScrolledPanel appears in the image.
		assertEquals(Color.red.getRGB(), image.getRGB(10, 10));
	}
}
