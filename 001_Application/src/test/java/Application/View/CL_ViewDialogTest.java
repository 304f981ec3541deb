/*
 * Drives side A's call window through its fields and buttons, reached by field name. Before each
 * test the install is reset and a new CL_ViewDialog is built on the event thread; enter fills the
 * address and both ports, then clicks a named button. The tests cover input checks that turn the
 * faulty field red, a call in which the test itself plays the far side on two local server
 * sockets, and the port help, which must listen on both ports and browse a page.
 */
package Application.View;

import static Tests.CL_Install.*;
import static Tests.CL_Support.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/*
 * the checks of the call window, a call that the other side ends, and the port help (the call itself:
 * 002's CL_CallTest)
 */
class CL_ViewDialogTest {

	CL_ViewDialog m_view = null;
	JTextField m_txtIP, m_txtPortA, m_txtPortB;

	@BeforeAll
	static void setUpAll() throws Exception {
		setUp(CL_ViewDialogTest.class);
		// Copied once for the class, so the view built for every test finds this sound setup in
		// HOME.
		Files.copy(Paths.get("../stubs/sound/asoundrc"), HOME.resolve(".asoundrc"), StandardCopyOption.REPLACE_EXISTING);
	}

	@AfterAll
	static void tearDownAll() {
		tearDown();
	}

	@BeforeEach
	void setUpEach() throws Exception {
		reset();
		// Built on the event thread, then its text fields are read by name for enter to fill.
		SwingUtilities.invokeAndWait(() -> m_view = new CL_ViewDialog());
		m_txtIP = field(m_view, "m_txtIP");
		m_txtPortA = field(m_view, "m_txtPortAudioOut");
		m_txtPortB = field(m_view, "m_txtPortAudioIn");
	}

	void enter(String _sIP, String _sPortA, String _sPortB, String _sButton) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			m_txtIP.setText(_sIP);
			m_txtPortA.setText(_sPortA);
			m_txtPortB.setText(_sPortB);
		});
		JButton button = field(m_view, _sButton);
		// The click runs on the event thread after the texts are set, so it sees them.
		SwingUtilities.invokeAndWait(button::doClick);
	}

	@Test
	void aBadAddressOrPortTurnsRedAndStartsNothing() throws Exception {
		// Each row holds an address, port A, port B and the one field that must turn red: an octet
		// over 255, three octets only, port 0, port 65536, a non-number, port 65536.
		Object[][] bad = {{"256.0.0.1", "80", "443", m_txtIP}, {"127.0.0", "80", "443", m_txtIP},
				{"127.0.0.1", "0", "443", m_txtPortA}, {"127.0.0.1", "65536", "443", m_txtPortA},
				{"127.0.0.1", "80", "x", m_txtPortB}, {"127.0.0.1", "80", "65536", m_txtPortB}};
		// Connect and the port help must reject the same input.
		for (String sButton : new String[] {"m_btnConnect", "m_btnHelpConnect"})
			for (Object[] b : bad) {
				enter((String) b[0], (String) b[1], (String) b[2], sButton);
				for (JTextField f : new JTextField[] {m_txtIP, m_txtPortA, m_txtPortB})
					assertEquals(f == b[3] ? Color.RED : Color.WHITE, f.getBackground(), b[0] + " " + b[1] + " " + b[2]);
				// A rejected input starts no outgoing audio thread, leaves that panel red and
				// browses nothing.
				assertFalse((boolean) field(m_view, "m_isRunningThreadAudioOut"));
				assertEquals(Color.RED, ((JPanel) field(m_view, "m_pnlThreadAudioOut")).getBackground());
				assertTrue(browsed().isEmpty());
			}

		// the bounds are good ones: nobody answers, the call ends at once
		enter("127.0.0.1", "65535", "1", "m_btnConnect");
		for (JTextField f : new JTextField[] {m_txtIP, m_txtPortA, m_txtPortB})
			assertEquals(Color.WHITE, f.getBackground());
		JPanel out = field(m_view, "m_pnlThreadAudioOut");
		// Pink rather than red: the outgoing side started and ended, unlike after the rejected
		// inputs above.
		waitFor(() -> Color.PINK.equals(out.getBackground()));
	}

	@Test
	void whenTheOtherSideHangsUpTheCallEndsAndAllItSaidIsHeard() throws Exception {
		// A speaker file left from an earlier run would let the comparison below match old bytes.
		Files.deleteIfExists(HOME.resolve("speaker.raw"));
		byte[] sound = null;
		// Port 0 lets the system pick free ports; the test accepts on both and so plays the far
		// side: port A receives the microphone, and port B is where talk sends its sound.
		try (ServerSocket a = new ServerSocket(0); ServerSocket b = new ServerSocket(0)) {
			enter("127.0.0.1", "" + a.getLocalPort(), "" + b.getLocalPort(), "m_btnConnect");
			// Closing both sockets after talk ends the call from the far side.
			try (Socket fromMicrophone = a.accept()) {
				sound = talk(b.accept());
			}
		}
		JButton connect = field(m_view, "m_btnConnect");
		// The window must notice the hang-up by itself; nothing is clicked.
		waitFor(() -> "Disconnected !".equals(connect.getToolTipText()));
		// speaker.raw may hold more than was sent, so only its first sound.length bytes must equal
		// what talk returned.
		assertArrayEquals(sound, Arrays.copyOf(Files.readAllBytes(HOME.resolve("speaker.raw")), sound.length));
	}

	@Test
	void thePortHelpOpensBothPortsAndThePortCheckPage() throws Exception {
		int iPortA, iPortB;
		// These sockets only pick two free ports and are closed again before the view opens them.
		try (ServerSocket a = new ServerSocket(0); ServerSocket b = new ServerSocket(0)) {
			iPortA = a.getLocalPort();
			iPortB = b.getLocalPort();
		}
		enter("127.0.0.1", "" + iPortA, "" + iPortB, "m_btnHelpConnect");
		// Each connect succeeds only if the help is listening on that port; a refused connection
		// fails the test.
		new Socket("127.0.0.1", iPortA).close();
		new Socket("127.0.0.1", iPortB).close();
		// The page expects the ports swapped: PORTA carries the port typed as B and PORTB the one
		// typed as A.
		waitFor(() -> browsed().contains("https://www.portcheck.example/IP/myPortsScanner.aspx?LANGUAGE=GBR&PROGRAM=EasyVoiceIP&PORTA="
				+ iPortB + "&PORTB=" + iPortA));
	}
}
