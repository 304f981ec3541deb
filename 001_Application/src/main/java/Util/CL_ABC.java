package Util;

/*
 * licence code in letters
 */
public class CL_ABC {

	/*
	 * n-n-n-n: each digit becomes a letter (0 = A ... 9 = J), the dashes stay
	 */
	public static String convert(String _sCode) {
		
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < _sCode.length(); i++) {
			char c = _sCode.charAt(i);
			if (Character.isDigit(c))
				sb.append((char) ('A' + (c - '0')));
			else
				sb.append(c);
		}
		return sb.toString();
	}
}
