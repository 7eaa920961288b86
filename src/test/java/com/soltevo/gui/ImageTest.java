/*
 * Checks that an ImageComponent prefers the size of its resource image, or 0 by 0 when the
 * resource is absent. It checks that ImageLoader returns images whose sizes are already known. It
 * also checks that both read a large image to its end when it comes from a compressed jar through
 * a separate class loader. lastRow draws an image and returns its bottom row, so a partly read
 * image shows up as a mismatch.
 */
package com.soltevo.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Panel;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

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
		// Image.getWidth returns -1 while the width is not yet known, so getting 8 here shows load
		// waited for the images.
		assertEquals(8, images[0].getWidth(null));
		assertEquals(18, images[1].getHeight(null));
	}

	private int[] lastRow(Image image) {
		// 300 by 300 matches the noise image, so row 299 is its last row.
		BufferedImage drawn = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
		drawn.getGraphics().drawImage(image, 0, 0, null);
		return drawn.getRGB(0, 299, 300, 1, null, 0, 300);
	}

	// As in a packaged program: ImageComponent is loaded beside a jar with a large compressed image
	@Test
	void imagesAreReadWholeFromACompressedJar(@TempDir Path dir) throws Exception {
		// Seeded random indexed pixels compress poorly, which makes the jar entry large; seed 1
		// makes every run produce the same image.
		BufferedImage noise = new BufferedImage(300, 300, BufferedImage.TYPE_BYTE_INDEXED);
		Random random = new Random(1);
		for (int x = 0; x < 300; x++)
			for (int y = 0; y < 300; y++)
				noise.setRGB(x, y, random.nextInt());
		Path jar = dir.resolve("images.jar");
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
			out.putNextEntry(new JarEntry("images/noise.gif"));
			ImageIO.write(noise, "gif", out);
		}
		URL classes = ImageComponent.class.getProtectionDomain().getCodeSource().getLocation();
		// A null parent makes this loader define ImageComponent afresh from the classes location
		// and the jar, so its resource lookups can see images/noise.gif.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { classes, jar.toUri().toURL() }, null)) {
			Component component = (Component) loader.loadClass(ImageComponent.class.getName())
					.getConstructor(String.class).newInstance("/images/noise.gif");
			int[] expected = lastRow(noise);
			// getImage is called by reflection because a class from another loader cannot be cast
			// to this test's ImageComponent.
			assertArrayEquals(expected, lastRow((Image) component.getClass().getMethod("getImage").invoke(component)));
			assertArrayEquals(expected, lastRow(ImageLoader.load(component, "/images/", new String[] { "noise.gif" })[0]));
		}
	}
}
