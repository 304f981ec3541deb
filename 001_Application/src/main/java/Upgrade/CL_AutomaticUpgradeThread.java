/*
 * Runs an upgrade check on its own thread, which the constructor starts. run downloads a version
 * file to PATH_UPGRADE and asks CL_UpgradeSoftwares whether it holds a version higher than
 * VERSION. If it does and the user agrees, the thread downloads the Windows setup executable or
 * the Java installer jar, depending on os.name. It then records the new version in
 * "AUTOMATICVERSION", opens the file with the desktop, and exits the JVM. On a manual check
 * (isAutomatic false), a message is shown when no newer version is found. If the first download
 * fails, nothing is shown.
 */
package Upgrade;

import Application.CL_Application;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_OptionPane;
import Util.CL_Path;
import Util.CL_Servers;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

/*
 * automatic upgrade thread
 */
public class CL_AutomaticUpgradeThread extends Thread implements CL_Constants {

	// automatic
	boolean isAutomatic = false;

	// urls/paths
	String URL_AUTO_UPGRADE_WIN = "https://" + CL_Servers.getRandomServer() + "/DOWNLOADS/" + SOFTWARE.toLowerCase() + "_win32_setup.exe";
	/**
	 * Field initialisers run before the constructor body, so every URL and path is set before
	 * start() launches run. Each URL calls getRandomServer on its own, and downloaded installers
	 * go under the default path's Upgrade folder.
	 */
	String PATH_AUTO_UPGRADE_WIN = CL_Path.getDefault() + "Upgrade/" + SOFTWARE.toLowerCase() + "_win32_setup.exe";
	String URL_AUTO_UPGRADE_OTHER = "https://" + CL_Servers.getRandomServer() + "/DOWNLOADS/java_" + SOFTWARE.toLowerCase() + "_install.jar";
	String PATH_AUTO_UPGRADE_OTHER = CL_Path.getDefault() + "Upgrade/java_" + SOFTWARE.toLowerCase() + "_install.jar";

    /*
     * constructor
     */
	public CL_AutomaticUpgradeThread(boolean _isAutomatic) {	

    	// automatic 
    	isAutomatic = _isAutomatic;
		
		// start thread
    	start();    	
	}
    
    // process
	public void run() {	

		// download file
	    if (CL_HTTPGetFile.getFile("https://www.productvendor.example/UPGRADE/easyvoiceip.txt", PATH_UPGRADE)) {
	    	
	    	// test version
	    	if (CL_UpgradeSoftwares.versionIsHigher(PATH_UPGRADE, VERSION)) {

	    		// The dialog title shows CL_UpgradeSoftwares.VERSIONUPGRADE, read after
	    		// versionIsHigher has run.
	    		int n = CL_OptionPane.showConfirmDialog(CL_Application.m_controller, CL_Translations.translateByID(23, CL_Application.m_sLang), "EasyVoiceIP " + CL_UpgradeSoftwares.VERSIONUPGRADE, JOptionPane.YES_NO_OPTION);
	    		// Any answer other than yes, including closing the dialog, leaves the thread to
	    		// finish without downloading.
	    		if (n == JOptionPane.YES_OPTION) {
	    			
	    			// windows
			    	if(System.getProperty("os.name").toLowerCase().contains("win")) {
					
						// download file
			    		if (CL_HTTPGetFileWithProgress.getFile(URL_AUTO_UPGRADE_WIN, PATH_AUTO_UPGRADE_WIN)) { 

			    			// update version
		    				CL_Parameters.set("AUTOMATICVERSION", CL_UpgradeSoftwares.VERSIONUPGRADE);
		    				
		    				// automatic
		    				try {

			    				// open downloaded file
						        if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
						            // An IOException from open is only printed. System.exit still
						            // follows, so the application ends even when the installer was
						            // not launched or OPEN is unsupported.
						            try {
						                Desktop.getDesktop().open(new File(PATH_AUTO_UPGRADE_WIN));
						            } catch (IOException e) {
						                e.printStackTrace();
						            }
						        }
							
						        // exit
							    System.exit(0);
					        
		    				} catch(Exception e) {}
			    		}
		    			
			    	// not windows
	    			} else {
	    				
						// download file
	    				if (CL_HTTPGetFileWithProgress.getFile(URL_AUTO_UPGRADE_OTHER, PATH_AUTO_UPGRADE_OTHER)) { 

	    					// update version
		    				CL_Parameters.set("AUTOMATICVERSION", CL_UpgradeSoftwares.VERSIONUPGRADE);
		    				
		    				// automatic
		    				try {
		    					
			    				// open downloaded file
						        if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
						            // Same flow as the Windows branch: the jar is handed to the
						            // desktop, and the application exits whether or not it opened.
						            try {
						                Desktop.getDesktop().open(new File(PATH_AUTO_UPGRADE_OTHER));
						            } catch (IOException e) {
						                e.printStackTrace();
						            }
						        }
							
						        // exit
							    System.exit(0);
					        
		    				} catch(Exception e) {}
	    				}
	    			}
	    		}
	    		
	    	} else if(!isAutomatic) {
	    		
	    		// Only manual checks report that no newer version exists; automatic checks stay
	    		// silent.
	    		CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), "EasyVoiceIP", JOptionPane.ERROR_MESSAGE);
	    	}
	    }
	}
}
