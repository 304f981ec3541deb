package Application.View;

import static Tests.CL_Support.*;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/*
 * A's side of a call in a process of its own (002's CL_CallTest): the call window to 127.0.0.1, ports (A) and (B)
 * given; a line on stdin hangs up, the next closes the window
 */
public class CL_CallDriver {

	/**
	 * args[0] fills port A (audio out), args[1] port B (audio in). CONNECTED and HUNG UP are
	 * printed on stdout so the parent process can follow each step.
	 */
	public static void main(String[] _args) throws Exception {
		CL_ViewDialog view = new CL_ViewDialog();
		JTextField portA = field(view, "m_txtPortAudioOut");
		JTextField portB = field(view, "m_txtPortAudioIn");
		JButton connect = field(view, "m_btnConnect");
		JPanel in = field(view, "m_pnlThreadAudioIn");
		JPanel out = field(view, "m_pnlThreadAudioOut");
		// Both ports are set on the event thread, before the connect click.
		SwingUtilities.invokeAndWait(() -> {
			portA.setText(_args[0]);
			portB.setText(_args[1]);
		});
		click(connect);
		// The call counts as connected only when the tooltip and both audio panels agree.
		waitFor(() -> "Connected !".equals(connect.getToolTipText()) && Color.GREEN.equals(in.getBackground()) && Color.GREEN.equals(out.getBackground()));
		System.out.println("CONNECTED");
		BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
		stdin.readLine();
		click(connect);
		waitFor(() -> "Disconnected !".equals(connect.getToolTipText()) && Color.RED.equals(in.getBackground()) && Color.RED.equals(out.getBackground()));
		System.out.println("HUNG UP");
		stdin.readLine();
		JDialog dialog = field(view, "dialog");
		// WINDOW_CLOSING runs the dialog's own closing handling, as a click on its close box
		// would.
		dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
	}
}
