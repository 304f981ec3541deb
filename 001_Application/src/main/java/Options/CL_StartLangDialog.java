/*
 * Shows a small dialog where the user picks an interface language from a combo box that lists each
 * language's country name. The current "LANG" parameter selects the starting entry. Pressing the
 * save button stores the chosen language code under "LANG", sets "FIRSTSTART" to "false", starts
 * the application and hides the dialog. Closing the window instead ends the JVM. The combo
 * position is used directly as the language ID, both when restoring and when saving.
 */
package Options;

import Application.CL_Application;
import Application.Model.CL_Languages;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/*
 * language page
 */
public class CL_StartLangDialog extends JDialog implements CL_Constants, ActionListener, Serializable {

	private static final long serialVersionUID = 4790804931016682934L;

	// application
	private CL_Application m_application = null;
	
	// components
	private JButton m_btnSave = null;
	private JComboBox m_cboLang = null;
	
	// constructor    
	public CL_StartLangDialog(CL_Application _application) {

		// parameters
		setFont(FONT_ARIAL_PLAIN_13);
		setTitle(CL_Translations.translateByID(35, CL_Application.m_sLang));
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
		m_application = _application;

		// add components
		JPanel pnlDatas = new JPanel();
		pnlDatas.setLayout(new GridLayout(1, 2, 3, 3));
		pnlDatas.add(CL_AWT.createLabel120(CL_Translations.translateByID(4, CL_Application.m_sLang)));
		m_cboLang = CL_AWT.createCombo120();
		// Items are added in selectAll order, and restoreParameters and updateParameters treat a
		// combo index as a language ID, so each language must sit at the position equal to its ID:
		// ID 2 must be the third item.
		ArrayList<CL_BeanLanguage> al = CL_Languages.selectAll();
		for (int i = 0; i < al.size(); i++)
		    m_cboLang.addItem(al.get(i).getCountry());
		pnlDatas.add(m_cboLang);
		getContentPane().add(pnlDatas, BorderLayout.CENTER);
		JPanel pnlButtons = new JPanel();
		// The dialog itself is handed over as the button's listener, and actionPerformed
		// recognises this button by comparing the event source with the stored m_btnSave
		// reference.
		pnlButtons.add(m_btnSave = CL_AWT.createButton120(this, CL_Translations.translateByID(12, CL_Application.m_sLang)));
		getContentPane().add(pnlButtons, BorderLayout.SOUTH);
		
		// restore parameters
		restoreParameters();

		// exit
		addWindowListener(new WindowHandler());
		// pack runs before setLocationRelativeTo so centring uses the final size; the dialog stays
		// hidden until a caller makes it visible.
		pack();
		setResizable(false);
		setLocationRelativeTo(null);
		setVisible(false);
	}

	// exit
	class WindowHandler extends WindowAdapter {
		public void windowClosing(WindowEvent e) {
		    // Closing the dialog without saving ends the whole JVM, so the application is never
		    // started and no parameter is written.
		    System.exit(0);
		}
	}
	
	/*
	 * restore parameters
	 */
	private void restoreParameters() {
		
		// The ID of the language whose code matches the saved "LANG" value becomes the selected
		// combo index.
		m_cboLang.setSelectedIndex(CL_Languages.selectByCode(CL_Parameters.get("LANG")).getID());
	}
	
	/*
	 * update parameters
	 */
	private void updateParameters() {
		
		// The selected index is looked up as a language ID and its code is stored, then
		// first-start mode is switched off.
		CL_Parameters.set("LANG", CL_Languages.selectByID(m_cboLang.getSelectedIndex()).getCode());
		CL_Parameters.set("FIRSTSTART", "false");
	}

	// buttons
	public void actionPerformed(ActionEvent e) {
        
	    // save
        if (e.getSource() == m_btnSave) {
        	
        	// save parameters
        	updateParameters();        	
        	
        	// start application
        	m_application.start();
        	
        	// close
            setVisible(false);
        }
	}
}
