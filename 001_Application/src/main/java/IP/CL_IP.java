package IP;

import Constants.CL_Constants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * installations of a licence, counted by the activation server:
 * 999999 = server not reached, 9999 = refused
 */
public class CL_IP implements CL_Constants {

	private static int m_iCount = 999999;
	private static int m_iMax = 999999;

	/*
	 * counts one more installation
	 */
	public static void install(String _sUser, String _sCode) {
		
		String sAnswer = ask("INSTALL", _sUser, _sCode);
		m_iCount = find(sAnswer, "CCC");
		m_iMax = find(sAnswer, "MMM");
	}

	public static int getCount() {
		
		return m_iCount;
	}

	public static int getMax() {
		
		return m_iMax;
	}

	/*
	 * removes one installation, returns the installations left
	 */
	public static int uninstall(String _sUser, String _sCode) {
		
		return find(ask("UNINSTALL", _sUser, _sCode), "CCC");
	}

	/*
	 * the answer of the activation server, null when not reached
	 */
	static String ask(String _sAction, String _sUser, String _sCode) {
		
		BufferedReader in = null;
		try {
			URL url = new URL(URL_INSTALL + "SOFTWARE=" + PREFIX1 + "&VERSION=" + VERSION + "&ACTION=" + _sAction
					+ "&USER=" + URLEncoder.encode(_sUser, StandardCharsets.UTF_8) + "&LICENCE=" + URLEncoder.encode(_sCode, StandardCharsets.UTF_8));
			URLConnection conn = url.openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			in = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			String sLine = null;
			while ((sLine = in.readLine()) != null)
				sb.append(sLine);
			return sb.toString();
		} catch (Exception e) {
			return null;
		} finally {
			if (in != null)
				try { in.close(); } catch (Exception e) {}
		}
	}

	/*
	 * the number between two marks of the answer: 999999 without answer, 9999 without number
	 */
	static int find(String _sAnswer, String _sMark) {
		
		if (_sAnswer == null)
			return 999999;
		Matcher m = Pattern.compile(_sMark + "([0-9]+)" + _sMark).matcher(_sAnswer);
		return m.find() ? Integer.parseInt(m.group(1)) : 9999;
	}
}
