package Tests;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/*
 * what the tests of both programs share: System.exit trapped, a browser that records the pages it is asked
 * to open (a desktop entry for http and https in $HOME), and ways to find and close the windows
 */
public class CL_Support {

	public static final List<Integer> EXITS = new CopyOnWriteArrayList<Integer>();
	/**
	 * Read once at class load; an unset HOME makes Paths.get throw, and the class then fails to
	 * load.
	 */
	public static final Path HOME = Paths.get(System.getenv("HOME"));
	public static final Path WEB = Paths.get("../stubs/web/work/files").toAbsolutePath();

	public static void setUpDesktop() throws Exception {
		Files.createDirectories(HOME.resolve("share/applications"));
		Files.createDirectories(HOME.resolve("config"));
		// Each page opened is appended as one line to browsed.txt, which browsed() reads back.
		Files.writeString(HOME.resolve("record"), "#!/bin/sh\necho \"$1\" >> \"$HOME/browsed.txt\"\n");
		HOME.resolve("record").toFile().setExecutable(true);
		Files.writeString(HOME.resolve("share/applications/record.desktop"), "[Desktop Entry]\nType=Application\nName=record\nExec="
				+ HOME.resolve("record") + " %u\nMimeType=x-scheme-handler/http;x-scheme-handler/https;\n");
		Files.writeString(HOME.resolve("config/mimeapps.list"), "[Default Applications]\nx-scheme-handler/http=record.desktop\nx-scheme-handler/https=record.desktop\n");
		Files.deleteIfExists(HOME.resolve("browsed.txt"));
		// Allows everything except exit. The status is recorded first, then the exit is refused
		// with a SecurityException. Newer JVMs allow setting a security manager only when started
		// with -Djava.security.manager=allow.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission _p) {}
			public void checkPermission(Permission _p, Object _context) {}
			public void checkExit(int _iStatus) {
				EXITS.add(_iStatus);
				throw new SecurityException("exit " + _iStatus);
			}
		});
	}

	public static void tearDown() {
		System.setSecurityManager(null);
	}

	public static Thread start(Runnable _r) {
		// Swallows the SecurityException of a trapped exit, so an exit just ends the thread.
		Thread t = new Thread(() -> {
			try {
				_r.run();
			} catch (SecurityException e) {
			}
		});
		// A daemon thread, so an application that never returns does not keep the JVM alive.
		t.setDaemon(true);
		t.start();
		return t;
	}

	/**
	 * Polls every 50 ms for up to 30 s. Interrupts are ignored.
	 */
	public static void waitFor(BooleanSupplier _condition) {
		long lEnd = System.currentTimeMillis() + 30000;
		while (!_condition.getAsBoolean()) {
			if (System.currentTimeMillis() > lEnd)
				throw new AssertionError("waited 30 s in vain");
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Waits for the first window of the class that can take an answer. found.add returns true,
	 * which ends the wait.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Window> T window(Class<T> _class) {
		List<T> found = new ArrayList<T>();
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (_class.isInstance(w) && answers(w))
					return found.add((T) w);
			return false;
		});
		return found.get(0);
	}

	/*
	 * the window shows and takes an answer: a modal dialog only once its modal loop runs. Shown from outside the
	 * event thread, one hidden before that leaves the thread that showed it waiting forever in Dialog.show, and
	 * an option pane answered before that forgets the answer (its componentShown resets the value).
	 */
	static boolean answers(Window _w) {
		try {
			// Dialog's private field is read by reflection. On JVMs with modules this needs
			// java.awt opened to this code, or setAccessible throws an unchecked exception that
			// the catch below does not take.
			Field loop = Dialog.class.getDeclaredField("secondaryLoop");
			loop.setAccessible(true);
			return _w.isShowing() && (!(_w instanceof Dialog) || !((Dialog) _w).isModal() || loop.get(_w) != null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/*
	 * the message or confirm dialog showing
	 */
	public static JOptionPane pane() {
		List<JOptionPane> found = new ArrayList<JOptionPane>();
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (answers(w) && find(w, JOptionPane.class) != null)
					return found.add(find(w, JOptionPane.class));
			return false;
		});
		return found.get(0);
	}

	/**
	 * Unlike pane(), this does not wait and does not require a running modal loop.
	 */
	public static boolean paneShowing() {
		for (Window w : Window.getWindows())
			if (w.isShowing() && find(w, JOptionPane.class) != null)
				return true;
		return false;
	}

	public static String text(JOptionPane _pane) {
		Object message = _pane.getMessage();
		// A JLabel message gives its text; anything else gives String.valueOf, so "null" for no
		// message.
		return message instanceof JLabel ? ((JLabel) message).getText() : String.valueOf(message);
	}

	/*
	 * closes the dialog with an answer
	 */
	public static void answer(JOptionPane _pane, int _iValue) {
		// Call only on a pane from pane(), whose modal loop already runs, or the answer may be
		// lost.
		SwingUtilities.invokeLater(() -> _pane.setValue(_iValue));
		waitFor(() -> !_pane.isShowing());
	}

	/*
	 * talks into _socket, then hangs up: 64 KB of samples of two equal bytes (the sound card's byte order doesn't
	 * matter), handed on as the network may, in pieces of 1022 bytes (no whole frames of 4), one every 5 ms
	 */
	public static byte[] talk(Socket _socket) throws Exception {
		// Equal pairs: 0, 0, 1, 1, and so on, wrapping after 512 bytes. 1022 is not a multiple of
		// 4, so pieces split frames. 64 pieces of 1022 leave a last piece of 128.
		byte[] sound = new byte[65536];
		for (int i = 0; i < sound.length; i++)
			sound[i] = (byte) (i / 2);
		try (Socket s = _socket) {
			// Closing the socket when the try ends is the hang-up, and it happens even if a write
			// fails.
			for (int i = 0; i < sound.length; i += 1022) {
				s.getOutputStream().write(sound, i, Math.min(1022, sound.length - i));
				Thread.sleep(5);
			}
		}
		return sound;
	}

	public static void click(AbstractButton _button) {
		// invokeLater does not wait, so a modal dialog opened by the click cannot block the test.
		SwingUtilities.invokeLater(_button::doClick);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Component> T find(Container _container, Class<T> _class) {
		// Depth first, in component order: the first match found wins.
		for (Component c : _container.getComponents()) {
			if (_class.isInstance(c))
				return (T) c;
			if (c instanceof Container && find((Container) c, _class) != null)
				return find((Container) c, _class);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object _object, String _sName) throws Exception {
		// Only the object's own class is searched, not its superclasses. A wrong type fails at the
		// caller's assignment.
		Field f = _object.getClass().getDeclaredField(_sName);
		f.setAccessible(true);
		return (T) f.get(_object);
	}

	public static List<String> browsed() {
		try {
			Path p = HOME.resolve("browsed.txt");
			// Before anything is browsed there is no file, and the list is empty; a read error
			// also gives an empty list.
			return p.toFile().exists() ? Files.readAllLines(p) : new ArrayList<String>();
		} catch (Exception e) {
			return new ArrayList<String>();
		}
	}
}
