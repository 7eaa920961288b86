/*
 * Stores named objects in one table shared by all instances. Each key is prefixed with the
 * applet's document base URL, so applets on the same page share entries.
 */
package com.soltevo.util;

import java.applet.Applet;
import java.util.Hashtable;

public class AppletSettings {
    public AppletSettings(Applet applet)
    {
	this.applet = applet;
	
	// Save the Document Base and frame for use with data items.
	appletKey = this.applet.getDocumentBase().toString();
	frameKey = this.applet.getDocumentBase().getHost();
    }

    public synchronized Object getData(String key)
    {
	return data.get(appletKey + key);
    }

    public synchronized Object
    setData(String key, Object value)
    {
	return data.put(appletKey + key, value);
    }

    public Applet getApplet() {
	return applet;
    }

    /**
     * Static, so every instance reads and writes the same table. setData returns whatever was
     * stored before under the prefixed key.
     */
    private static Hashtable data = new Hashtable();
    private String appletKey; 
    private String frameKey;
    private Applet applet;
}
