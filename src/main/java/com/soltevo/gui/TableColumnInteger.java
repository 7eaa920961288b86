/*
 * Column for whole-number cells. Text is right-aligned and values are compared as ints. With the
 * percent flag, a "%" is appended to each cell that parses as an int, both when measuring and when
 * drawing, so the widths match what is drawn.
 */
package com.soltevo.gui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

//////////////////////////////////////////////////////////////////////////////
public class TableColumnInteger extends TableColumn {
    /**
     * Set only through the two-argument constructor.
     */
    private boolean percent = false;

    ////////////////////////////////////////////////////////////////////////////
    public TableColumnInteger(String columnLabel) {
        super(columnLabel);
    } // ctor(String)


    ////////////////////////////////////////////////////////////////////////////
    public TableColumnInteger(String columnLabel, boolean percent) {
        super(columnLabel);
        this.percent = percent;
    } // ctor(String, boolean)


    //======================================================================
    // Public Methods
    //======================================================================
    
    ////////////////////////////////////////////////////////////////////////////
    public Dimension getMaxDimension(TableRow rows[], int start, int count,
                                    FontMetrics metrics) {
        int width = 0;
        int height = 0;
        
        // The label's width is the minimum, measured with the cell metrics passed in.
        width = metrics.stringWidth(columnLabel);
        height = metrics.getHeight();
        
        String string = null;
        // count is an exclusive end index; Table passes the total row count.
        for (int x = start; x < count; x++) {
            string = rows[x].getData(column);
            if (percent) {
                try {
                    // Only cells that parse get the sign: "45" becomes "45%", while "n/a" stays as
                    // it is.
                    Integer.parseInt(string);
                    string = string + "%";
                } catch (Exception e) {
                }
            }
            width = Math.max(width, metrics.stringWidth(string));
        }
        
        return new Dimension(width, height);
    } //getMaxDimension
    
    
    ////////////////////////////////////////////////////////////////////////////
    public void paint(Graphics g, Rectangle rec, Object object) {
        
        FontMetrics metrics = g.getFontMetrics();
        String string = (String) object;
        if (percent) {
            try {
                Integer.parseInt(string);
                string = string + "%";
            } catch (Exception e) {
            }
        }
        // The right edge of the text meets the right edge of rec.
        g.drawString(string, 
                rec.x + rec.width - metrics.stringWidth(string), 
                rec.y + metrics.getAscent());
        
    } // paint(Graphics, Rectangle, Object)


    ////////////////////////////////////////////////////////////////////////////
    public int compare(Object o1, Object o2) {
        
        String str1 = ((TableRow) o1).getData(column);
        String str2 = ((TableRow) o2).getData(column);
        
        int int1 = 0;
        int int2 = 0;
        try {
            int1 = Integer.parseInt(str1);
        } catch (Exception e) {
            // Text that is not an int counts as Integer.MIN_VALUE. It sorts before every number
            // and ties with other such text, so "12" against "abc" returns +1.
            int1 = Integer.MIN_VALUE;
        }
        try {
            int2 = Integer.parseInt(str2);
        } catch (Exception e) {
            int2 = Integer.MIN_VALUE;
        }
        
        if (int1 > int2) {
            return +1;
        } else if (int1 < int2) {
            return -1;
        }
        
        return 0;
        
    } // compare(Object o1, Object o2)


} // class TableColumnInteger
//////////////////////////////////////////////////////////////////////////////
