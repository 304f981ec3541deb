/*
 * Builds the tray-icon popup menu that drives the application and reacts to its choices.
 * initialize() must run first, because it creates the dialogs, the menu items and the tray icon
 * that every handler and iconClick() rely on; until then those fields are null. Menu labels come
 * from translation lookups keyed by the current language code in CL_Application.m_sLang. Language
 * and style choices are stored through CL_Parameters under "LANG" and "STYLE", followed by a
 * notice, while the in-memory language and style are left unchanged here. Command items are told
 * apart in actionPerformed by comparing the event source with the fields by identity.
 */
package Application.Controller;

import Application.CL_Application;
import Application.Model.CL_Languages;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;
import Application.View.CL_MouseAdapter;
import Application.View.CL_ViewDialog;

import Constants.CL_Constants;

import Help.CL_AboutDialog;

import Upgrade.CL_AutomaticUpgradeThread;

import Util.CL_AWT;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.AWTException;
import java.awt.Desktop;
import java.awt.Image;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

public class CL_Controller extends JFrame implements CL_Constants, ActionListener, ItemListener
{
	/**
	 * Fixed serialization id, required because the JFrame this class extends is Serializable.
	 */
	private static final long serialVersionUID = 1756013282490261187L;
	
	/**
	 * Tray image, loaded when the object is built from a path under CL_Path.getDefault();
	 * Toolkit.getImage loads it lazily, so a missing file does not fail on this line.
	 */
	final Image icon = Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/easyvoiceip.gif");	
	
	//----------------------------------------------------------------------------------*
	// Variables de la fenêtre.                                                         *
	//----------------------------------------------------------------------------------*
	public TrayIcon m_trayIcon = null;	
	/**
	 * The view and about dialogs are created in initialize(); iconClick() and the View and About
	 * actions use them, so they must not be called before it.
	 */
	public CL_ViewDialog     m_dlgView = null;
	public CL_AboutDialog    m_dlgAbout = null;
		
	public TrayIcon m_sysMenu = null;
	
	/**
	 * One radio item per language; itemStateChanged tells them apart by reference, so each must
	 * keep the instance built in initialize().
	 */
	public JRadioButtonMenuItem m_mnuItemFrench          = null;
	public JRadioButtonMenuItem m_mnuItemEnglish         = null;
	public JRadioButtonMenuItem m_mnuItemGerman          = null;
	public JRadioButtonMenuItem m_mnuItemItalien         = null;
	public JRadioButtonMenuItem m_mnuItemNeerlandais     = null;
	public JRadioButtonMenuItem m_mnuItemEspagnol        = null;
	public JRadioButtonMenuItem m_mnuItemPortugais       = null;
	public JRadioButtonMenuItem m_mnuItemPolonais        = null;
	public JRadioButtonMenuItem m_mnuItemArabe           = null;
	public JRadioButtonMenuItem m_mnuItemChinois         = null;
	public JRadioButtonMenuItem m_mnuItemJaponais        = null;
	public JRadioButtonMenuItem m_mnuItemGrec            = null;
	public JRadioButtonMenuItem m_mnuItemRusse           = null;
	public JRadioButtonMenuItem m_mnuItemSuedois         = null;
	public JRadioButtonMenuItem m_mnuItemCoreen          = null;
	/**
	 * Style radio items; their labels are also the exact strings stored under "STYLE" and compared
	 * with CL_Application.m_sStyle.
	 */
	public JRadioButtonMenuItem m_mnuItemJava            = null;
	public JRadioButtonMenuItem m_mnuItemWindows         = null;
	public JRadioButtonMenuItem m_mnuItemMotif           = null;
	public JRadioButtonMenuItem m_mnuItemGTK             = null;
	public JRadioButtonMenuItem m_mnuItemKunstoff        = null;
	public JRadioButtonMenuItem m_mnuItemMetal           = null;

	
	public JRadioButtonMenuItem m_mnuItemMacOS          = null;
	public JMenu                m_mnuItemFormat         = null;
	public JMenu                m_mnuItemLang           = null;
	public JMenu                m_mnuItemStyle          = null;
	public JMenuItem            m_mnuItemExit           = null;
	public JMenuItem            m_mnuItemHelp           = null;
	public JMenuItem            m_mnuItemAbout          = null;
	public JMenuItem            m_mnuItemBuy            = null;
	public JMenuItem            m_mnuItemLastVersion    = null;
	public JMenuItem            m_mnuItemView           = null;
	
	//=================================================================================*
	//= Initialisation de la fenêtre principale.                                      =*
	//=================================================================================*
	public void initialize()
	{
		// FONT_ARIAL_PLAIN_13 is inherited from the CL_Constants interface this class implements.
		setFont(FONT_ARIAL_PLAIN_13);		
		
		// Definit l'icône de la fenêtre.
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));

		// Creation des zones de dialogue...
		m_dlgAbout = new CL_AboutDialog();
		// Dialogs are built before the menu, so they exist by the time any menu action can fire.
		m_dlgView = new CL_ViewDialog();
		
		// Each label is fetched by a numeric translation id in the current language; Exit uses id
		// 1 and gets its icon from the shared image folder.
		m_mnuItemExit        = CL_AWT.createMenuItem(this, CL_Translations.translateByID(1, CL_Application.m_sLang));
		m_mnuItemExit.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/exit.png"));
		
		// Each language item is labelled with the country from CL_Languages for its three-letter
		// code, and starts selected only when that code equals m_sLang. For example, with m_sLang
		// "ITA" only the Italian item starts checked; a code that matches none of the fifteen
		// leaves all of them unchecked.
		m_mnuItemGerman      = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("DEU").getCountry(), CL_Application.m_sLang.equals("DEU"));
		m_mnuItemEnglish     = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("GBR").getCountry(), CL_Application.m_sLang.equals("GBR"));
		m_mnuItemEspagnol    = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("ESP").getCountry(), CL_Application.m_sLang.equals("ESP"));
		m_mnuItemFrench      = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("FRA").getCountry(), CL_Application.m_sLang.equals("FRA"));
		m_mnuItemItalien     = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("ITA").getCountry(), CL_Application.m_sLang.equals("ITA"));
		m_mnuItemNeerlandais = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("NEE").getCountry(), CL_Application.m_sLang.equals("NEE"));
		m_mnuItemPolonais    = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("POL").getCountry(), CL_Application.m_sLang.equals("POL"));
		m_mnuItemPortugais   = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("POR").getCountry(), CL_Application.m_sLang.equals("POR"));
		m_mnuItemArabe       = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("ARA").getCountry(), CL_Application.m_sLang.equals("ARA"));
		m_mnuItemChinois     = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("CHI").getCountry(), CL_Application.m_sLang.equals("CHI"));
		m_mnuItemJaponais    = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("JAP").getCountry(), CL_Application.m_sLang.equals("JAP"));
		m_mnuItemGrec        = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("GRE").getCountry(), CL_Application.m_sLang.equals("GRE"));
		m_mnuItemRusse       = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("RUS").getCountry(), CL_Application.m_sLang.equals("RUS"));
		m_mnuItemSuedois     = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("SUE").getCountry(), CL_Application.m_sLang.equals("SUE"));
		m_mnuItemCoreen      = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("COR").getCountry(), CL_Application.m_sLang.equals("COR"));
		
		// The language submenu title uses translation id 4, and items are added in the same order
		// as they are created above, which is the order the user sees.
		m_mnuItemLang        = CL_AWT.createMenu(CL_Translations.translateByID(4, CL_Application.m_sLang));
		m_mnuItemLang.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/style.png"));
		m_mnuItemLang.add(m_mnuItemGerman);
		m_mnuItemLang.add(m_mnuItemEnglish);
		m_mnuItemLang.add(m_mnuItemEspagnol);
		m_mnuItemLang.add(m_mnuItemFrench);
		m_mnuItemLang.add(m_mnuItemItalien);
		m_mnuItemLang.add(m_mnuItemNeerlandais);
		m_mnuItemLang.add(m_mnuItemPolonais);
		m_mnuItemLang.add(m_mnuItemPortugais);
		m_mnuItemLang.add(m_mnuItemArabe);
		m_mnuItemLang.add(m_mnuItemChinois);
		m_mnuItemLang.add(m_mnuItemJaponais);
		m_mnuItemLang.add(m_mnuItemGrec);
		m_mnuItemLang.add(m_mnuItemRusse);
		m_mnuItemLang.add(m_mnuItemSuedois);
		m_mnuItemLang.add(m_mnuItemCoreen);
		
		// The ButtonGroup keeps at most one language checked. Picking a new one unchecks the old
		// one, which fires a DESELECTED event that itemStateChanged ignores, then a SELECTED event
		// for the new item.
		final ButtonGroup bg4 = new ButtonGroup();
		bg4.add(m_mnuItemGerman);
		bg4.add(m_mnuItemEnglish);
		bg4.add(m_mnuItemEspagnol);
		bg4.add(m_mnuItemFrench);
		bg4.add(m_mnuItemItalien);
		bg4.add(m_mnuItemNeerlandais);
		bg4.add(m_mnuItemPolonais);
		bg4.add(m_mnuItemPortugais);
		bg4.add(m_mnuItemArabe);
		bg4.add(m_mnuItemChinois);
		bg4.add(m_mnuItemJaponais);
		bg4.add(m_mnuItemGrec);
		bg4.add(m_mnuItemRusse);
		bg4.add(m_mnuItemSuedois);
		bg4.add(m_mnuItemCoreen);
		
		// Command items use translation ids 5 (Help), 7 (About), 19 (last version), 33 (Buy) and 2
		// (View); each is built with this controller passed in, and actionPerformed matches them
		// by source.
		m_mnuItemHelp        = CL_AWT.createMenuItem(this, CL_Translations.translateByID( 5, CL_Application.m_sLang));
		m_mnuItemAbout       = CL_AWT.createMenuItem(this, CL_Translations.translateByID( 7, CL_Application.m_sLang));
		m_mnuItemLastVersion = CL_AWT.createMenuItem(this, CL_Translations.translateByID(19, CL_Application.m_sLang));
		m_mnuItemBuy         = CL_AWT.createMenuItem(this, CL_Translations.translateByID(33, CL_Application.m_sLang));
		m_mnuItemView        = CL_AWT.createMenuItem(this, CL_Translations.translateByID( 2, CL_Application.m_sLang));
		
		m_mnuItemHelp.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/help.png"));
		m_mnuItemAbout.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/about.png"));
		m_mnuItemLastVersion.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/download.png"));
		m_mnuItemBuy.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/buy.png"));		
		m_mnuItemView.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/easyvoiceip.gif"));
		
		// A style item starts checked only when m_sStyle equals its label exactly, case included,
		// so stored values must keep this spelling.
		m_mnuItemJava     = CL_AWT.createRadioButtonMenuItem(this, "Java",     CL_Application.m_sStyle.equals("Java"));
		m_mnuItemWindows  = CL_AWT.createRadioButtonMenuItem(this, "Windows",  CL_Application.m_sStyle.equals("Windows"));
		m_mnuItemMotif    = CL_AWT.createRadioButtonMenuItem(this, "Motif",    CL_Application.m_sStyle.equals("Motif"));
		m_mnuItemGTK      = CL_AWT.createRadioButtonMenuItem(this, "GTK",      CL_Application.m_sStyle.equals("GTK"));
		m_mnuItemKunstoff = CL_AWT.createRadioButtonMenuItem(this, "Kunstoff", CL_Application.m_sStyle.equals("Kunstoff"));
		m_mnuItemMetal    = CL_AWT.createRadioButtonMenuItem(this, "Metal",    CL_Application.m_sStyle.equals("Metal"));
		m_mnuItemMacOS    = CL_AWT.createRadioButtonMenuItem(this, "MacOS",    CL_Application.m_sStyle.equals("MacOS"));
		
		// The style submenu title uses translation id 3.
		m_mnuItemStyle    = CL_AWT.createMenu(CL_Translations.translateByID(3, CL_Application.m_sLang));		
		m_mnuItemStyle.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/style2.png"));	
		m_mnuItemStyle.add(m_mnuItemJava);
		m_mnuItemStyle.add(m_mnuItemWindows);
		m_mnuItemStyle.add(m_mnuItemMotif);
		m_mnuItemStyle.add(m_mnuItemGTK);
		m_mnuItemStyle.add(m_mnuItemKunstoff);
		m_mnuItemStyle.add(m_mnuItemMetal);
		m_mnuItemStyle.add(m_mnuItemMacOS);
		
		// Second group, separate from the language group, so one style and one language can each
		// be checked at the same time.
		final ButtonGroup bg7 = new ButtonGroup();
		bg7.add(m_mnuItemJava);
		bg7.add(m_mnuItemWindows);
		bg7.add(m_mnuItemMotif);		
		bg7.add(m_mnuItemGTK);
		bg7.add(m_mnuItemKunstoff);
		bg7.add(m_mnuItemMetal);
		bg7.add(m_mnuItemMacOS);		
		
		// Creation du menu...
		final JPopupMenu popup = new JPopupMenu();
		// Popup layout, from top to bottom: View, then the Language and Style submenus, then Help
		// and About, then Buy and last version, then Exit, with separators between the blocks.
		popup.add(m_mnuItemView);
		popup.addSeparator();
		popup.add(m_mnuItemLang);
		popup.add(m_mnuItemStyle);
		popup.addSeparator();
		popup.add(m_mnuItemHelp);
		popup.add(m_mnuItemAbout);
		popup.addSeparator();
		popup.add(m_mnuItemBuy);
		popup.add(m_mnuItemLastVersion);
		popup.addSeparator();
		popup.add(m_mnuItemExit);
		
		// Creation de l'icône du System Tray...
		try
		{
			// The tooltip is empty and the AWT PopupMenu argument is null, so the tray shows no
			// AWT menu; the Swing popup is handed to CL_MouseAdapter, which gets this controller
			// as well. setImageAutoSize scales the image to the tray's icon size.
			m_trayIcon = new TrayIcon(icon, "", null);
			m_trayIcon.setImageAutoSize(true);
			m_trayIcon.addMouseListener(new CL_MouseAdapter(this, popup));
			
			// SystemTray.getSystemTray() throws UnsupportedOperationException when the platform
			// has no tray, and add() throws AWTException when the tray is unavailable; both land
			// in the catch below.
			SystemTray.getSystemTray().add(m_trayIcon);
		}
		catch (final AWTException | UnsupportedOperationException e)
		{
			// Without a tray the menu cannot be reached, so the user sees message 34 with the
			// running Java version appended, and the process ends with status 0.
			CL_OptionPane.showMessageDialog(null, CL_Translations.translateByID(34, CL_Application.m_sLang)+" ("+System.getProperty("java.version")+")", "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			System.exit(0);
		}
	}
	
	/**
	 * Called on a tray icon click; it does the same as the View menu item and needs initialize()
	 * to have created m_dlgView.
	 */
	public void iconClick()
	{
		m_dlgView.setDialogVisible();
	}
	
	//=================================================================================*
	//= Realise l'action associée à la sélection d'un item dans un checkbox            =*
	//=================================================================================*
	@Override
	public void itemStateChanged(final ItemEvent e)
	{	
		// Enregistre le nouveau style d'affichage ou la nouvelle langue...
		if (e.getStateChange() == ItemEvent.SELECTED)
		{			
			// Only SELECTED events act, so the DESELECTED event for the item being replaced
			// changes nothing. Each branch stores its value and shows message 6. Neither m_sLang
			// nor m_sStyle is updated here, so the notice appears in the old language and the menu
			// keeps its current labels and look.
			if (e.getSource() == m_mnuItemJava)
			{	
				// Stores the style under "STYLE" using the same string that initialize() compares
				// with m_sStyle.
				CL_Parameters.set("STYLE", "Java");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}				
			else if (e.getSource() == m_mnuItemWindows)
			{
				CL_Parameters.set("STYLE", "Windows");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemMotif)
			{
				CL_Parameters.set("STYLE", "Motif");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemGTK)
			{
				CL_Parameters.set("STYLE", "GTK");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemKunstoff)
			{
				CL_Parameters.set("STYLE", "Kunstoff");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemMetal)
			{
				CL_Parameters.set("STYLE", "Metal");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemMacOS)
			{
				CL_Parameters.set("STYLE", "MacOS");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemFrench)
			{
				// Language branches store the same three-letter codes that initialize() passes to
				// CL_Languages.selectByCode and compares with m_sLang, so a stored choice is
				// checked again when the menu is next built.
				CL_Parameters.set("LANG", "FRA");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemEnglish)
			{
				// English is stored as "GBR", the code used for the English item in initialize().
				CL_Parameters.set("LANG", "GBR");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemGerman)
			{
				// German is stored as "DEU"; the order of these branches does not matter, since
				// each source matches exactly one field.
				CL_Parameters.set("LANG", "DEU");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemItalien)
			{
				CL_Parameters.set("LANG", "ITA");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemNeerlandais)
			{
				CL_Parameters.set("LANG", "NEE");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemPortugais)
			{
				CL_Parameters.set("LANG", "POR");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemEspagnol)
			{
				CL_Parameters.set("LANG", "ESP");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemPolonais)
			{
				CL_Parameters.set("LANG", "POL");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemArabe)
			{
				CL_Parameters.set("LANG", "ARA");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemChinois)
			{
				CL_Parameters.set("LANG", "CHI");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemJaponais)
			{
				CL_Parameters.set("LANG", "JAP");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemGrec)
			{
				CL_Parameters.set("LANG", "GRE");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemRusse)
			{
				CL_Parameters.set("LANG", "RUS");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemSuedois)
			{
				CL_Parameters.set("LANG", "SUE");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}			
			else if (e.getSource() == m_mnuItemCoreen)
			{
				// Last branch; a SELECTED event from any other source falls through and does
				// nothing.
				CL_Parameters.set("LANG", "COR");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(6, CL_Application.m_sLang)), "EasyVoiceIP", javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}
		}
		
	}

	//---------------------------------------------------------------------------------------------------------------*
	// Gere l'executation d'action                                                                                         *
	//---------------------------------------------------------------------------------------------------------------*
	@Override
	public void actionPerformed(final ActionEvent e)
	{
		// Exit ends the process at once with status 0 and asks for no confirmation.
		if (e.getSource() == m_mnuItemExit)
		{
			System.exit(0);
		}
		else if (e.getSource() == m_mnuItemHelp)
	    {
	    	// The help page opens only when the desktop supports BROWSE; otherwise the click does
	    	// nothing. The current language code is added to the address as a query parameter.
	    	if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
	    	{
	    		try
	    		{
	    			// A malformed address raises URISyntaxException and a failed browser launch
	    			// raises IOException; both are printed to the error stream, and the user gets
	    			// no message.
	    			Desktop.getDesktop().browse(new URI("https://help.vendor.example/default.aspx?SOFTWARE=EV&LANGUAGE=" + CL_Application.m_sLang));
	    		}
	    		catch (final URISyntaxException e1)
	    		{
	    			e1.printStackTrace();
	    		}
	    		catch (final IOException e1)
	    		{
	    			e1.printStackTrace();
	    		}
	    	}
	    }
		else if (e.getSource() == m_mnuItemView)
		{
			// Shows the view dialog, the same path as iconClick().
			m_dlgView.setDialogVisible();
		}
		else if (e.getSource() == m_mnuItemAbout)
		{
			//- Génère la fenêtre du logiciel -                                               
			m_dlgAbout.initialize();
			// initialize() is called on the about dialog before every display, then the dialog is
			// centered on the screen, because a null reference component centers it, and shown.
			m_dlgAbout.setLocationRelativeTo(null);
			m_dlgAbout.setVisible(true);
		}
		else if (e.getSource() == m_mnuItemBuy)
		{
			// Same pattern as Help: the buy page opens with the language code only when BROWSE is
			// supported, and errors are only printed.
			if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
			{
				try
				{
					// IOException and URISyntaxException are caught in the reverse order from the
					// Help branch; the result is the same, since the two do not overlap.
					Desktop.getDesktop().browse(new URI("https://www.vendor.example/shareware-windows-macintosh-linux-solaris-easyvoiceip/easyvoiceip.aspx?LANGUAGE=" + CL_Application.m_sLang));
				}
				catch (final IOException e1)
				{
					e1.printStackTrace();
				}
				catch (final URISyntaxException e1)
				{
					e1.printStackTrace();
				}
			}
		}
			
		else if (e.getSource() == m_mnuItemLastVersion)
		{	
			// The upgrade object is neither kept nor started here, so whatever it does happens
			// inside its constructor, which is called with false.
			new CL_AutomaticUpgradeThread(false);
		}	
	}	
}
