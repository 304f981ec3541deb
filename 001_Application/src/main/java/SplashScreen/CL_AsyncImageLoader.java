/*
 * Runs on its own thread and blocks on a MediaTracker until the image is loaded. It then stores
 * the image and the loaded flag in CL_SplashScreen's static fields and centers the splash at the
 * image's size. On interruption or a load error it returns without changing anything.
 */
package SplashScreen;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

/*
 * loads the splash image, then sizes the splash screen to it
 */
public class CL_AsyncImageLoader extends Thread {

	private CL_SplashScreen m_splash = null;
	private String m_sPath = null;

	public CL_AsyncImageLoader(CL_SplashScreen _splash, String _sPath) {
		
		m_splash = _splash;
		m_sPath = _sPath;
	}

	public void run() {
		
		Image image = Toolkit.getDefaultToolkit().getImage(m_sPath);
		MediaTracker tracker = new MediaTracker(m_splash);
		tracker.addImage(image, 0);
		try {
			tracker.waitForID(0);
		} catch (InterruptedException e) {
			return;
		}
		if (tracker.isErrorID(0))
			return;
		CL_SplashScreen.splashImage = image;
		CL_SplashScreen.imageLoaded = true;
		m_splash.positionAtCenter(image.getWidth(null), image.getHeight(null));
		m_splash.repaint();
	}
}
