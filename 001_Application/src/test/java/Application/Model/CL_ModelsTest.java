/*
 * Checks the XML-backed model classes against a fresh copy of the install folder. setUpAll points
 * the install folder and the preferences root at places named after this class, and setUpEach
 * rebuilds that folder so each test starts from the copied files. Each test either writes a file
 * under the XML folder or uses the copied one, then calls the static model methods and checks
 * their results; for DACTYLO3 it checks the file text itself. The parameters test also answers,
 * from the test thread, the dialogs that a damaged file brings up while the restore runs in
 * another thread.
 */
package Application.Model;

import static Tests.CL_Install.*;
import static Tests.CL_Support.*;
import static org.junit.jupiter.api.Assertions.*;

import Bean.CL_BeanLanguage;

import Util.CL_Crypto;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/*
 * the rules of the XML models: CL_Dactylo, CL_Dactylo3, CL_Languages, CL_Parameters, CL_Translations
 */
class CL_ModelsTest {

	/**
	 * Two records with IDs 1 and 2 and texts one and two; the DACTYLO tests wrap them in a DACTYLO
	 * root.
	 */
	static final String RECORDS = "<RECORD><DACTYLOID>1</DACTYLOID><DACTYLOTEXT>one</DACTYLOTEXT></RECORD>"
			+ "<RECORD><DACTYLOID>2</DACTYLOID><DACTYLOTEXT>two</DACTYLOTEXT></RECORD>";

	@BeforeAll
	static void setUpAll() throws Exception {
		setUp(CL_ModelsTest.class);
	}

	@AfterAll
	static void tearDownAll() {
		tearDown();
	}

	@BeforeEach
	void setUpEach() throws Exception {
		reset();
	}

	@Test
	void dactyloHasRecordsTitlesAndContents() throws Exception {
		// Writing the file after reset replaces the copied one, so the counts below depend only on
		// RECORDS.
		Files.writeString(INSTALL.toPath().resolve("XML/DACTYLO.XML"), "<DACTYLO>" + RECORDS + "</DACTYLO>");
		assertEquals(2, CL_Dactylo.selectAll().size());
		// getName of the second element is its ID as text, so selectAll keeps the file's order.
		assertEquals("2", CL_Dactylo.selectAll().get(1).getName());
		assertEquals("two", CL_Dactylo.getTitle("2"));
		CL_Dactylo.setTitle("2", "deux");
		assertEquals("deux", CL_Dactylo.getTitle("2"));
		assertEquals("one", CL_Dactylo.getTitle("1"));
		// An ID with no record yields null rather than an exception.
		assertNull(CL_Dactylo.getTitle("3"));

		// Record 2 has a title but no content, so content is kept apart from DACTYLOTEXT; the é
		// checks that a non-ASCII character survives the write and the read.
		assertNull(CL_Dactylo.getContent("2"));
		CL_Dactylo.setContent("2", "deux é");
		assertEquals("deux é", CL_Dactylo.getContent("2"));
		CL_Dactylo.resetContent("2");
		assertNull(CL_Dactylo.getContent("2"));
	}

	@Test
	void dactylo3UpdatesAndDeletesARecord() throws Exception {
		Path file = INSTALL.toPath().resolve("XML/DACTYLO3.XML");
		Files.writeString(file, "<DACTYLO>" + RECORDS + "</DACTYLO>");
		// Both changes are checked in the file text, not through the model, so each call must
		// write DACTYLO3.XML before it returns.
		CL_Dactylo3.updateRecord("1", "uno");
		CL_Dactylo3.deleteRecordByID("2");
		String sXML = Files.readString(file);
		assertTrue(sXML.contains("<DACTYLOTEXT>uno</DACTYLOTEXT>"));
		assertFalse(sXML.contains("<DACTYLOID>2</DACTYLOID>"));
	}

	@Test
	void languagesAreFoundAllByCodeAndByID() {
		ArrayList<CL_BeanLanguage> all = CL_Languages.selectAll();
		// The copied install holds 15 languages whose IDs run from 0 to 14 in list order, so a
		// list index equals the ID.
		assertEquals(15, all.size());
		for (int i = 0; i < all.size(); i++)
			assertEquals(i, all.get(i).getID());
		assertEquals(8, CL_Languages.selectByCode("ARA").getID());
		// A name in non-Latin script checks that the languages file is read with its characters
		// intact.
		assertEquals("العربية", CL_Languages.selectByCode("ARA").getCountry());
		assertEquals("FRA", CL_Languages.selectByID(3).getCode());
		assertNull(CL_Languages.selectByCode("XXX"));
	}

	@Test
	void everyTextTheCodeAsksIsThereInEveryLanguage() throws Exception {
		Set<Integer> ids = new TreeSet<Integer>();
		// Captures the first integer argument of each translateByID call, allowing spaces and a
		// leading plus, e.g. "translateByID( +12," yields 12; calls whose first argument is not a
		// literal number are not matched.
		Pattern p = Pattern.compile("translateByID\\(\\s*\\+?(\\d+)");
		// The path is relative to the working directory, so the test must run from the module
		// folder that holds src/main/java.
		try (Stream<Path> s = Files.walk(Paths.get("src/main/java"))) {
			for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
				Matcher m = p.matcher(Files.readString(f));
				while (m.find())
					ids.add(Integer.parseInt(m.group(1)));
			}
		}
		// The set drops IDs used more than once; the exact count of 34 makes the test fail when a
		// new literal ID appears, so adding one means raising this number, and the message lists
		// the IDs found.
		assertEquals(34, ids.size(), ids.toString());
		for (CL_BeanLanguage language : CL_Languages.selectAll())
			for (int id : ids) {
				String sText = CL_Translations.translateByID(id, language.getCode());
				assertTrue(sText != null && !sText.isBlank(), id + " " + language.getCode());
			}
	}

	@Test
	void parametersAreReadWrittenAndADamagedFileIsRestoredFromItsBak() throws Exception {
		// The copied PARAMETERS.XML holds 7 parameters.
		assertEquals(7, CL_Parameters.selectAll().size());
		CL_Parameters.set("LANG", "SUE");
		assertEquals("SUE", CL_Parameters.get("LANG"));
		assertEquals("Java", CL_Parameters.get("STYLE"));
		// On the readable file makeBak is expected to keep the backup, holding LANG set to SUE,
		// that the damaged file is later restored from.
		CL_Parameters.makeBak();

		// An unclosed root makes the file unreadable.
		Files.writeString(INSTALL.toPath().resolve("XML/PARAMETERS.XML"), "<PARAMETERS><RECORD>");
		// makeBak blocks on its dialogs, so it runs on its own thread while the test finds each
		// pane: first a message naming the file, then a yes/no question where YES restores from
		// the backup.
		Thread restore = start(CL_Parameters::makeBak);
		JOptionPane pane = pane();
		assertTrue(text(pane).contains("PARAMETERS.XML"));
		answer(pane, JOptionPane.OK_OPTION);
		pane = pane();
		answer(pane, JOptionPane.YES_OPTION);
		// read once the restore is done: a read of the damaged file would show its error to the test's thread
		waitFor(() -> !restore.isAlive());
		// SUE comes back, so the backup taken above was used.
		assertEquals("SUE", CL_Parameters.get("LANG"));

		Files.writeString(INSTALL.toPath().resolve("XML/PARAMETERS.XML"), "<PARAMETERS><RECORD>");
		// Second round: NO refuses the restore, the application exits with status 0, and the file
		// stays short, like the 20-character damaged text.
		start(CL_Parameters::makeBak);
		answer(pane(), JOptionPane.OK_OPTION);
		answer(pane(), JOptionPane.NO_OPTION);
		waitFor(() -> EXITS.contains(0));
		assertFalse(new File(INSTALL, "XML/PARAMETERS.XML").length() > 100);
	}

	@Test
	void theLastVerificationDateIsEncodedBothWays() {
		// cr and decr with the same key 29 must be inverses, and the encoded text must differ from
		// the input.
		String sEncoded = CL_Crypto.cr("20261210", 29);
		assertNotEquals("20261210", sEncoded);
		assertEquals("20261210", CL_Crypto.decr(sEncoded, 29));
		// a value of today's encoding is not taken for one of the earlier encoding at the start
		assertFalse(CL_Crypto.decr2(sEncoded, 29).startsWith("20"));
		assertFalse(CL_Crypto.decr2("20261210", 29).startsWith("20"));
	}
}
