/*
 * Column for plain text cells: the text is drawn left-aligned at the top of the cell, and rows are
 * ordered by String.compareTo on this column's cell.
 */
package com.soltevo.gui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

//////////////////////////////////////////////////////////////////////////////
public class TableColumnString extends TableColumn {

    
////////////////////////////////////////////////////////////////////////////
public TableColumnString(String columnLabel) {
    super(columnLabel);
} // ctor(String)


//------------------------------------------------------------------------
public Dimension getMaxDimension(TableRow rows[], int start, int count,
                                                FontMetrics metrics) {

    // The label's width is the minimum; rows from start up to the exclusive end count can only
    // widen it.
    int width = metrics.stringWidth(columnLabel);
    int height = metrics.getHeight();
    
    for (int x = start; x < count; x++) {
        width = Math.max(width, 
                         metrics.stringWidth(rows[x].getData(column)));
    }
    
    return new Dimension(width, height);
    
} // getMaxDimension(TableRow[], int, int, FontMetrics)


//------------------------------------------------------------------------
public void paint(Graphics g, Rectangle rec, Object object) {
    
    String string = (String) object;
    FontMetrics metrics = g.getFontMetrics();

    // The baseline is placed one ascent below the top of rec.
    g.drawString(string, rec.x, rec.y + metrics.getAscent());
         
} // paint(Graphics, Rectangle, Object)


////////////////////////////////////////////////////////////////////////////
public int compare(Object o1, Object o2) {
                    
    // Case-sensitive and by char value, so "10" sorts before "9" and "Z" before "a".
    return ((TableRow) o1).getData(column).compareTo(((TableRow) o2).getData(column));

} // compare(Object, Object)

} // class TableColumnString
//////////////////////////////////////////////////////////////////////////////
