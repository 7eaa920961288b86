package com.soltevo.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Panel;

import org.junit.jupiter.api.Test;

// ImageComponent and ImageLoader, on the library's own images
class ImageTest {

	@Test
	void imageComponentIsSizedToItsResourceImage() {
		assertEquals(new Dimension(9, 9), new ImageComponent("/images/sortAscending.gif").getPreferredSize());
		assertEquals(new Dimension(0, 0), new ImageComponent("/images/missing.gif").getPreferredSize());
	}

	@Test
	void imageLoaderLoadsTheListAndWaits() {
		// resources are found through the class of the component given, here a caller's own
		Image[] images = ImageLoader.load(new Panel() {}, "/images/", new String[] { "line.gif", "tabs.1A.gif" });
		assertEquals(8, images[0].getWidth(null));
		assertEquals(18, images[1].getHeight(null));
	}
}
