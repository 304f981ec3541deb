/*
 * Builds a centered, fixed-size dialog that shows translation 36 in the current application
 * language in red, with the application title and icon. The constructor only builds it; showing it
 * is left to the caller.
 */
package Pirates;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;

/*
 * shown for 30 seconds to a blocked copy
 */
public class CL_PiratesDlg extends JDialog implements CL_Constants {

	private static final long serialVersionUID = 1L;

	public CL_PiratesDlg() {
		
		setTitle("EasyVoiceIP");
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/easyvoiceip.gif"));
		JLabel lbl = CL_AWT.createLabelB(CL_Translations.translateByID(36, CL_Application.m_sLang));
		lbl.setForeground(Color.RED);
		lbl.setBorder(BorderFactory.createEmptyBorder(30, 30, 30, 30));
		getContentPane().add(lbl, BorderLayout.CENTER);
		// The window's close button is ignored, so only code can hide or dispose of the dialog.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		// Packing first gives the final size, which setLocationRelativeTo then uses to center the
		// dialog.
		pack();
		setResizable(false);
		setLocationRelativeTo(null);
	}
}
