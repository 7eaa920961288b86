package com.soltevo.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class ScrolledPanel extends Panel implements AdjustmentListener, LayoutManager {

	public ScrolledPanel() {
		this(new ScrolledPanelState());
		}

	public ScrolledPanel(ScrolledPanelState state) {
		this.state = state;

		setLayout(this);

		scrollVert = new Scrollbar(Scrollbar.VERTICAL);
		scrollVert.addAdjustmentListener(this);
		scrollVert.setVisible(false);
		scrollVert.setValue(this.state.vertScrollValue);
		add(scrollVert);

		scrollHorz = new Scrollbar(Scrollbar.HORIZONTAL);
		scrollHorz.addAdjustmentListener(this);
		scrollHorz.setVisible(false);
		scrollHorz.setValue(this.state.horzScrollValue);
		add(scrollHorz);
		}

	// Set the component to scroll inside of the scrolled panel
	public void setComponentToScroll(Component c) {
		componentToScroll = c;
		add(componentToScroll);
		}

	// Preferred size is the minimum size of the scrolled component, none before it is set
	public Dimension getPreferredSize() {
		if (this.componentToScroll != null) {
			return this.componentToScroll.getMinimumSize();
			}
		return new Dimension();
		}

	public void paintScrolledPanel(Graphics g, int horizValue, int vertValue) {
		}

	// Paint backing buffered image for scrollbar technique
	public void paint(Graphics g) {
		Dimension dScreenSize = null; // get buffer image if needed
		Shape s = null; // save original clipping buffer
		if (dBufferImage == null) {
			dScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
			dBufferImage = createImage(dScreenSize.width, dScreenSize.height);
			dBufferGraphics = dBufferImage.getGraphics();
			}

		s = dBufferGraphics.getClip();

		// clear graphics
		dBufferGraphics.setColor(Color.white);
		dBufferGraphics.fillRect(0, 0, getSize().width, getSize().height);
		// clip graphics on viewport
		dBufferGraphics.setClip(0, 0, portWidth, portHeight);
		// allow user implementation of paint
		paintScrolledPanel(dBufferGraphics, state.horzScrollValue, state.vertScrollValue);
		// restore clipping
		dBufferGraphics.setClip(s);
		// blit backing buffered image to screen
		g.drawImage(dBufferImage, 0, 0, this);
		}

	public void update(Graphics g) {
		paint(g);
		}

	// Handle scroll bar movement
	public void adjustmentValueChanged(AdjustmentEvent ae) {
		state.horzScrollValue = scrollHorz.getValue();
		state.vertScrollValue = scrollVert.getValue();
		if(componentToScroll != null) {
			componentToScroll.invalidate();
			this.validate();
			}
		// paint new view, horz/vert scroll position
		repaint();
		}


	//#######################################################################################
	// LayoutManager
	//#######################################################################################
	public void addLayoutComponent(String name, Component c) {
		}

	public void removeLayoutComponent(Component c) {
		}

	public Dimension preferredLayoutSize(Container target) {
		return getPreferredSize();
		}

	public Dimension minimumLayoutSize(Container target) {
		return getPreferredSize();
		}

	// Determine scrollbar positions and visibilities
	public void layoutContainer(Container container) {
		Dimension prefSize = getPreferredSize();
		Dimension containerSize = container.getSize();
		boolean horizVisible = false;
		boolean vertVisible = false;

		// Starting viewport size
		portWidth = containerSize.width;
		portHeight = containerSize.height;

		// If preferred width is bigger than the container width, force the horizontal scrollbar on into view
		if (prefSize.width > containerSize.width) {
			horizVisible = true;
			containerSize.height -= SCROLLBAR_SIZE;
			}

		// If preferred height is bigger than the container height, force the vertical scrollbar on into view
		if (prefSize.height > containerSize.height) {
			vertVisible = true;
			containerSize.width -= SCROLLBAR_SIZE;
			}

		// If width is too long with the new vertical scrollbar
		// force horizontal scrollbar
		if (!horizVisible && prefSize.width > containerSize.width) {
			horizVisible = true;
			containerSize.height -= SCROLLBAR_SIZE;
			}

		// If height is too long with the new horizontal scrollbar
		// force vertical scrollbar
		if (!vertVisible && prefSize.height > containerSize.height) {
			vertVisible = true;
			containerSize.width -= SCROLLBAR_SIZE;
			}

		// Make sure scrolling doesn't leave white space on right or bottom
		if (prefSize.width - state.horzScrollValue < containerSize.width) {
			state.horzScrollValue = Math.max(0, prefSize.width - containerSize.width);
			}

		if (prefSize.height - state.vertScrollValue < containerSize.height) {
			state.vertScrollValue = Math.max(0, prefSize.height - containerSize.height);
			}

		portWidth = containerSize.width;
		portHeight = containerSize.height;

		// put scrollbars in the correct place
		scrollVert.setVisible(vertVisible);
		scrollVert.setBounds(portWidth, 0, SCROLLBAR_SIZE, portHeight);
		scrollVert.setValues(state.vertScrollValue, portHeight, 0, prefSize.height);
		scrollHorz.setVisible(horizVisible);
		scrollHorz.setBounds(0, portHeight, portWidth, SCROLLBAR_SIZE);
		scrollHorz.setValues(state.horzScrollValue, portWidth, 0, prefSize.width);
		if (componentToScroll != null) {
			// layout inner component based on horizontal and vertical scroll values
			componentToScroll.setBounds(state.horzScrollValue * -1, state.vertScrollValue * -1, state.horzScrollValue + portWidth, state.vertScrollValue + portHeight);
			}

		// Paint scrolling panel
		repaint();
		}


	private final int SCROLLBAR_SIZE = 15;

	private int portWidth;
	private int portHeight;

	private ScrolledPanelState state;

	private Image dBufferImage;
	private Graphics dBufferGraphics;

	private Component componentToScroll;

	protected Scrollbar scrollVert;
	protected Scrollbar scrollHorz;
	}
