package IP;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * daily online verification of a registered licence
 */
public class CL_IP2 {

	private static String m_sStatus = null;

	/*
	 * asks the activation server: OK, EXPIRED, DEPRECATED or another refusal; null when not reached
	 */
	public static void verify(String _sUser, String _sLicence) {
		
		String sAnswer = CL_IP.ask("VERIFY", _sUser, _sLicence);
		m_sStatus = null;
		if (sAnswer != null) {
			Matcher m = Pattern.compile("SSS([A-Z]+)SSS").matcher(sAnswer);
			m_sStatus = m.find() ? m.group(1) : "NOTOK";
		}
	}

	public static boolean isNotConnected() {
		
		return m_sStatus == null;
	}

	public static boolean isExpired() {
		
		return "EXPIRED".equals(m_sStatus);
	}

	public static boolean isDeprecated() {
		
		return "DEPRECATED".equals(m_sStatus);
	}

	public static boolean isOK() {
		
		return "OK".equals(m_sStatus);
	}

	public static boolean isNotOK() {
		
		return m_sStatus != null && !isOK() && !isExpired() && !isDeprecated();
	}
}
