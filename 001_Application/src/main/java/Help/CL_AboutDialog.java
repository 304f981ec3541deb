/*
 * Shows an about dialog with the version, the registered user, Java runtime details, the working
 * directory, two links, an uninstall button and a close button. The constructor only builds the
 * layout. initialize() must run afterwards to fill in the masked user name and to enable uninstall
 * when a user is registered. Clicks come back through actionPerformed: close hides the dialog,
 * while uninstall checks the stored licence, calls CL_IP.uninstall, reports the outcome and ends
 * the process on every path.
 */
package Help;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import IP.CL_IP;

import Licence.CL_Licence;
import Licence.CL_RegistryUser;

import Util.CL_AWT;
import Util.CL_LinkLabel;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Implements CL_Constants to use its fonts, addresses and SOFTWARE unqualified, and passes itself
 * to CL_AWT as the listener for both buttons.
 */
public class CL_AboutDialog extends JDialog implements ActionListener, CL_Constants
{
	private static final long serialVersionUID = -7821497888177722419L;
	
	/**
	 * Kept as fields because initialize() rewrites the label and toggles the button, and
	 * actionPerformed compares event sources against both buttons.
	 */
	private JLabel  m_lblUser      = null;
	private JButton m_btnUninstall = null;
	private JButton m_btnClose     = null;
	
	public CL_AboutDialog()
	{
		setFont(FONT_ARIAL_PLAIN_13);
		
		setTitle(CL_Translations.translateByID(7, CL_Application.m_sLang));
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));
		
		JPanel pnl = new JPanel();
		pnl.setLayout(new GridBagLayout());
		// One constraints object is reused for every row; GridBagLayout copies the constraints on
		// each add, so changing gridy afterwards does not move earlier components.
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		
		//----- ligne 1
		c.ipadx = 10; c.ipady = 10;
		c.gridx = 0; c.gridy = 0; 
		pnl.add(CL_AWT.createLabelB(CL_Translations.translateByID(29, CL_Application.m_sLang)+" "+VERSION), c);
		//----- ligne2
		c.ipadx = 10; c.ipady = 10;
		c.gridx = 0; c.gridy = 1; 
		// Starts with only the translated prefix and a space; initialize() later replaces the text
		// with the prefix plus the masked user name.
		pnl.add(m_lblUser = CL_AWT.createLabelB(CL_Translations.translateByID(31, CL_Application.m_sLang)+" "), c);
		c.ipadx = 10; c.ipady = 10;
		c.gridx = 0; c.gridy = 2;
		JTextArea txtArea = new JTextArea(CL_Translations.translateByID(30, CL_Application.m_sLang));
		JScrollPane scroll = new JScrollPane(txtArea);
		// The scroll pane fixes the text area at 400 by 100 pixels; with line wrap on, long text
		// scrolls vertically instead of widening the dialog.
		scroll.setPreferredSize(new Dimension(400, 100));
		txtArea.setFont(FONT_ARIAL_PLAIN_13);
		txtArea.setLineWrap(true);
		txtArea.setEditable(false);
		pnl.add(scroll, c);
		c.ipadx = 10; c.ipady = 10;
		c.gridx = 0; c.gridy = 3; 
		pnl.add(new JLabel(" "), c);
		c.ipadx = 10; c.ipady = 10;
		c.gridx = 0; c.gridy = 4;
		pnl.add(new CL_LinkLabel("https://www.vendor.example/", URL_EUROPESOFTWARES+CL_Application.m_sLang), c);
		c.ipadx = 10; c.ipady = 10;
		c.gridx = 0; c.gridy = 5;
		pnl.add(new CL_LinkLabel("e-Commerce / e-support", URL_SUPPORT+CL_Application.m_sLang), c);
		c.ipadx = 10; c.ipady = 10;
		c.gridx = 0; c.gridy = 6;
		pnl.add(new JLabel(" "), c);
		//----- java home
		JPanel pnlJava = new JPanel();
		// A matte border of 1, 5, 1, 1 pixels gives a thick left edge, red here and blue on the
		// path panel below.
		pnlJava.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 1, Color.RED));
		pnlJava.setLayout(new GridBagLayout());
		GridBagConstraints j = new GridBagConstraints();
		j.fill = GridBagConstraints.NONE;
		//----- ligne 1
		j.ipadx = 10; j.ipady = 10;
		j.gridx = 0; j.gridy = 0;
		pnlJava.add(CL_AWT.createLabelB("JAVA HOME : "), j);
		j.gridx = 1; j.gridy = 0;
		pnlJava.add(CL_AWT.createLabel(System.getProperty("java.home")), j);
		//----- ligne 2
		j.gridx = 0; j.gridy = 1;
		pnlJava.add(CL_AWT.createLabelB("JAVA VERSION : "), j);
		j.gridx = 1; j.gridy = 1;
		// Joins the runtime version with the data-model property, so a value of 64 ends the label
		// with "- 64 Bits".
		pnlJava.add(CL_AWT.createLabel(System.getProperty("java.version")+" - "+System.getProperty("sun.arch.data.model") + " Bits"), j);
		c.ipadx = 10; c.ipady = 10;
		c.gridx = 0; c.gridy = 7;
		pnl.add(pnlJava, c);
		//----- ligne 8
		c.gridx = 0; c.gridy = 8;
		pnl.add(new JLabel(" "), c);
		//----- user dir
		JPanel pnlPath = new JPanel();
		pnlPath.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 1, Color.BLUE));
		pnlPath.setLayout(new GridBagLayout());
		GridBagConstraints p = new GridBagConstraints();
		p.fill = GridBagConstraints.NONE;
		//----- ligne 1
		p.ipadx = 10; p.ipady = 10;
		p.gridx = 0; p.gridy = 0;
		pnlPath.add(CL_AWT.createLabel(System.getProperty("user.dir")), p);
		c.gridx = 0; c.gridy = 9;
		pnl.add(pnlPath, c);
		//----- ligne 10
		c.gridx = 0; c.gridy = 10;
		pnl.add(new JLabel(" "), c);
		//----- ligne 11
		c.gridx = 0; c.gridy = 11;
		pnl.add(m_btnUninstall = CL_AWT.createButton300(this, CL_Translations.translateByID(40, CL_Application.m_sLang)), c);
		//----- ligne 12
		c.gridx = 0; c.gridy = 12;
		pnl.add(new JLabel(" "), c);
		getContentPane().add(pnl, BorderLayout.CENTER);
		
		JPanel buttonPane = new JPanel();
		m_btnClose = CL_AWT.createButton120(this, CL_Translations.translateByID(32, CL_Application.m_sLang));
		buttonPane.add(m_btnClose);
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		
		// Window-close disposes the dialog, whereas the close button only hides it.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		pack();
	}
	
	/**
	 * Must run after construction and before display. An empty registered name disables uninstall
	 * and leaves the label as built. Otherwise the name is masked to the text before its first
	 * hyphen, a star, and the text after its last hyphen: AB-1234-CD shows as AB*CD. A non-empty
	 * name is expected to hold a hyphen, since indexOf would return -1 and substring would throw.
	 */
	public void initialize()
	{
		String sUser = CL_RegistryUser.getName();
		m_btnUninstall.setEnabled(!sUser.equals(""));
		if (!sUser.equals(""))
			m_lblUser.setText(CL_Translations.translateByID(31, CL_Application.m_sLang) + " " + 
		                      sUser.substring(0, sUser.indexOf("-"))+"*"+
							  sUser.substring(sUser.lastIndexOf("-")+1, sUser.length()));
	}
	
	/**
	 * Sources are compared by identity with the two stored buttons; any other source is ignored.
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == m_btnClose)
		{
			// Hiding keeps the dialog and its user line as they are until it is shown again.
			setVisible(false);
		}
		else if (e.getSource() == m_btnUninstall)
		{
			// Name and licence are read again at click time, so the check uses the values stored
			// now rather than those seen by initialize().
			String sName    = CL_RegistryUser.getName();
			String sLicence = CL_RegistryUser.getLicence();
			
			// The button is disabled for an empty name, yet this branch still ends the process if
			// it is reached.
			if (sName.equals(""))
			{
				System.exit(0);
			}
			else if (CL_Licence.controlLicence(null, sName, sLicence))
			{
				// Reached only when controlLicence accepts the stored name and licence.
				int iResult = CL_IP.uninstall(sName, sLicence);
				// Result codes 999999 and 9999 each show their own message and exit before
				// resetKEYS runs, so the stored keys stay in place for them.
				if (iResult == 999999)
				{
					CL_OptionPane.showMessageDialog(CL_Application.m_controller, 
													CL_AWT.createLabel(CL_Translations.translateByID(37,  CL_Application.m_sLang)+" [https://activ.vendor.example/]"), 
													SOFTWARE, 
													JOptionPane.INFORMATION_MESSAGE);
					System.exit(0);
				}
				if (iResult == 9999)
				{
					CL_OptionPane.showMessageDialog(CL_Application.m_controller, 
													CL_AWT.createLabel(CL_Translations.translateByID(46, CL_Application.m_sLang)), 
													SOFTWARE, 
													JOptionPane.ERROR_MESSAGE);
					System.exit(0);
				}
				// Any other code clears the stored keys first, then shows two messages; the second
				// ends with the numeric result, for example " 3" for a result of 3.
				CL_RegistryUser.resetKEYS();
				
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, 
												CL_AWT.createLabel(CL_Translations.translateByID(44, CL_Application.m_sLang)), 
												SOFTWARE, 
												JOptionPane.INFORMATION_MESSAGE);
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, 
												CL_AWT.createLabel(CL_Translations.translateByID(45, CL_Application.m_sLang)+" "+iResult), 
												SOFTWARE, 
												JOptionPane.INFORMATION_MESSAGE);
				// Every uninstall path, including a rejected licence below, ends with
				// System.exit(0), so control never returns to the dialog after this button.
				System.exit(0);
			}
			else
			{
				System.exit(0);
			}
		}
	}
}
