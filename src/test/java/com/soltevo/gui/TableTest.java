/*
 * Paints a Table into a 300 by 200 image and reads its TableState fields: hotSpots for header
 * areas, rowArray for display order and colWidth for column widths. paint calls paintScrolledPanel
 * at scroll offset 0, 0, and that call fills hotSpots. For this reason, clickHeader paints first
 * and then clicks the middle of a header. The tests check sorting by header clicks and the hand
 * cursor over a header. They also cover the painting of tinted and bold rows, hidden columns, the
 * empty text, and the exceptions and messages that come from misuse.
 */
package com.soltevo.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class TableTest {

	private TableState state = new TableState();
	private Table table = new Table(state);

	private void columns() {
		table.addColumn(new TableColumnString("Name"));
		table.addColumn(new TableColumnInteger("Count"));
	}

	private BufferedImage paint() {
		BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setClip(0, 0, 300, 200);
		table.setSize(300, 200);
		table.paintScrolledPanel(g, 0, 0);
		return image;
	}

	// Paints, then clicks the header of column col, as a user would
	private void clickHeader(int col) {
		paint();
		// hotSpots holds one rectangle per column, filled by the paint just done.
		Rectangle spot = state.hotSpots[col];
		table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0,
				spot.x + spot.width / 2, spot.y + spot.height / 2, 1, false));
	}

	private String order(int col) {
		String s = "";
		// rowArray is in display order, so this reads the current sort.
		for (TableRow row : state.rowArray)
			s += row.getData(col) + " ";
		return s.trim();
	}

	private boolean hasColor(BufferedImage image, Rectangle area, Color color) {
		for (int x = area.x; x < area.x + area.width; x++)
			for (int y = area.y; y < area.y + area.height; y++)
				if (image.getRGB(x, y) == color.getRGB())
					return true;
		return false;
	}

	@Test
	void headerClickSortsAndSecondClickReversesWithTheLaterGroupLast() throws Exception {
		columns();
		table.addRow(new String[] { "b", "2" });
		table.addRow(new String[] { "Total", "6" }, TableRow.TYPE_BOLD, 1);
		table.addRow(new String[] { "a", "3" });
		table.addRow(new String[] { "c", "1" });

		clickHeader(0);
		// Total is in group 1 and was added second, yet it ends last under both directions.
		assertEquals("a b c Total", order(0));
		clickHeader(0);
		assertEquals("c b a Total", order(0));

		Rectangle spot = state.hotSpots[1];
		table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, spot.x + 2, spot.y + 2, 0, false));
		// Moving over a header area switches to the hand cursor.
		assertEquals(Cursor.HAND_CURSOR, table.getCursor().getType());
	}

	@Test
	void mouseBeforeRowsAndSortingAfterTheColumnsChange() throws Exception {
		columns();
		table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, 5, 5, 0, false));
		// Before any paint there are no header areas, so the cursor stays default.
		assertEquals(Cursor.DEFAULT_CURSOR, table.getCursor().getType());
		table.addRow(new String[] { "b", "2" });
		clickHeader(1);
		// Column 1 was the sort column; after clearColumns, sorting the single new column must
		// still work.
		table.clearColumns();
		table.addColumn(new TableColumnString("Name"));
		table.addRow(new String[] { "b" });
		table.addRow(new String[] { "a" });
		clickHeader(0);
		assertEquals("a b", order(0));
	}

	@Test
	void earlierSortColumnBreaksTiesAndIntegersOrderNumericallyWithNonNumbersFirst() throws Exception {
		columns();
		table.addRow(new String[] { "x", "10" });
		table.addRow(new String[] { "y", "9" });
		table.addRow(new String[] { "x", "-" });
		table.addRow(new String[] { "x", "9" });

		clickHeader(1);
		// Integers compare numerically, so 9 comes before 10, and a non-number such as "-" sorts
		// first.
		assertEquals("- 9 9 10", order(1));
		clickHeader(0);
		assertEquals("x x x y", order(0));
		// The earlier sort on column 1 breaks ties among the x rows: -, 9, 10, then y with 9.
		assertEquals("- 9 10 9", order(1));
	}

	@Test
	void rowTypesArePaintedTintedAndBold() throws Exception {
		table.addColumn(new TableColumnString("Name"));
		table.addRow(new String[] { "Same" });
		table.addRow(new String[] { "Same" }, TableRow.TYPE_TINT, 0);
		table.addRow(new String[] { "Same" }, TableRow.TYPE_BOLD, 0);
		// Each click on the same header reverses the order, so the two passes check both
		// directions.
		for (int pass = 0; pass < 2; pass++) {
			clickHeader(0);		// both sort directions
			BufferedImage image = paint();
			// The cell width leaves out the column's last pixel.
			int head = state.hotSpots[0].height, width = state.colWidth[0] - 1;
			// The three rows share the height below the header equally.
			int rowH = (table.getPreferredSize().height - head) / 3;
			int[] ink = new int[3];
			for (int i = 0; i < 3; i++) {
				Rectangle cell = new Rectangle(0, head + i * rowH, width, rowH);
				int type = state.rowArray[i].getType();
				// The tint colour must appear in the tinted row only.
				assertEquals(type == TableRow.TYPE_TINT, hasColor(image, cell, StyleMgr.TABLE_CELL_TINTCOLOR));
				for (int x = 0; x < width; x++)
					for (int y = cell.y; y < cell.y + rowH; y++)
						if (image.getRGB(x, y) == Color.black.getRGB())
							ink[type]++;
			}
			// All rows show the same text, so the bold row has more black pixels than the plain
			// row.
			assertTrue(ink[TableRow.TYPE_BOLD] > ink[TableRow.TYPE_NORMAL]);
		}
	}

	@Test
	void hiddenColumnsLeaveThePreferredWidth() throws Exception {
		Table single = new Table();
		single.addColumn(new TableColumnString("Name"));
		single.addRow(new String[] { "abc" });
		columns();
		table.addRow(new String[] { "abc", "12345" });
		int full = table.getPreferredSize().width;
		table.setValidColumns(new boolean[] { true, false });
		// With column 1 hidden, the preferred width equals that of a table holding only the Name
		// column.
		assertEquals(single.getPreferredSize().width, table.getPreferredSize().width);
		assertTrue(full > single.getPreferredSize().width);
	}

	@Test
	void emptyTextAndMisuseMessagesArePainted() throws Exception {
		Rectangle all = new Rectangle(0, 0, 300, 200);
		// No empty text is set, so nothing is painted in TABLE_NULL_COLOR.
		assertFalse(hasColor(paint(), all, StyleMgr.TABLE_NULL_COLOR));
		table.setEmptyText("Nothing here");
		assertTrue(hasColor(paint(), all, StyleMgr.TABLE_NULL_COLOR));

		columns();
		// Each of these calls is rejected because its size does not match the two columns.
		assertThrows(IllegalStateException.class, () -> table.setValidColumns(new boolean[] { true }));
		assertThrows(IllegalStateException.class, () -> table.addRow(new String[] { "a" }));
		table.clearRows();
		table.addRow(new String[] { "a", "1" });
		// After clearRows and a matching row, no null-colour text remains.
		assertFalse(hasColor(paint(), all, StyleMgr.TABLE_NULL_COLOR));
		// A column cannot be added once rows exist; the rejected call leaves a message painted in
		// TABLE_NULL_COLOR.
		assertThrows(IllegalStateException.class, () -> table.addColumn(new TableColumnString("Late")));
		assertTrue(hasColor(paint(), all, StyleMgr.TABLE_NULL_COLOR));
	}

	@Test
	void scrollsWhenLargerThanItsArea() throws Exception {
		columns();
		for (int i = 0; i < 50; i++)
			table.addRow(new String[] { "row " + i, "" + i });
		table.setSize(300, 100);
		table.doLayout();
		// Fifty rows are taller than 100 pixels, but two narrow columns fit in 300, so only the
		// vertical bar shows.
		assertTrue(table.scrollVert.isVisible());
		assertFalse(table.scrollHorz.isVisible());
	}
}
