package Util;

import Application.CL_Application;

import java.io.File;

/*
 * install path
 */
public class CL_Path {

	/*
	 * the install folder, ending with a file separator
	 */
	public static String getDefault() {
		
		String sPath = CL_Application.DEFAULT_JAR;
		if (!sPath.endsWith(File.separator))
			sPath = sPath + File.separator;
		return sPath;
	}
}
