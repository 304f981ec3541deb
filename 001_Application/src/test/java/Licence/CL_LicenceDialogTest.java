/*
 * Starts the application the way users do, in its own thread, and checks the licence dialog and
 * the trial rules it applies. Before each test the install and preferences are reset and
 * FIRSTSTART is set to false; trialStarted stores the trial's first day so a test can begin
 * partway through or past the trial. Translated texts are compared through t, and exits are read
 * from EXITS.
 */
package Licence;

import static Tests.CL_Install.*;
import static Tests.CL_Support.*;
import static org.junit.jupiter.api.Assertions.*;

import Application.Model.CL_Parameters;

import java.awt.SystemTray;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/*
 * the licence dialog, the 30-day trial, the pirate mark, the licence control
 */
class CL_LicenceDialogTest {

	@BeforeAll
	static void setUpAll() throws Exception {
		setUp(CL_LicenceDialogTest.class);
	}

	@AfterAll
	static void tearDownAll() {
		tearDown();
	}

	@BeforeEach
	void setUpEach() throws Exception {
		reset();
		// Set after reset, since reset rebuilds PARAMETERS.XML from the copy.
		CL_Parameters.set("FIRSTSTART", "false");
	}

	@Test
	void aFreshTrialOpensTheVendorPagesAndItsDemoPutsUpTheTrayIcon() throws Exception {
		startApplication();
		CL_LicenceDialog dialog = window(CL_LicenceDialog.class);
		JButton demo = field(dialog, "m_btnDemo");
		// With no trial date stored, the demo button counts 30 days.
		assertEquals("30 " + t(11), demo.getText());
		// A fresh trial browses five pages, the first with the GBR language.
		waitFor(() -> browsed().size() == 5);
		assertTrue(browsed().get(0).startsWith("https://www.vendor-site.example/default.aspx?LANGUAGE=GBR"));

		click(demo);
		// The demo hides the dialog and puts up exactly one tray icon without exiting.
		waitFor(() -> SystemTray.getSystemTray().getTrayIcons().length == 1);
		assertFalse(dialog.isShowing());
		assertTrue(EXITS.isEmpty());
	}

	@Test
	void theDemoAfterThirtyDaysShowsTheEndOfTheTrialAndExits() throws Exception {
		// Started 31 days ago, the button shows 0 days left, not a negative count.
		trialStarted(31);
		startApplication();
		CL_LicenceDialog dialog = window(CL_LicenceDialog.class);
		JButton demo = field(dialog, "m_btnDemo");
		assertEquals("0 " + t(11), demo.getText());
		click(demo);
		JOptionPane pane = pane();
		assertEquals(t(13), text(pane));
		answer(pane, JOptionPane.OK_OPTION);
		waitFor(() -> EXITS.contains(0));
		// No tray icon is left after the exit.
		assertEquals(0, SystemTray.getSystemTray().getTrayIcons().length);
	}

	@Test
	void aPirateMarkedCopyIsTold() throws Exception {
		trialStarted(1);
		// With the mark set before the start, the first pane is that message, and the licence
		// dialog still opens after it; unblockPirate then clears the mark.
		CL_Registry.blockPirate();
		startApplication();
		JOptionPane pane = pane();
		assertEquals(t(36), text(pane));
		answer(pane, JOptionPane.OK_OPTION);
		window(CL_LicenceDialog.class);
		CL_Registry.unblockPirate();
		assertFalse(CL_Registry.isPirate());
	}

	@Test
	void saveDoesNothingWithAnEmptyFieldAndRefusesAWrongCode() throws Exception {
		trialStarted(1);
		startApplication();
		CL_LicenceDialog dialog = window(CL_LicenceDialog.class);
		// One day into the trial leaves 29 days.
		assertEquals("29 " + t(11), ((JButton) field(dialog, "m_btnDemo")).getText());
		JButton save = field(dialog, "m_btnSave");
		JTextField user = field(dialog, "m_TxtUser");
		JTextField code = field(dialog, "m_TxtCode");
		// Save with the code field empty opens no pane, yet trims the spaces around the user name.
		SwingUtilities.invokeAndWait(() -> user.setText(" EV1-SOMEBODY-122030 "));
		click(save);
		// No pane is expected here, so a fixed pause gives one time to appear before the check
		// that none did.
		Thread.sleep(500);
		assertFalse(paneShowing());
		assertEquals("EV1-SOMEBODY-122030", user.getText());

		SwingUtilities.invokeAndWait(() -> code.setText("ABC-DEF-GHI-JKL"));
		click(save);
		JOptionPane pane = pane();
		// A made-up code is refused with message 28, the dialog stays open and no user name is
		// stored.
		assertEquals(t(28), text(pane));
		answer(pane, JOptionPane.OK_OPTION);
		assertTrue(dialog.isShowing());
		assertEquals("", CL_RegistryUser.getName());
	}

	@Test
	void theLicenceControlRefusesShortUsersAndWrongCodes() {
		// A null first argument is accepted; a short user or a wrong code makes the control fail,
		// and no stored keys verify.
		assertFalse(CL_Licence.controlLicence(null, "EV1-SHORT", "A"));
		assertFalse(CL_Licence.controlLicence(null, "EV1-SOMEBODY-122030", "ABC-DEF-GHI-JKL"));
		assertFalse(CL_RegistryUser.verifyKEYS());
	}
}
