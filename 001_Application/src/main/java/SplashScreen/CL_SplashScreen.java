/*
 * Draws a splash frame from the shared static splashImage, with the major version number written
 * over it in a large black font. Painting does nothing until imageLoaded is true, so whoever loads
 * the image must set splashImage first and then the flag. Focus gained or lost triggers a repaint,
 * and positionAtCenter sizes the frame and places it in the middle of the screen.
 */
package SplashScreen;

import Constants.CL_Constants;

import Util.CL_Path;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JFrame;

/*
 *  Splash screen
 */
public class CL_SplashScreen extends JFrame implements CL_Constants {

	private static final long serialVersionUID = -5734243938589578280L;
	
	// image
    public static Image splashImage = null;
    /**
     * paint reads this flag before drawing splashImage and asking it for its height, so it must be
     * set only after splashImage holds an image.
     */
    public static boolean imageLoaded = false;

    // constructor
	public CL_SplashScreen() {

	    // parameters
	    setTitle("EasyVoiceIP");
	    setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
		setUndecorated(false);
		setResizable(false);
		addWindowFocusListener(new WindowFocusListener() {
	        public void windowGainedFocus(WindowEvent event) {
	        	repaint();
	        }
	        public void windowLostFocus(WindowEvent event) {
	        	repaint();
	        }
        });
	}

	/*
	 * position splash screen at center
	 */
	public void positionAtCenter(int width, int height) {
	    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	    // For a 1920x1080 screen and a 400x300 frame, the origin is ((1920-400)/2, (1080-300)/2) =
	    // (760, 390).
	    this.setBounds((screenSize.width - width) / 2, (screenSize.height - height) / 2,
	        width, height);
	}
	
	/*
	 * paint image
	 */
	public void paint(Graphics g)  {
		if (imageLoaded) {
	        g.drawImage(splashImage, 0, 0, null);
	        g.setColor(Color.BLACK);
	        g.setFont(FONT_ARIAL_PLAIN_62);
	        // Only the text before the first dot of VERSION is drawn, so "5.2" shows "5". It is
	        // placed at x 80 and 50 pixels below the image's vertical middle.
	        g.drawString(VERSION.substring(0, VERSION.indexOf(".")), 80, splashImage.getHeight(null) / 2 + 20 + 30);
		}
    }
	
	public void update(Graphics g)  {
	    // update calls paint directly, without clearing the background first.
	    paint(g);
	}
}
