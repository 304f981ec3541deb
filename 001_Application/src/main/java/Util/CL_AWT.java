/*
 * Builds preconfigured Swing components through static factory methods, so screens share the same
 * fonts, fixed preferred sizes and text direction. Each factory creates a new component and, in
 * most cases, sets a preferred size, most of them 23 pixels high. It applies one of the FONT_
 * constants inherited from CL_Constants. For most component types it switches to right-to-left
 * orientation when the static CL_Application.m_sLang equals "ARA". That language field is the only
 * outside state read; it is checked once per call, so components already built keep their
 * orientation if the language changes later. Overloads that take a listener register it on the new
 * component; the class itself holds no fields.
 */
package Util;

import Application.CL_Application;

import Constants.CL_Constants;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.MaskFormatter;

/**
 * Implementing CL_Constants is what puts FONT_ARIAL_PLAIN_13, FONT_ARIAL_BOLD_13 and the other
 * FONT_ names in scope without qualification. Every method is static and returns a component the
 * caller owns from then on.
 */
public class CL_AWT implements CL_Constants {

	/**
	 * Builds a radio-button menu item with an initial selection. The selection is set before the
	 * listener is attached, so the listener is not called for the starting state; if the two lines
	 * were swapped, passing selected as true would fire an item event at once. The item joins no
	 * ButtonGroup here, so any mutual exclusion with sibling items is up to the caller.
	 */
	public static JRadioButtonMenuItem createRadioButtonMenuItem(
			ItemListener listener, String text, boolean selected) {
		JRadioButtonMenuItem item = new JRadioButtonMenuItem(text);

		item.setSelected(selected);
		item.addItemListener(listener);
		item.setFont(FONT_ARIAL_PLAIN_13);
		// Exact, case-sensitive match against "ARA", so "ara" or any other value keeps the default
		// orientation. equals is called on m_sLang itself, so that field must be non-null before
		// any factory in this class runs, or a NullPointerException is thrown.
		if (CL_Application.m_sLang.equals("ARA"))
			 item.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return item;
	}

	/**
	 * Button 100 wide and 20 high, lower than the 23 pixels used by the other 100-plus-wide
	 * buttons. The JPanel argument is cast to ActionListener, so the panel must implement
	 * ActionListener or the cast throws ClassCastException before anything is returned.
	 */
	public static JButton createButton100(JPanel listener, String text) {
		JButton btn = new JButton(text);

		btn.setPreferredSize(new Dimension(100, 20));
		btn.addActionListener((ActionListener) listener);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * 60 by 23 button whose clicks go to the dialog. The dialog object must implement
	 * ActionListener for the cast to succeed.
	 */
	public static JButton createButton60(JDialog listener, String text) {
		JButton btn = new JButton(text);
		btn.setPreferredSize(new Dimension(60, 23));
		btn.addActionListener((ActionListener) listener);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * The createButton120 overloads differ only in the declared listener type: JDialog,
	 * JInternalFrame, JPanel or none. Java picks the overload from the caller's static type, and
	 * each version then casts to ActionListener at run time.
	 */
	public static JButton createButton120(JDialog listener, String text) {
		JButton btn = new JButton(text);
		btn.setPreferredSize(new Dimension(120, 23));
		btn.addActionListener((ActionListener) listener);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * JInternalFrame variant of the 120 by 23 button. The frame passed in must implement
	 * ActionListener.
	 */
	public static JButton createButton120(JInternalFrame listener, String text) {
		JButton btn = new JButton(text);
		btn.setPreferredSize(new Dimension(120, 23));
		btn.addActionListener((ActionListener) listener);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * JPanel variant of the 120 by 23 button, with the same cast requirement on the panel.
	 */
	public static JButton createButton120(JPanel listener, String text) {
		JButton btn = new JButton(text);
		btn.setPreferredSize(new Dimension(120, 23));
		btn.addActionListener((ActionListener) listener);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * The only button factory that registers no listener. The caller must call addActionListener
	 * itself, or clicks on this button reach no handler set up here.
	 */
	public static JButton createButton120(String text) {
		JButton btn = new JButton(text);
		btn.setPreferredSize(new Dimension(120, 23));
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * 140 by 23 button in the plain 13 font, wired to the dialog through the ActionListener cast.
	 */
	public static JButton createButton140(JDialog listener, String text) {
		JButton btn = new JButton(text);
		btn.setPreferredSize(new Dimension(140, 23));
		btn.addActionListener((ActionListener) listener);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * Attaches the listener before setting the size, the reverse of the other button factories.
	 * Neither step reads what the other sets, so the finished button is the same either way.
	 */
	public static JButton createButton150(JPanel listener, String text) {
		JButton btn = new JButton(text);
		btn.addActionListener((ActionListener) listener);
		btn.setPreferredSize(new Dimension(150, 23));
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * 200 by 23 button for a dialog. Like every button factory here it uses the plain 13 font.
	 */
	public static JButton createButton200(JDialog listener, String text) {

		JButton btn = new JButton(text);
		btn.setPreferredSize(new Dimension(200, 23));
		btn.addActionListener((ActionListener) listener);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * JInternalFrame version of the 200-wide button. The frame must implement ActionListener.
	 */
	public static JButton createButton200(JInternalFrame listener, String text) {
		JButton btn = new JButton(text);
		btn.setPreferredSize(new Dimension(200, 23));
		btn.addActionListener((ActionListener) listener);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * 300 by 23 button for a dialog listener.
	 */
	public static JButton createButton300(JDialog listener, String text) {
		JButton btn = new JButton(text);
		btn.setPreferredSize(new Dimension(300, 23));
		btn.addActionListener((ActionListener) listener);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * 300 by 23 button for an internal-frame listener.
	 */
	public static JButton createButton300(JInternalFrame listener, String text) {
		JButton btn = new JButton(text);
		btn.setPreferredSize(new Dimension(300, 23));
		btn.addActionListener((ActionListener) listener);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * 300 by 23 button for a panel listener. The panel must implement ActionListener.
	 */
	public static JButton createButton300(JPanel listener, String text) {
		JButton btn = new JButton(text);
		btn.setPreferredSize(new Dimension(300, 23));
		btn.addActionListener((ActionListener) listener);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * Narrow 50 by 23 button for a dialog listener.
	 */
	public static JButton createButton50(JDialog listener, String text) {
		JButton btn = new JButton(text);
		btn.setPreferredSize(new Dimension(50, 23));
		btn.addActionListener((ActionListener) listener);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * Only factory that accepts a JFrame as the listener. The frame must implement ActionListener.
	 */
	public static JButton createButton50(JFrame listener, String text) {
		JButton btn = new JButton(text);
		btn.setPreferredSize(new Dimension(50, 23));
		btn.addActionListener((ActionListener) listener);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * 50 by 23 button for an internal-frame listener.
	 */
	public static JButton createButton50(JInternalFrame listener, String text) {
		JButton btn = new JButton(text);
		btn.setPreferredSize(new Dimension(50, 23));
		btn.addActionListener((ActionListener) listener);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * Square 60 by 60 button, the only component here whose height is neither 20 nor 23.
	 */
	public static JButton createButton6060(JPanel listener, String text) {
		JButton btn = new JButton(text);
		btn.setPreferredSize(new Dimension(60, 60));
		btn.addActionListener((ActionListener) listener);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 btn.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return btn;
	}

	/**
	 * Check box with no text and no preferred size, so its size comes from the look and feel.
	 * Check boxes use the bold 13 font, while buttons use plain. No check-box factory attaches a
	 * listener.
	 */
	public static JCheckBox createCheckBox() {
		JCheckBox chk = new JCheckBox();
		chk.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}
	/**
	 * On check boxes the B suffix adds a blue foreground; everything else matches
	 * createCheckBox().
	 */
	public static JCheckBox createCheckBoxB() {
		JCheckBox chk = new JCheckBox();
		chk.setFont(FONT_ARIAL_BOLD_13);
		chk.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * Labelled check box with the same font and orientation handling as the empty one, sized by
	 * the look and feel.
	 */
	public static JCheckBox createCheckBox(String text) {
		JCheckBox chk = new JCheckBox(text);
		chk.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * Labelled check box in blue, bold 13, with no fixed size.
	 */
	public static JCheckBox createCheckBoxB(String text) {
		JCheckBox chk = new JCheckBox(text);
		chk.setFont(FONT_ARIAL_BOLD_13);
		chk.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * Check box fixed at 120 by 23 with the default foreground.
	 */
	public static JCheckBox createCheckBox120(String text) {
		JCheckBox chk = new JCheckBox(text);
		chk.setPreferredSize(new Dimension(120, 23));
		chk.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * Empty check box 200 by 23. Text can be set later with setText.
	 */
	public static JCheckBox createCheckBox200() {
		JCheckBox chk = new JCheckBox();
		chk.setPreferredSize(new Dimension(200, 23));
		chk.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * 200 by 23 labelled check box with the default foreground.
	 */
	public static JCheckBox createCheckBox200(String text) {
		JCheckBox chk = new JCheckBox(text);
		chk.setPreferredSize(new Dimension(200, 23));
		chk.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * 200 by 23 labelled check box in blue. The color is set before the font here, which has no
	 * effect on the result.
	 */
	public static JCheckBox createCheckBox200B(String text) {
		JCheckBox chk = new JCheckBox(text);
		chk.setPreferredSize(new Dimension(200, 23));
		chk.setForeground(Color.BLUE);
		chk.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * Empty 300 by 23 check box, default foreground.
	 */
	public static JCheckBox createCheckBox300() {
		JCheckBox chk = new JCheckBox();
		chk.setPreferredSize(new Dimension(300, 23));
		chk.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * Empty 300 by 23 check box in blue.
	 */
	public static JCheckBox createCheckBox300B() {
		JCheckBox chk = new JCheckBox();
		chk.setPreferredSize(new Dimension(300, 23));
		chk.setFont(FONT_ARIAL_BOLD_13);
		chk.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * Labelled 300 by 23 check box, default foreground.
	 */
	public static JCheckBox createCheckBox300(String text) {
		JCheckBox chk = new JCheckBox(text);
		chk.setPreferredSize(new Dimension(300, 23));
		chk.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * Labelled 300 by 23 check box in blue.
	 */
	public static JCheckBox createCheckBox300B(String text) {
		JCheckBox chk = new JCheckBox(text);
		chk.setPreferredSize(new Dimension(300, 23));
		chk.setFont(FONT_ARIAL_BOLD_13);
		chk.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * 400 by 23 labelled check box, default foreground.
	 */
	public static JCheckBox createCheckBox400(String text) {
		JCheckBox chk = new JCheckBox(text);
		chk.setPreferredSize(new Dimension(400, 23));
		chk.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * 400 by 23 labelled check box in blue.
	 */
	public static JCheckBox createCheckBox400B(String text) {
		JCheckBox chk = new JCheckBox(text);
		chk.setPreferredSize(new Dimension(400, 23));
		chk.setFont(FONT_ARIAL_BOLD_13);
		chk.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * 50 by 23 check box. At this width a text of more than a few characters will not fit in full
	 * in layouts that honour the preferred size.
	 */
	public static JCheckBox createCheckBox50(String text) {
		JCheckBox chk = new JCheckBox(text);
		chk.setPreferredSize(new Dimension(50, 23));
		chk.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * Blue version of the 50 by 23 check box.
	 */
	public static JCheckBox createCheckBox50B(String text) {
		JCheckBox chk = new JCheckBox(text);
		chk.setPreferredSize(new Dimension(50, 23));
		chk.setFont(FONT_ARIAL_BOLD_13);
		chk.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * Blue 120 by 23 check box, paired with createCheckBox120 above.
	 */
	public static JCheckBox createCheckBox120B(String text) {
		JCheckBox chk = new JCheckBox(text);
		chk.setPreferredSize(new Dimension(120, 23));
		chk.setFont(FONT_ARIAL_BOLD_13);
		chk.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * 500 by 23 labelled check box, default foreground.
	 */
	public static JCheckBox createCheckBox500(String text) {
		JCheckBox chk = new JCheckBox(text);
		chk.setPreferredSize(new Dimension(500, 23));
		chk.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * Blue 500 by 23 labelled check box.
	 */
	public static JCheckBox createCheckBox500B(String text) {
		JCheckBox chk = new JCheckBox(text);
		chk.setPreferredSize(new Dimension(500, 23));
		chk.setFont(FONT_ARIAL_BOLD_13);
		chk.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 chk.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return chk;
	}

	/**
	 * Check-box menu item. setState runs before the listener is added, so the initial value is not
	 * reported to the listener. The item is not placed in any menu here.
	 */
	public static JCheckBoxMenuItem createCheckBoxMenuItem(
			ItemListener listener, String text, boolean selected) {
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(text);
		item.setState(selected);
		item.addItemListener(listener);
		item.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 item.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return item;
	}

	/**
	 * Empty 100 by 23 combo box in the plain font; the caller adds the items. All combos use the
	 * raw JComboBox type, so they hold plain Objects and callers cast what getSelectedItem
	 * returns.
	 */
	public static JComboBox createCombo100() {
		JComboBox combo = new JComboBox();
		combo.setPreferredSize(new Dimension(100, 23));
		combo.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 combo.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return combo;
	}

	/**
	 * Empty 120 by 23 combo box, plain font.
	 */
	public static JComboBox createCombo120() {
		JComboBox combo = new JComboBox();
		combo.setPreferredSize(new Dimension(120, 23));
		combo.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 combo.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return combo;
	}

	/**
	 * The array goes straight to the JComboBox constructor, which lists the entries in array order
	 * and selects the first one when the array is not empty. For example, {"A","B"} shows A
	 * selected, and an empty array gives an empty combo with no selection.
	 */
	public static JComboBox createCombo120(String[] items) {
		JComboBox combo = new JComboBox(items);
		combo.setPreferredSize(new Dimension(120, 23));
		combo.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 combo.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return combo;
	}

	/**
	 * Empty 150 by 23 combo box, plain font.
	 */
	public static JComboBox createCombo150() {
		JComboBox combo = new JComboBox();
		combo.setPreferredSize(new Dimension(150, 23));
		combo.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 combo.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return combo;
	}

	/**
	 * 150 by 23 combo box filled from items, with the first entry selected when there is one.
	 */
	public static JComboBox createCombo150(String[] items) {
		JComboBox combo = new JComboBox(items);
		combo.setPreferredSize(new Dimension(150, 23));
		combo.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 combo.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return combo;
	}

	/**
	 * Empty 200 by 23 combo box. There is no array overload at this width.
	 */
	public static JComboBox createCombo200() {
		JComboBox combo = new JComboBox();
		combo.setPreferredSize(new Dimension(200, 23));
		combo.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 combo.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return combo;
	}

	/**
	 * Very narrow 25 by 23 combo box. The 25, 50 and 60 wide combos use the bold font; the
	 * 100-and-wider ones use plain.
	 */
	public static JComboBox createCombo25() {
		JComboBox combo = new JComboBox();
		combo.setPreferredSize(new Dimension(25, 23));
		combo.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 combo.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return combo;
	}

	/**
	 * 25 by 23 bold combo box filled from items.
	 */
	public static JComboBox createCombo25(String[] items) {
		JComboBox combo = new JComboBox(items);
		combo.setPreferredSize(new Dimension(25, 23));
		combo.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 combo.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return combo;
	}

	/**
	 * 60 by 23 bold combo box, offered only with an item array.
	 */
	public static JComboBox createCombo60(String[] items) {
		JComboBox combo = new JComboBox(items);
		combo.setPreferredSize(new Dimension(60, 23));
		combo.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 combo.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return combo;
	}

	/**
	 * Empty 300 by 23 combo box, plain font.
	 */
	public static JComboBox createCombo300() {
		JComboBox combo = new JComboBox();
		combo.setPreferredSize(new Dimension(300, 23));
		combo.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 combo.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return combo;
	}

	/**
	 * 300 by 23 combo box filled from items.
	 */
	public static JComboBox createCombo300(String[] items) {
		JComboBox combo = new JComboBox(items);
		combo.setPreferredSize(new Dimension(300, 23));
		combo.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 combo.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return combo;
	}

	/**
	 * Empty 400 by 23 combo box, plain font.
	 */
	public static JComboBox createCombo400() {
		JComboBox combo = new JComboBox();
		combo.setPreferredSize(new Dimension(400, 23));
		combo.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 combo.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return combo;
	}

	/**
	 * 400 by 23 combo box filled from items.
	 */
	public static JComboBox createCombo400(String[] items) {
		JComboBox combo = new JComboBox(items);
		combo.setPreferredSize(new Dimension(400, 23));
		combo.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 combo.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return combo;
	}

	/**
	 * Empty 50 by 23 combo box in the bold font.
	 */
	public static JComboBox createCombo50() {
		JComboBox combo = new JComboBox();
		combo.setPreferredSize(new Dimension(50, 23));
		combo.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 combo.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return combo;
	}

	/**
	 * 50 by 23 bold combo box filled from items.
	 */
	public static JComboBox createCombo50(String[] items) {
		JComboBox combo = new JComboBox(items);
		combo.setPreferredSize(new Dimension(50, 23));
		combo.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 combo.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return combo;
	}

	/**
	 * Numeric field formatted by a DecimalFormat built from pattern. For example, the pattern
	 * "0.00" displays a committed value of 3.5 as "3.50". DecimalFormat throws
	 * IllegalArgumentException for a pattern it cannot parse, and nothing here catches it. The
	 * decimal and mask fields never get right-to-left orientation, whatever the language.
	 */
	public static JFormattedTextField createDecimal25(String pattern, String value) {
		DecimalFormat formatter = new DecimalFormat (pattern);
		JFormattedTextField ftxt = new JFormattedTextField(formatter);
	    ftxt.setFont(FONT_ARIAL_BOLD_13);
	    ftxt.setPreferredSize(new Dimension(25, 23));
	    // setText puts the string into the document as given. The formatter is not applied to it
	    // at this point, so the text shows exactly as passed in.
	    ftxt.setText (value);
	    return ftxt;
	}

	/**
	 * Same as createDecimal25 but 50 pixels wide, bold 13, with the initial text set directly.
	 */
	public static JFormattedTextField createDecimal50(String pattern, String value) {
		DecimalFormat formatter = new DecimalFormat (pattern);
		JFormattedTextField ftxt = new JFormattedTextField(formatter);
	    ftxt.setFont(FONT_ARIAL_BOLD_13);
	    ftxt.setPreferredSize(new Dimension(50, 23));
	    ftxt.setText (value);
	    return ftxt;
	}

	/**
	 * Input field restricted by a MaskFormatter. For example, the mask "##-##" admits two digits,
	 * a literal dash and two more digits. m starts as null so it has a definite value for the
	 * constructor call below even when MaskFormatter throws ParseException for the mask.
	 */
	public static JFormattedTextField createFormattedTextField100(String mask) {
		MaskFormatter m = null;
		try {
			m = new MaskFormatter(mask);
		} catch (ParseException e) {
			;
		}

		// The field is 100 by 20 in bold, matching the height of the other 100-wide factories
		// rather than 23.
		JFormattedTextField ftxt = new JFormattedTextField(m);
		ftxt.setPreferredSize(new Dimension(100, 20));
		ftxt.setFont(FONT_ARIAL_BOLD_13);
		return ftxt;
	}

	/**
	 * 120 by 23 mask field with no font set, so it keeps the look-and-feel default font instead of
	 * the bold 13 used by the 100, 200 and 300 mask fields.
	 */
	public static JFormattedTextField createFormattedTextField120(String mask) {
		MaskFormatter m = null;
		try {
			m = new MaskFormatter(mask);
		} catch (ParseException e) {
			;
		}

		JFormattedTextField ftxt = new JFormattedTextField(m);
		ftxt.setPreferredSize(new Dimension(120, 23));
		return ftxt;
	}

	/**
	 * 200 by 23 mask field in the bold 13 font.
	 */
	public static JFormattedTextField createFormattedTextField200(String mask) {
		MaskFormatter m = null;
		try {
			m = new MaskFormatter(mask);
		} catch (ParseException e) {
			;
		}

		JFormattedTextField ftxt = new JFormattedTextField(m);
		ftxt.setPreferredSize(new Dimension(200, 23));
		ftxt.setFont(FONT_ARIAL_BOLD_13);
		return ftxt;
	}

	/**
	 * 300 by 23 mask field in the bold 13 font.
	 */
	public static JFormattedTextField createFormattedTextField300(String mask) {
		MaskFormatter m = null;
		try {
			m = new MaskFormatter(mask);
		} catch (ParseException e) {
			;
		}

		JFormattedTextField ftxt = new JFormattedTextField(m);
		ftxt.setPreferredSize(new Dimension(300, 23));
		ftxt.setFont(FONT_ARIAL_BOLD_13);
		return ftxt;
	}

	/**
	 * 50 by 23 mask field. Like the 120 and 70 versions it leaves the font at its default.
	 */
	public static JFormattedTextField createFormattedTextField50(String mask) {
		MaskFormatter m = null;
		try {
			m = new MaskFormatter(mask);
		} catch (ParseException e) {
			;
		}

		JFormattedTextField ftxt = new JFormattedTextField(m);
		ftxt.setPreferredSize(new Dimension(50, 23));
		return ftxt;
	}

	/**
	 * 70 by 23 mask field with the default font. It is the only 70-wide input factory;
	 * createLabel70 is its label counterpart.
	 */
	public static JFormattedTextField createFormattedTextField70(String mask) {
		MaskFormatter m = null;
		try {
			m = new MaskFormatter(mask);
		} catch (ParseException e) {
			;
		}

		JFormattedTextField ftxt = new JFormattedTextField(m);
		ftxt.setPreferredSize(new Dimension(70, 23));
		return ftxt;
	}

	/**
	 * Label with no preferred size, so layouts size it to its text. It uses the plain 13 font and
	 * the default color.
	 */
	public static JLabel createLabel(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
				 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * Unsized label in bold 13, default color. For labels the B suffix does not always mean the
	 * same thing, so read each body before picking one.
	 */
	public static JLabel createLabelB(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 100 by 20, bold and blue. The only difference from createLabel100B is the height: 20 here,
	 * 23 there.
	 */
	public static JLabel createLabel100(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(100, 20));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		lbl.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 100 by 23, bold and blue.
	 */
	public static JLabel createLabel100B(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(100, 23));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		lbl.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 120 by 23, bold and blue.
	 */
	public static JLabel createLabel120(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(120, 23));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		lbl.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 120 by 23 in bold with the default foreground. Here B drops the blue that createLabel120
	 * sets, the opposite of createLabel150B.
	 */
	public static JLabel createLabel120B(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(120, 23));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 120 by 23 using the larger bold 24 font and the default foreground.
	 */
	public static JLabel createLabel120B24(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(120, 23));
		lbl.setFont(FONT_ARIAL_BOLD_24);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 150 by 23 in bold 13 with the default foreground.
	 */
	public static JLabel createLabel150(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(150, 23));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 150 by 23, bold and blue.
	 */
	public static JLabel createLabel150B(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(150, 23));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		lbl.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 200 by 23, bold and blue. It sets the same properties as createLabel200B.
	 */
	public static JLabel createLabel200(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(200, 23));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		lbl.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 200 by 23, bold and blue.
	 */
	public static JLabel createLabel200B(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(200, 23));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		lbl.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 200 by 23 in the bold 24 font and blue.
	 */
	public static JLabel createLabel200B24(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(200, 23));
		lbl.setFont(FONT_ARIAL_BOLD_24);
		lbl.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 240 by 23, bold and blue, matching the width of createTextField240.
	 */
	public static JLabel createLabel240(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(240, 23));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		lbl.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 300 by 23, bold and blue.
	 */
	public static JLabel createLabel300(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(300, 23));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		lbl.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 300 by 23 in bold with the default foreground, unlike the blue createLabel300.
	 */
	public static JLabel createLabel300B(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(300, 23));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 300 by 23 in the bold 24 font and blue.
	 */
	public static JLabel createLabel300B24(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(300, 23));
		lbl.setFont(FONT_ARIAL_BOLD_24);
		lbl.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 400 by 23 in bold with the default foreground.
	 */
	public static JLabel createLabel400(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(400, 23));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 400 by 23, bold and blue.
	 */
	public static JLabel createLabel400B(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(400, 23));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		lbl.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 400 by 23 in the bold 20 font and magenta, the only factory using that font or color.
	 */
	public static JLabel createLabel400M20(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(400, 23));
		lbl.setFont(FONT_ARIAL_BOLD_20);
		lbl.setForeground(Color.MAGENTA);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 50 by 23, bold and blue.
	 */
	public static JLabel createLabel50(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(50, 23));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		lbl.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 500 by 23, bold and blue.
	 */
	public static JLabel createLabel500(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(500, 23));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		lbl.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 70 by 23, bold and blue, the same width as createFormattedTextField70.
	 */
	public static JLabel createLabel70(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(70, 23));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		lbl.setForeground(Color.BLUE);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * Unsized label in the bold 24 font and red, the only red component this class builds.
	 */
	public static JLabel createLabelB24(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setFont(FONT_ARIAL_BOLD_24);
		lbl.setForeground(Color.RED);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 100 by 20 label in the plain 13 font with the default color.
	 */
	public static JLabel createLabelW11(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(100, 20));
		lbl.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 150 by 20 label in bold 13, three pixels lower than createLabel150.
	 */
	public static JLabel createLabelW150(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(150, 20));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 100 by 20 label in bold 13; it differs from createLabelW11 only in the font weight.
	 */
	public static JLabel createLabelWB11(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(100, 20));
		lbl.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * 120 by 23 label in the bold 16 font with the default foreground.
	 */
	public static JLabel createLabelWB16(String text) {
		JLabel lbl = new JLabel(text);
		lbl.setPreferredSize(new Dimension(120, 23));
		lbl.setFont(FONT_ARIAL_BOLD_16);
		if (CL_Application.m_sLang.equals("ARA"))
			 lbl.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return lbl;
	}

	/**
	 * Menu in the plain 13 font, not attached to any menu bar here.
	 */
	public static JMenu createMenu(String text) {
		JMenu menu = new JMenu(text);
		menu.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 menu.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return menu;
	}

	/**
	 * Sets exactly the same properties as createMenu.
	 */
	public static JMenu createMenu12(String text) {
		JMenu menu = new JMenu(text);
		menu.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 menu.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return menu;
	}

	/**
	 * Menu item that takes any ActionListener directly, so no cast is involved. The caller must
	 * add the item to a menu.
	 */
	public static JMenuItem createMenuItem(ActionListener listener, String text) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(listener);
		item.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 item.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return item;
	}

	/**
	 * Bold version of createMenuItem, otherwise identical.
	 */
	public static JMenuItem createMenuItemB(ActionListener listener, String text) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(listener);
		item.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 item.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return item;
	}

	/**
	 * Unlike the other menu factories, this one adds the item to menu itself: JMenu.add(Action)
	 * builds a JMenuItem from the action, appends it and returns it. The accelerator is then
	 * copied from the action's ACCELERATOR_KEY value. The cast needs that value to be a KeyStroke
	 * or null; null leaves the item's accelerator as it is.
	 */
	public static JMenuItem createMenuItem12(JMenu menu, Action action) {
		JMenuItem item = menu.add(action);
		KeyStroke keyStroke = (KeyStroke) action.getValue(Action.ACCELERATOR_KEY);
		if (keyStroke != null)
			 item.setAccelerator(keyStroke);
		item.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 item.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return item;
	}

	/**
	 * Menu item whose clicks go to the panel. The panel must implement ActionListener or the cast
	 * throws ClassCastException.
	 */
	public static JMenuItem createMenuItem12(JPanel listener, String text) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener((ActionListener) listener);
		item.setFont(FONT_ARIAL_PLAIN_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 item.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return item;
	}

	/**
	 * Password field that echoes each typed character as '*', 150 by 23 in bold 13.
	 */
	public static JPasswordField createPasswordField150() {
		JPasswordField ptxt = new JPasswordField();
		ptxt.setEchoChar('*');
		ptxt.setFont(FONT_ARIAL_BOLD_13);
		ptxt.setPreferredSize(new Dimension(150, 23));
		if (CL_Application.m_sLang.equals("ARA"))
			 ptxt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return ptxt;
	}

	/**
	 * 200 by 23 password field with the same '*' echo and bold font.
	 */
	public static JPasswordField createPasswordField200() {
		JPasswordField ptxt = new JPasswordField();
		ptxt.setEchoChar('*');
		ptxt.setFont(FONT_ARIAL_BOLD_13);
		ptxt.setPreferredSize(new Dimension(200, 23));
		if (CL_Application.m_sLang.equals("ARA"))
			 ptxt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return ptxt;
	}

	/**
	 * 300 by 23 password field with the same '*' echo and bold font.
	 */
	public static JPasswordField createPasswordField300() {
		JPasswordField ptxt = new JPasswordField();
		ptxt.setEchoChar('*');
		ptxt.setFont(FONT_ARIAL_BOLD_13);
		ptxt.setPreferredSize(new Dimension(300, 23));
		if (CL_Application.m_sLang.equals("ARA"))
			 ptxt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return ptxt;
	}

	/**
	 * Radio button with no preferred size and the given initial selection. No radio factory adds a
	 * ButtonGroup or listener, so grouping with siblings and reacting to changes are up to the
	 * caller.
	 */
	public static JRadioButton createRadio(String text, boolean selected) {
		JRadioButton rad = new JRadioButton(text);
		rad.setFont(FONT_ARIAL_BOLD_13);
		rad.setSelected(selected);
		if (CL_Application.m_sLang.equals("ARA"))
			 rad.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return rad;
	}

	/**
	 * The 120-wide radio is the only one in the plain font; the unsized, 200 and 300 versions use
	 * bold.
	 */
	public static JRadioButton createRadio120(String text, boolean selected) {
		JRadioButton rad = new JRadioButton(text);
		rad.setPreferredSize(new Dimension(120, 23));
		rad.setFont(FONT_ARIAL_PLAIN_13);
		rad.setSelected(selected);
		if (CL_Application.m_sLang.equals("ARA"))
			 rad.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return rad;
	}

	/**
	 * 200 by 23 radio button in bold 13.
	 */
	public static JRadioButton createRadio200(String text, boolean selected) {
		JRadioButton rad = new JRadioButton(text);
		rad.setPreferredSize(new Dimension(200, 23));
		rad.setFont(FONT_ARIAL_BOLD_13);
		rad.setSelected(selected);
		if (CL_Application.m_sLang.equals("ARA"))
			 rad.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return rad;
	}

	/**
	 * 300 by 23 radio button in bold 13.
	 */
	public static JRadioButton createRadio300(String text, boolean selected) {
		JRadioButton rad = new JRadioButton(text);
		rad.setPreferredSize(new Dimension(300, 23));
		rad.setFont(FONT_ARIAL_BOLD_13);
		rad.setSelected(selected);
		if (CL_Application.m_sLang.equals("ARA"))
			 rad.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return rad;
	}

	/**
	 * 100 by 20 text field filled with the given text. Every JTextField factory here uses the bold
	 * 13 font.
	 */
	public static JTextField createTextField100(String text) {
		JTextField txt = new JTextField(text);
		txt.setPreferredSize(new Dimension(100, 20));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * Empty 120 by 23 text field. The String overload below differs only in the starting text.
	 */
	public static JTextField createTextField120() {
		JTextField txt = new JTextField();
		txt.setPreferredSize(new Dimension(120, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * 120 by 23 text field filled with the given text.
	 */
	public static JTextField createTextField120(String text) {
		JTextField txt = new JTextField(text);
		txt.setPreferredSize(new Dimension(120, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * Empty 200 by 23 text field.
	 */
	public static JTextField createTextField200() {
		JTextField txt = new JTextField();
		txt.setPreferredSize(new Dimension(200, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * 200 by 23 text field filled with the given text.
	 */
	public static JTextField createTextField200(String text) {
		JTextField txt = new JTextField(text);
		txt.setPreferredSize(new Dimension(200, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * 240 by 23 text field filled with the given text. There is no empty overload at this width.
	 */
	public static JTextField createTextField240(String text) {
		JTextField txt = new JTextField(text);
		txt.setPreferredSize(new Dimension(240, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * Empty 275 by 23 text field.
	 */
	public static JTextField createTextField275() {
		JTextField txt = new JTextField();
		txt.setPreferredSize(new Dimension(275, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * Empty 300 by 23 text field that follows the language setting, unlike createTextField300L
	 * below.
	 */
	public static JTextField createTextField300() {
		JTextField txt = new JTextField();
		txt.setPreferredSize(new Dimension(300, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	// Always left-to-right, regardless of the application language
	public static JTextField createTextField300L() {
		JTextField txt = new JTextField();
		txt.setPreferredSize(new Dimension(300, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		return txt;
	}

	/**
	 * 300 by 23 text field filled with the given text, oriented right-to-left when the language is
	 * "ARA".
	 */
	public static JTextField createTextField300(String text) {
		JTextField txt = new JTextField(text);
		txt.setPreferredSize(new Dimension(300, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * Empty 360 by 23 text field.
	 */
	public static JTextField createTextField360() {
		JTextField txt = new JTextField();
		txt.setPreferredSize(new Dimension(360, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * 360 by 23 text field filled with the given text.
	 */
	public static JTextField createTextField360(String text) {
		JTextField txt = new JTextField(text);
		txt.setPreferredSize(new Dimension(360, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * Empty 400 by 23 text field.
	 */
	public static JTextField createTextField400() {
		JTextField txt = new JTextField();
		txt.setPreferredSize(new Dimension(400, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * Empty 485 by 23 text field.
	 */
	public static JTextField createTextField485() {
		JTextField txt = new JTextField();
		txt.setPreferredSize(new Dimension(485, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * Empty 50 by 23 text field.
	 */
	public static JTextField createTextField50() {
		JTextField txt = new JTextField();
		txt.setPreferredSize(new Dimension(50, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * Empty 500 by 23 text field.
	 */
	public static JTextField createTextField500() {
		JTextField txt = new JTextField();
		txt.setPreferredSize(new Dimension(500, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * 500 by 23 text field filled with the given text.
	 */
	public static JTextField createTextField500(String text) {
		JTextField txt = new JTextField(text);
		txt.setPreferredSize(new Dimension(500, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * Empty 600 by 23 text field.
	 */
	public static JTextField createTextField600() {
		JTextField txt = new JTextField();
		txt.setPreferredSize(new Dimension(600, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * Empty 700 by 23 text field.
	 */
	public static JTextField createTextField700() {
		JTextField txt = new JTextField();
		txt.setPreferredSize(new Dimension(700, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * 850 by 23 text field filled with the given text, the widest component this class builds.
	 */
	public static JTextField createTextField850(String text) {
		JTextField txt = new JTextField(text);
		txt.setPreferredSize(new Dimension(850, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

	/**
	 * Empty 90 by 23 text field, the last of the text-field factories.
	 */
	public static JTextField createTextField90() {
		JTextField txt = new JTextField();
		txt.setPreferredSize(new Dimension(90, 23));
		txt.setFont(FONT_ARIAL_BOLD_13);
		if (CL_Application.m_sLang.equals("ARA"))
			 txt.setComponentOrientation(ComponentOrientation.
			 RIGHT_TO_LEFT);
		return txt;
	}

}
