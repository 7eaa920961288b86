/*
 * Lays out a container's visible children in one top-to-bottom column. Each child gets its
 * preferred height, children are separated by a fixed gap, and the column is offset by the
 * container's insets plus this layout's own insets. The justify setting decides each child's
 * horizontal position, and STRETCH widens every child to the full inner width. The minimum and
 * preferred sizes both come from one helper that adds up heights and takes the widest child, while
 * layoutContainer places children using their preferred sizes.
 */
package com.soltevo.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

public
class StackLayout
implements Cloneable, LayoutManager, Serializable {

	/*
	* --------------------------------------------
	* -------------------- DATA --------------------
	* --------------------------------------------
	*/

	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;
	public static final int STRETCH = 3;	// Use full container extent

	private int gap = 0;
	private int justify = LEFT;
	private Insets insets = null;

	/*
	* --------------------------------------------------
	* -------------------- CONSTRUCT --------------------
	* --------------------------------------------------
	*/

	public StackLayout() {
		insets = new Insets(0, 0, 0, 0);
	}

	public StackLayout(int _gap, int _justify) {
		gap = _gap;
		justify = _justify;
		insets = new Insets(0, 0, 0, 0);
	}

	public StackLayout(int _gap, int _justify, Insets _insets) {
		gap = _gap;
		justify = _justify;
		// The insets are cloned, so later changes to the caller's Insets object do not move the
		// children. clone() passes the insets back through this constructor, so copies never share
		// one Insets.
		insets = (Insets) _insets.clone();
	}

	/*
	* -----------------------------------------------------------------------------
	* -------------------- IMPLEMENT `LayoutManager` INTERFACE --------------------
	* -----------------------------------------------------------------------------
	*/

	// `LayoutManager` methods
	public void addLayoutComponent(String name, Component comp) { throw new IllegalAccessError(); }
	public void removeLayoutComponent(Component comp) {}
	/**
	 * The minimum size is built from each child's minimum size, but layoutContainer still places
	 * every child at its preferred size.
	 */
	public Dimension minimumLayoutSize(Container _container) { return getLayoutSize(_container, true); }
	public Dimension preferredLayoutSize(Container _container) { return getLayoutSize(_container, false); }

	public Object clone() {
		return new StackLayout(gap, justify, insets);
	}

	public void layoutContainer(Container _container) {
		Component components[] = _container.getComponents();
		Insets cInsets = _container.getInsets();
		int x = 0, y;
		int left = cInsets.left + insets.left;
		int right = cInsets.right + insets.right;
		int width = _container.getSize().width - (left + right);

		y = cInsets.top + insets.top;

		for (int i = 0; i < components.length; i++) {
			// Invisible children are skipped entirely, so they take up neither space nor a gap.
			if (components[i].isVisible()) {
				Dimension preferred = components[i].getPreferredSize();
				switch(justify) {
				case LEFT: x = left; break;
				// Centers the child in the inner width: an inner width of 200 and a preferred
				// width of 50 give x = left + 75. A child wider than the inner width gets a
				// negative offset and overhangs both sides.
				case CENTER: x = left + (width - preferred.width)/2; break;
				case RIGHT: x = left + (width - preferred.width); break;
				case STRETCH: x = left; break;
				}
				components[i].setBounds(
					x, y,
					(justify == STRETCH) ? width : preferred.width, preferred.height
				);
				y += preferred.height + gap;
			}
		}
	}


	/*
	* -------------------------------------------------
	* -------------------- SUPPORT --------------------
	* -------------------------------------------------
	*/

	private Dimension getLayoutSize(Container _container, boolean minimum) {
		Component components[] = _container.getComponents();
		Insets cInsets = _container.getInsets();
		int width = 0, height = 0;
		boolean first = true;

		for (int i = 0; i < components.length; i++) {
			if (components[i].isVisible()) {
				Dimension current =
					(minimum) ? components[i].getMinimumSize() : components[i].getPreferredSize();
				// A gap goes only before the second and later visible children. Heights 20 and 30
				// with a gap of 5 give 55 before the insets are added.
				if (first)
					first = false;
				else
					height += gap;
				width = Math.max(width, current.width);
				height += current.height;
			}
		}

		width += (cInsets.left + insets.left + cInsets.right + insets.right);
		height += (cInsets.top + insets.top + cInsets.bottom + insets.bottom);

		return new Dimension(width, height);
	}

}
