/*
 * JUnit tests of the tray icon and its menu, each run against a fresh install. Setup resets the
 * folder, starts the trial and sets FIRSTSTART to "false", so start-up skips the language dialog.
 * started() then picks the demo in the licence dialog and waits for the tray icon. Most tests
 * press menu items and check what is stored through CL_Parameters. Some also check the dialog text
 * t(n), the pages opened in the browser or the trapped exit codes. Language and style changes are
 * checked again after a second start, because they take effect only then.
 */
package Application.Controller;

import static Tests.CL_Install.*;
import static Tests.CL_Support.*;
import static org.junit.jupiter.api.Assertions.*;

import Application.CL_Application;
import Application.Model.CL_Parameters;
import Application.View.CL_ViewDialog;

import Constants.CL_Constants;

import Help.CL_AboutDialog;

import Licence.CL_LicenceDialog;

import Util.CL_LinkLabel;

import java.awt.AWTEvent;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/*
 * the tray icon and its menu
 */
class CL_ControllerTest {

	/**
	 * The controller of the run started for the current test; tests that start a second run keep
	 * that one in a local variable.
	 */
	CL_Controller m_controller = null;

	@BeforeAll
	static void setUpAll() throws Exception {
		setUp(CL_ControllerTest.class);
	}

	@AfterAll
	static void tearDownAll() {
		tearDown();
	}

	@BeforeEach
	void setUpEach() throws Exception {
		reset();
		trialStarted(1);
		// With the first start already done, start-up goes straight to the licence dialog.
		CL_Parameters.set("FIRSTSTART", "false");
		m_controller = started();
	}

	/*
	 * starts the program and takes the demo
	 */
	static CL_Controller started() throws Exception {
		startApplication();
		click((JButton) field(window(CL_LicenceDialog.class), "m_btnDemo"));
		waitFor(() -> CL_Application.m_controller.m_trayIcon != null);
		return CL_Application.m_controller;
	}

	/**
	 * Sends one event to the tray icon's first listener as both a click and a release. Left-button
	 * handling is driven from the click and the popup from the release, which shows the menu at
	 * screen point 600, 500.
	 */
	void mouse(int _iButton) {
		MouseListener listener = m_controller.m_trayIcon.getMouseListeners()[0];
		MouseEvent e = new MouseEvent(new JLabel(), MouseEvent.MOUSE_CLICKED, 0, 0, 600, 500, 600, 500, 1, false, _iButton);
		listener.mouseClicked(e);
		listener.mouseReleased(e);
	}

	/**
	 * Left clicks toggle the call window. The firewall dialog appears with it on the first show
	 * only, so the third click brings back the call window alone. A right click opens the menu,
	 * and every one of its eight item icons must have finished loading.
	 */
	@Test
	void aLeftClickShowsAndHidesTheCallWindowAndARightClickTheMenu() throws Exception {
		mouse(MouseEvent.BUTTON1);
		JDialog call = field(m_controller.m_dlgView, "dialog");
		JDialog firewall = field(m_controller.m_dlgView, "dlgFirewall");
		waitFor(() -> call.isShowing() && firewall.isShowing());
		mouse(MouseEvent.BUTTON1);
		waitFor(() -> !call.isShowing() && !firewall.isShowing());
		mouse(MouseEvent.BUTTON1);
		waitFor(() -> call.isShowing());
		assertFalse(firewall.isShowing());

		mouse(MouseEvent.BUTTON3);
		waitFor(() -> m_controller.m_mnuItemExit.isShowing());
		assertEquals(t(1), m_controller.m_mnuItemExit.getText());
		for (AbstractButton item : new AbstractButton[] {m_controller.m_mnuItemView, m_controller.m_mnuItemLang, m_controller.m_mnuItemStyle,
				m_controller.m_mnuItemHelp, m_controller.m_mnuItemAbout, m_controller.m_mnuItemBuy, m_controller.m_mnuItemLastVersion, m_controller.m_mnuItemExit})
			assertEquals(MediaTracker.COMPLETE, ((ImageIcon) item.getIcon()).getImageLoadStatus(), item.getText());
	}

	@Test
	void aLanguageIsStoredAndSpokenAtTheNextStart() throws Exception {
		// The menu lists 15 languages. Choosing one stores its code and shows the restart notice
		// t(6), but the labels change only at the next start.
		assertEquals(15, m_controller.m_mnuItemLang.getItemCount());
		click(m_controller.m_mnuItemGerman);
		JOptionPane pane = pane();
		assertEquals(t(6), text(pane));
		answer(pane, JOptionPane.OK_OPTION);
		assertEquals("DEU", CL_Parameters.get("LANG"));
		assertEquals("Exit", m_controller.m_mnuItemExit.getText());

		CL_Controller next = started();
		assertEquals("Beenden", next.m_mnuItemExit.getText());
		assertTrue(next.m_mnuItemGerman.isSelected());
	}

	@Test
	void aStyleIsStoredAndAppliedAtTheNextStart() throws Exception {
		// Seven styles are offered. Motif is stored now and applied by the next start.
		assertEquals(7, m_controller.m_mnuItemStyle.getItemCount());
		click(m_controller.m_mnuItemMotif);
		JOptionPane pane = pane();
		assertEquals(t(6), text(pane));
		answer(pane, JOptionPane.OK_OPTION);
		assertEquals("Motif", CL_Parameters.get("STYLE"));

		started();
		assertEquals("Motif", UIManager.getLookAndFeel().getID());
		// Restores the cross-platform look and feel, so later tests do not run under Motif.
		UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
	}

	@Test
	void helpAndBuyOpenTheirPages() throws Exception {
		click(m_controller.m_mnuItemHelp);
		click(m_controller.m_mnuItemBuy);
		// browsed() records the addresses sent to the browser; help and buy must each add one,
		// both ending in the language code GBR.
		waitFor(() -> browsed().size() == 2);
		assertTrue(browsed().contains("https://help.vendor.example/default.aspx?SOFTWARE=EV&LANGUAGE=GBR"));
		assertTrue(browsed().contains(CL_Constants.URL_SOFTWARE + "GBR"));
	}

	@Test
	void aboutShowsTheVersionTheJavaAndTheFolderAndItsLinks() throws Exception {
		click(m_controller.m_mnuItemAbout);
		CL_AboutDialog about = window(CL_AboutDialog.class);
		StringBuilder sb = new StringBuilder();
		labels(about, sb);
		// The labels must show the version after text t(29), the Java home and the working folder.
		// Uninstall stays disabled in demo mode.
		assertTrue(sb.toString().contains(t(29) + " " + CL_Constants.VERSION), sb.toString());
		assertTrue(sb.toString().contains(System.getProperty("java.home")));
		assertTrue(sb.toString().contains(System.getProperty("user.dir")));
		assertFalse(((JButton) field(about, "m_btnUninstall")).isEnabled());

		CL_LinkLabel link = find(about, CL_LinkLabel.class);
		// A click dispatched straight to the link label runs its own listener, which must browse
		// to the site page for GBR.
		link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
		waitFor(() -> browsed().contains(CL_Constants.URL_EUROPESOFTWARES + "GBR"));
		click((JButton) field(about, "m_btnClose"));
		waitFor(() -> !about.isShowing());
	}

	/**
	 * Walks the component tree depth first, appending each label's text and a newline. A JLabel is
	 * itself a Container, so its children are searched too.
	 */
	static void labels(java.awt.Container _container, StringBuilder _sb) {
		for (java.awt.Component c : _container.getComponents()) {
			if (c instanceof JLabel)
				_sb.append(((JLabel) c).getText()).append('\n');
			if (c instanceof java.awt.Container)
				labels((java.awt.Container) c, _sb);
		}
	}

	/**
	 * The server offers version 2026.0.10 and a 300000-byte installer. Answering yes to the prompt
	 * t(23) must store the version, download the installer to Upgrade at full size, show a
	 * progress bar that reaches 100, and end with exit code 0.
	 */
	@Test
	void aHigherLastVersionIsAskedDownloadedStoredAndOpened() throws Exception {
		Files.createDirectories(WEB.resolve("DOWNLOADS"));
		Files.createDirectories(WEB.resolve("UPGRADE"));
		Files.write(WEB.resolve("DOWNLOADS/java_easyvoiceip_install.jar"), new byte[300000]);
		Files.writeString(WEB.resolve("UPGRADE/easyvoiceip.txt"), "2026.0.10\n");
		List<Window> opened = new CopyOnWriteArrayList<Window>(); // the progress, disposed once done
		// Every window event's window is recorded, so the progress window can still be found after
		// it is disposed.
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> opened.add(((WindowEvent) e).getWindow()), AWTEvent.WINDOW_EVENT_MASK);
		click(m_controller.m_mnuItemLastVersion);
		JOptionPane pane = pane();
		assertEquals(t(23), text(pane));
		answer(pane, JOptionPane.YES_OPTION);
		waitFor(() -> EXITS.contains(0));
		assertEquals("2026.0.10", CL_Parameters.get("AUTOMATICVERSION"));
		assertEquals(300000, new File(INSTALL, "Upgrade/java_easyvoiceip_install.jar").length());
		boolean bProgress = false;
		// An empty task run on the event thread lets the events already queued be handled before
		// the list is read.
		SwingUtilities.invokeAndWait(() -> {});
		for (Window w : opened)
			if (find(w, JProgressBar.class) != null)
				bProgress |= find(w, JProgressBar.class).getValue() == 100;
		assertTrue(bProgress);
	}

	/**
	 * With the server's version equal to the running one, the message t(26) is shown, the version
	 * is stored, and no exit happens.
	 */
	@Test
	void theSameLastVersionIsSaid() throws Exception {
		Files.createDirectories(WEB.resolve("UPGRADE"));
		Files.writeString(WEB.resolve("UPGRADE/easyvoiceip.txt"), CL_Constants.VERSION);
		click(m_controller.m_mnuItemLastVersion);
		JOptionPane pane = pane();
		assertEquals(t(26), text(pane));
		answer(pane, JOptionPane.OK_OPTION);
		assertEquals(CL_Constants.VERSION, CL_Parameters.get("AUTOMATICVERSION"));
		assertTrue(EXITS.isEmpty());
	}

	@Test
	void exitEnds() {
		// The exit item must end the program with code 0.
		click(m_controller.m_mnuItemExit);
		waitFor(() -> EXITS.contains(0));
	}
}
