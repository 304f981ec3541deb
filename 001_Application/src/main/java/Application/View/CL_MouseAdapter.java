package Application.View;

import Application.Controller.CL_Controller;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/*
 * mouse on the tray icon: left click shows / hides the call window, right click the menu
 */
public class CL_MouseAdapter extends MouseAdapter {

	private CL_Controller m_controller = null;
	private JPopupMenu m_popup = null;

	public CL_MouseAdapter(CL_Controller _controller, JPopupMenu _popup) {
		
		m_controller = _controller;
		m_popup = _popup;
	}

	public void mouseClicked(MouseEvent e) {
		
		if (e.getButton() == MouseEvent.BUTTON1)
			m_controller.iconClick();
	}

	public void mouseReleased(MouseEvent e) {
		
		if (e.getButton() == MouseEvent.BUTTON3) {
			m_popup.setLocation(e.getXOnScreen(), e.getYOnScreen());
			m_popup.setInvoker(m_popup);
			m_popup.setVisible(true);
		}
	}
}
