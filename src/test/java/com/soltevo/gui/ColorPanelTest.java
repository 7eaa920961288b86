/*
 * Paints each ColorPanel into a 50 by 40 image and reads single pixels. The pixels are taken on
 * each side of the border: VERTICAL gives the first colour to the top 10 rows and HORIZONTAL to
 * the left 10 columns. A one-colour panel fills the whole area, and the constructor rejects type
 * 3, a negative size and a null colour.
 */
package com.soltevo.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ColorPanelTest {

	private BufferedImage paint(ColorPanel panel) {
		BufferedImage image = new BufferedImage(50, 40, BufferedImage.TYPE_INT_RGB);
		// Without a size the panel has no area to paint.
		panel.setSize(50, 40);
		panel.paint(image.getGraphics());
		return image;
	}

	@Test
	void twoColoursSplitAtTheBorderSize() {
		BufferedImage top = paint(new ColorPanel(ColorPanel.VERTICAL, 10, Color.red, Color.blue));
		// Row 9 is the last row within the 10-pixel first band and row 10 is the first row of the
		// second, so the border falls exactly there.
		assertEquals(Color.red.getRGB(), top.getRGB(49, 9));
		assertEquals(Color.blue.getRGB(), top.getRGB(0, 10));
		BufferedImage left = paint(new ColorPanel(ColorPanel.HORIZONTAL, 10, Color.red, Color.blue));
		assertEquals(Color.red.getRGB(), left.getRGB(9, 39));
		assertEquals(Color.blue.getRGB(), left.getRGB(10, 0));
		BufferedImage one = paint(new ColorPanel(Color.green));
		assertEquals(Color.green.getRGB(), one.getRGB(49, 39));
	}

	@Test
	void badTypeNegativeSizeOrNullColourIsRejected() {
		assertThrows(IllegalArgumentException.class, () -> new ColorPanel(3, 10, Color.red, Color.blue));
		assertThrows(IllegalArgumentException.class, () -> new ColorPanel(ColorPanel.VERTICAL, -1, Color.red, Color.blue));
		assertThrows(IllegalArgumentException.class, () -> new ColorPanel(ColorPanel.VERTICAL, 10, Color.red, null));
	}
}
