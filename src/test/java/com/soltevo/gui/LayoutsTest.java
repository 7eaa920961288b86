/*
 * Lays out panels sized 200 by 100 and checks child bounds for Grid, StackLayout and StripLayout.
 * The panel helper adds the children, sizes the panel and runs the layout once. box, taken from
 * PositionLayoutTest, sets both the preferred and minimum size. Hidden children take no space in
 * either StackLayout or StripLayout.
 */
package com.soltevo.gui;

import static com.soltevo.gui.PositionLayoutTest.box;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

// Grid, StackLayout and StripLayout
class LayoutsTest {

	private Panel panel(java.awt.LayoutManager layout, Component... children) {
		Panel panel = new Panel(layout);
		for (Component child : children)
			panel.add(child);
		panel.setSize(200, 100);
		layout.layoutContainer(panel);
		return panel;
	}

	@Test
	void gridSizesColumnsAndRowsToTheirLargestMinimum() {
		Component a = box(10, 5), b = box(20, 8), c = box(15, 12);
		Panel panel = panel(new Grid(2), a, b, c);
		// In Grid(2), column 0 is as wide as the larger of a and c (15), column 1 as b (20); row
		// heights are 8 and 12, which gives a preferred size of 35 by 20.
		assertEquals(new Rectangle(0, 0, 15, 8), a.getBounds());
		assertEquals(new Rectangle(15, 0, 20, 8), b.getBounds());
		assertEquals(new Rectangle(0, 8, 15, 12), c.getBounds());
		assertEquals(new Dimension(35, 20), panel.getLayout().preferredLayoutSize(panel));

		// a new row after the first layout, and a slot that shrinks
		Component d = panel.add(box(5, 3)), e = panel.add(box(6, 2));
		// After the shrink, column 0 is max(10, 4, 6) = 10 and row 1 is max(4, 3) = 4; d fills its
		// 20-wide column, not just its own width of 5.
		c.setMinimumSize(new Dimension(4, 4));
		panel.getLayout().layoutContainer(panel);
		assertEquals(new Rectangle(10, 8, 20, 4), d.getBounds());
		assertEquals(new Rectangle(0, 12, 10, 2), e.getBounds());
	}

	@Test
	void stackPlacesVisibleChildrenTopDownWithGapInsetsAndJustification() {
		Component a = box(20, 10), hidden = box(50, 50), b = box(40, 5);
		hidden.setVisible(false);
		Panel panel = panel(new StackLayout(3, StackLayout.CENTER, new Insets(1, 2, 3, 4)), a, hidden, b);
		// The insets are top 1, left 2, bottom 3, right 4, which leaves a width of 194: a is at 2
		// + (194 - 20) / 2 = 89, and b is at 2 + (194 - 40) / 2 = 79, y = 1 + 10 + 3.
		assertEquals(new Rectangle(89, 1, 20, 10), a.getBounds());
		assertEquals(new Rectangle(79, 14, 40, 5), b.getBounds());
		// Width 2 + 40 + 4 = 46; height 1 + 10 + 3 + 5 + 3 = 22, with the hidden child adding
		// nothing.
		assertEquals(new Dimension(46, 22), panel.getLayout().preferredLayoutSize(panel));

		panel(new StackLayout(3, StackLayout.RIGHT), a, b);
		assertEquals(new Rectangle(180, 0, 20, 10), a.getBounds());
		panel(new StackLayout(3, StackLayout.STRETCH), a, b);
		assertEquals(new Rectangle(0, 13, 200, 5), b.getBounds());
	}

	@Test
	void stripPlacesVisibleChildrenLeftToRightJustifiedAsOneRow() {
		Component a = box(20, 10), hidden = box(50, 50), b = box(40, 5);
		hidden.setVisible(false);
		Panel panel = panel(new StripLayout(5, StripLayout.RIGHT, new Insets(1, 2, 3, 4)), a, hidden, b);
		// The row is 20 + 5 + 40 = 65 wide and ends at 200 - 4 = 196, so it starts at 131 and b
		// starts at 131 + 25 = 156.
		assertEquals(new Rectangle(131, 1, 20, 10), a.getBounds());
		assertEquals(new Rectangle(156, 1, 40, 5), b.getBounds());
		assertEquals(new Dimension(71, 14), panel.getLayout().preferredLayoutSize(panel));

		panel(new StripLayout(5, StripLayout.CENTER), a, b);
		// (200 - 65) / 2 = 67.5, which rounds down to 67.
		assertEquals(new Rectangle(67, 0, 20, 10), a.getBounds());
	}
}
