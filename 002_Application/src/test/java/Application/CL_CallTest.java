/*
 * Runs a full call between two processes: B is a CL_Application in this JVM and A is CL_CallDriver
 * started as a child java process with its own HOME. microphone fills each HOME with a sound setup
 * and a microphone file of numbered blocks, and heard later reads a speaker file to tell which
 * side's blocks arrived. listening opens B on two free ports and waits until it is ready; the
 * child reports CONNECTED and HUNG UP on stdout and is driven by newlines on stdin. A second test
 * plays the caller through a plain socket.
 */
package Application;

import static Tests.CL_Support.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/*
 * a call between A (001's CL_ViewDialog, in a process of its own: CL_CallDriver) and B (this process),
 * each with the sound card stand-in in its own HOME
 */
class CL_CallTest {

	/*
	 * the sound card stand-in in _home, its microphone 64 blocks of 1024 equal bytes: _iFirst, _iFirst + 1, ...
	 */
	static void microphone(Path _home, int _iFirst) throws Exception {
		Files.createDirectories(_home);
		Files.copy(Paths.get("../stubs/sound/asoundrc"), _home.resolve(".asoundrc"), StandardCopyOption.REPLACE_EXISTING);
		// A speaker file left from an earlier run would mix old sound into the check.
		Files.deleteIfExists(_home.resolve("speaker.raw"));
		// 65536 bytes make 64 blocks of 1024, block k holding _iFirst + k as a byte, e.g. _iFirst
		// 101 gives 101 in bytes 0 to 1023 and 102 in 1024 to 2047.
		byte[] sound = new byte[65536];
		for (int i = 0; i < sound.length; i++)
			sound[i] = (byte) (_iFirst + i / 1024);
		Files.write(_home.resolve("microphone.raw"), sound);
	}

	/*
	 * most of the first 16 blocks of the microphone are in the head of the speaker
	 */
	static boolean heard(int _iFirst, Path _speaker) throws Exception {
		byte[] head;
		try (InputStream in = Files.newInputStream(_speaker)) {
			// At most 1 MiB is read; readNBytes stops early at the end of a shorter file.
			head = in.readNBytes(1 << 20);
		}
		Set<Integer> blocks = new HashSet<Integer>();
		// Splits the head into runs of equal bytes: j stops at the end of each run and becomes the
		// next i.
		for (int i = 0, j = 0; i < head.length; i = j) {
			for (j = i; j < head.length && head[j] == head[i]; j++)
				;
			// Runs shorter than 64 bytes are ignored, and the value, read unsigned with & 0xFF,
			// must be one of the first 16 block values, e.g. 101 to 116 for _iFirst 101.
			if (j - i >= 64 && (head[i] & 0xFF) >= _iFirst && (head[i] & 0xFF) < _iFirst + 16)
				blocks.add(head[i] & 0xFF);
		}
		// At least 8 of the 16 block values must appear, so some loss is tolerated.
		return blocks.size() >= 8;
	}

	/**
	 * Set by listening and used both for B's fields and as the child's arguments.
	 */
	static int m_iPortA, m_iPortB;

	/*
	 * B listening on two free ports, (A) m_iPortA and (B) m_iPortB: Connect pressed, both panels orange
	 */
	static CL_Application listening() throws Exception {
		// Sockets on port 0 only pick free ports and are closed before B binds them.
		try (ServerSocket a = new ServerSocket(0); ServerSocket b = new ServerSocket(0)) {
			m_iPortA = a.getLocalPort();
			m_iPortB = b.getLocalPort();
		}
		CL_Application b = new CL_Application();
		JButton connect = field(b, "m_btnConnect");
		JPanel in = field(b, "m_pnlThreadAudioIn");
		JPanel out = field(b, "m_pnlThreadAudioOut");
		// B's port A field is its incoming audio, so A's microphone reaches B on m_iPortA.
		JTextField portA = field(b, "m_txtPortAudioIn");
		JTextField portB = field(b, "m_txtPortAudioOut");
		SwingUtilities.invokeAndWait(() -> {
			portA.setText("" + m_iPortA);
			portB.setText("" + m_iPortB);
			connect.doClick();
		});
		// Orange on both panels means B is waiting for a caller.
		waitFor(() -> Color.ORANGE.equals(in.getBackground()) && Color.ORANGE.equals(out.getBackground()));
		return b;
	}

	@AfterAll
	static void tearDownAll() {
		tearDown();
	}

	@Test
	void aCallCarriesTheSoundBothWaysAndHangsUp() throws Exception {
		// Called in each test, since tearDown runs only once after all of them.
		setUpDesktop();
		Path homeA = Paths.get("target/home-a").toAbsolutePath();
		// A's blocks start at 1 and B's at 101, so the values in each speaker file tell which side
		// sent them.
		microphone(homeA, 1);
		microphone(HOME, 101);
		CL_Application b = listening();
		JButton connect = field(b, "m_btnConnect");
		JPanel in = field(b, "m_pnlThreadAudioIn");
		JPanel out = field(b, "m_pnlThreadAudioOut");

		// The child runs module 001's compiled classes, so that module must be built first; HOME
		// points at home-a so its sound files stay apart from B's.
		ProcessBuilder pb = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				"../001_Application/target/classes:../001_Application/target/test-classes", "Application.View.CL_CallDriver", "" + m_iPortA, "" + m_iPortB);
		pb.environment().put("HOME", homeA.toString());
		// The child's errors show in the test output, while stdout stays free for its status
		// lines.
		pb.redirectError(ProcessBuilder.Redirect.INHERIT);
		Process a = pb.start();
		BufferedReader aSays = new BufferedReader(new InputStreamReader(a.getInputStream()));
		OutputStream toA = a.getOutputStream();
		assertEquals("CONNECTED", aSays.readLine());
		waitFor(() -> Color.GREEN.equals(in.getBackground()) && Color.GREEN.equals(out.getBackground()) && "Connected !".equals(connect.getToolTipText()));
		// Each speaker file must grow past 65536 bytes, one whole microphone file, before the
		// hang-up.
		waitFor(() -> HOME.resolve("speaker.raw").toFile().length() > 65536 && homeA.resolve("speaker.raw").toFile().length() > 65536);

		// The first newline makes A hang up; B is then disconnected by its own Connect click.
		toA.write('\n');
		toA.flush();
		assertEquals("HUNG UP", aSays.readLine());
		click(connect);
		waitFor(() -> "Disconnected !".equals(connect.getToolTipText()) && Color.RED.equals(in.getBackground()) && Color.RED.equals(out.getBackground()));
		// The second newline makes A close its window, and the child must exit with status 0.
		toA.write('\n');
		toA.flush();
		assertEquals(0, a.waitFor());

		assertTrue(heard(1, HOME.resolve("speaker.raw")));
		assertTrue(heard(101, homeA.resolve("speaker.raw")));
		// A's own blocks must not come back to A's speaker.
		assertFalse(heard(1, homeA.resolve("speaker.raw")));
		Files.delete(HOME.resolve("speaker.raw"));
		Files.delete(homeA.resolve("speaker.raw"));

		JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(connect);
		// Closing B's dialog must end the application with status 0.
		dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		waitFor(() -> EXITS.contains(0));
	}

	@Test
	void whenTheCallerHangsUpTheCallEndsAndAllItSaidIsHeard() throws Exception {
		setUpDesktop();
		microphone(HOME, 101);
		CL_Application b = listening();
		JButton connect = field(b, "m_btnConnect");
		JPanel in = field(b, "m_pnlThreadAudioIn");
		// The test calls B's port A and plays the caller through talk, which returns the bytes it
		// sent.
		byte[] sound = talk(new Socket("127.0.0.1", m_iPortA));
		// Pink on the incoming panel shows that B saw the caller end.
		waitFor(() -> Color.PINK.equals(in.getBackground()));
		// speaker.raw may hold more than was sent, so only its head is compared.
		assertArrayEquals(sound, Arrays.copyOf(Files.readAllBytes(HOME.resolve("speaker.raw")), sound.length));

		click(connect);
		waitFor(() -> "Disconnected !".equals(connect.getToolTipText()));
	}
}
