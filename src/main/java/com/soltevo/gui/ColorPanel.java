/*
 * Paints the panel's whole area in color1, or splits it into two bands: a strip colorSize pixels
 * deep in color1 along the top (VERTICAL) or left edge (HORIZONTAL), with color2 filling the rest.
 * Every constructor goes through the setters, so the type, size and colors are checked before the
 * panel exists. The single-color constructors leave the type at NONE and the size at 0, so paint
 * fills the whole panel with one color.
 */
package com.soltevo.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Panel;

//====================================================================================================
//----------------------------------------------------------------------------------------------------
//	Color panel
//----------------------------------------------------------------------------------------------------
//====================================================================================================
public class ColorPanel extends Panel {
	
	//================================================================================================
	//	Constants
	//================================================================================================
	public static final int NONE = 0;		//	No color type
	/**
	 * Band type for a color1 strip across the top.
	 */
	public static final int VERTICAL = 1;	//	Top->bottom color
	/**
	 * Band type for a color1 strip down the left side.
	 */
	public static final int HORIZONTAL = 2;	//	Left->right color
	
	//================================================================================================
	//	Variables
	//================================================================================================
	private int colorType = NONE;	//	Color type
	/**
	 * Depth in pixels of the color1 strip; 0 means one solid fill whatever the type.
	 */
	private int colorSize = 0;		//	Color border size
	/**
	 * Starts as null, but every constructor sets both colors through setters that reject null, so
	 * paint never sees null.
	 */
	private Color color1 = null;	//	Color set 1
	private Color color2 = null;	//	Color set 2
	
	//================================================================================================
	//	Public Constructors
	//================================================================================================
	//--------------------------------------------------------------------------------------------------
	//	Constructor - Full definition
	//--------------------------------------------------------------------------------------------------
	public ColorPanel(LayoutManager mgr, int type, int border, Color c1, Color c2) {
		// The layout is set first; a bad type, size or color afterwards throws and aborts
		// construction.
		setLayout(mgr);
		setColorType(type);
		setColorSize(border);
		setColor1(c1);
		setColor2(c2);
		}
		
	//--------------------------------------------------------------------------------------------------
	//	Constructor - With no layout manager
	//--------------------------------------------------------------------------------------------------
	public ColorPanel(int type, int border, Color c1, Color c2) {
		// Keeps Panel's default layout manager, FlowLayout.
		setColorType(type);
		setColorSize(border);
		setColor1(c1);
		setColor2(c2);
		}
		
	//--------------------------------------------------------------------------------------------------
	//	Constructor - Single fill color
	//--------------------------------------------------------------------------------------------------
	public ColorPanel(LayoutManager mgr, Color c) {
		// Type and size keep their defaults NONE and 0, so paint fills the whole panel with c.
		setLayout(mgr);
		setColor1(c);
		setColor2(c);
		}
		
	//--------------------------------------------------------------------------------------------------
	//	Constructor - Single fill color with no layout manager
	//--------------------------------------------------------------------------------------------------
	public ColorPanel(Color c) {
		// Same as the previous constructor, with the default FlowLayout.
		setColor1(c);
		setColor2(c);
		}
	
	//================================================================================================
	//	paint()
	//------------------------------------------------------------------------------------------------
	//	Paint the panel
	//================================================================================================
	public void paint(Graphics g) {
	
		//	Get size of panel
		int w = this.getSize().width;
		int h = this.getSize().height;
		
		// A switch value that matches no case paints nothing, but setColorType only lets NONE,
		// VERTICAL and HORIZONTAL through.
		g.setColor(color1);	//	Set color 1 as default
		// Either condition alone is enough for a solid fill: a VERTICAL panel with size 0 paints
		// entirely in color1.
		if((colorType == NONE) || (colorSize == 0)) {	//	Paint with color 1
			g.setColor(color1);
			g.fillRect(0,0,w,h);
			}
		else switch(colorType) {
			// On a 100x50 panel with size 10, color1 fills (0,0,100,10) and color2 fills
			// (0,10,100,40).
			case VERTICAL:	//	Paint with color 1 on top, color 2 below
				g.setColor(color1);
				g.fillRect(0,0,w,colorSize);
				g.setColor(color2);
				g.fillRect(0,colorSize,w,h-colorSize);
				break;
			// On a 100x50 panel with size 10, color1 fills (0,0,10,50) and color2 fills
			// (10,0,90,50).
			case HORIZONTAL:	//	Paint with color 1 on left, color 2 on right
				g.setColor(color1);
				g.fillRect(0,0,colorSize,h);
				g.setColor(color2);
				g.fillRect(colorSize,0,w-colorSize,h);
				break;
			}
		}
	
	//================================================================================================
	//	Color type definition functions
	//================================================================================================
	public void setColorType(int type) {	//	Set color type
		// Any other value throws IllegalArgumentException and keeps the previous type.
		if((type == NONE) || (type == VERTICAL) || (type == HORIZONTAL))
			this.colorType = type;
		else
			throw new IllegalArgumentException();
		}
	public int getColorType() {	//	Get color type
		return(this.colorType);
		}
	
	//================================================================================================
	//	Color set size functions
	//================================================================================================
	public void setColorSize(int size) {	//	Set color size
		// Zero is accepted and gives a solid fill; a negative size throws and keeps the old value.
		if(size >= 0) this.colorSize = size;
		else throw new IllegalArgumentException();
		}
	public int getColorSize() {	//	Get color size
		return(this.colorSize);
		}
		
	//================================================================================================
	//	Color 1 functions
	//================================================================================================
	public void setColor1(Color c) {	//	Set color1
		// Null throws IllegalArgumentException, so the color is never cleared once set.
		if(c != null) color1 = c;
		else throw new IllegalArgumentException();
		}
	public Color getColor1() {	//	Get color 1
		return(color1);
		}
	
	//================================================================================================
	//	Color 2 functions
	//================================================================================================
	public void setColor2(Color c) {	//	Set color2
		// Null is rejected just as in setColor1; for a solid fill both colors are set to the same
		// value.
		if(c != null) color2 = c;
		else throw new IllegalArgumentException();
		}
	public Color getColor2() {	//	Get color 2
		return(color2);
		}
	}
