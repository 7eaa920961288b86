/*
 * Data for one table, shared by Table and its scrolling base: columns, rows, measured widths,
 * header rectangles, sort keys and messages. Table reads and writes these fields directly.
 */
package com.soltevo.gui;

import java.awt.Rectangle;

//////////////////////////////////////////////////////////////////////////////
public class TableState extends ScrolledPanelState {

    // ==== Class Members ===================================================

    int                 colCount    = 0;
    TableColumn[]       colArray    = null;
    int[]               colWidth    = null;
    boolean[]           colValid    = null;
    
    /**
     * These counts include queued items not yet in the arrays.
     */
    int                 rowCount    = 0;
    TableRow[]          rowArray    = null;
    
    Rectangle[]         hotSpots    = null;

    /**
     * Up to five column indices with the primary key first; -1 means no key.
     */
    int[]               sortArray   = { -1, -1, -1, -1, -1 };
    int                 sortDepth   = 0;
    boolean             sortIncreasing = true;
    /**
     * Set by addRow and cleared after fixRows re-sorts.
     */
    boolean             sortNeeded  = true;

    String              emptyText   = null;
    /**
     * Set when input is rejected and cleared by clearRows. While set, it is painted instead of the
     * table.
     */
    String              errorText   = null;

} // class TableState
//////////////////////////////////////////////////////////////////////////////
