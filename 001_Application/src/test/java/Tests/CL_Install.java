package Tests;

import Application.CL_Application;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.prefs.Preferences;
import java.util.stream.Stream;

import javax.swing.SwingUtilities;

/*
 * EasyVoiceIP's tests: a copy of the install folder and own preferences for each test class
 */
public class CL_Install {

	public static File INSTALL = null;

	public static void setUp(Class<?> _test) throws Exception {
		// Each test class gets its own install folder and preferences, so trial keys and files do
		// not pass from one class to the next.
		INSTALL = new File("target/installs/" + _test.getSimpleName()).getAbsoluteFile();
		CL_Application.DEFAULT_JAR = INSTALL.getPath();
		// This property is read when preferences are first used in this JVM, so it must be set
		// before that.
		System.setProperty("java.util.prefs.userRoot", new File("target/prefs/" + _test.getSimpleName()).getAbsolutePath());
		CL_Support.setUpDesktop();
		reset();
	}

	/*
	 * a fresh install folder at the same place, no windows, no tray icon, no trial keys, nothing browsed, no exit
	 */
	public static void reset() throws Exception {
		for (Window w : Window.getWindows())
			SwingUtilities.invokeAndWait(w::dispose);
		if (SystemTray.isSupported())
			for (TrayIcon i : SystemTray.getSystemTray().getTrayIcons())
				SystemTray.getSystemTray().remove(i);
		if (INSTALL.exists())
			try (Stream<Path> s = Files.walk(INSTALL.toPath())) {
				// Reverse order deletes files before the folders that hold them. Failed deletes
				// are ignored.
				s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		// Files.copy makes no parent folders, so the parent must exist before INSTALL is copied
		// into it.
		INSTALL.getParentFile().mkdirs();
		Path source = Paths.get("target/install");
		try (Stream<Path> s = Files.walk(source)) {
			// The walk yields source first, which is copied onto INSTALL, so every folder exists
			// before its files. Jars are left out.
			for (Path p : (Iterable<Path>) s::iterator)
				if (!p.toString().endsWith(".jar"))
					Files.copy(p, INSTALL.toPath().resolve(source.relativize(p).toString()));
		}
		CL_Parameters.set("AUTOMATICDOWNLOAD", new SimpleDateFormat("yyyyMMdd").format(new Date()));
		// clear removes only this node's keys, not its child nodes. flush writes the result to the
		// folder set above.
		Preferences.userRoot().node("EasyVoiceIP").clear();
		Preferences.userRoot().flush();
		Files.deleteIfExists(CL_Support.HOME.resolve("browsed.txt"));
		CL_Support.EXITS.clear();
	}

	/*
	 * the first day of the trial, _iDays days back
	 */
	public static void trialStarted(int _iDays) throws Exception {
		// Today minus _iDays: 31 gives a trial begun 31 days ago, 1 gives one begun yesterday.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, -_iDays);
		Preferences.userRoot().node("EasyVoiceIP").put("EXKEY", new SimpleDateFormat("yyyyMMdd").format(cal.getTime()));
		Preferences.userRoot().node("EasyVoiceIP").flush();
	}

	/*
	 * starts EasyVoiceIP as its users do, in another thread
	 */
	public static Thread startApplication() {
		return CL_Support.start(() -> CL_Application.main(new String[] {INSTALL.getPath()}));
	}

	public static String t(int _iID) {
		return CL_Translations.translateByID(_iID, CL_Application.m_sLang);
	}
}
