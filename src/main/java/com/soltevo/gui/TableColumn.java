/*
 * Base class for one table column. It holds the header label and the column's index, which Table
 * assigns in fixColumns and subclasses use to read their cell from each TableRow. Subclasses
 * measure, draw and order cells: Table calls getMaxDimension to size the column, paint for each
 * visible cell, and compare while sorting rows.
 */
package com.soltevo.gui;

import com.soltevo.util.QuickSortComparator;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

//////////////////////////////////////////////////////////////////////////////
public abstract class TableColumn implements QuickSortComparator {

    // ==== Members =========================================================

    protected String columnLabel = null;
    /**
     * Stays 0 until setColumnNumber is called.
     */
    protected int column = 0;


////////////////////////////////////////////////////////////////////////////
public TableColumn(String columnLabel) {
    this.columnLabel = columnLabel;
} // ctor(String)


//------------------------------------------------------------------------
public void setColumnNumber(int column) {
    this.column = column;
} // setColumnNumber(int)


//------------------------------------------------------------------------
public String getColumnLabel() {
    return columnLabel;
} // getColumnLabel()


//------------------------------------------------------------------------
public abstract Dimension getMaxDimension(TableRow rows[], int start, int count,
                                                            FontMetrics metrics);

////////////////////////////////////////////////////////////////////////////
public abstract void paint(Graphics g, Rectangle rec, Object object);

/**
 * Receives two TableRow objects and orders them by this column's cell.
 */
public abstract int compare(Object o1, Object o2);
} // class TableColumn
//////////////////////////////////////////////////////////////////////////////
