/*
 * Draws a scrollable grid of string cells under a fixed header row, and sorts the rows when a
 * header is clicked. Columns and rows are queued by addColumn and addRow, then merged into the
 * arrays of the TableState. Columns merge at once through fixColumns. Rows merge on the next
 * getPreferredSize or paint through fixRows, which also measures new column widths and re-sorts.
 * Each paint stores every header's on-screen rectangle in hotSpots, and the mouse handlers test
 * those rectangles to pick the sort column or the cursor. All columns must be added before the
 * first row, or addColumn throws.
 */
package com.soltevo.gui;

import com.soltevo.util.QuickSort;
import com.soltevo.util.QuickSortComparator;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

//////////////////////////////////////////////////////////////////////////////
public class Table extends ScrolledPanel implements ActionListener, 
                                                    MouseListener,
                                                    MouseMotionListener,
                                                    ClipboardOwner,
                                                    QuickSortComparator {

    // ==== Members =========================================================

    private final int HORZ_PAD = 4;
    /**
     * VERT_PAD is added above and below the text in header and cell heights, and sets the baseline
     * one pad below a row's top. HORZ_PAD, above, is the left inset of header labels and cell
     * text.
     */
    private final int VERT_PAD = 1;
    
    /**
     * Index 0 is drawn beside the primary sort column when ascending, and index 1 when descending.
     */
    private final String IMAGE_NAMES[] = { "sortAscending.gif", "sortDescending.gif" };

    /**
     * The same object is handed to ScrolledPanel's constructor. It holds the columns, rows,
     * widths, header rectangles and sort keys that every method here reads.
     */
    private TableState state = null;
    
    private Font headFont = null;
    private FontMetrics headFontMetrics = null;
    /**
     * Font height plus 2 * VERT_PAD, so a 14 px font gives 16. This is the header row height and
     * also the baseline y of the error and empty messages.
     */
    private int headFontHeight = 0;
    /**
     * Baseline of a header label, measured from the top of the header.
     */
    private int headFontAscent = 0;
    
    private Font cellFont = null;
    /**
     * Used instead of cellFont for rows of type TYPE_BOLD.
     */
    private Font cellBoldFont = null;
    private FontMetrics cellFontMetrics = null;
    /**
     * Height of every body row. It is also the vertical scroll unit and the divisor that maps
     * scrollY to a row index.
     */
    private int cellFontHeight = 0;
    private int cellFontAscent = 0;
    
    private Image[] images = null;
    /**
     * Taken from image 0 only. It is reserved in every column width so the sort icon fits beside
     * the label.
     */
    private int imageW = 0;
    private int imageH = 0;
    
    /**
     * Columns and rows added but not yet merged into the state arrays. colCount and rowCount
     * already include them.
     */
    private Vector colToAdd = null;
    private Vector rowToAdd = null;
    
    private QuickSort quickSort = null;
    
    private Point clipOrigin = null;
    private Rectangle clipBounds = null;
    private StringBuffer clipBuffer = null;

    private PopupMenu popupMenu = null;


    //======================================================================
    // Public Methods
    //======================================================================
    
    ////////////////////////////////////////////////////////////////////////////
    public Table() {
        this(new TableState());
    } // ctor()


    ////////////////////////////////////////////////////////////////////////////
    public Table(TableState state) {
        super(state);
        
        this.state = state;

        headFont = StyleMgr.TABLE_HEAD_FONT;
        headFontMetrics = getFontMetrics(headFont);
        // Header metrics are measured with headFont, while column widths are measured with
        // cellFontMetrics.
        headFontHeight = headFontMetrics.getHeight() + (2 * VERT_PAD);
        headFontAscent = headFontMetrics.getAscent() + VERT_PAD;

        cellFont = StyleMgr.TABLE_CELL_FONT;
        cellBoldFont = cellFont.deriveFont(Font.BOLD);
        cellFontMetrics = getFontMetrics(cellFont);
        cellFontHeight = cellFontMetrics.getHeight() + (2 * VERT_PAD);
        cellFontAscent = cellFontMetrics.getAscent() + VERT_PAD;
        
        images = ImageLoader.load(this, "/images/", IMAGE_NAMES);
        imageW = images[0].getWidth(this);
        imageH = images[0].getHeight(this);

        colToAdd = new Vector();
        rowToAdd = new Vector();
        
        quickSort = new QuickSort();
        
        clipOrigin = new Point(0, 0);
        clipBounds = new Rectangle(0, 0, 0, 0);
        
        // One arrow click scrolls exactly one row.
        scrollVert.setUnitIncrement(cellFontHeight);
        
        addMouseListener(this);
        addMouseMotionListener(this);
    } // ctor(TableState)


    //------------------------------------------------------------------------
    public void setEmptyText(String emptyText) {
        // Drawn in place of the table only when there are no rows and no error text.
        state.emptyText = emptyText;
    } // setEmptyText(String)


    //------------------------------------------------------------------------
    public synchronized void clearColumns() {
        // Rows go first because each row must hold one cell per column.
        clearRows();
        
        state.colCount = 0;
        state.colArray = null;
        colToAdd = new Vector();
    } // clearColumns()


    //------------------------------------------------------------------------
    public synchronized void addColumn(TableColumn column) {
        // Adding a column after rows exist would leave old rows short a cell, so the message is
        // also stored in errorText, which is painted instead of the table until clearRows.
        if (state.rowCount > 0) {
            state.errorText = "addColumn() - Can't add columns after rows have been added!";
            throw new IllegalStateException(state.errorText);
        }
        
        colToAdd.addElement(column);
        state.colCount++;
        fixColumns();                   //mouse handlers and paint read these now
    } // addColumn(TableColumn)


    //------------------------------------------------------------------------
    private void fixColumns() {

        // The arrays are rebuilt only when columns are queued. Every width is then reset to 0 so
        // calculateColWidth remeasures all rows, and every column becomes valid again. For
        // example, 2 existing columns and 1 queued make columns[2] = colToAdd[0].
        int oldCount = (state.colArray == null) ? 0 : state.colArray.length;
        int colCount = state.colCount;
        
        if (oldCount < colCount) {
            
            TableColumn[] columns = new TableColumn[colCount];

            state.colWidth = new int[colCount];
            state.colValid = new boolean[colCount];
            state.hotSpots = new Rectangle[colCount];
            
            for (int x = 0; x < colCount; x++) {
                columns[x] = (x < oldCount) ? state.colArray[x] : 
                        (TableColumn) colToAdd.elementAt(x - oldCount);
                // The column uses this index to read its own cell from each TableRow.
                columns[x].setColumnNumber(x);
                state.colWidth[x] = 0;
                state.colValid[x] = true; 
                state.hotSpots[x] = new Rectangle();
            }
            
            state.colArray = columns;
            colToAdd = new Vector();
        }
        
    } // fixColumns()


    //------------------------------------------------------------------------
    public synchronized void clearRows() {
        // Clearing rows also clears any error message, so a rejected addColumn or addRow stops
        // hiding the table.
        state.errorText = null;
        
        state.rowCount = 0;
        state.rowArray = null;
        rowToAdd = new Vector();
    } // clearRows()
    
    
    ////////////////////////////////////////////////////////////////////////////
    public synchronized void addRow(String cells[], int type, int sort)
                                                throws CloneNotSupportedException {
                                
        fixColumns();                                   //force column update now
        
        // Pending columns were merged just above, so colCount and the arrays agree. On a mismatch
        // the message stays in errorText and is painted instead of the table until clearRows.
        if (cells.length != state.colCount) {
            state.errorText = "addRow() - Added row's size ("
                            + cells.length
                            + ") != num columns ("
                            + state.colCount
                            + ")!";
            throw new IllegalStateException(state.errorText);
        }
        
        // TableRow copies the cell array. The row is only queued here and reaches rowArray in
        // fixRows.
        rowToAdd.addElement(new TableRow(cells, type, sort));
        state.rowCount++;
        
        // Makes the next fixRows re-sort every row on the current keys.
        state.sortNeeded = true;
    } // addRow(String[], int, int)


    ////////////////////////////////////////////////////////////////////////////
    public synchronized void addRow(String cells[]) 
                                                throws CloneNotSupportedException {
        // Plain style, grouping value 0.
        addRow(cells, TableRow.TYPE_NORMAL, 0);
    } // addRow(String[])


    //------------------------------------------------------------------------
    private void fixRows() {
        
        // Queued rows are appended after the existing ones in the order they were added. Then the
        // column widths grow from the new rows only, and all rows are re-sorted if any were added
        // since the last sort.
        int oldCount = (state.rowArray == null) ? 0 : state.rowArray.length;
        int rowCount = state.rowCount;
        
        if (oldCount < rowCount) {
            
            TableRow[] rows = new TableRow[rowCount];
            
            for (int x = 0; x < rowCount; x++) {
                rows[x] = (x < oldCount) ? state.rowArray[x] : 
                        (TableRow) rowToAdd.elementAt(x - oldCount);
            }
            
            state.rowArray = rows;
            rowToAdd = new Vector();
        }
        
        // This runs even when nothing was queued. In that case oldCount == rowCount, so only
        // columns whose width is 0 get measured.
        calculateColWidth(oldCount, rowCount);

        if (state.sortNeeded) {
            // Passing false keeps the current direction. If no column was ever chosen, slot 0 is
            // -1 and compare orders rows by their sort value alone.
            sort(state.sortArray[0], false);   //force re-sort cuz of new rows
            state.sortNeeded = false;
        }
        
    } // fixRows()


    ////////////////////////////////////////////////////////////////////////////
    public synchronized void setValidColumns(boolean colValid[]) {
        // The given array is stored as is, not copied. Adding a column later replaces it with a
        // new all-true array.
        fixColumns();
        
        if (colValid.length != state.colCount) {
            state.errorText = "setValidColumns() - Valid column's size != num columns!";
            throw new IllegalStateException(state.errorText);
        }
        
        state.colValid = colValid;
    } // setValidColumns()


    //------------------------------------------------------------------------
    // NOTE: This is a bit tricky because we want to be sure that the
    // sort icon fits the column width, so modify based on size of it.
    private void calculateColWidth(int oldRowCount, int rowCount) {
        
        int start = 0;
        Dimension dim = null;
        
        for (int x = 0; x < state.colCount; x++) {
            
            if (state.colValid[x] == true) {
                
                // A width of 0 means the column was never measured or was reset by fixColumns, so
                // rows are scanned from 0. Otherwise only rows added since oldRowCount can widen
                // it.
                start = (state.colWidth[x] == 0) ? 0 : oldRowCount;
                
                if (start == 0) {
                    state.colWidth[x] = 0;
                }
                
                // start == rowCount means there are no rows to scan. rowCount is passed as an
                // exclusive end index.
                if (start != rowCount) {
                    dim = state.colArray[x].getMaxDimension(state.rowArray, start, 
                                                            rowCount, cellFontMetrics);
                    // Widths only grow here. 12 px plus the icon width plus 1 is added to the
                    // widest text, so text 60 px wide with a 10 px icon gives 83.
                    state.colWidth[x] = 
                        Math.max(state.colWidth[x], dim.width + 12 + imageW + 1);
                }
            }
        }
        
    } // calculateColWidth(int, int)


    //------------------------------------------------------------------------
    // BEWARE:  rowArray may still be null here, so be careful!
    public void sort(int col, boolean settingSort) {

        // Choosing the current primary column flips the direction only when settingSort is true. A
        // new column becomes primary and ascending, and the old keys shift down one slot with any
        // earlier copy of col removed; when full, the last key drops off. For example,
        // {2,0,-1,-1,-1} followed by sort(0, ...) gives {0,2,-1,-1,-1}.
        if (state.sortArray[0] == col) {              // sorting on this column
            if (settingSort) {                          //...and it's getting set
                state.sortIncreasing = !state.sortIncreasing;
            }
        } else {                                   // not sorting on this column
            state.sortIncreasing = true;
            int size = state.sortArray.length;
            int[] temp = new int[size];
            int tx = 1;             //leave slot 0 free for the new sort column
            for (int x = 0; x < size && tx < size; x++) {
                if (state.sortArray[x] != col) {          //eliminate duplicates
                    temp[tx++] = state.sortArray[x];
                }
            }
            state.sortArray = temp;
        }
        
        state.sortArray[0] = col;
        // compare uses sortDepth as its position in sortArray, so every sort must start at the
        // primary key.
        state.sortDepth = 0;
        
        // Only merged rows are sorted here. Queued rows set sortNeeded and are ordered when
        // fixRows merges them.
        if (state.rowArray != null) {
            quickSort.sort(state.rowArray, this, state.sortIncreasing);
        }
        
        repaint();
    } // sort(int, boolean)
    
    
    ////////////////////////////////////////////////////////////////////////////
    public synchronized Dimension getPreferredSize() {
        
        // With no rows only the header height is requested, and fixRows is not called.
        if (state.rowCount == 0) {
            return new Dimension(0, headFontHeight);
        }
        
        // Merging first makes colWidth and rowArray cover every added row.
        fixRows();
        int width = 0;
        
        for (int col = 0; col < state.colCount; col++) {
            if (state.colValid[col]) {
                width += state.colWidth[col];
            }
        }
        
        // For example, a header of 18, rows of 16 and 10 rows give a height of 178.
        return new Dimension(width, headFontHeight + (cellFontHeight * state.rowCount));
        
    } // getPreferredSize()


    //======================================================================
    // Painting
    //======================================================================


    ////////////////////////////////////////////////////////////////////////////
    public synchronized void paintScrolledPanel(Graphics g, int scrollX, int scrollY) {
        
        // One page click scrolls a full visible width or height.
        scrollHorz.setBlockIncrement(getSize().width);
        scrollVert.setBlockIncrement(getSize().height);
        
        // An error message wins over everything, then the empty text. Neither case draws the
        // header.
        if (state.errorText != null) {
            g.setFont(StyleMgr.TABLE_NULL_FONT);
            g.setColor(StyleMgr.TABLE_NULL_COLOR);
            g.drawString(state.errorText, headFontHeight / 2, headFontHeight);
            return;
        }
        
        if (state.rowCount == 0) {
            if (state.emptyText != null) {
                g.setFont(StyleMgr.TABLE_NULL_FONT);
                g.setColor(StyleMgr.TABLE_NULL_COLOR);
                g.drawString(state.emptyText, headFontHeight / 2, headFontHeight);
            }
            return;
        }
        
        fixRows();
        
        int totalW = getSize().width;
        // Columns are laid out from x = -scrollX, so columns scrolled off to the left get negative
        // x.
        int startX = scrollX * -1;
        //pre-loop to determine starting col and starting X
        int x = 0;
        int colStartX = 0;
        int colStartI = 0;
        int colEndI = state.colValid.length;
        for (; x < state.colValid.length; x++) {
            if (state.colValid[x]) {
                // The header rectangle is 1 px narrower than the column, leaving a gap between
                // headers. Mouse handlers hit-test this rectangle.
                state.hotSpots[x].setBounds(startX, 0, state.colWidth[x] - 1, headFontHeight);
                // Records the last column whose left edge is left of the view, so painting starts
                // with a column that may be partly hidden. With scrollX 50 and three columns of
                // 40, column 1 starts at -10 and is the first painted.
                if (startX < 0) {                 //locate starting column start X
                    colStartX = startX;
                    colStartI = x;
                }
                // The first column that starts past the right edge ends the loop and is not
                // painted. Columns after it keep the header rectangles set by an earlier paint.
                if (startX > totalW) {            //locate ending column number
                    colEndI = x;
                    break;
                }
                startX += state.colWidth[x];
            }
        }
        
        int bodyHeight = getSize().height - headFontHeight;
        // Subtracting the scroll remainder lets the first visible row sit partly hidden under the
        // header.
        int startY = headFontHeight - (scrollY % cellFontHeight);
        int startRow = scrollY / cellFontHeight;
        // With scrollY 40, row height 16 and a body of 100, row 2 is drawn 8 px above the body
        // top. Then endRow = 2 + 108/16 + 1 = 9, clamped to rowCount, and endRow is exclusive.
        int endRow = startRow + ((bodyHeight + scrollY % cellFontHeight) / cellFontHeight) + 1;
        if (endRow > state.rowCount) {
            endRow = state.rowCount;
        }
        
        //////////////////////////////////////////
        // Table Header
        //////////////////////////////////////////
        
        g.setFont(headFont);
        
        startX = colStartX;
        for (int col = colStartI; col < colEndI; col++) {
            if (state.colValid[col]) {

                Rectangle rec = state.hotSpots[col];
                String label = state.colArray[col].getColumnLabel();
                
                g.setColor(StyleMgr.TABLE_HEAD_BGCOLOR);
                g.fillRect(rec.x, rec.y, rec.width, rec.height);
                
                // The icon sits 8 px past the label text and is centred vertically. The allowance
                // added in calculateColWidth leaves room for it.
                if (state.sortArray[0] == col) {
                    Image image = (state.sortIncreasing) ? images[0] : images[1];
                    g.drawImage(image, startX + 8 + headFontMetrics.stringWidth(label), (headFontHeight - imageH) / 2, this);
                }
                
                g.setColor(StyleMgr.TABLE_HEAD_COLOR);
                g.drawString(label, startX + HORZ_PAD, headFontAscent);
                startX += state.colWidth[col];
            }
        }
        
        //////////////////////////////////////////
        // Table Body
        //////////////////////////////////////////
        
        Rectangle clip = g.getClipBounds();
        // Restricts body drawing to below the header, so a partly scrolled first row cannot cover
        // the header. The clip is reset at the end.
        g.setClip(0, headFontHeight, clip.width, clip.height);
        
        int y = startY;
        for (int row = startRow; row < endRow; row++) {
            
            startX = colStartX;
            int type = state.rowArray[row].getType();
            // The font is chosen once per row from the row type.
            g.setFont((type == TableRow.TYPE_BOLD) ? cellBoldFont : cellFont);
            
            for (int col = colStartI; col < colEndI; col++) {
                if (state.colValid[col]) {
                    
                    // Tinted rows ignore striping. Other rows alternate by their position in the
                    // sorted rowArray, so the stripes stay regular after a sort.
                    g.setColor((type == TableRow.TYPE_TINT)
                                ? StyleMgr.TABLE_CELL_TINTCOLOR
                                : (row % 2 == 0) 
                                ? StyleMgr.TABLE_CELL_BGCOLOR1 
                                : StyleMgr.TABLE_CELL_BGCOLOR2);
                    // The -1 leaves a 1 px gap between cells, matching the header rectangles.
                    g.fillRect(startX, y, state.colWidth[col] - 1, cellFontHeight);
                    
                    // The text area is inset by the pads and excludes the icon allowance, so it is
                    // as wide as the widest measured text.
                    Rectangle cellRec = new Rectangle(
                                            startX + HORZ_PAD,
                                            y + VERT_PAD,
                                            state.colWidth[col] - (12 + imageW + 1),
                                            cellFontHeight - (2 * VERT_PAD));
                    
                    g.setColor(StyleMgr.TABLE_CELL_COLOR);
                    
                    // Each column draws the cell at its own index. Placement within cellRec is up
                    // to the column subclass.
                    state.colArray[col].paint(g, cellRec, state.rowArray[row].getData(col));
                    startX += state.colWidth[col];
                }
            }
            y += cellFontHeight;
        }
        
        g.setClip(0, 0, clip.width, clip.height);

    } // paintScrolledPanel(Graphics, int, int)


    //======================================================================
    // Event Handlers -- ActionListener, MouseListener, MouseMotionListener,
    //                   ClipboardOwner
    //======================================================================
    
    ////////////////////////////////////////////////////////////////////////////
    public void actionPerformed(ActionEvent evt) {
        clipBuffer = new StringBuffer();
        repaint();
    } // actionPerformed(ActionEvent)


    ////////////////////////////////////////////////////////////////////////////
    public synchronized void mouseClicked(MouseEvent e) {
        
        int mx = e.getX();
        int my = e.getY();
        
        // Hot spots hold the header rectangles from the last paint, in panel coordinates. The
        // first valid match becomes the sort column, or flips direction if it already is the sort
        // column.
        for (int x = 0; x < state.colCount; x++) {
            if (state.colValid[x] && state.hotSpots[x].contains(mx,my)) {
                sort(x, true);
                break;
            }
        }
        
    } // mouseClicked(MouseEvent)

    
    ////////////////////////////////////////////////////////////////////////////
    public synchronized void mousePressed(MouseEvent e) {
    } // mousePressed(MouseEvent)

    
    ////////////////////////////////////////////////////////////////////////////
    public void mouseReleased (MouseEvent e) {
    } // mouseReleased(MouseEvent)


    ////////////////////////////////////////////////////////////////////////////
    public void mouseEntered (MouseEvent e) {
    } // mouseEntered(MouseEvent)


    ////////////////////////////////////////////////////////////////////////////
    public void mouseExited (MouseEvent e) {
    } // mouseExited(MouseEvent)
    

    ////////////////////////////////////////////////////////////////////////////
    public synchronized void mouseMoved(MouseEvent e) {
        
        int mx = e.getX();
        int my = e.getY();
        
        for (int x = 0; x < state.colCount; x++) {
            if (state.colValid[x] && state.hotSpots[x].contains(mx,my)) {
                // The hand cursor appears only over a header that can be clicked to sort.
                setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                return;
            }
        }
        
        setCursor(Cursor.getDefaultCursor());
        
    } // mouseMoved(MouseEvent)


    ////////////////////////////////////////////////////////////////////////////
    public synchronized void mouseDragged(MouseEvent e) {
    } // mouseDragged(MouseEvent)

    
    ////////////////////////////////////////////////////////////////////////////
    public void lostOwnership(Clipboard clipboard, Transferable contents) {
    } // lostOwnership
    

    //======================================================================
    // Implementation -- QuickSortComparator
    //======================================================================
    
    ////////////////////////////////////////////////////////////////////////////
    public int compare(Object o1, Object o2) {
        
        // Rows are ordered first by the sort value given to addRow, flipped when descending. Only
        // ties fall through to the column keys in sortArray.
        int sort1 = ((TableRow) o1).getSort();
        int sort2 = ((TableRow) o2).getSort();
        
        if (sort1 > sort2) {
            return state.sortIncreasing ? 1 : -1;
        } else if (sort1 < sort2) {
            return state.sortIncreasing ? -1 : 1;
        }
        
        //If we've exhausted past the first 5 sort columns allowed, we are done
        if (state.sortDepth >= state.sortArray.length) {
            return 0;
        }
        
        //Bail if someone chose to set this sort array element to "none",
        //or it names a column that clearColumns() took away
        if (state.sortArray[state.sortDepth] == -1
                || state.sortArray[state.sortDepth] >= state.colCount) {
            return 0;
        }
        
        //We allow up to 5 sort columns (see sort array)
        int col = state.sortArray[state.sortDepth];
        // With sortArray {3,1,-1,-1,-1}, rows equal in column 3 move to depth 1 and are compared
        // on column 1. If they are equal again, depth 2 holds -1 and the result is 0.
        int ret = state.colArray[col].compare(o1, o2);
        // sortDepth lives in shared state, so it is restored after the recursive call; otherwise
        // the next comparison would start at a deeper key. Unlike the sort value above, the
        // column's result is not reversed here for descending order.
        if (ret == 0) {
            state.sortDepth++;              //drill down in the sort array
            ret = compare(o1, o2);
            state.sortDepth--;              //bring us back out of the drill
        }
        
        return ret;
        
    } // compare(Object o1, Object o2)

} // class Table
//////////////////////////////////////////////////////////////////////////////
