/*
 * Shows a licence dialog with user and code fields, a demo button and a save button, and decides
 * at start-up whether the controller may start. start() initializes the controller directly when
 * CL_RegistryUser keys verify, and otherwise shows the dialog. Several web pages open first on
 * some counter values, or whenever CL_Registry.isPirate() is true. actionPerformed handles both
 * buttons. Demo continues unless the counter is zero. Save checks the code with
 * CL_Licence.controlLicence, checks install counts from CL_IP, stores the keys and then
 * initializes. Closing the window ends the process.
 */
package Licence;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import IP.CL_IP;

import Util.CL_AWT;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.Desktop;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CL_LicenceDialog extends JDialog implements ActionListener, CL_Constants
{
    private static final long serialVersionUID = 8774626589910221950L;
    
    /**
     * Both buttons are compared by identity in actionPerformed to tell which one fired.
     */
    private JButton m_btnDemo = null;
    private JButton m_btnSave = null;
    
    private JTextField m_TxtUser = null;
    private JTextField m_TxtCode = null;
    
    /**
     * Receives initialize() once the user may go on, either from start() or from one of the
     * buttons.
     */
    private CL_Controller m_controller = null;
    /**
     * Passed to controlLicence so it can hide this dialog before showing its own.
     */
    private CL_LicenceDialog m_licenceDlg = null;
    
    /**
     * Constructeur de la classe.
     * Ce constructeur permet la mise en place de la boite de dialogue durant
     * la licence du logiciel.
     */
    public CL_LicenceDialog(CL_Controller _controller)
    {
        super();
        
        setFont          (FONT_ARIAL_PLAIN_13);
        setTitle         (CL_Translations.translateByID(+8,CL_Application.m_sLang));
        setIconImage     (Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/easyvoiceip.gif"));
        
        // Called before CL_Registry.verifyKEYS() is read for the demo button label below.
        CL_Registry.insertKEYS();
        
        m_controller=_controller;
        
        m_licenceDlg=this;
        
        // Définition du panneau principal
        JPanel licencePane = new JPanel();
        // Two rows of a label and a text field: the user name first, the code second.
        licencePane.setLayout(new GridLayout(2,2,3,3));
        
        licencePane.add (CL_AWT.createLabel300(CL_Translations.translateByID(+9,CL_Application.m_sLang)));
        licencePane.add (m_TxtUser=CL_AWT.createTextField300L());
        
        licencePane.add (CL_AWT.createLabel300(CL_Translations.translateByID(+10,CL_Application.m_sLang)));
        licencePane.add (m_TxtCode=CL_AWT.createTextField300L());
        
        getContentPane().add (licencePane, "Center");
        
        // Définition du panneau secondaire (bouton)
        JPanel pnlS = new JPanel();
        // The demo label begins with the number returned by CL_Registry.verifyKEYS(). It is read
        // only once here, so it does not change while the dialog stays open.
        pnlS.add (m_btnDemo = CL_AWT.createButton200(this, CL_Registry.verifyKEYS()+ " "+ CL_Translations.translateByID(+11,CL_Application.m_sLang)));
        pnlS.add (m_btnSave = CL_AWT.createButton200(this, CL_Translations.translateByID(+12,CL_Application.m_sLang)));
        getContentPane().add(pnlS,"South");
        
        addWindowListener (new WindowHandler());
        
        pack();
        setResizable      (false);
        
        setLocationRelativeTo(null);
        // Kept hidden here; start() decides whether to show it.
        setVisible        (false);
    }
    
    class WindowHandler extends WindowAdapter
    {
        /**
         * Closing the dialog ends the whole application instead of going on to the controller.
         */
        public void windowClosing (WindowEvent e)
        {
            System.exit(0);
        }
    }
    
    public void start()
    {
        // Three outcomes: while isPirate() is true, pages, a message and the dialog are shown; a
        // CL_RegistryUser key match initializes directly; anything else shows the dialog.
        if (!CL_Registry.isPirate())
        {
            if (CL_RegistryUser.verifyKEYS())
            {
                m_controller.initialize();
            }
            else
            {
                // Pages open only when verifyKEYS() is 0, 10, 20 or 30. For example, 20 passes 20
                // >= 0, 20 < 31 and 20 % 10 == 0, while 25 or 40 go straight to the dialog. All
                // three checks call verifyKEYS() again and rely on it returning the same value
                // each time.
                if ((CL_Registry.verifyKEYS() >= 0) && (CL_Registry.verifyKEYS() < 31) && ((CL_Registry.verifyKEYS() % 10) == 0))
                {
                    // Platforms without a browse action skip the pages silently.
                    if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
                    {
                        try
                        {
                            Desktop.getDesktop().browse(new URI("https://www.vendor-site.example/default.aspx?LANGUAGE="+CL_Application.m_sLang));
                            
                            try
                            {
                                // Each one-second pause spaces out the five browse calls.
                                Thread.sleep(1000);
                            }
                            catch (Exception e)
                            {}
                            
                            Desktop.getDesktop().browse(new URI("https://www.vendor-site.example/shareware-windows-macintosh-linux-solaris-easyvoiceip/easyvoiceip.aspx?LANGUAGE="+CL_Application.m_sLang));
                            
                            try
                            {
                                Thread.sleep(1000);
                            }
                            catch (Exception e)
                            {}
                            
                            Desktop.getDesktop().browse(new URI("https://www.vendor-site.example/downloads.aspx?LANGUAGE="+CL_Application.m_sLang));
                            
                            try
                            {
                                Thread.sleep(1000);
                            }
                            catch (Exception e)
                            {}
                            
                            Desktop.getDesktop().browse(new URI("https://e-commerce-support.vendor-site.example/default.aspx?LANGUAGE="+CL_Application.m_sLang));
                            
                            try
                            {
                                Thread.sleep(1000);
                            }
                            catch (Exception e)
                            {}
                            
                            // An IOException or a bad URI stops the remaining pages, but the
                            // dialog is still shown afterwards.
                            Desktop.getDesktop().browse(new URI("https://redirections.vendor-site.example/redirections.aspx?SOFTWARE=EV&LANGUAGE="+CL_Application.m_sLang));
                        }
                        catch (IOException | URISyntaxException e)
                        {}
                    }
                }
                setVisible(true);
            }
        }
        else
        {
            // The same five pages as above, opened on every start while isPirate() is true.
            if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
            {
                try
                {
                    Desktop.getDesktop().browse(new URI("https://www.vendor-site.example/default.aspx?LANGUAGE="+CL_Application.m_sLang));
                    
                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch (Exception e)
                    {}
                    
                    Desktop.getDesktop().browse(new URI("https://www.vendor-site.example/shareware-windows-macintosh-linux-solaris-easyvoiceip/easyvoiceip.aspx?LANGUAGE="+CL_Application.m_sLang));
                    
                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch (Exception e)
                    {}
                    
                    Desktop.getDesktop().browse(new URI("https://www.vendor-site.example/downloads.aspx?LANGUAGE="+CL_Application.m_sLang));
                    
                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch (Exception e)
                    {}
                    
                    Desktop.getDesktop().browse(new URI("https://e-commerce-support.vendor-site.example/default.aspx?LANGUAGE="+CL_Application.m_sLang));
                    
                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch (Exception e)
                    {}
                    
                    Desktop.getDesktop().browse(new URI("https://redirections.vendor-site.example/redirections.aspx?SOFTWARE=EV&LANGUAGE="+CL_Application.m_sLang));
                }
                catch (IOException | URISyntaxException e1) {}
            }
            
            // Message 36 is shown, and the dialog follows so that a new user and code can still be
            // entered.
            CL_OptionPane.showMessageDialog (CL_Application.m_controller,
                                             CL_AWT.createLabel(CL_Translations.translateByID(+36,CL_Application.m_sLang)),
                                             "EasyVoiceIP",
                                             1); 
            setVisible(true);
        }
    }
    
    @Override
	public void actionPerformed(ActionEvent e)
    {
        // Demo path: the dialog is hidden first. The process then ends with message 13 when
        // verifyKEYS() is 0; otherwise the controller is initialized.
        if (e.getSource()==m_btnDemo)
        {
            setVisible(false);
            
            if (CL_Registry.verifyKEYS()==0)
            {
                CL_OptionPane.showMessageDialog (CL_Application.m_controller,
                                                 CL_AWT.createLabel(CL_Translations.translateByID(+13,CL_Application.m_sLang)),
                                                 "EasyVoiceIP",
                                                 1); 
                // Exits before initialize(), so a zero counter never reaches the controller.
                System.exit(0);
            }
            m_controller.initialize();
        }
        else
        {
            if (e.getSource()==m_btnSave)
            {
                // Trimmed values are written back into the fields, so every later getText() call
                // sees the same trimmed text.
                m_TxtUser.setText(m_TxtUser.getText().trim());
                m_TxtCode.setText(m_TxtCode.getText().trim());
                
                // Blank fields do nothing and leave the dialog open with no message.
                if ((m_TxtUser.getText().equals(""))||(m_TxtCode.getText().equals("")))
                {
                    return;
                }
                
                // For a matching code and a user not starting with "EV", controlLicence ends the
                // process itself and never returns here.
                if (CL_Licence.controlLicence(m_licenceDlg, m_TxtUser.getText(), m_TxtCode.getText()))
                {
                    // The count and max checks below are read after install is called with the
                    // same user and code.
                    CL_IP.install (m_TxtUser.getText(), m_TxtCode.getText());
                    
                    // Counts of 999999 and 9999 each end the process, with messages 37 and 46,
                    // before any range check runs.
                    if (CL_IP.getCount()==999999)
                    {
                        CL_OptionPane.showMessageDialog (CL_Application.m_controller,
                                                         CL_AWT.createLabel(CL_Translations.translateByID(+37,CL_Application.m_sLang)+" [https://activ.vendor-site.example/]"),
                                                         "EasyVoiceIP",
                                                         1); 
                        System.exit(0);
                    }
                    
                    if (CL_IP.getCount()==9999)
                    {
                        CL_OptionPane.showMessageDialog (CL_Application.m_controller,
                                                         CL_AWT.createLabel(CL_Translations.translateByID(+46,CL_Application.m_sLang)),
                                                         "EasyVoiceIP",
                                                         0); 
                        System.exit(0);
                    }

                    //----
                    // Les licences SI et EN sont limitées par le maximum
                    // d'installations, les autres par le nombre dans le user.
                    //----
                    if ((m_TxtUser.getText().substring(2,4).equals("SI"))
                      ||(m_TxtUser.getText().substring(2,4).equals("EN")))
                    {
                        // A max of 9999 ends the process in the same way as a count of 9999.
                        if (CL_IP.getMax()==9999)
                        {
                            CL_OptionPane.showMessageDialog ((JFrame) null,
                                                             CL_AWT.createLabel(CL_Translations.translateByID(+46,CL_Application.m_sLang)),
                                                             "EasyVoiceIP",
                                                             0); 
                            System.exit(0);
                        }
                        
                        // A count equal to the max still passes: with a max of 5, a count of 5
                        // registers, while 6 shows message 42 with [6 > 5] and exits.
                        if (CL_IP.getCount()<=CL_IP.getMax())
                        {
                            // The user and code are stored and unblockPirate is called before any
                            // success message appears.
                            CL_RegistryUser.insertKEYS(m_TxtUser.getText(), m_TxtCode.getText());
                            CL_Registry.unblockPirate();
                            
                            CL_OptionPane.showMessageDialog ((JFrame) null,
                                                             CL_AWT.createLabel(CL_Translations.translateByID(+27,CL_Application.m_sLang)),
                                                             "EasyVoiceIP",
                                                             1);
                            
                            CL_OptionPane.showMessageDialog ((JFrame) null,
                                                             CL_AWT.createLabel(CL_Translations.translateByID(+45,CL_Application.m_sLang)+" "+CL_IP.getCount()+"/"+CL_IP.getMax()),
                                                             "EasyVoiceIP",
                                                             1); 
                                                             
                            // Hidden before initialize(), so the controller starts with the dialog
                            // out of view.
                            setVisible(false);
                            m_controller.initialize();
                        }
                        else
                        {
                            CL_OptionPane.showMessageDialog ((JFrame) null,
                                                             CL_AWT.createLabel(CL_Translations.translateByID(+42,CL_Application.m_sLang)+" ["+CL_IP.getCount()+" > "+CL_IP.getMax()+"]"),
                                                             "EasyVoiceIP",
                                                             0);
                            System.exit(0);
                        }
                    }
                    else
                    {
                        // Other users carry their allowed count between index 2 and the first
                        // dash. If that text reads 3, counts 1 to 3 pass and a count of 0 fails.
                        // With no dash, substring throws; with non-digits there, parseInt throws.
                        if (CL_IP.getCount()>0&&CL_IP.getCount()<=Integer.parseInt(m_TxtUser.getText().substring(2,m_TxtUser.getText().indexOf("-"))))
                        {
                            CL_RegistryUser.insertKEYS(m_TxtUser.getText(), m_TxtCode.getText());
                            CL_Registry.unblockPirate();
                            
                            CL_OptionPane.showMessageDialog ((JFrame) null,
                                                             CL_AWT.createLabel(CL_Translations.translateByID(+27,CL_Application.m_sLang)),
                                                             "EasyVoiceIP",
                                                             1);
                            
                            // Message 41 shows the installs left, the allowed number minus the
                            // count: 3 allowed with a count of 1 shows 2.
                            CL_OptionPane.showMessageDialog ((JFrame) null,
                                                             CL_AWT.createLabel(CL_Translations.translateByID(+41,CL_Application.m_sLang)+" "+String.valueOf(Integer.parseInt(m_TxtUser.getText().substring(2,m_TxtUser.getText().indexOf("-")))-CL_IP.getCount())),
                                                             "EasyVoiceIP",
                                                             1); 
                            CL_OptionPane.showMessageDialog ((JFrame) null,
                                                             CL_AWT.createLabel(CL_Translations.translateByID(+43,CL_Application.m_sLang)),
                                                             "EasyVoiceIP",
                                                             1); 
                                                             
                            // Hidden before initialize(), as in the other branch.
                            setVisible(false);
                            m_controller.initialize();
                        }
                        else
                        {
                            // An out-of-range count shows message 42 without the count figures,
                            // then ends the process.
                            CL_OptionPane.showMessageDialog ((JFrame) null,
                                                             CL_AWT.createLabel(CL_Translations.translateByID(+42,CL_Application.m_sLang)),
                                                             "EasyVoiceIP",
                                                             0);
                            System.exit(0);
                        }
                    }
                }
                else
                {
                    // A non-matching code only shows message 28 and leaves the dialog open for
                    // another try.
                    CL_OptionPane.showMessageDialog ((JFrame) null,
                                                     CL_AWT.createLabel(CL_Translations.translateByID(+28,CL_Application.m_sLang)),
                                                     "EasyVoiceIP",
                                                     1);
                }
            }
        }
    }
}
