/*
 * Checks side B, one CL_Application built once for the class, so every test shares its windows and
 * fields. The start must show a firewall dialog and the main dialog, whose label and the clipboard
 * both hold the public and local addresses. Bad ports must turn the faulty field red and leave the
 * call disconnected, and the port help browses the port check page with both ports.
 */
package Application;

import static Tests.CL_Support.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.net.InetAddress;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/*
 * the start of EasyVoiceIP (B), its port checks and port help (the call: CL_CallTest)
 */
class CL_ApplicationTest {

	static CL_Application m_b = null;

	@BeforeAll
	static void setUpAll() throws Exception {
		setUpDesktop();
		m_b = new CL_Application();
	}

	@AfterAll
	static void tearDownAll() {
		tearDown();
	}

	@Test
	void theStartShowsAndCopiesThePublicAndLocalAddressesAndTheFirewallNote() throws Exception {
		String sIP = "IP : 127.0.0.1 / " + InetAddress.getLocalHost().getHostAddress();
		boolean bFirewall = false;
		JLabel ip = null;
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof JDialog) {
				bFirewall |= ((JDialog) w).getTitle().equals("EasyVoiceIP (B) v2026.0.0 - Firewall");
				if (((JDialog) w).getTitle().equals("EasyVoiceIP (B) v2026.0.0"))
					ip = find(w, JLabel.class);
			}
		assertTrue(bFirewall);
		assertEquals(sIP, ip.getText());
		assertEquals(sIP, Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	void aBadPortTurnsRedAndNothingListens() throws Exception {
		// On B the A port is the incoming audio field and the B port the outgoing one, opposite to
		// A's window.
		JTextField portA = field(m_b, "m_txtPortAudioIn");
		JTextField portB = field(m_b, "m_txtPortAudioOut");
		JButton connect = field(m_b, "m_btnConnect");
		// The first two rows pair a bad port A with a good 443, the last two a good 80 with a bad
		// port B, so a 443 in column B means port A must be red.
		String[][] bad = {{"0", "443"}, {"65536", "443"}, {"80", "x"}, {"80", "65536"}};
		for (String[] b : bad) {
			SwingUtilities.invokeAndWait(() -> {
				portA.setText(b[0]);
				portB.setText(b[1]);
				// Setting the texts and clicking in one event-thread task means the checks after
				// invokeAndWait see the finished result.
				connect.doClick();
			});
			assertEquals(b[1].equals("443") ? Color.RED : Color.WHITE, portA.getBackground(), b[0] + " " + b[1]);
			assertEquals(b[1].equals("443") ? Color.WHITE : Color.RED, portB.getBackground(), b[0] + " " + b[1]);
			assertEquals("Disconnected !", connect.getToolTipText());
			assertEquals(Color.RED, ((JPanel) field(m_b, "m_pnlThreadAudioIn")).getBackground());
		}
	}

	@Test
	void thePortHelpOpensThePortCheckPage() throws Exception {
		JTextField portA = field(m_b, "m_txtPortAudioIn");
		JTextField portB = field(m_b, "m_txtPortAudioOut");
		SwingUtilities.invokeAndWait(() -> {
			portA.setText("8080");
			portB.setText("8443");
		});
		click((JButton) field(m_b, "m_btnHelpConnect"));
		// Here the ports appear in the order typed, unlike on A's side.
		waitFor(() -> browsed().contains("https://www.vendor.example/IP/myPortsScanner.aspx?LANGUAGE=GBR&PROGRAM=easyexchangeip&PORTA=8080&PORTB=8443"));
	}
}
