package com.soltevo.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/** A Layout Manager that arranges components in a grid based on
  * <code>numColumns</code>.  It will arrange the components in row/column
  * order: each row is filled from left to right before the next row starts.
  * Example: <code>2</code> columns <code>10</code> components; the first
  * column gets the 1st, 3rd, 5th... components, the second column gets the
  * 2nd, 4th, 6th... components.  Each row in the grid will have a fixed
  * height and each column will have a fixed width.  These height/widths will
  * be the maximum of the minimum sizes required by the slots who's height/width
  * they represent.
  */

public class Grid implements LayoutManager {
	
	public Grid(int numColumns) {
		this.numColumns = numColumns;
		}
	
	public Dimension preferredLayoutSize(Container target) {
		Component[] components = target.getComponents();
		// sized anew each time: components may have been added or resized since
		colWidths = new int[numColumns];
		// a partially filled last row still needs a slot
		rowHeights = new int[(components.length + numColumns - 1) / numColumns];
		
		// maximize size of slots based on minimum requirements
		int currentCol = 0;
		int currentRow = 0;
		Dimension minSize;
		for(int i = 0; i < components.length; i++) {
			minSize = components[i].getMinimumSize();
			if(minSize.width > colWidths[currentCol]) colWidths[currentCol] = minSize.width;
			if(minSize.height > rowHeights[currentRow]) rowHeights[currentRow] = minSize.height;
			currentCol++;
			if(currentCol == numColumns) {
				currentRow++;
				currentCol = 0;
				}
			}
		
		// determine the size
		int width = 0;
		int height = 0;
		for(int i = 0; i < colWidths.length; i++)
			width += colWidths[i];
		for(int i = 0; i < rowHeights.length; i++)
			height += rowHeights[i];
		preferredSize.setSize(width,height);
		return(preferredSize);
		}
	
	public void layoutContainer(Container target) {
		preferredLayoutSize(target);	// slot sizes for the components held now
		
		Component[] components = target.getComponents();
		int currentCol = 0;
		int currentRow = 0;
		int currentX = 0;
		int currentY = 0;
		for(int i = 0; i < components.length; i++) {
			components[i].setBounds(currentX,currentY,colWidths[currentCol],rowHeights[currentRow]);
			currentX = currentX + colWidths[currentCol];
			currentCol++;
			if(currentCol == numColumns) {
				currentCol = 0;
				currentX = 0;
				currentY = currentY + rowHeights[currentRow];
				currentRow++;
				}
			}
		}
	
	public Dimension minimumLayoutSize(Container target) {
		return(preferredLayoutSize(target));
		}
	
	public void addLayoutComponent(String name,Component c) {}
	public void removeLayoutComponent(Component c) {}
	
	private int numColumns;
	private int[] colWidths;
	private int[] rowHeights;
	
	private Dimension preferredSize = new Dimension();
	}
