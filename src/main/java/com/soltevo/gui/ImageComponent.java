/*
 * Draws an image at its top-left corner and reports the image's own width and height as both its
 * minimum and preferred size. Both setImage methods end in the Image version. That version blocks
 * on a MediaTracker until the image has loaded, so the size is known before it is stored. The
 * String version reads a classpath resource relative to this class, builds an Image from its
 * bytes, and then hands it on.
 */
package com.soltevo.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.InputStream;

//====================================================================================================
//----------------------------------------------------------------------------------------------------
//	ImageComponent
//----------------------------------------------------------------------------------------------------
//====================================================================================================
public class ImageComponent extends Component {
	
	//--------------------------------------------------------------------------------------------------
	//	Variables
	//--------------------------------------------------------------------------------------------------
	private Image image = null;			//	The image we are drawing
	/**
	 * Stay 0 until an image has loaded, so a component whose resource was not found takes up no
	 * space.
	 */
	private int w = 0, h = 0;				//	Image width and height
	
	//--------------------------------------------------------------------------------------------------
	//	Constructor - Image Object
	//--------------------------------------------------------------------------------------------------
	public ImageComponent(Image image) {
		// The constructor blocks until the image has loaded.
		setImage(image);
		}
	
	//--------------------------------------------------------------------------------------------------
	//	Constructor - Image filename
	//--------------------------------------------------------------------------------------------------
	public ImageComponent(String fileIn) {
		// If the resource is missing, the image stays null and the size stays 0x0.
		setImage(fileIn);
		}
	
	//--------------------------------------------------------------------------------------------------
	//	getMinimumSize()
	//------------------------------------------------------------------------------------------------
	//	Return the display's minimum size
	//--------------------------------------------------------------------------------------------------
	public Dimension getMinimumSize() {
		// A new Dimension on each call, so callers can change it without affecting this component.
		return(new Dimension(w,h));
		}
	
	//--------------------------------------------------------------------------------------------------
	//	getPreferredSize()
	//------------------------------------------------------------------------------------------------
	//	Return the display's preferred size
	//--------------------------------------------------------------------------------------------------
	public Dimension getPreferredSize() {
		// Same as the minimum size, so layouts that use either one size the component to the
		// image.
		return(new Dimension(w,h));
		}
	
	//--------------------------------------------------------------------------------------------------
	//	paint()
	//------------------------------------------------------------------------------------------------
	//	Paint the component
	//--------------------------------------------------------------------------------------------------
	public void paint(Graphics g) {
		// Passing this as the ImageObserver lets AWT repaint the component when more image data
		// arrives.
		g.drawImage(image,0,0,this);
		}
	
	//--------------------------------------------------------------------------------------------------
	//	setImage() - Image Object
	//------------------------------------------------------------------------------------------------
	//	Set the image we are drawing
	//--------------------------------------------------------------------------------------------------
	public void setImage(Image image) {
		this.image = image;
		// The tracker blocks the calling thread until the image has loaded or failed, so getWidth
		// and getHeight can return real values.
		MediaTracker mt = new MediaTracker(this);	//	wait for its size
		mt.addImage(image,0);
		// After an interrupt, the stack trace is printed and the size is read anyway, possibly
		// before it is known.
		try { mt.waitForAll(); } catch (InterruptedException e) { e.printStackTrace(); }
		// Image.getWidth returns -1 when the width is not yet known, for example after a failed
		// load.
		w = image.getWidth(this);
		h = image.getHeight(this);
		}
		
	//--------------------------------------------------------------------------------------------------
	//	setImage() - Image filename
	//------------------------------------------------------------------------------------------------
	//	Set the image we are drawing
	//--------------------------------------------------------------------------------------------------
	public void setImage(String file) {
		try {
			// The path resolves like Class.getResourceAsStream: relative to this class's package
			// unless it starts with a slash.
			InputStream imgStream = getClass().getResourceAsStream(file);
			if(imgStream == null) {
				// Returns without changing the current image or size.
				System.out.println("ImageComponent - Can't find "+file);
				return;
				}
			// Reads the whole resource into memory so the Toolkit can decode it from a byte array.
			byte[] imgData = imgStream.readAllBytes();
			imgStream.close();
			Image image = Toolkit.getDefaultToolkit().createImage(imgData);
			// Goes through the Image version so the size is measured the same way.
			setImage(image);	//	waits for the image
			}
		catch (Exception e) { e.printStackTrace(); }
		}
		
	//--------------------------------------------------------------------------------------------------
	//	getImage()
	//------------------------------------------------------------------------------------------------
	//	Return the image we are drawing
	//--------------------------------------------------------------------------------------------------
	public Image getImage() {
		// Null if no image was ever loaded successfully.
		return(image);
		}
	}
