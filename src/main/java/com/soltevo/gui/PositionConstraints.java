package com.soltevo.gui;

import java.awt.Insets;
import java.io.Serializable;

//====================================================================================================
//----------------------------------------------------------------------------------------------------
//	PositionConstraints
//----------------------------------------------------------------------------------------------------
//	Holds layout constraints for a component
//====================================================================================================
public class PositionConstraints implements Cloneable, Serializable {
	
	//================================================================================================
	//	Constants
	//================================================================================================
	public static final int NONE = 0;		//	Anchor: None, placed at x/y; Fill: No fill
	public static final int NORTH = 1;		//	Anchor: Top-central
	public static final int NORTHEAST = 2;	//	Anchor: Top-Right
	public static final int EAST = 3;		//	Anchor: Mid-right
	public static final int SOUTHEAST = 4;	//	Anchor: Bottom-right
	public static final int SOUTH = 5;		//	Anchor: Bottom-center
	public static final int SOUTHWEST = 6;	//	Anchor: Bottom-left
	public static final int WEST = 7;		//	Anchor: Mid-left
	public static final int NORTHWEST = 8;	//	Anchor: Top-left
	public static final int CENTER = 9;	//	Anchor: Center
	public static final int CENTERH = 10;	//	Anchor: Center horizontally, fixed y
	public static final int CENTERV = 11;	//	Anchor: Center vertically, fixed x
	public static final int CENTERX = 12;	//	Anchor: Center on X pos
	public static final int CENTERY = 13;	//	Anchor: Center on Y pos
	
	public static final int BOTH = 1;		//	Fill: Both horizontal and vertical
	public static final int HORIZONTAL = 2;	//	Fill: Horizontally
	public static final int VERTICAL = 3;	//	Fill: Vertically
	
	//================================================================================================
	//	Variables
	//================================================================================================
	public int x = 0;			//	Position X
	public int y = 0;			//	Position Y
	public int w = -1;			//	Width; -1 = Use preferred width
	public int h = -1;			//	Height; -1 = Use preferred height
	public int anchor = NONE;	//	Anchor
	public int fill = NONE;		//	Fill
	public Insets insets = null;//	Inset padding
	
	//================================================================================================
	//	Default constructor
	//================================================================================================
	public PositionConstraints() {
		this.insets = new Insets(0,0,0,0);
		}
	
	//================================================================================================
	//	clone()
	//================================================================================================
	public Object clone() {
		PositionConstraints r = new PositionConstraints();
		r.x = this.x;
		r.y = this.y;
		r.w = this.w;
		r.h = this.h;
		r.anchor = this.anchor;
		r.fill = this.fill;
		r.insets = (Insets)this.insets.clone();
		return(r);
		}
	}
