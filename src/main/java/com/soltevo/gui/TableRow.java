/*
 * Holds one row's cell strings together with a display style and a grouping value that Table
 * compares before any column key.
 */
package com.soltevo.gui;

//////////////////////////////////////////////////////////////////////////////
public class TableRow {
    
    // ==== Members =========================================================

    public static final int TYPE_NORMAL    = 0;
    /**
     * Table paints TINT rows with the tint background instead of stripes, and BOLD rows with the
     * bold cell font.
     */
    public static final int TYPE_TINT      = 1;
    public static final int TYPE_BOLD      = 2;

    protected String data[] = null;
    protected int type = TYPE_NORMAL;
    /**
     * Compared before any column; lower values come first when ascending.
     */
    protected int sort = 0;
    
    ////////////////////////////////////////////////////////////////////////////
    public TableRow(String data[], int rowType, int sort) throws CloneNotSupportedException {
        // Copies the array, so later changes to the caller's array do not reach the row; the
        // strings themselves are shared.
        this.data = data.clone();
        this.type = rowType;
        this.sort = sort;
    } // ctor(String[], int, int)
    
    
    ////////////////////////////////////////////////////////////////////////////
    public TableRow(String data[]) throws CloneNotSupportedException {
        // The type stays TYPE_NORMAL and the sort value stays 0.
        this.data = data.clone();
    } // ctor(String[])
    
    
    //------------------------------------------------------------------------
    public String getData(int index) {
        // index is a column number; out-of-range values throw ArrayIndexOutOfBoundsException.
        return data[index];
    } // getData(int)
    
    
    ////////////////////////////////////////////////////////////////////////////
    public int getType() {
        return type;
    } // getType()


    //------------------------------------------------------------------------
    public int getSort() {
        return sort;
    } // getSort()
    
} // class TableRow
//////////////////////////////////////////////////////////////////////////////
