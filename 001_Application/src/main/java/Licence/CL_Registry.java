package Licence;

import Constants.CL_Constants;

import Util.CL_Dateformat;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.prefs.Preferences;

/*
 * trial keys of the user: the first day of the 30-day trial and the pirate mark
 */
public class CL_Registry implements CL_Constants {

	static Preferences PREFS = Preferences.userRoot().node(SOFTWARE);

	/*
	 * stores the first day, once
	 */
	public static void insertKEYS() {
		
		if (PREFS.get(KEY, null) == null) {
			PREFS.put(KEY, CL_Dateformat.getyyyyMMdd().format(new Date()));
			flush();
		}
	}

	/*
	 * days of the trial left, 30..0
	 */
	public static int verifyKEYS() {
		
		DateFormat yyyyMMdd = CL_Dateformat.getyyyyMMdd();
		try {
			Date first = yyyyMMdd.parse(PREFS.get(KEY, ""));
			Date today = yyyyMMdd.parse(yyyyMMdd.format(new Date()));
			long lDays = (today.getTime() - first.getTime() + 12 * 3600000L) / 86400000L;
			return (int) Math.max(0, Math.min(30, 30 - lDays));
		} catch (ParseException e) {
			return 0;
		}
	}

	public static boolean isPirate() {
		
		return PREFS.getBoolean(PIRATEKEY, false);
	}

	public static void blockPirate() {
		
		PREFS.putBoolean(PIRATEKEY, true);
		flush();
	}

	public static void unblockPirate() {
		
		PREFS.remove(PIRATEKEY);
		flush();
	}

	static void flush() {
		
		try {
			PREFS.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
