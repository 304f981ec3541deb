package Upgrade;

import Util.CL_File;

import java.io.File;

/*
 * version of the downloaded version file
 */
public class CL_UpgradeSoftwares {

	public static String VERSIONUPGRADE = null;

	/*
	 * true when the version of the file is higher than the given one
	 */
	public static boolean versionIsHigher(String _sPath, String _sVersion) {
		
		String sText = CL_File.readFromFile(new File(_sPath));
		if (sText == null)
			return false;
		VERSIONUPGRADE = sText.trim();
		String[] upgrade = VERSIONUPGRADE.split("\\.");
		String[] current = _sVersion.split("\\.");
		try {
			for (int i = 0; i < Math.max(upgrade.length, current.length); i++) {
				int u = i < upgrade.length ? Integer.parseInt(upgrade[i].trim()) : 0;
				int c = i < current.length ? Integer.parseInt(current[i].trim()) : 0;
				if (u != c)
					return u > c;
			}
		} catch (NumberFormatException e) {
			return false;
		}
		return false;
	}
}
