/*
 * No state is held in memory: every _getstate reads the whole file afresh, and every _setstate
 * reads it, changes one key and rewrites the full file. Both need BA.applicationContext, so the
 * process BA must exist first.
 */
package com.telrovex.planmark;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/** The app's state: string values by name, kept in a file in the app's internal folder so that they outlive a restart. */
public class statemanager {
	private static File file() {
		return new File(BA.applicationContext.getFilesDir(), "state.properties");
	}
	private static Properties load() throws IOException {
		Properties p = new Properties();
		// A missing file leaves the properties empty, so every name then reads as "".
		if (file().exists())
			try (InputStream in = new FileInputStream(file())) {
				p.load(in);
			}
		return p;
	}
	/** The value set under that name, or "" for a name never set. */
	public static String _getstate(BA ba, String name) throws Exception {
		return load().getProperty(name, "");
	}
	public static String _setstate(BA ba, String name, String value) throws Exception {
		Properties p = load();
		// Properties rejects a null value with a NullPointerException, so callers must not pass
		// null here.
		p.setProperty(name, value);
		try (OutputStream out = new FileOutputStream(file())) {
			p.store(out, null);
		}
		return "";
	}
}
