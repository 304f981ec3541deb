/*
 * Shows a window that paints a splash image and writes the leading part of the version number over
 * it. The image and its loaded flag are static fields filled from outside, and nothing is drawn
 * until both are set.
 */
package SplashScreen;

import Constants.CL_Constants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JFrame;

public class CL_SplashScreen extends JFrame implements CL_Constants
{
	private static final long serialVersionUID = -5734243938589578280L;
	/**
	 * This stays null until assigned from outside, and paint reads it only when imageLoaded is
	 * true, so set the image before the flag.
	 */
	public static Image splashImage = null;
	public static boolean imageLoaded = false;
	
	public CL_SplashScreen()
	{
		setTitle( SOFTWARE );
		setIconImage( Toolkit.getDefaultToolkit().getImage( getClass().getResource("/Images/splashimage.gif") ) );
		setUndecorated( false );
		setResizable( false );
		
		// Repaint splash image
		addWindowFocusListener(new WindowFocusListener()
		{
			public void windowGainedFocus( WindowEvent e )
			{
				repaint();
			}
			
			public void windowLostFocus( WindowEvent e )
			{
				repaint();
			}
		});
	}
	
	public void positionAtCenter( int width, int height )
	{
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window on screen: with a screen 1920 wide and a window 600 wide, x = (1920 -
		// 600) / 2 = 660.
		setBounds( ( screenSize.width - width ) / 2, ( screenSize.height - height ) / 2, width, height );
	}
	
	public void paint( Graphics g )
	{
		if( imageLoaded )
		{
			g.drawImage( splashImage, 0, 0, null );
			
			// Write text
			g.setColor( Color.BLACK );
			g.setFont( FONT_ARIAL_PLAIN_62 );
			// For "2026.0.0" this draws "2026" at x = 80, fifty pixels below the image's vertical
			// midpoint.
			g.drawString( VERSION.substring(0,VERSION.indexOf(".")), 80, splashImage.getHeight(null)/2 + 20 + 30 );
		}
	}
	
	public void update( Graphics g )
	{
		// Calls paint directly, so the background is not cleared before the image is drawn.
		paint( g );
	}
}
