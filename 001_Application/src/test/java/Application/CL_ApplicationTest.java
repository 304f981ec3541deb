/*
 * JUnit tests that start the whole application against a test install folder, through the static
 * helpers of CL_Install and CL_Support. Before each test the folder is reset and the trial is
 * marked as started. The tests cover the exit when the install mark is missing, the merge of an
 * update folder at start-up, the first-start language choice leading to the licence dialog, and
 * the splash screen followed by a renewed update check.
 */
package Application;

import static Tests.CL_Install.*;
import static Tests.CL_Support.*;
import static org.junit.jupiter.api.Assertions.*;

import Application.Model.CL_Parameters;

import Licence.CL_LicenceDialog;

import Options.CL_StartLangDialog;

import SplashScreen.CL_SplashScreen;

import Util.CL_Crypto;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/*
 * the install check, the start-up upkeep, the first start and the splash
 */
class CL_ApplicationTest {

	@BeforeAll
	static void setUpAll() throws Exception {
		setUp(CL_ApplicationTest.class);
	}

	@AfterAll
	static void tearDownAll() {
		tearDown();
	}

	@BeforeEach
	void setUpEach() throws Exception {
		reset();
		// Every test begins on a started trial, so the licence state is the same from one test to
		// the next.
		trialStarted(1);
	}

	@Test
	void withoutTheInstallMarkTheCommandIsShownAndTheProgramExits() throws Exception {
		// Removing the mark makes the install check fail.
		new File(INSTALL, "XML/easyvoiceip.HERE").delete();
		Thread application = startApplication();
		JOptionPane pane = pane();
		assertTrue(text(pane).startsWith("java -jar"), text(pane));
		answer(pane, JOptionPane.OK_OPTION);
		// EXITS gathers the codes of the trapped exits; 0 shows the program chose to quit.
		waitFor(() -> EXITS.contains(0));
		// the trapped exit lands in the catch of the install check, which shows the command once more
		answer(pane(), JOptionPane.OK_OPTION);
		application.join(30000);
		assertFalse(application.isAlive());
	}

	/**
	 * Prepares an update: a DACTYLO.XML file, and an XMLNEW folder with a PARAMETERS.XML holding
	 * one extra record, the moved LANGUAGES.XML and a new LICENCE.XML. Start-up must back up the
	 * files, keep the user's values, add the new record, re-encode BASE from the xor form to the
	 * cr form, move the files into XML and delete XMLNEW.
	 */
	@Test
	void theStartKeepsCopiesAndMergesTheFilesOfAnUpdate() throws Exception {
		Path xml = INSTALL.toPath().resolve("XML");
		Path xmlNew = INSTALL.toPath().resolve("XMLNEW");
		Files.createDirectories(xmlNew);
		Files.writeString(xml.resolve("DACTYLO.XML"), "<DACTYLO></DACTYLO>");
		String sNew = Files.readString(xml.resolve("PARAMETERS.XML")).replace("</PARAMETERS>",
				"<RECORD><PARAMETERNAME>NEWPARAMETER</PARAMETERNAME><PARAMETERVALUE>new</PARAMETERVALUE></RECORD></PARAMETERS>");
		Files.writeString(xmlNew.resolve("PARAMETERS.XML"), sNew);
		Files.move(xml.resolve("LANGUAGES.XML"), xmlNew.resolve("LANGUAGES.XML"));
		Files.writeString(xmlNew.resolve("LICENCE.XML"), "<LICENCE></LICENCE>");
		// Set before the start, so the merge has to keep this user value instead of the one in the
		// new file.
		CL_Parameters.set("LANG", "ITA");
		// the earlier encoding is a xor, its own inverse
		CL_Parameters.set("BASE", CL_Crypto.decr2("20250102", 29));

		startApplication();
		// The language dialog appears only once the start-up upkeep is over, so the checks below
		// can run.
		window(CL_StartLangDialog.class);

		assertTrue(new File(INSTALL, "XML/DACTYLO.XML.bak").exists());
		assertTrue(new File(INSTALL, "XML/PARAMETERS.XML.bak").exists());
		assertEquals("ITA", CL_Parameters.get("LANG"));
		assertEquals("new", CL_Parameters.get("NEWPARAMETER"));
		// Decoding with cr's inverse and the same key gives the text back, which shows BASE was
		// rewritten in the current encoding.
		assertEquals("20250102", CL_Crypto.decr(CL_Parameters.get("BASE"), 29));
		assertTrue(Files.exists(xml.resolve("LANGUAGES.XML")));
		assertTrue(Files.exists(xml.resolve("LICENCE.XML")));
		assertFalse(Files.exists(xmlNew));
	}

	@Test
	void theFirstStartAsksTheLanguageThenOpensTheLicence() throws Exception {
		startApplication();
		CL_StartLangDialog dialog = window(CL_StartLangDialog.class);
		JComboBox<?> languages = field(dialog, "m_cboLang");
		// The first start offers 15 languages with English selected. Choosing Deutsch must store
		// "DEU", set FIRSTSTART to "false" and open the licence dialog with a German title.
		assertEquals(15, languages.getItemCount());
		assertEquals("English", languages.getSelectedItem());
		SwingUtilities.invokeAndWait(() -> languages.setSelectedItem("Deutsch"));
		click((JButton) field(dialog, "m_btnSave"));

		CL_LicenceDialog licence = window(CL_LicenceDialog.class);
		assertEquals("DEU", CL_Parameters.get("LANG"));
		assertEquals("false", CL_Parameters.get("FIRSTSTART"));
		assertEquals("Lizenz", licence.getTitle());
	}

	@Test
	void theSplashShowsItsImageThenAnOldUpdateCheckIsRenewed() throws Exception {
		// An old date makes the automatic update check due at this start.
		CL_Parameters.set("AUTOMATICDOWNLOAD", "20200101");
		Files.createDirectories(WEB.resolve("UPGRADE"));
		Files.writeString(WEB.resolve("UPGRADE/easyvoiceip.txt"), "2026.0.0");
		// Deleting the local version file lets the test see it downloaded again.
		new File(INSTALL, "Upgrade/easyvoiceip.txt").delete();

		long lStart = System.currentTimeMillis();
		startApplication();
		CL_SplashScreen splash = window(CL_SplashScreen.class);
		waitFor(() -> CL_SplashScreen.imageLoaded && splash.getWidth() == 400 && splash.getHeight() == 250);
		window(CL_StartLangDialog.class);
		// The splash stays up for at least 3000 ms before the language dialog takes over.
		assertTrue(System.currentTimeMillis() - lStart >= 3000);
		assertFalse(splash.isShowing());

		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), CL_Parameters.get("AUTOMATICDOWNLOAD"));
		waitFor(() -> new File(INSTALL, "Upgrade/easyvoiceip.txt").exists());
		// Gives a late dialog time to appear; the automatic check must download the version file
		// without asking anything.
		Thread.sleep(500);
		assertFalse(paneShowing());
	}
}
