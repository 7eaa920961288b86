/*
 * Loads a batch of images from classpath resources found relative to the given component's class.
 * Each image is registered with one MediaTracker under its array index, and the method blocks
 * until all of them have finished loading. The returned array follows the order of the names; a
 * resource that can't be found leaves a null at its index.
 */
package com.soltevo.gui;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.InputStream;

//====================================================================================================
//----------------------------------------------------------------------------------------------------
//	ImageLoader
//----------------------------------------------------------------------------------------------------
//====================================================================================================
public class ImageLoader {
	
	//================================================================================================
	//	load()
	//------------------------------------------------------------------------------------------------
	//	Load an array of images.  Waits for all images to be loaded.
	//================================================================================================
	public static Image[] load(Component c, String basePath, String[] names) {
		// The array has one entry per name, in the same order.
		Image[] iList = new Image[names.length];
		// The runtime class of c decides where the resource paths resolve.
		Class cl = c.getClass();
		MediaTracker mt = new MediaTracker(c);
		for(int i = 0; i < names.length; i++) {
			// The base path is joined directly to the name, so it needs its own separator: "img/"
			// plus "a.gif" gives "img/a.gif".
			iList[i] = newImage(cl,basePath+names[i]);
			mt.addImage(iList[i],i);
			}
		try {
			// Blocks until every tracked image has loaded or failed; an interruption prints a
			// stack trace and returns the array as it is.
			mt.waitForAll();
			}
		catch (Exception e) {
			e.printStackTrace();
			}
		return(iList);
		}
	
	//================================================================================================
	//	newImage()
	//------------------------------------------------------------------------------------------------
	//	Create an image from a resource found relative to the given class.
	//	Returns null if the resource can't be found.
	//================================================================================================
	private static Image newImage(Class cl,String file) {
		Image image = null;
		try {
			InputStream imgStream = cl.getResourceAsStream(file);
			// A missing resource prints a message and returns null instead of throwing.
			if(imgStream != null) {
				byte[] imgData = imgStream.readAllBytes();
				// Decoding is asynchronous; load waits for it through the MediaTracker.
				image = Toolkit.getDefaultToolkit().createImage(imgData);
				imgStream.close();
				}
			else System.out.println("Can't find image: "+file);
			}
		catch (Exception e) { e.printStackTrace(); }
		return(image);
		}
	}
