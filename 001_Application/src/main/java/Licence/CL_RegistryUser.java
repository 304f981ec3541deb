package Licence;

import Constants.CL_Constants;

/*
 * registered user and licence code
 */
public class CL_RegistryUser implements CL_Constants {

	/*
	 * user, "" when none
	 */
	public static String getName() {
		
		return CL_Registry.PREFS.get(NAMEKEY, "");
	}

	public static String getLicence() {
		
		return CL_Registry.PREFS.get(LICENCEKEY, "");
	}

	public static void insertKEYS(String _sName, String _sLicence) {
		
		CL_Registry.PREFS.put(NAMEKEY, _sName);
		CL_Registry.PREFS.put(LICENCEKEY, _sLicence);
		CL_Registry.flush();
	}

	public static void resetKEYS() {
		
		CL_Registry.PREFS.remove(NAMEKEY);
		CL_Registry.PREFS.remove(LICENCEKEY);
		CL_Registry.flush();
	}

	/*
	 * a stored user and code that pass the licence control
	 */
	public static boolean verifyKEYS() {
		
		return !getName().equals("") && CL_Licence.controlLicence(null, getName(), getLicence());
	}
}
