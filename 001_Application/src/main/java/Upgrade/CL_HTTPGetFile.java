package Upgrade;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/*
 * get file, quietly
 */
public class CL_HTTPGetFile {

	/*
	 * get a file given a URL and write it to disk; false on failure
	 */
	public static boolean getFile(String address, String localFileName) {
		
		InputStream in = null;
		try {
			URLConnection conn = new URL(address).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			in = conn.getInputStream();
			Files.copy(in, Paths.get(localFileName), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			if (in != null)
				try { in.close(); } catch (Exception e) {}
		}
	}
}
