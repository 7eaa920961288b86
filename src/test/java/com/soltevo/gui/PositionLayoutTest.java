/*
 * Uses one PositionLayout on a Panel per test, with fresh fields for each test, and reads back the
 * bounds of its children. place attaches a 20 by 10 box with a given anchor, fill and x, y.
 * laidOut sizes the panel to 200 by 100 and runs the layout before reading bounds. The tests cover
 * anchors, fills and insets from the layout's defaults, preferred size, and the minimum size of a
 * nested layout.
 */
package com.soltevo.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

class PositionLayoutTest {

	private PositionLayout layout = new PositionLayout();
	private Panel panel = new Panel(layout);

	/**
	 * Static so LayoutsTest can import it; the preferred and minimum sizes are set to the same
	 * value, so either size a layout reads gives the same result.
	 */
	static Component box(int w, int h) {
		Canvas box = new Canvas();
		box.setPreferredSize(new Dimension(w, h));
		box.setMinimumSize(new Dimension(w, h));
		return box;
	}

	private Component place(int anchor, int fill, int x, int y) {
		Component box = panel.add(box(20, 10));
		PositionConstraints cons = new PositionConstraints();
		cons.anchor = anchor;
		cons.fill = fill;
		cons.x = x;
		cons.y = y;
		layout.setConstraints(box, cons);
		return box;
	}

	private Rectangle laidOut(Component c) {
		panel.setSize(200, 100);
		layout.layoutContainer(panel);
		return c.getBounds();
	}

	@Test
	void placesAtXYAndByAnchor() {
		Component atXY = panel.add(box(20, 10));
		layout.setConstraints(atXY, 5, 6);
		Component corner = place(PositionConstraints.SOUTHEAST, PositionConstraints.NONE, 0, 0);
		Component centre = place(PositionConstraints.CENTER, PositionConstraints.NONE, 0, 0);
		Component onX = place(PositionConstraints.CENTERX, PositionConstraints.NONE, 50, 30);
		assertEquals(new Rectangle(5, 6, 20, 10), laidOut(atXY));
		// SOUTHEAST sits at 200 - 20, 100 - 10; CENTER at (200 - 20) / 2, (100 - 10) / 2.
		assertEquals(new Rectangle(180, 90, 20, 10), laidOut(corner));
		assertEquals(new Rectangle(90, 45, 20, 10), laidOut(centre));
		// With CENTERX, x names the box's centre: 50 - 20 / 2 = 40, while y is kept at 30.
		assertEquals(new Rectangle(40, 30, 20, 10), laidOut(onX));
	}

	@Test
	void fillAndInsetsFromTheDefaults() {
		layout.setDefaultInsets(new Insets(1, 2, 3, 4));
		layout.setDefaultFill(PositionConstraints.HORIZONTAL);
		Component wide = panel.add(box(20, 10));
		layout.setConstraints(wide, 7, 8);
		layout.setDefaultFill(PositionConstraints.BOTH);
		Component full = panel.add(box(20, 10));
		// wide keeps the HORIZONTAL fill that was in force when its constraints were set; it spans
		// 2 to 196 and its y of 8 is moved down by the top inset of 1.
		assertEquals(new Rectangle(2, 9, 194, 10), laidOut(wide));
		// full has no constraints of its own and takes the later BOTH default: 200 - 2 - 4 by 100
		// - 1 - 3.
		assertEquals(new Rectangle(2, 1, 194, 96), laidOut(full));
	}

	@Test
	void preferredSizeCoversTheComponentsOrTheMinimumSizeGiven() {
		place(PositionConstraints.NONE, PositionConstraints.NONE, 10, 20);
		place(PositionConstraints.CENTERX, PositionConstraints.NONE, 40, 0);
		// One box spans 10..30 by 20..30; the CENTERX box spans 30..50 by 0..10, so together they
		// need 50 by 30.
		assertEquals(new Dimension(50, 30), layout.preferredLayoutSize(panel));
		// The size passed to the constructor is reported although the components need only 50 by
		// 30.
		assertEquals(new Dimension(300, 200), new PositionLayout(300, 200).preferredLayoutSize(panel));
	}

	@Test
	void nestedLayoutTakesItsConstraintsSizeAsMinimum() {
		Panel inner = new Panel(new PositionLayout());
		inner.add(box(5, 5));
		panel.add(inner);
		layout.setConstraints(inner, 0, 0, 60, 40);
		// The inner panel's minimum size comes from the 60 by 40 in its outer constraints, not
		// from the 5 by 5 child.
		assertEquals(new Dimension(60, 40), inner.getMinimumSize());
		assertEquals(new Dimension(60, 40), layout.minimumLayoutSize(panel));
	}
}
