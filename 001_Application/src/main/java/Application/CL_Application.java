/*
 * Starts the desktop application. main may override DEFAULT_JAR and then calls initialize.
 * initialize checks for an installation marker file, merges configuration files staged in XMLNEW
 * into XML, applies the stored look and feel, checks the licence online at most once a day, shows
 * a splash screen and may launch an automatic upgrade. It then either opens the start-language
 * dialog or calls start, which needs system-tray support and builds the shared CL_Controller.
 * State passes through the static fields and the CL_Parameters store, and many failure paths end
 * the process with System.exit(0).
 */
package Application;

import Application.Controller.CL_Controller;
import Application.Model.CL_Dactylo;
import Application.Model.CL_Parameters;
import Application.Model.CL_Parameters3;
import Application.Model.CL_Translations;

import Bean.CL_BeanParameter;

import Constants.CL_Constants;

import IP.CL_IP2;

import Licence.CL_LicenceDialog;
import Licence.CL_RegistryUser;

import Options.CL_StartLangDialog;

import Pirates.CL_PiratesDlg;

import SplashScreen.CL_AsyncImageLoader;
import SplashScreen.CL_SplashScreen;

import Upgrade.CL_AutomaticUpgradeThread;

import Util.CL_AWT;
import Util.CL_Crypto;
import Util.CL_Dateformat;
import Util.CL_File;
import Util.CL_Path;

import java.awt.SystemTray;
import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * DATEFORMATyyyyMMdd, used unqualified below, comes from the implemented CL_Constants interface.
 */
public class CL_Application implements CL_Constants {
	/**
	 * Holds "FRA" only until initialize or start reads LANG from the parameters.
	 */
	public static String m_sLang = "FRA";
	/**
	 * Stays null until initialize reads STYLE.
	 */
	public static String m_sStyle = null;
	/**
	 * Set by start; getController returns null before that.
	 */
	public static CL_Controller m_controller = null;
	
	/**
	 * Defaults to the working directory; main replaces it when exactly one argument is given.
	 */
	public static String DEFAULT_JAR = System.getProperty("user.dir");

	public void initialize() {
		
		// Without the marker file, or if the check throws, the launch command is shown and the
		// process exits before any file is touched.
		try {
		    if(new File(CL_Path.getDefault()+"XML/easyvoiceip.HERE").exists()) {
		    	// ne rien faire.
		    } else {
		    	JOptionPane.showMessageDialog(null, "java -jar '$INSTALL_PATH"+File.separator+"src"+File.separator+"easyvoiceip.jar' '$INSTALL_PATH"+File.separator+"src"+File.separator+"'", "EasyVoiceIP", JOptionPane.ERROR_MESSAGE);
		    	System.exit(0);
		    }
		  } catch(Exception e) {
		    JOptionPane.showMessageDialog(null, "java -jar '$INSTALL_PATH"+File.separator+"src"+File.separator+"easyvoiceip.jar' '$INSTALL_PATH"+File.separator+"src"+File.separator+"'", "EasyVoiceIP", JOptionPane.ERROR_MESSAGE);
	    	System.exit(0);
	      }
		
		// Backups are made before the XMLNEW merge below rewrites the parameter files.
		CL_Dactylo.makeBak();
		CL_Parameters.makeBak();

		
		// PARAMETERS3.XML serves only as a scratch file for the merge, so any leftover copy is
		// removed first.
		if(new File(CL_Path.getDefault()+"XML/PARAMETERS3.XML").exists()) {
			new File(CL_Path.getDefault()+"XML/PARAMETERS3.XML").delete();
		}

		if(new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML").exists()) {
			// With an existing PARAMETERS.XML, the new file goes into the scratch file and every
			// current name/value pair is written into it. The result is copied back, so new
			// entries arrive while the user's values are kept.
			if(new File(CL_Path.getDefault()+"XML/PARAMETERS.XML").exists()) {
				CL_File.copy(new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML"), new File(CL_Path.getDefault()+"XML/PARAMETERS3.XML"));
				(new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML")).delete();
				ArrayList<CL_BeanParameter> al = CL_Parameters.selectAll();
				for(int i = 0; i < al.size(); i++) {
					CL_Parameters3.updateRecord(al.get(i).getName(), al.get(i).getValue());
				}
				CL_File.copy(new File(CL_Path.getDefault()+"XML/PARAMETERS3.XML"), new File(CL_Path.getDefault()+"XML/PARAMETERS.XML"));
			} else {
				CL_File.copy(new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML"), new File(CL_Path.getDefault()+"XML/PARAMETERS.XML"));
				(new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML")).delete();
			}
		}


		// LICENCE.XML and LANGUAGES.XML come from XMLNEW only when absent, so existing files are
		// never overwritten.
		if(new File(CL_Path.getDefault()+"XML/LICENCE.XML").exists()) {
			// ne rien faire.
		} else {
			if(new File(CL_Path.getDefault()+"XMLNEW/LICENCE.XML").exists()) {
				CL_File.copy(new File(CL_Path.getDefault()+"XMLNEW/LICENCE.XML"), new File(CL_Path.getDefault()+"XML/LICENCE.XML"));
			}
		}

		if(new File(CL_Path.getDefault()+"XML/LANGUAGES.XML").exists()) {
			// ne rien faire.
		} else {
			if(new File(CL_Path.getDefault()+"XMLNEW/LANGUAGES.XML").exists()) {
				CL_File.copy(new File(CL_Path.getDefault()+"XMLNEW/LANGUAGES.XML"), new File(CL_Path.getDefault()+"XML/LANGUAGES.XML"));
			}
		}
		
		// Both BASE tests use the original sBase. A value starting with "20" is stored encoded
		// with cr, and one that decodes with decr2 to a "20" prefix is re-encoded with cr.
		if(new File(CL_Path.getDefault()+"XMLNEW").exists()) {
			String sBase = CL_Parameters.get("BASE");
			if(sBase.startsWith("20")) {
				CL_Parameters.set("BASE", CL_Crypto.cr(sBase, 29));
			}
			if(CL_Crypto.decr2(sBase, 29).startsWith("20")) {
				CL_Parameters.set("BASE", CL_Crypto.cr(CL_Crypto.decr2(sBase, 29), 29));
			}
			(new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML")).delete();
			(new File(CL_Path.getDefault()+"XMLNEW/LICENCE.XML")).delete();
			(new File(CL_Path.getDefault()+"XMLNEW/LANGUAGES.XML")).delete();
			(new File(CL_Path.getDefault()+"XMLNEW")).delete();
			if(new File(CL_Path.getDefault()+"advertising.jar").exists()) {
				(new File(CL_Path.getDefault()+"advertising.jar")).delete();
			}
		}
		
		m_sLang = CL_Parameters.get("LANG");

		m_sStyle = CL_Parameters.get("STYLE");
		// An unknown STYLE matches no branch and leaves Swing's default look and feel.
		if (m_sStyle.equals("Java")) {
			// définition du "lookandfeel" à utiliser = JAVA Look & Feel
			JFrame.setDefaultLookAndFeelDecorated(true);
			JDialog.setDefaultLookAndFeelDecorated(true);
		} else if(m_sStyle.equals("Windows")) {
			// Each look-and-feel failure is only printed, and the application keeps the previous
			// look and feel.
			try {
	            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		} else if(m_sStyle.equals("Motif")) {
			try {
	            UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		} else if(m_sStyle.equals("GTK")) {
			try {
	            UIManager.setLookAndFeel("com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		} else if(m_sStyle.equals("MacOS")) {
			try {
	            UIManager.setLookAndFeel("com.sun.java.swing.plaf.macos.MacOsLookAndFeel");
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		} else if(m_sStyle.equals("Kunstoff")) {
			try {
	            UIManager.setLookAndFeel("com.incors.plaf.kunststoff.KunststoffLookAndFeel");
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		} else if(m_sStyle.equals("Metal")) {
			try {
	            UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		}
		
		// vérification de la licence par internet, au plus 30 jours sans connexion.
		if(CL_RegistryUser.getName().equals("")) {
			
		} else {
			// cal is now and cal2 is the stored BASE date plus one day, so the online check runs
			// when the last success is more than a day old.
			Calendar cal = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			cal.setTime(new Date());
			try {
				cal2.setTime(DATEFORMATyyyyMMdd.parse(CL_Crypto.decr(CL_Parameters.get("BASE"), 29)));
				cal2.add(Calendar.DAY_OF_YEAR, 1);
				if(cal2.getTime().before(cal.getTime())) {
					CL_IP2.verify(CL_RegistryUser.getName(), CL_RegistryUser.getLicence());
					// Offline use is tolerated until BASE plus 30 days. For example, BASE ten days
					// ago gives cal2 at BASE+30, still after now, so startup continues.
					if(CL_IP2.isNotConnected()) {
						cal2.add(Calendar.DAY_OF_YEAR, 29);
						if(cal2.getTime().before(cal.getTime())) {
							JOptionPane.showMessageDialog(null, CL_AWT.createLabel("LICENCE VERIFICATION. CONNECTION INTERNET REQUIRED !"), "EasyVoiceIP", JOptionPane.INFORMATION_MESSAGE);
							System.exit(0);
						}
					} else if(CL_IP2.isExpired()) {
						CL_RegistryUser.resetKEYS();
						JOptionPane.showMessageDialog(null, CL_AWT.createLabel("LICENCE - EXPIRED !"), "EasyVoiceIP", JOptionPane.ERROR_MESSAGE);
						System.exit(0);
					} else if(CL_IP2.isDeprecated()) {
						JOptionPane.showMessageDialog(null, CL_AWT.createLabel("SOFTWARE (VERSION) - DEPRECATED !"), "EasyVoiceIP", JOptionPane.ERROR_MESSAGE);
						System.exit(0);
					} else if(CL_IP2.isNotOK()) {
						CL_RegistryUser.resetKEYS();
						JOptionPane.showMessageDialog(null, CL_AWT.createLabel("LICENCE UNINSTALLED BY INTERNET !"), "EasyVoiceIP", JOptionPane.INFORMATION_MESSAGE);
						System.exit(0);
					} else if(CL_IP2.isOK()) {
						CL_Parameters.set("BASE", CL_Crypto.cr(""+CL_Dateformat.getyyyyMMdd().format(cal.getTime()), 29));
					}
				} else {
					// BASE+1 minus 31 is BASE minus 30. If BASE is today+40, this gives today+10,
					// which is after now, so BASE is reset. Its decoded "20000101" then forces the
					// online check on the next start.
					cal2.add(Calendar.DAY_OF_YEAR, -31);
					if(cal2.getTime().after(cal.getTime())) {
						CL_Parameters.set("BASE", CL_Crypto.cr("20000101", 29));
					}
				}
			} catch (ParseException e) {
				// An unreadable BASE is reset the same way before the process exits.
				CL_Parameters.set("BASE", CL_Crypto.cr("20000101", 29));
				JOptionPane.showMessageDialog(null, CL_AWT.createLabel("LICENCE VERIFICATION. CONNECTION INTERNET REQUIRED !"), "EasyVoiceIP", JOptionPane.INFORMATION_MESSAGE);
				System.exit(0);
			}
		}

		// When TRYS is true, the dialog is shown for 30 seconds and the process then exits without
		// reaching the splash screen.
		if(Boolean.parseBoolean(CL_Parameters.get("TRYS"))) {
			CL_PiratesDlg piratesDlg = new CL_PiratesDlg();
			piratesDlg.setVisible(true);
			try {
				Thread.sleep(30000);
			} catch (InterruptedException e) {}
			piratesDlg.setVisible(false);
			System.exit(0);
		}

		/* ======== SPLASHSCREEN ======== */
		CL_SplashScreen f = new CL_SplashScreen();
		f.setUndecorated(true);
		f.positionAtCenter(1,1);
		f.setVisible (true);

		// The image loads on its own thread while this thread sleeps, and the splash is hidden
		// after a fixed 3 seconds.
		CL_AsyncImageLoader loader = new CL_AsyncImageLoader(f, CL_Path.getDefault()+"Images/splashimage.gif");
		loader.start();

		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		f.setVisible (false);

		try {

			Calendar cal = Calendar.getInstance();
			// The upgrade thread starts when AUTOMATICDOWNLOAD is more than 30 days old, and the
			// date is then set to today.
			cal.setTime(DATEFORMATyyyyMMdd.parse(CL_Parameters.get("AUTOMATICDOWNLOAD")));
			
			cal.add(Calendar.DAY_OF_YEAR, 30); // 30 days !

			if(cal.getTime().before(new Date())) {
				new CL_AutomaticUpgradeThread(true);
				CL_Parameters.set("AUTOMATICDOWNLOAD", DATEFORMATyyyyMMdd.format(new Date()));
			}

		} catch (Exception e) {

			// Any failure, such as an unparsable date, records today, so no upgrade runs for the
			// next 30 days.
			CL_Parameters.set("AUTOMATICDOWNLOAD", DATEFORMATyyyyMMdd.format(new Date()));

		}


		// On a first start, the language dialog receives this instance and start is not called
		// here.
		if(Boolean.parseBoolean(CL_Parameters.get("FIRSTSTART"))) {
			CL_StartLangDialog startDlg = new CL_StartLangDialog(this);
			startDlg.setVisible(true);
		} else {
			start();
		}
	}

	public void start()  {
		
		// LANG is read again rather than reusing the value from initialize, so a change stored
		// since then is picked up.
		m_sLang = CL_Parameters.get("LANG");

		// Without system-tray support, translation 34 is shown with the Java version and the
		// process exits before a controller exists.
		if (!SystemTray.isSupported()) {

			JOptionPane.showMessageDialog(null, CL_Translations.translateByID(34, m_sLang)+" ("+System.getProperty("java.version")+")", "EasyVoiceIP", JOptionPane.INFORMATION_MESSAGE);
			
			System.exit(0);
		}

		m_controller = new CL_Controller();

		// The licence dialog receives the new controller, which is already stored in m_controller
		// for getController.
		CL_LicenceDialog ls = new CL_LicenceDialog(m_controller);
		ls.start();
	}

	public CL_Controller getController() {
		return m_controller;
	}

	public static void main(String[] args) {
		
		// Argument counts other than one leave DEFAULT_JAR at the working directory.
		if(args.length==1) {
			DEFAULT_JAR = args[0];
		}

		CL_Application theApp = new CL_Application();

		theApp.initialize();

	}

}
