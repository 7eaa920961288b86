/*
 * Draws a row of image-based tabs across the top of a panel and shows one form below them; the
 * panel is its own layout manager and mouse listener. Every added component is a form, and all
 * forms are stacked in the same area under the tab strip. paint draws the tab images and names and
 * makes only the selected form visible. A click on a tab's hot spot asks both forms, through
 * TabForm, before the selection changes. Selection and tab names live in a TabFormMgrState, so
 * managers built on the same state object share them.
 */
package com.soltevo.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class TabFormMgr extends Panel implements LayoutManager, MouseListener, MouseMotionListener {

	public TabFormMgr() {
		this(new TabFormMgrState());
	}
	public TabFormMgr(TabFormMgrState _state) {
		// Field initializers such as IMAGE_NAMES, namePadding and hotSpots have already run by
		// this point, even though they are declared further down.
		state = _state;
		// Load & preload the images this will use:
		images = ImageLoader.load(this, "/images/", IMAGE_NAMES);
		imageHeight = images[0].getHeight(this);
		// layoutContainer places every form this far down.
		tabHeight = imageHeight + 15;	// Image height + round off
		font = StyleMgr.FONT_FORM_TAB;
		fontMetrics = getFontMetrics(font);
		nameBaseline = fontMetrics.getHeight();
		setLayout(this);
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	public void add(Component component, String name) {
		// idx is the component count before adding, so the first component gets index 0, and at
		// most 16 tabs fit the name and hot-spot arrays. Every component must implement TabForm
		// because mouseClicked casts each one. The component whose index matches the current
		// selection gets onEntry here, and its result is ignored.
		int idx = getComponentCount();
		if (idx == state.selected)
			((TabForm)component).onEntry();
		state.tabNames[idx] = name;
		component.setVisible(false);	// All others hidden
		add(component);
	}

	// Assemble and paint the various tab segments
	public void paint(Graphics graphics) {
		Dimension dim = getSize();
		int x = 0, y = 0, width;
		// The prefix image depends on whether the first tab is the selected one.
		Image image = (state.selected == 0) ? images[0] : images[1];
		int tabCount = getComponentCount();

		// Draw the line last: the easiest way to do this is to draw it first :-)
		graphics.drawImage(images[10], x, y + imageHeight, dim.width, images[10].getHeight(this), this);

		// Draw first prefix segment
		graphics.drawImage(image, x, y, this);
		x += image.getWidth(this);

		graphics.setFont(font);
	
		// Draw each of the tabs
		for (int i = 0; i < tabCount; i++) {
			boolean lastTab = (i == tabCount - 1);
			boolean selected = (state.selected == i);
			width = fontMetrics.stringWidth(state.tabNames[i]) + namePadding;

			// Name
			graphics.drawImage((selected) ? images[2] : images[3], x, y, width, imageHeight, this);
			if (selected) {
				graphics.setColor(Color.white);
				// Form visibility is switched while painting, so a newly selected form appears
				// only after repaint runs.
				getComponent(i).setVisible(true);
			} else {
				graphics.setColor(Color.black);
				getComponent(i).setVisible(false);
			}
			graphics.drawString(state.tabNames[i], x + namePadding, nameBaseline);
			if (hotSpots[i] == null) {
				// ASSUME selected tab will never move from first 'n'; a tab added later gets its
				// hot spot at its first paint
				hotSpots[i] = new Rectangle();
				// Example: a name 50 pixels wide gives a tab width of 58 with padding 8. Its hot
				// spot then starts 4 pixels left of the tab and is 62 pixels wide and nameBaseline
				// + 4 pixels high.
				hotSpots[i].setBounds(
					x - hotSpotPadding, y,                                                             	// X, Y
					hotSpotPadding + width, nameBaseline + hotSpotPadding      	// Width, height
				);
			}
			x += width;

			// Trailer
			Image trailer;
			if (lastTab) {
				trailer = (selected) ? images[8] : images[9];
			} else {
				// The trailer image depends on the neighbouring tabs: one image follows the
				// selected tab, one sits just before it, and one sits between two unselected tabs.
				if (selected)
					trailer = images[5];
				else
					trailer = (state.selected == i + 1) ? images[6] : images[7];
			}
			graphics.drawImage(trailer, x, y, this);

			// Advance by trailer width
			x += trailer.getWidth(this);
		}
	}


	// *** MOUSE LISTENER METHOD ***
	public void mouseClicked(MouseEvent event) {
		int x = event.getX(), y = event.getY();
		int tabCount = getComponentCount();

		// Check for the confine
		for (int i = 0; i < tabCount; i++) {
			// If the current form refuses to exit, nothing changes. If the target refuses entry,
			// the selection stays as it was, even though onExit has already run. Clicking the
			// selected tab runs onExit and then onEntry on the same form.
			if (hotSpots[i] != null && hotSpots[i].contains(x, y)) {
				// Call event listeners
				if (!((TabForm)getComponent(state.selected)).onExit())
					return;
				if (!((TabForm)getComponent(i)).onEntry())
					return;
				state.selected = i;	// Change the selection
				repaint();
				return;	// Done
			}
		}
	}

	// No-ops
	public void mousePressed(MouseEvent event) {}
	public void mouseReleased(MouseEvent event) {}
	public void mouseEntered(MouseEvent event) {}
	public void mouseExited(MouseEvent event) {}

	// *** MOUSE MOTION LISTENER METHOD ***
	public void mouseMoved(MouseEvent event) {
		int x = event.getX(), y = event.getY();
		int tabCount = getComponentCount();

		// Check for the confine
		for (int i = 0; i < tabCount; i++) {
			if (hotSpots[i] != null && hotSpots[i].contains(x, y)) {
				setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				return;
			}
		}
		setCursor(Cursor.getDefaultCursor());
	}

	// *** MOUSE MOTION LISTENER METHOD ***
	public void mouseDragged(MouseEvent event) {}


	// *** LAYOUT MANAGER METHODS ***
	public void addLayoutComponent(String name, Component comp) {}
	public void removeLayoutComponent(Component comp) {}

	public Dimension preferredLayoutSize(Container parent) {
		Component components[] = parent.getComponents();
		Dimension preferred;
		int width = 0, height = 0;

		for (int i = 0; i < components.length; i++) {
			preferred = components[i].getPreferredSize();
			if (preferred.width > width)
				width = preferred.width;
			if (preferred.height > height)
				height = preferred.height;
		}

		preferredSize.setSize(width, height + tabHeight);

		// The same Dimension instance is returned on every call and overwritten each time.
		return preferredSize;
	}

	public void layoutContainer(Container parent) {
		Dimension bounds = parent.getSize();
		Component comp[] = parent.getComponents();

		// Simply stretch the tab form to fill the space below the tab labels
		for (int i = 0; i < comp.length; i++)
			comp[i].setBounds(
				0, tabHeight, bounds.width, bounds.height - tabHeight);
	}

	public Dimension minimumLayoutSize(Container parent) { return preferredLayoutSize(parent); }

	private final String IMAGE_NAMES[] = {
		"tabs.1A.gif", "tabs.1B.gif",
		"tabs.2A.gif", "tabs.2B.gif", "tabs.2C.gif",
		"tabs.3A.gif", "tabs.3B.gif", "tabs.3C.gif",
		"tabs.4A.gif", "tabs.4B.gif",
		"line.gif"
	};

	private Rectangle hotSpots[] = new Rectangle[16];
	private Dimension preferredSize = new Dimension();

	private Image images[];
	private int imageHeight, namePadding = 8, nameBaseline, 
		hotSpotPadding = 4, tabHeight;
	private Font font;
	private FontMetrics fontMetrics;

	private TabFormMgrState state;
}
