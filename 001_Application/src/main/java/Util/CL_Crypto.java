package Util;

/*
 * encoding of the stored values (BASE: the date of the last licence verification)
 */
public class CL_Crypto {

	/*
	 * encode: each character moved by the key
	 */
	public static String cr(String _sText, int _iKey) {
		
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < _sText.length(); i++)
			sb.append((char) (_sText.charAt(i) + _iKey));
		return sb.toString();
	}

	/*
	 * decode a value of cr
	 */
	public static String decr(String _sText, int _iKey) {
		
		return cr(_sText, -_iKey);
	}

	/*
	 * decode a value of the earlier encoding: each character xor the key
	 */
	public static String decr2(String _sText, int _iKey) {
		
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < _sText.length(); i++)
			sb.append((char) (_sText.charAt(i) ^ _iKey));
		return sb.toString();
	}
}
