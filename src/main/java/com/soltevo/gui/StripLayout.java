/*
 * Lays out a container's visible children in one left-to-right row at their preferred sizes. The
 * row is top-aligned below the combined container and layout insets, with a fixed gap between
 * children. layoutContainer makes two passes over the children. The first adds up their widths and
 * gaps so the whole row can be justified as one block, and the second places each child and then
 * advances by its width plus the gap. The sizing helper works the same way, adding up widths and
 * taking the tallest child's height.
 */
package com.soltevo.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

public
class StripLayout
implements Cloneable, LayoutManager, Serializable {

	/*
	* ------------------------------------------------
	* -------------------- CONSTANT --------------------
	* ------------------------------------------------
	*/

	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;

	
	/*
	* --------------------------------------------
	* -------------------- DATA --------------------
	* --------------------------------------------
	*/

	private int gap = 0;
	private int justify = LEFT;
	private Insets insets = null;

	/*
	* --------------------------------------------------
	* -------------------- CONSTRUCT --------------------
	* --------------------------------------------------
	*/

	public StripLayout() {
		insets = new Insets(0, 0, 0, 0);
	}

	public StripLayout(int _gap, int _justify) {
		gap = _gap;
		justify = _justify;
		insets = new Insets(0, 0, 0, 0);
	}

	public StripLayout(int _gap, int _justify, Insets _insets) {
		gap = _gap;
		justify = _justify;
		// Cloning keeps the stored insets separate from the caller's object. clone() passes them
		// back through this constructor, so copies never share one Insets.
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
	public Dimension minimumLayoutSize(Container _container) { return getLayoutSize(_container, true); }
	public Dimension preferredLayoutSize(Container _container) { return getLayoutSize(_container, false); }

	public Object clone() {
		return new StripLayout(gap, justify, insets);
	}

	public void layoutContainer(Container _container) {
		Component components[] = _container.getComponents();
		Insets cInsets = _container.getInsets();
		int width = 0;
		boolean first = true;
		int x = 0, y;
		int left = cInsets.left + insets.left;
		int right = cInsets.right + insets.right;
		int fill = _container.getSize().width - (left + right);

		y = cInsets.top + insets.top;

		// Get size for sizing/justifying
		for (int i = 0; i < components.length; i++) {
			if (components[i].isVisible()) {
				Dimension preferred = components[i].getPreferredSize();
				if (first)
					first = false;
				else
					width += gap;
				width += preferred.width;
			}
		}

		switch(justify) {
		case LEFT: x = left; break;
		// The offset applies to the row as a whole. With a fill of 300, widths 50 and 70 and a gap
		// of 10, the row width is 130 and x = left + 85. When the row is wider than the fill, the
		// offset goes negative and the row overhangs.
		case CENTER: x = left + (fill - width)/2; break;
		case RIGHT: x = left + (fill - width); break;
		}

		// Size components
		for (int i = 0; i < components.length; i++) {
			if (components[i].isVisible()) {
				Dimension preferred = components[i].getPreferredSize();
				// Heights are never stretched: each child keeps its preferred height at the same
				// top y, so shorter children leave empty space below them.
				components[i].setBounds(x, y, preferred.width, preferred.height);
				x += preferred.width + gap;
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
				// Gaps fall only between visible children, so n visible children add n - 1 gaps,
				// and an empty container's size is just the insets.
				if (first)
					first = false;
				else
					width += gap;
				width += current.width;
				height = Math.max(height, current.height);
			}
		}

		width += (cInsets.left + insets.left + cInsets.right + insets.right);
		height += (cInsets.top + insets.top + cInsets.bottom + insets.bottom);

		return new Dimension(width, height);
	}

}
