/*
 * Passes calls straight to JOptionPane; the confirm dialog returns JOptionPane's value for the
 * button that was pressed.
 */
package Util;

import java.awt.Component;

import javax.swing.JOptionPane;

/*
 * message and confirm dialogs
 */
public class CL_OptionPane {

	public static void showMessageDialog(Component _parent, Object _message, String _sTitle, int _iType) {
		
		JOptionPane.showMessageDialog(_parent, _message, _sTitle, _iType);
	}

	public static int showConfirmDialog(Component _parent, Object _message, String _sTitle, int _iOption) {
		
		return JOptionPane.showConfirmDialog(_parent, _message, _sTitle, _iOption);
	}
}
