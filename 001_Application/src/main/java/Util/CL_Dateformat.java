/*
 * Returns a new yyyyMMdd formatter on each call, so no instance is shared.
 */
package Util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/*
 * date formats
 */
public class CL_Dateformat {

	public static DateFormat getyyyyMMdd() {
		
		return new SimpleDateFormat("yyyyMMdd");
	}
}
