/*
 * A short example of the library as a program uses it: a Frame holding a TabFormMgr with two
 * forms, a sortable Table and a panel laid out by PositionLayout.
 */
package com.soltevo.example;

import com.soltevo.gui.ColorPanel;
import com.soltevo.gui.Grid;
import com.soltevo.gui.ImageComponent;
import com.soltevo.gui.PositionLayout;
import com.soltevo.gui.ScrolledPanel;
import com.soltevo.gui.StyleMgr;
import com.soltevo.gui.TabForm;
import com.soltevo.gui.TabFormMgr;
import com.soltevo.gui.Table;
import com.soltevo.gui.TableColumnInteger;
import com.soltevo.gui.TableColumnString;
import com.soltevo.gui.TableRow;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Builds a two-tab window: a bold Total row kept last under any sort, a three-column grid of
 * labels inside a scrolling panel, and components placed at fixed pixel positions.
 */
public class Example {

	// A form that lets every tab change through
	static class Form extends Panel implements TabForm {
		/**
		 * The layout is passed through, so each form picks its own: BorderLayout for the table and
		 * PositionLayout for the second tab.
		 */
		Form(LayoutManager layout) { super(layout); }
		/**
		 * Returning true from both onEntry and onExit means this form never blocks a tab change; a
		 * false from either keeps the current tab, as TabFormMgrTest shows.
		 */
		public boolean onEntry() { return true; }
		public boolean onExit() { return true; }
	}

	public static void main(String args[]) throws Exception {
		Table table = new Table();
		table.addColumn(new TableColumnString("Fruit"));
		table.addColumn(new TableColumnInteger("Count"));
		table.addColumn(new TableColumnInteger("Share", true));
		table.addRow(new String[] { "Pears", "7", "30" });
		table.addRow(new String[] { "Apples", "12", "52" });
		table.addRow(new String[] { "Plums", "4", "18" });
		// Group 1 puts this row in a later group than the plain rows, so a sort keeps Total below
		// the fruit rows in either direction.
		table.addRow(new String[] { "Total", "23", "100" }, TableRow.TYPE_BOLD, 1);
		table.sort(0, false);
		Form tableForm = new Form(new BorderLayout());
		tableForm.add(table);

		// With Grid(3), the 30 labels form 3 columns by 10 rows, which is taller than the space
		// the layout gives it, so the ScrolledPanel shows a scrollbar.
		Panel labels = new Panel(new Grid(3));
		for (int i = 1; i <= 30; i++)
			labels.add(new Label("Label number " + i));
		ScrolledPanel scrolled = new ScrolledPanel();
		scrolled.setComponentToScroll(labels);

		PositionLayout layout = new PositionLayout();
		Form layoutForm = new Form(layout);
		ColorPanel colors = new ColorPanel(ColorPanel.VERTICAL, 20, StyleMgr.COLOR_DARK_BLUE, StyleMgr.COLOR_LIGHT_BLUE);
		ImageComponent image = new ImageComponent("/images/sortAscending.gif");
		layoutForm.add(colors);
		layoutForm.add(image);
		layoutForm.add(scrolled);
		// Colours fill x 10 to 130 and y 10 to 70, so the scrolled area placed at y 80 begins
		// below them.
		layout.setConstraints(colors, 10, 10, 120, 60);
		// With only x and y given, the image keeps its own size, which is 9 by 9 for this
		// resource.
		layout.setConstraints(image, 140, 10);
		layout.setConstraints(scrolled, 10, 80, 260, 120);

		TabFormMgr tabs = new TabFormMgr();
		tabs.add(tableForm, "Table");
		tabs.add(layoutForm, "Layouts");

		final Frame frame = new Frame("soltevo example");
		// An AWT Frame does nothing on its close button unless a listener acts, so this disposes
		// it.
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) { frame.dispose(); }
		});
		frame.add(tabs);
		frame.setSize(400, 300);
		frame.setVisible(true);
	}
}
