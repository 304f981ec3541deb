/*
 * Shows text in blue with a hand cursor, and on a click opens the given address in the default
 * browser through Desktop.
 */
package Util;

import Constants.CL_Constants;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;

import javax.swing.JLabel;

/*
 * label opening its url in the browser
 */
public class CL_LinkLabel extends JLabel implements CL_Constants {

	private static final long serialVersionUID = 1L;

	public CL_LinkLabel(String _sText, final String _sURL) {
		
		super(_sText);
		setFont(FONT_ARIAL_PLAIN_13);
		setForeground(Color.BLUE);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// On a desktop that cannot browse, a click does nothing at all.
				if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
					try {
						// A malformed address or a failed browse is only printed to the error
						// stream; the user sees nothing.
						Desktop.getDesktop().browse(new URI(_sURL));
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		});
	}
}
