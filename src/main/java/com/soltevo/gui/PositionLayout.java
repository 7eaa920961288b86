/*
 * Places each child of a container from its own PositionConstraints: offset, fixed size, anchor,
 * fill and insets, kept in a table keyed by component. Callers register constraints with
 * setConstraints, passing their own or copying a default template whose anchor, fill and insets
 * can be set first. A component that was never registered gets a copy of that template the first
 * time layout or sizing looks it up. layoutContainer computes each visible child's bounds from the
 * container's current size. The minimum and preferred sizes are either the fixed size given at
 * construction or the extent the visible children reach. Constraints are copied on the way in and
 * on the way out, so caller objects never alias the stored ones.
 */
package com.soltevo.gui;

import static com.soltevo.gui.PositionConstraints.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;
import java.util.Hashtable;

//====================================================================================================
//----------------------------------------------------------------------------------------------------
//	PositionLayout
//----------------------------------------------------------------------------------------------------
//	Creates a container that allows the manual positioning of components within them.
//====================================================================================================
public class PositionLayout implements LayoutManager, Cloneable, Serializable {
	
	//================================================================================================
	//	Variables
	//================================================================================================
	private PositionConstraints consDefault = null;	//	PositionConstraints used for defaults
	/**
	 * Maps each component to its own constraints copy; entries are added by setConstraints or on
	 * first lookup, and removed only by removeLayoutComponent.
	 */
	private Hashtable consStorage = null;			//	Component storage
	/**
	 * Also set by an outer PositionLayout when this layout belongs to a child container that the
	 * outer one places with a fixed size.
	 */
	private int w = -1;								//	Minimum width, -1 = use component's list width
	private int h = -1;								//	Minimum height, -1 = use component's list height
	
	//================================================================================================
	//	Constructor - No Minimum Size
	//================================================================================================
	public PositionLayout() {
		// The template starts at offset 0,0, preferred size, no anchor, no fill and zero insets.
		this.consDefault = new PositionConstraints();
		this.consStorage = new Hashtable();
		}
	
	//================================================================================================
	//	Constructor
	//================================================================================================
	public PositionLayout(int minWidth, int minHeight) {
		this.consDefault = new PositionConstraints();
		this.consStorage = new Hashtable();
		// Either value may be -1, in which case getLayoutSize measures that dimension from the
		// children.
		this.w = minWidth;
		this.h = minHeight;
		}
	
	//################################################################################################
	//	LayoutManager Functions
	//################################################################################################
	//================================================================================================
	//	addLayoutComponent() - Dummy function, here for LayoutManger interface
	//================================================================================================
	public void addLayoutComponent(String s, Component c) {}
	
	//================================================================================================
	//	removeLayoutComponent() - Remove layout information from the hashtable
	//================================================================================================
	public void removeLayoutComponent(Component c) {
		// The container calls this when a child is removed, so stale constraints don't stay in the
		// table.
		consStorage.remove(c);
		}
	
	//================================================================================================
	//	minimumLayoutSize()
	//================================================================================================
	public Dimension minimumLayoutSize(Container target) {
		// Both size queries share getLayoutSize; the flag picks each child's minimum size instead
		// of its preferred size.
		return(getLayoutSize(target,true));
		}
	
	//================================================================================================
	//	preferredLayoutSize()
	//================================================================================================
	public Dimension preferredLayoutSize(Container target) {
		return(getLayoutSize(target,false));
		}
	
	//################################################################################################
	//	Public Functions
	//################################################################################################
	//================================================================================================
	//	clone()
	//================================================================================================
	public Object clone() {
		// The copy gets the same fixed sizes and its own copy of the template, but an empty
		// constraints table, so per-component settings don't carry over.
		PositionLayout layout = new PositionLayout(this.w,this.h);
		layout.consDefault = (PositionConstraints) this.consDefault.clone();
		return(layout);
		}
		
	//================================================================================================
	//	getConstraints() - Get constraints
	//================================================================================================
	public Object getConstraints(Component c) {
		// Returns a copy, so changes take effect only when passed back to setConstraints; an
		// unregistered component is given the defaults first.
		return(lookupConstraints(c).clone());
		}
		
	//================================================================================================
	//	setConstraints() - Set constraints
	//================================================================================================
	public void setConstraints(Component c, PositionConstraints con) {
		PositionConstraints cons = null;
		// A null argument registers a copy of the current default template.
		if(con == null) cons = (PositionConstraints) this.consDefault.clone();
		else cons = (PositionConstraints) con.clone();
		// Replaces any earlier constraints for c.
		consStorage.put(c,cons);
		if(c instanceof Container) {	//	Support nested Layout Managers
			Container container = (Container) c;
			LayoutManager lm = container.getLayout();
			// A child container laid out by another PositionLayout takes this child's fixed width
			// and height as its own minimum size, so its getLayoutSize reports that size instead
			// of measuring its own children.
			if(lm instanceof PositionLayout) {
				PositionLayout nestedLayout = (PositionLayout) lm;
				if(cons.w != -1) nestedLayout.w = cons.w;	//	-1 keeps the nested layout's own size
				if(cons.h != -1) nestedLayout.h = cons.h;
				}
			}
		}
	
	//================================================================================================
	//	setConstraints()
	//------------------------------------------------------------------------------------------------
	//	Create a new PositionConstraints and set them to a Component.
	//================================================================================================
	public void setConstraints(Component c, int x, int y, int w, int h) {
		// Anchor, fill and insets come from the template; only the position and size come from the
		// arguments.
		PositionConstraints nCon = (PositionConstraints) consDefault.clone();
		nCon.x = x;
		nCon.y = y;
		nCon.w = w;
		nCon.h = h;
		setConstraints(c,nCon);
		}
	
	//================================================================================================
	//	setConstraints()
	//------------------------------------------------------------------------------------------------
	//	Create new PositionConstraints and set them to a Component setting the height and width
	//	to their preferred values.
	//================================================================================================
	public void setConstraints(Component c, int x, int y) {
		// -1 for both means layout uses the component's preferred width and height.
		setConstraints(c,x,y,-1,-1);
		}
	
	//================================================================================================
	//	setDefaultAnchor() - Set the anchor default
	//================================================================================================
	public void setDefaultAnchor(int anchor) {
		// Affects only components registered after this call, since each registration copies the
		// template.
		consDefault.anchor = anchor;
		}
	
	//================================================================================================
	//	setDefaultFill() - Set the fill default
	//================================================================================================
	public void setDefaultFill(int fill) {
		consDefault.fill = fill;
		}
	
	//================================================================================================
	//	setDefaultInsets() - Set the insets default
	//================================================================================================
	public void setDefaultInsets(Insets insets) {
		// Stored as a copy so later changes to the caller's Insets don't alter the default.
		consDefault.insets = (Insets) insets.clone();
		}
	
	//================================================================================================
	//	layoutContainer() - Perform the layout
	//================================================================================================
	public void layoutContainer(Container target) {
		Component[] taList = target.getComponents();
		Dimension psize, taSize = null;
		Insets insets = target.getInsets();
		PositionConstraints cons;
		int marginWidth, marginHeight;
		int x, y;
		taSize = target.getSize();
		
		for(int i = 0; i < taList.length; i++) {
			// Hidden components keep whatever bounds they had.
			if(taList[i].isVisible() == false) continue;
			cons = lookupConstraints(taList[i]);	//	Get component's constraints
			// The space inside both the container's insets and the component's own insets; fills
			// and centering anchors work within this span.
			marginWidth = taSize.width - insets.left - insets.right - cons.insets.left - cons.insets.right;
			marginHeight = taSize.height - insets.top - insets.bottom - cons.insets.top - cons.insets.bottom;
			// The default position, used as-is with anchor NONE: the offset measured from the
			// inner top-left corner.
			x = insets.left + cons.insets.left + cons.x;
			y = insets.top + cons.insets.top + cons.y;
			
			//	Override height and width is specified in constraints
			psize = taList[i].getPreferredSize();
			// A fixed constraint size replaces the preferred one: w 80 with a preferred size of
			// 50x20 gives 80x20.
			if(cons.w != -1) psize.width = cons.w;
			if(cons.h != -1) psize.height = cons.h;
			
			// Fill stretches the component across the whole inner span and moves it to the inner
			// edge before the anchor is applied, so the anchor can still shift it.
			if((cons.fill == BOTH) || (cons.fill == HORIZONTAL)) {
				x = insets.left + cons.insets.left;
				psize.width = marginWidth;
				}
			if((cons.fill == BOTH) || (cons.fill == VERTICAL)) {
				y = insets.top + cons.insets.top;
				psize.height = marginHeight;
				}
			
			// In a 200x100 container with zero insets and a 50x20 component, CENTER gives (75,40),
			// SOUTHEAST (150,80) and NORTH (75,0).
			switch(cons.anchor) {
				case NORTH:
					x = insets.left + cons.insets.left + ((marginWidth - psize.width) / 2);
					y = insets.top + cons.insets.top;
					break;
				case NORTHEAST:
					x = taSize.width - psize.width - insets.right - cons.insets.right;
					y = insets.top + cons.insets.top;
					break;
				case EAST:
					x = taSize.width - psize.width - insets.right - cons.insets.right;
					y = insets.top + cons.insets.top + ((marginHeight - psize.height) / 2);
					break;
				case SOUTHEAST:
					x = taSize.width - psize.width - insets.right - cons.insets.right;
					y = taSize.height - psize.height - insets.bottom - cons.insets.bottom;
					break;
				case SOUTH:
					x = insets.left + cons.insets.left + ((marginWidth - psize.width) / 2);
					y = taSize.height - psize.height - insets.bottom - cons.insets.bottom;
					break;
				case SOUTHWEST:
					x = insets.left + cons.insets.left;
					y = taSize.height - psize.height - insets.bottom - cons.insets.bottom;
					break;
				case WEST:
					x = insets.left + cons.insets.left;
					y = insets.top + cons.insets.top + ((marginHeight - psize.height) / 2);
					break;
				case NORTHWEST:
					x = insets.left + cons.insets.left;
					y = insets.top + cons.insets.top;
					break;
				case CENTER:
					x = insets.left + cons.insets.left + ((marginWidth - psize.width) / 2);
					y = insets.top + cons.insets.top + ((marginHeight - psize.height) / 2);
					break;
				// Keeps y from the offset or the fill and only centers horizontally; CENTERV below
				// does the reverse.
				case CENTERH:
					x = insets.left + cons.insets.left + ((marginWidth - psize.width) / 2);
					break;
				case CENTERV:
					y = insets.top + cons.insets.top + ((marginHeight - psize.height) / 2);
					break;
				// The offset x marks the component's center: x 100 with width 50 puts the left
				// edge at 75, plus insets.
				case CENTERX:
					x = x - (psize.width / 2);
					break;
				case CENTERY:
					y = y - (psize.height / 2);
					break;
				// NONE and any value not listed keep the position computed above.
				default:
				}
			taList[i].setBounds(x,y,psize.width,psize.height);
			}
		}
		
	//################################################################################################
	//	Private Functions
	//################################################################################################
	//================================================================================================
	//	lookupConstraints() - Get constraints from table
	//================================================================================================
	private PositionConstraints lookupConstraints(Component c) {
		// The first lookup of an unregistered component stores a copy of the defaults but returns
		// the template object itself; both hold the same values, and later lookups return the
		// stored copy.
		PositionConstraints cons = (PositionConstraints) consStorage.get(c);
		if(cons == null) {	//	Not in lookup table, set constraints to default
			setConstraints(c,consDefault);
			cons = consDefault;
			}
		return(cons);
		}
	
	//================================================================================================
	//	getLayoutSize() - Get the layout size, maximize on no minimum size defined
	//================================================================================================
	private Dimension getLayoutSize(Container target, boolean minimum) {
		Dimension size = null;
		int ta_w = 0, ta_h = 0;
		PositionConstraints cons;
		Insets insets = target.getInsets();
		Component[] taList = null;
		// If either fixed size is -1, both dimensions are measured and any fixed one then
		// overrides its measured value; with both fixed, the children are never examined.
		if((w == -1) || (h == -1)) {	//	Using maximized size
			int x, y;
			taList = target.getComponents();
			for(int i = 0; i < taList.length; i++) {
				if(taList[i].isVisible() == false) continue;
				cons = lookupConstraints(taList[i]);
				// getLayoutSize may change the returned Dimension, since a fixed constraint size
				// overwrites its fields.
				if(minimum) size = taList[i].getMinimumSize();
				else size = taList[i].getPreferredSize();
				if(cons.w != -1) size.width = cons.w;
				if(cons.h != -1) size.height = cons.h;
				// Only the far edge matters here: NONE and the CENTER variants keep the offsets
				// they are laid out with, while edge and full-center anchors are measured from the
				// inner corner, because where they end up depends on the container size.
				switch(cons.anchor) {
					case NONE:
						x = insets.left + cons.insets.left + cons.x;
						y = insets.top + cons.insets.top + cons.y;
						break;
					case CENTERH:
						x = insets.left + cons.insets.left;
						y = insets.top + cons.insets.top + cons.y;
						break;
					case CENTERV:
						x = insets.left + cons.insets.left + cons.x;
						y = insets.top + cons.insets.top;
						break;
					case CENTERX:
						x = insets.left + cons.insets.left + cons.x - (size.width / 2);
						y = insets.top + cons.insets.top + cons.y;
						break;
					case CENTERY:
						x = insets.left + cons.insets.left + cons.x;
						y = insets.top + cons.insets.top + cons.y - (size.height / 2);
						break;
					default:
						x = insets.left + cons.insets.left;
						y = insets.top + cons.insets.top;
					}
				// A filled dimension needs only the component plus both sets of insets; otherwise
				// the far edge counts. With zero insets, x 10 and width 50 give 60, and the
				// largest value over all children wins.
				if((cons.fill == BOTH) || (cons.fill == HORIZONTAL))
					ta_w = Math.max(ta_w,size.width + insets.left + cons.insets.left + insets.right + cons.insets.right);
				else ta_w = Math.max(ta_w,x + size.width + insets.right + cons.insets.right);
				if((cons.fill == BOTH) || (cons.fill == VERTICAL))
					ta_h = Math.max(ta_h,size.height + insets.top + cons.insets.top + insets.bottom + cons.insets.bottom);
				else ta_h = Math.max(ta_h,y + size.height + insets.bottom + cons.insets.bottom);
				}
			// One fixed dimension still overrides its measured value even though the other was
			// measured.
			if(w != -1) ta_w = w;
			if(h != -1) ta_h = h;
			}
		else {
			ta_w = w;
			ta_h = h;
			}
		// A new Dimension on each call.
		return(new Dimension(ta_w,ta_h));
		}
	}
