package Licence;

import Constants.CL_Constants;

import java.util.prefs.Preferences;

/*
 * registered user and licence code
 */
public class CL_RegistryUser implements CL_Constants {

	private static Preferences PREFS = Preferences.userRoot().node(SOFTWARE);

	/*
	 * user, "" when none
	 */
	public static String getName() {
		
		return PREFS.get(NAMEKEY, "");
	}

	public static String getLicence() {
		
		return PREFS.get(LICENCEKEY, "");
	}

	public static void insertKEYS(String _sName, String _sLicence) {
		
		PREFS.put(NAMEKEY, _sName);
		PREFS.put(LICENCEKEY, _sLicence);
		CL_Registry.flush();
	}

	public static void resetKEYS() {
		
		PREFS.remove(NAMEKEY);
		PREFS.remove(LICENCEKEY);
		CL_Registry.flush();
	}

	/*
	 * a stored user and code that pass the licence control
	 */
	public static boolean verifyKEYS() {
		
		return !getName().equals("") && CL_Licence.controlLicence(null, getName(), getLicence());
	}
}
