/*
 * Writes a version into a temporary file and checks versionIsHigher against it: the file's version
 * must be strictly above the given one, compared as numbers rather than text so 0.10 beats 0.9,
 * and it is then held in VERSIONUPGRADE; equal or lower versions and a missing file give false.
 */
package Upgrade;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/*
 * the version rule of the quiet update check and of Last version
 */
class CL_UpgradeSoftwaresTest {

	@Test
	void aVersionIsHigherOnlyWhenItIs() throws Exception {
		Path file = Files.createTempFile("easyvoiceip", ".txt");
		Files.writeString(file, "2026.0.10\n");
		assertTrue(CL_UpgradeSoftwares.versionIsHigher(file.toString(), "2026.0.9"));
		assertEquals("2026.0.10", CL_UpgradeSoftwares.VERSIONUPGRADE);
		assertFalse(CL_UpgradeSoftwares.versionIsHigher(file.toString(), "2026.0.10"));
		assertFalse(CL_UpgradeSoftwares.versionIsHigher(file.toString(), "2027.0.0"));
		Files.delete(file);
		assertFalse(CL_UpgradeSoftwares.versionIsHigher(file.toString(), "2026.0.0"));
	}
}
