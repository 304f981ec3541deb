/*
 * Copies, reads and writes UTF-8 text files through java.nio. IO failures are printed and not
 * rethrown: copy and write then do nothing more, and read returns null.
 */
package Util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/*
 * files
 */
public class CL_File {

	/*
	 * copy a file
	 */
	public static void copy(File _source, File _destination) {
		
		try {
			// An existing destination file is replaced.
			Files.copy(_source.toPath(), _destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*
	 * read a text file
	 */
	public static String readFromFile(File _file) {
		
		try {
			return new String(Files.readAllBytes(_file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/*
	 * write a text file
	 */
	public static void writeToFile(String _sText, File _file) {
		
		try {
			// Missing parent folders are created before writing.
			_file.getParentFile().mkdirs();
			Files.write(_file.toPath(), _sText.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
