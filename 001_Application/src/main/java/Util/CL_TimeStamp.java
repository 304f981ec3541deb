/*
 * Checks licence dates against a date read from an online page. getTimeOnLine scans the page for
 * digits and slashes wrapped in "DDD" markers; on any error it shows a message and ends the JVM.
 * isLicenceExpired and getTimeLeft both parse that date, first as day-month-year and then as
 * month-year. They compare it with a month-year date taken from the last six characters of the
 * user name. User names whose code between index 2 and the first '-' is GR, EN or SI never count
 * as expired, and their remaining time is wrapped to a positive day count.
 */
package Util;

import Constants.CL_Constants;

import Licence.CL_RegistryUser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

/*
 * time stamp
 */
public class CL_TimeStamp implements CL_Constants {
	
	private static String URL_TIMESTAMP = "https://activ.productvendor.example/time.aspx";
	
	/* 
	 * test if licence is expired
	 */
	public static boolean isLicenceExpired() {
		
		boolean result = false;
		
		// user
		String sUser = CL_RegistryUser.getName();
		if(!sUser.substring(2, sUser.indexOf("-")).equals("GR") && !sUser.substring(2, sUser.indexOf("-")).equals("EN") && !sUser.substring(2, sUser.indexOf("-")).equals("SI")) {
			
			// get on line time
			Date d1 = null;
			Date d2 = null;		
			try {
				try {
					// If the full-date format fails, the fallback fetches the page a second time
					// and parses it as month-year only.
					d1 = DATEFORMATddMMyyyy.parse(CL_TimeStamp.getTimeOnLine());
				} catch (ParseException e1) {
					d1 = DATEFORMATMMyyyy.parse(CL_TimeStamp.getTimeOnLine());
				}
				d2 = DATEFORMATMMyyyy.parse(sUser.substring(sUser.length() - 6));
			} catch (ParseException e) {
				JOptionPane.showMessageDialog(null, e.getMessage(), "EasyVoiceIP", JOptionPane.INFORMATION_MESSAGE);
				System.exit(0);
			}
			// The result is true when the online date lies before the date taken from the user
			// name; ParseException paths exit the JVM before reaching here.
			result = d1.before(d2);
		}
				
		// return
		return result;
	}
	
	/*
	 * get time left
	 */
	public static int getTimeLeft(String _user) {
		
		// An empty user returns 0 without any network request.
		if(_user.equals(""))
			return 0;

		// parameters
		int result = 0;
		
		// get on line time
		Date d1 = null;
		Date d2 = null;
		try {
			try {
				d1 = DATEFORMATddMMyyyy.parse(CL_TimeStamp.getTimeOnLine());
			} catch (ParseException e1) {
				d1 = DATEFORMATMMyyyy.parse(CL_TimeStamp.getTimeOnLine());
			}
			d2 = DATEFORMATMMyyyy.parse(_user.substring(_user.length() - 6));
		} catch (ParseException e) {
			JOptionPane.showMessageDialog(null, e.getMessage(), "EasyVoiceIP", JOptionPane.INFORMATION_MESSAGE);
			System.exit(0);
		}

		// result
		result= calculateDifference(d2, d1);

		// GR, EN and SI users: wrap the result to a positive number of days
		if(_user.substring(2, _user.indexOf("-")).equals("GR")|| _user.substring(2, _user.indexOf("-")).equals("EN") || _user.substring(2, _user.indexOf("-")).equals("SI")) {		
			// Non-positive differences are raised in steps of 365: -10 becomes 355 and 0 becomes
			// 365.
			while(result <= 0) 
				result += 365;
		}
		
		// return
		return result;
	}

	/*
	 * gets time on line
	 */
	public static String getTimeOnLine() {
		
		// result
		String sResult = null;
		
	    // time
		BufferedReader in = null;
		try {

			// connection
			URL homepage = new URL(URL_TIMESTAMP);
			URLConnection myConnection = homepage.openConnection();

			// reader
			in = new BufferedReader(new InputStreamReader(myConnection.getInputStream()));

			// read
			String inputLine = null;
		    while ((inputLine = in.readLine()) != null) {

				// pattern
				Pattern myPattern = Pattern.compile("DDD[0-9/]+DDD");
				Matcher myMatcher = myPattern.matcher(inputLine);
				while (myMatcher.find()) {

					// pattern
					Pattern myPattern2 = Pattern.compile("[0-9/]+");
					Matcher myMatcher2 = myPattern2.matcher(myMatcher.group());
					while (myMatcher2.find()) {						
						sResult = myMatcher2.group();
					}
				}
		    }
			

	    // exception
		} catch (Exception e) {			 
			// Failures end the JVM here, so a caller never gets a failure result, only null when
			// the page held no match.
			JOptionPane.showMessageDialog(null, e.getMessage(), "EasyVoiceIP", JOptionPane.INFORMATION_MESSAGE);
			System.exit(0);
		
		// close
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
    		}
		}

		// return
	    return sResult;
	}    
	
	/*
	 * calculate difference
	 */
	private static int calculateDifference(Date dateA, Date dateB) {

		// result
		int difference = 0;

		// parameters
		Calendar cA = Calendar.getInstance();
		Calendar cB = Calendar.getInstance();
		cA.setTime(dateA);
		cB.setTime(dateB);
		
		// subtract
		difference = (cA.get(Calendar.YEAR) - cB.get(Calendar.YEAR)) * 365 + cA.get(Calendar.DAY_OF_YEAR) - cB.get(Calendar.DAY_OF_YEAR);

		// return
		return difference;
	}
}
