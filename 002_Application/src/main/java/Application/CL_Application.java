/*
 * Runs a two-port peer audio link. After a splash pause it shows the machine's external and local
 * addresses, copies them to the clipboard, and offers two port fields and a connect button.
 * Connecting starts one listener thread per port: port A accepts a peer whose bytes are played on
 * an output line, and port B accepts a peer that is sent microphone capture. The listener, stream
 * and exit threads coordinate through shared volatile "alive" flags, which ask a loop to continue,
 * and "running" flags, which are true while a thread is inside run. A coloured panel shows each
 * side's state, and the port fields unlock once all four running flags are false.
 */
package Application;

import Constants.CL_Constants;

import SplashScreen.CL_AsyncImageLoader;
import SplashScreen.CL_SplashScreen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.TargetDataLine;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class CL_Application implements CL_Constants {
	public static String m_sLang = "GBR";
	public static String m_sStyle = null;
	/**
	 * Holds the working directory the JVM was started from.
	 */
	public static String DEFAULT_JAR = System.getProperty("user.dir");
//-----------------------------------------------------------------------------
	public static void main(String _args[]) {
		// main returns as soon as the constructor does; the visible dialogs keep the JVM alive,
		// and closing the main dialog ends it through CL_ThreadExit(0).
		new CL_Application();
	}
//-----------------------------------------------------------------------------
	private JTextField m_txtPortAudioIn = null;
	/**
	 * The port fields are read as text when the listeners bind, so they are disabled while
	 * connected; an edit made then could not change the ports already bound.
	 */
	private JTextField m_txtPortAudioOut = null;
	private JButton m_btnConnect = null;
	private JButton m_btnHelpConnect = null;
//-----------------------------------------------------------------------------
// AudioInput
	private Socket clientAudioIn = null;
	/**
	 * Port A state: the accepted socket, its server socket and the stream the playback thread
	 * reads from. The listener and exit threads replace or null all three.
	 */
	private ServerSocket serverSocketAudioIn = null;
	private DataInputStream dAudioIn = null;
//-----------------------------------------------------------------------------
// AudioOutput
	private Socket clientAudioOut = null;
	/**
	 * Port B state: the accepted socket, its server socket and the stream the capture thread
	 * writes to.
	 */
	private ServerSocket serverSocketAudioOut = null;
	private DataOutputStream dAudioOut = null;
//-----------------------------------------------------------------------------
	private volatile boolean m_isAliveListenThreadAudioIn = false;
	/**
	 * Each alive flag is a request: its thread keeps looping while it is true, and setting it
	 * false asks the thread to stop after its current blocking call returns.
	 */
	private volatile boolean m_isAliveListenThreadAudioOut = false;
	private volatile boolean m_isAliveThreadAudioIn = false;
	private volatile boolean m_isAliveThreadAudioOut = false;

	/**
	 * Each running flag is set true at the start of run and false as the last step of its finally,
	 * so other threads poll it every 100 ms to wait for that thread to finish.
	 */
	private volatile boolean m_isRunningListenThreadAudioIn = false;
	private volatile boolean m_isRunningListenThreadAudioOut = false;
	private volatile boolean m_isRunningThreadAudioIn = false;
	private volatile boolean m_isRunningThreadAudioOut = false;
//-----------------------------------------------------------------------------
	private JPanel m_pnlThreadAudioIn = null;
	/**
	 * Indicator colours: red idle, orange listening or tearing down, green streaming, pink stream
	 * thread ended.
	 */
	private JPanel m_pnlThreadAudioOut = null;
//-----------------------------------------------------------------------------
	private boolean m_isConnected = false;
//-----------------------------------------------------------------------------
	private int m_iBuffer = 1024;
	
	/**
	 * Builds the whole UI on the calling thread. It blocks 3 seconds on the splash and blocks on
	 * network I/O for the external address, then shows the main dialog and a firewall information
	 * dialog.
	 */
	public CL_Application() {
		CL_SplashScreen splash = new CL_SplashScreen();
		splash.setUndecorated(true);
		splash.positionAtCenter(1,1);
		splash.setVisible(true);

		// The loader runs on its own thread with the splash passed in; the fixed 3000 ms sleep
		// below, not the loader finishing, decides how long the splash stays up.
		CL_AsyncImageLoader loader = new CL_AsyncImageLoader(splash);
		loader.start();
		
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		splash.setVisible(false);
		
		// nextInt(10) returns 0 to 9, so a browser page opens on about one start in ten, and only
		// where the desktop supports browsing.
		Random rn = new Random();
		if (rn.nextInt(10) == 0 && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
			try {
				Desktop.getDesktop().browse(new URI("https://redirections.vendor.example/redirections.aspx?SOFTWARE=EV"));
		   	} catch (Exception e) {
		   		e.printStackTrace();
		   	}
		}
		rn = null;

		String sIP = "IP : UNKNOWN / UNKNOWN";
		String sInternIP = "UNKNOWN";
		// getLocalHost may resolve to a loopback or any local interface address; if the lookup
		// fails the label shows "ERROR".
		try {
			sInternIP = InetAddress.getLocalHost().getHostAddress();
		}
		catch (UnknownHostException e) {
			sInternIP = "ERROR";
		}
		
		String sExternIP = "IP : UNKNOWN";
		URLConnection myConnection = null;
		BufferedReader in = null;
		try {
		    URL homepage = new URL("http://checkip.dyndns.org/");
		    myConnection = homepage.openConnection();
		    in = new BufferedReader(new InputStreamReader(myConnection.getInputStream()));
		    String inputLine = null;
		    if ((inputLine = in.readLine()) != null) {
			    Pattern myPattern = Pattern.compile("[.0-9]+");
			    Matcher myMatcher = myPattern.matcher(inputLine);
			    if (myMatcher.find()) {
					sExternIP = "IP : "+myMatcher.group();
			    }
		    }
		}
		catch (Exception e) {
			sExternIP = "IP : ERROR";
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(sIP), null);
		}
		finally {
			// Closing in finally releases the reader whether the lookup succeeded or threw.
			if (in != null) { try { in.close(); } catch (Exception e) {} }
		
			in = null;
			myConnection = null;
		}
		
		sIP = sExternIP + " / " + sInternIP;
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(sIP), null);
		
		JDialog dialog = new JDialog();
		dialog.setTitle(SOFTWARE);
		dialog.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/easyvoiceip.gif")));
		// Shutdown runs on its own thread because CL_ThreadExit sleeps while polling. Option 0
		// ends the process once sockets and threads are released.
		dialog.addWindowListener(new WindowAdapter() {
	    	public void windowClosing(WindowEvent e) {
	    		new CL_ThreadExit(0).start();
	    	}
	    });
	
		JPanel pnlCenter = new JPanel();
    	
		JLabel lblMyIP = null;
		pnlCenter.add(lblMyIP = new JLabel(sIP));
		lblMyIP.setFont(CL_Constants.FONT_ARIAL_BOLD_24);
		lblMyIP.setForeground(Color.BLUE);
		
		JLabel lblPort = null;
		pnlCenter.add(lblPort = new JLabel(" PORT :"));
		lblPort.setFont(CL_Constants.FONT_ARIAL_BOLD_16);
		
		JLabel lblPortAudioIn = null;
		pnlCenter.add(lblPortAudioIn = new JLabel("(A)"));
		lblPortAudioIn.setFont(CL_Constants.FONT_ARIAL_BOLD_14);
		
		// The fields hold free text with defaults 80 and 443; they are only validated when Connect
		// is pressed.
		pnlCenter.add(m_txtPortAudioIn = new JTextField("80"));
		m_txtPortAudioIn.setFont(CL_Constants.FONT_ARIAL_BOLD_16);
		m_txtPortAudioIn.setPreferredSize(new Dimension(60, 25));
		
		m_pnlThreadAudioIn = new JPanel();
		m_pnlThreadAudioIn.setPreferredSize(new Dimension(25, 25));
		pnlCenter.add(m_pnlThreadAudioIn);

		JLabel lblPortAudioOut = null;
		pnlCenter.add(lblPortAudioOut = new JLabel("(B)"));
		lblPortAudioOut.setFont(CL_Constants.FONT_ARIAL_BOLD_14);
		
		pnlCenter.add(m_txtPortAudioOut = new JTextField("443"));
		m_txtPortAudioOut.setFont(CL_Constants.FONT_ARIAL_BOLD_16);
		m_txtPortAudioOut.setPreferredSize(new Dimension(60, 25));
		
		m_pnlThreadAudioOut = new JPanel();
		m_pnlThreadAudioOut.setPreferredSize(new Dimension(25, 25));
		pnlCenter.add(m_pnlThreadAudioOut);
		
		pnlCenter.add(m_btnHelpConnect = new JButton());
		m_btnHelpConnect.setPreferredSize(new Dimension(25, 25));
		m_btnHelpConnect.setToolTipText("Disconnected !");
		m_btnHelpConnect.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/helpconn.png"))));
		m_btnHelpConnect.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
					try {
						// The raw field texts are appended as query parameters. Text that is not
						// valid in a URI makes the URI constructor throw, and that exception is
						// only printed.
						Desktop.getDesktop().browse(new URI("https://www.vendor.example/IP/myPortsScanner.aspx?LANGUAGE=GBR&PROGRAM=easyexchangeip&PORTA="+m_txtPortAudioIn.getText()+"&PORTB="+m_txtPortAudioOut.getText()));
				   	} catch (IOException e1) {
				   		e1.printStackTrace();
				   	} catch (URISyntaxException e2) {
				   		e2.printStackTrace();
				   	}
				}
				
			}
		});
		
		pnlCenter.add(new JLabel(" "));
		pnlCenter.add(m_btnConnect = new JButton());
		m_btnConnect.setPreferredSize(new Dimension(25, 25));
		m_btnConnect.setToolTipText("Disconnected !");
		m_btnConnect.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/disconnected.png"))));
		m_btnConnect.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// When disconnected, each port must parse as an int in 1..65535. The first invalid
				// field turns red and the click stops there, so "0", "70000" or "abc" in port A
				// leaves port B unchecked.
				if (m_isConnected == false) {
					m_txtPortAudioIn.setBackground(Color.WHITE);
					m_txtPortAudioOut.setBackground(Color.WHITE);
					
					try {
	        			int iAudioIn = Integer.parseInt(m_txtPortAudioIn.getText());
	        			if (iAudioIn < 1 || iAudioIn > 65535) {
	        				m_txtPortAudioIn.setBackground(Color.RED);
	        				return;
	        			}
	        		}
					catch (Exception _ex1) {
						m_txtPortAudioIn.setBackground(Color.RED);
						return;
					}

					try {
	        			int iAudioOut = Integer.parseInt(m_txtPortAudioOut.getText());
	        			if (iAudioOut < 1 || iAudioOut > 65535) {
	        				m_txtPortAudioOut.setBackground(Color.RED);
	        				return;
	        			}
	        		}
					catch (Exception _ex1) {
						m_txtPortAudioOut.setBackground(Color.RED);
						return;
					}

	        		// A listener starts only if it is not already running, so a click while one is
	        		// still tearing down does not bind its port a second time.
	        		if (m_isRunningListenThreadAudioIn == false) new CL_ListenServerThreadAudioIn().start();
					if (m_isRunningListenThreadAudioOut == false) new CL_ListenServerThreadAudioOut().start();
				}
				else {
					// When connected, the same button tears everything down with option 1, which
					// keeps the application open.
					new CL_ThreadExit(1).start();
				}
			}
		});

		dialog.add(pnlCenter);
		// Both indicators start red, and setMenusEnabled(true) sets the button's disconnected icon
		// and tooltip before the dialog is packed.
		m_pnlThreadAudioOut.setBackground(Color.RED);
		m_pnlThreadAudioIn.setBackground(Color.RED);
		setMenusEnabled(true);
		dialog.pack();
		dialog.setResizable(false);
		dialog.setVisible(true);
		// Called after setVisible, so the dialog, already shown, is moved to the top-left corner.
		dialog.setLocation(25, 25);

		// A second, static dialog holds firewall information and is centred on screen; its OK
		// button only hides it.
		final JDialog dlgFirewall = new JDialog();
		dlgFirewall.setTitle(SOFTWARE + " - Firewall");
		dlgFirewall.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/easyvoiceip.gif")));

        JLabel lblIconW = new JLabel("");
        lblIconW.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/infos.png"))));
        lblIconW.setPreferredSize(new Dimension(50, 380));
        dlgFirewall.add(lblIconW, BorderLayout.WEST);

        JLabel lblIconC = new JLabel("");
        lblIconC.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/firewall.png"))));
        lblIconC.setPreferredSize(new Dimension(526, 380));
        dlgFirewall.add(lblIconC, BorderLayout.CENTER);

        JButton btnOK = new JButton("");
        btnOK.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/button_ok.png"))));
        btnOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dlgFirewall.setVisible(false);
			}
		});

		dlgFirewall.add(btnOK,BorderLayout.SOUTH);
        dlgFirewall.pack();
        dlgFirewall.setResizable(false);
        dlgFirewall.setLocationRelativeTo(null);
        dlgFirewall.setVisible(true);
	}

	/**
	 * The cells of this table model can never be edited by the user.
	 */
	class myTableModel extends DefaultTableModel {
	    private static final long serialVersionUID = 1L;

	    public boolean isCellEditable(int row, int column) {
	        return false;
	    }
	}

	class myTableCellRenderer extends DefaultTableCellRenderer {
    	private static final long serialVersionUID = 1L;
    
    	public myTableCellRenderer() {
    		super();
    	}
    
    	public Component getTableCellRendererComponent(JTable table, Object value,
        	boolean isSelected, boolean hasFocus, int row, int column) {
    		Component cell = super.getTableCellRendererComponent(table, value,
            	isSelected, hasFocus, row, column);

    		// Rows whose value text starts with "#YOU#>" get blue, and all others get green. value
    		// must be non-null, since toString is called on it.
    		if (value.toString().startsWith("#YOU#>")) {
    			cell.setBackground(new Color(119, 181, 254));
    		}
    		else {
    			cell.setBackground(new Color(176, 242, 182));
    		}

			return cell;
    	}
	}

	/**
	 * Shutdown thread: clears every alive flag, closes streams and sockets to unblock any accept
	 * or read, waits for all four running flags, then resets the indicators. Option 0 then exits
	 * the JVM; any other value leaves it running.
	 */
	class CL_ThreadExit extends java.lang.Thread implements java.lang.Runnable {
		private int iOption = 0;
		
		public CL_ThreadExit(int _iOption) {
			super();
			iOption = _iOption;
		}

		@Override
		public void run() {
			m_isAliveListenThreadAudioIn = false;
			m_isAliveListenThreadAudioOut = false;
			m_isAliveThreadAudioIn = false;
			m_isAliveThreadAudioOut = false;
			
			try { dAudioIn.reset(); } catch (Exception _e) {}
			// Closing is what breaks blocked calls: accept throws once its server socket is
			// closed, and readFully or write fail once the client socket is closed. Each loop can
			// then reach its finally.
			if (dAudioIn != null) { try { dAudioIn.close(); } catch (Exception _e) {} } dAudioIn = null;
			if (dAudioOut != null) { try { dAudioOut.close(); } catch (Exception _e) {} } dAudioOut = null;
			if (clientAudioIn != null) { try { clientAudioIn.close(); } catch (Exception _e) {} } clientAudioIn = null;
			if (clientAudioOut != null) { try { clientAudioOut.close(); } catch (Exception _e) {} } clientAudioOut = null;
			if (serverSocketAudioIn != null) { try { serverSocketAudioIn.close(); } catch (Exception _e) {} } serverSocketAudioIn = null;
			if (serverSocketAudioOut != null) { try { serverSocketAudioOut.close(); } catch (Exception _e) {} } serverSocketAudioOut = null;
			
			// Waits for playback, then capture, then both listeners, polling each flag every 100
			// ms. A thread that stays in a blocking call holds this loop until it returns.
			while(m_isRunningThreadAudioIn == true) { try	{ Thread.sleep(100); } catch (Exception _e) {} }
			while(m_isRunningThreadAudioOut == true) { try	{ Thread.sleep(100); } catch (Exception _e) {} }
			while(m_isRunningListenThreadAudioIn == true) { try	{ Thread.sleep(100); } catch (Exception _e) {} }
			while(m_isRunningListenThreadAudioOut == true) { try	{ Thread.sleep(100); } catch (Exception _e) {} }
			
			m_pnlThreadAudioIn.setBackground(Color.RED);
			m_pnlThreadAudioOut.setBackground(Color.RED);
			
			// After the waits all four flags are normally false, so this re-enables the port
			// fields and the help button.
			if (m_isRunningListenThreadAudioIn == false && m_isRunningListenThreadAudioOut == false && m_isRunningThreadAudioIn == false && m_isRunningThreadAudioOut == false) {
				setMenusEnabled(true);
			}
			
			if (iOption == 0) {
				System.exit(0);
			}
		}
	}

	/**
	 * true means idle: it clears m_isConnected, shows the disconnected icon and re-enables the
	 * fields. false marks the state connected and locks the fields and the help button. The
	 * Connect handler reads m_isConnected to decide between starting and stopping.
	 */
	private void setMenusEnabled(boolean _b) {
		if (_b) {
			m_isConnected = false;
			m_btnConnect.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/disconnected.png"))));
			m_btnConnect.setToolTipText("Disconnected !");
			m_btnHelpConnect.setEnabled(true);
			m_txtPortAudioIn.setEnabled(true);
			m_txtPortAudioOut.setEnabled(true);
		}
		else {
			m_isConnected = true;
			m_btnConnect.setToolTipText("Connected !");
			m_btnConnect.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/connected.png"))));
			m_btnHelpConnect.setEnabled(false);
			m_txtPortAudioIn.setEnabled(false);
			m_txtPortAudioOut.setEnabled(false);
		}
	}

	/**
	 * Port A listener: binds lazily and accepts peers in a loop. For each peer it waits for any
	 * previous playback thread to finish, then wraps the new socket and starts a fresh playback
	 * thread.
	 */
	public class CL_ListenServerThreadAudioIn extends java.lang.Thread {
		CL_ListenServerThreadAudioIn() {
			setPriority(Thread.MIN_PRIORITY);
		}

		@Override
		public void run() {
			m_isRunningListenThreadAudioIn = true;
			setMenusEnabled(false);
			m_pnlThreadAudioIn.setBackground(Color.ORANGE);

			try {
				m_isAliveListenThreadAudioIn = true;

				while(m_isAliveListenThreadAudioIn) {
					// The server socket is created once, on the first pass, from field text the
					// Connect handler has already validated.
					if (serverSocketAudioIn == null) serverSocketAudioIn = new ServerSocket(Integer.parseInt(m_txtPortAudioIn.getText()));
					Socket previousAudioIn = clientAudioIn;
					clientAudioIn = serverSocketAudioIn.accept();
					// A new peer replaces the old one. Closing the previous socket makes the
					// running playback thread's readFully fail and exit, and the wait below
					// depends on that.
					if (previousAudioIn != null) { try { previousAudioIn.close(); } catch (Exception _e) {} }
					while(m_isRunningThreadAudioIn == true) { try	{ Thread.sleep(100); } catch (Exception _ex1) {} }
					if (clientAudioIn.isConnected() == true) {
						dAudioIn = new DataInputStream(clientAudioIn.getInputStream());
						if (m_isRunningThreadAudioIn == false) new CL_ThreadAudioIn().start();
					}
				}
			}
			catch (Exception _e) {
				// Any exception ends the loop and falls into cleanup, including accept failing
				// after CL_ThreadExit closes the server socket.
				_e.printStackTrace();
			}
			finally {
				// Asks playback to stop and waits for it before closing the stream and sockets it
				// reads from. Orange marks this teardown phase and red marks its end.
				m_isAliveThreadAudioIn = false;
				m_pnlThreadAudioIn.setBackground(Color.ORANGE);

				while(m_isRunningThreadAudioIn == true) {
					try	{ Thread.sleep(100); } catch (Exception _ex1) {}
				}

				if (dAudioIn != null) { try { dAudioIn.close(); } catch (Exception _e) {} } dAudioIn = null;
				if (clientAudioIn != null) { try { clientAudioIn.close(); } catch (Exception _e) {} } clientAudioIn = null;
				if (serverSocketAudioIn != null) { try { serverSocketAudioIn.close(); } catch (Exception _e) {} } serverSocketAudioIn = null;

				m_pnlThreadAudioIn.setBackground(Color.RED);
				// The running flag is cleared last, so CL_ThreadExit's wait passes only after
				// every resource is closed.
				m_isRunningListenThreadAudioIn = false;
			}
		}
	}

	/**
	 * Port B listener: same lifecycle as port A, but it hands the accepted socket's output stream
	 * to a capture thread.
	 */
	public class CL_ListenServerThreadAudioOut extends java.lang.Thread {
		CL_ListenServerThreadAudioOut() {
			setPriority(Thread.MIN_PRIORITY);
		}

		@Override
		public void run() {
			m_isRunningListenThreadAudioOut = true;
			setMenusEnabled(false);
			m_pnlThreadAudioOut.setBackground(Color.ORANGE);

			try {
				m_isAliveListenThreadAudioOut = true;

				while(m_isAliveListenThreadAudioOut) {
					if (serverSocketAudioOut == null) serverSocketAudioOut = new ServerSocket(Integer.parseInt(m_txtPortAudioOut.getText()));
					Socket previousAudioOut = clientAudioOut;
					clientAudioOut = serverSocketAudioOut.accept();
					// Closing the previous peer makes the running capture thread's write fail,
					// which ends that thread before the wait below passes.
					if (previousAudioOut != null) { try { previousAudioOut.close(); } catch (Exception _e) {} }
					while(m_isRunningThreadAudioOut) { try	{ Thread.sleep(100); } catch (Exception _e) {} }
					if (clientAudioOut.isConnected()) {
						dAudioOut = new DataOutputStream(clientAudioOut.getOutputStream());
						if (m_isRunningThreadAudioOut == false) new CL_ThreadAudioOut().start();
					}
				}
			}
			catch (Exception _e) {
				_e.printStackTrace();
			}
			finally {
				// Asks capture to stop and waits for it before closing the stream it writes to.
				m_isAliveThreadAudioOut = false;
				m_pnlThreadAudioOut.setBackground(Color.ORANGE);

				while(m_isRunningThreadAudioOut) {
					try	{ Thread.sleep(100); } catch (Exception _e) {}
				}

				if (dAudioOut != null) { try { dAudioOut.close(); } catch (Exception _e) {} } dAudioOut = null;
				if (clientAudioOut != null) { try { clientAudioOut.close(); } catch (Exception _e) {} } clientAudioOut = null;
				if (serverSocketAudioOut != null) { try { serverSocketAudioOut.close(); } catch (Exception _e) {} } serverSocketAudioOut = null;

				m_pnlThreadAudioOut.setBackground(Color.RED);
				m_isRunningListenThreadAudioOut = false;
			}
		}
	}

	/**
	 * Playback thread: reads fixed-size blocks from the port A peer and writes them to an output
	 * line opened in the format from getAudioFormat.
	 */
	class CL_ThreadAudioIn extends java.lang.Thread {
		private SourceDataLine sourceDataLine = null;

		public CL_ThreadAudioIn() {
			setPriority(Thread.MIN_PRIORITY);
		}
		
		@Override
		public void run() {
			m_isRunningThreadAudioIn = true;
			m_pnlThreadAudioIn.setBackground(Color.GREEN);

			try {
				DataLine.Info dataLineInfo = new DataLine.Info(SourceDataLine.class, getAudioFormat());
				sourceDataLine = (SourceDataLine) AudioSystem.getLine(dataLineInfo);
				sourceDataLine.open(getAudioFormat());
				sourceDataLine.start();

				m_isAliveThreadAudioIn = true;
				byte tempBuffer[];
				
				while(m_isAliveThreadAudioIn) {
					// readFully blocks until all 1024 bytes arrive, so audio plays in whole blocks
					// of 256 four-byte frames, about 5.8 ms at 44.1 kHz. End of stream or a closed
					// socket throws and breaks the loop.
					tempBuffer = new byte[m_iBuffer];
					try { dAudioIn.readFully(tempBuffer); } catch (Exception _e) { break; }
					try {
						// We write the data to the SourceDataLine.
						sourceDataLine.write(tempBuffer, 0, tempBuffer.length);
					}
					catch (IllegalArgumentException _e) {}

					Thread.yield();
				}
			}
			catch (Exception _ex1) {
				_ex1.printStackTrace();
			}
			finally {
				// The line is stopped and closed only if it was opened; if getLine or open failed,
				// there is nothing open to release.
				if (sourceDataLine != null) {
					if (sourceDataLine.isOpen()) {
						sourceDataLine.stop();
						sourceDataLine.close();
					}
				}
				sourceDataLine = null;

				// Pink means this stream ended while its listener may still accept a new peer.
				m_pnlThreadAudioIn.setBackground(Color.PINK);
				m_isRunningThreadAudioIn = false;

				// Each thread checks all four flags after clearing its own, so only the last one
				// to finish unlocks the UI.
				if (m_isRunningListenThreadAudioIn == false && m_isRunningListenThreadAudioOut == false && m_isRunningThreadAudioIn == false && m_isRunningThreadAudioOut == false) {
					setMenusEnabled(true);
				}
			}
		}
	}

	/**
	 * Capture thread: reads microphone data in the same format and sends it to the port B peer.
	 */
	class CL_ThreadAudioOut extends java.lang.Thread {
		private TargetDataLine targetDataLine = null;

		public CL_ThreadAudioOut() {
			setPriority(Thread.MIN_PRIORITY);
		}
		
		@Override
		public void run() {
			m_isRunningThreadAudioOut = true;
			m_pnlThreadAudioOut.setBackground(Color.GREEN);

			try {
				DataLine.Info dataLineInfo = new DataLine.Info(TargetDataLine.class, getAudioFormat());
				targetDataLine = (TargetDataLine) AudioSystem.getLine(dataLineInfo);
				targetDataLine.open(getAudioFormat());
				targetDataLine.start();

				m_isAliveThreadAudioOut = true;
				byte tempBuffer[];

				while(m_isAliveThreadAudioOut) {
					tempBuffer = new byte[m_iBuffer];
					int cnt = 0;
					try {
						// read blocks until the requested bytes are captured and returns whole
						// frames. If it throws IllegalArgumentException, cnt stays 0 and nothing
						// is sent in that round.
						cnt = targetDataLine.read(tempBuffer, 0, tempBuffer.length);
					} catch (IllegalArgumentException _e) {}
					
					if(cnt > 0) {
						// A write after the peer disconnects throws an IOException; it is caught
						// outside the loop, which ends the thread.
						dAudioOut.write(tempBuffer, 0, cnt);
					}

					Thread.yield();
				}
			}
			catch (Exception _ex1) {
				_ex1.printStackTrace();
			}
			finally {
				if (targetDataLine != null) {
					if (targetDataLine.isOpen()) {
						targetDataLine.stop();
						targetDataLine.close();
					}
				}
				targetDataLine = null;

				m_pnlThreadAudioOut.setBackground(Color.PINK);
				m_isRunningThreadAudioOut = false;

				if (m_isRunningListenThreadAudioIn == false && m_isRunningListenThreadAudioOut == false && m_isRunningThreadAudioIn == false && m_isRunningThreadAudioOut == false) {
					setMenusEnabled(true);
				}
			}
		}
	}

	/**
	 * Signed 16-bit big-endian PCM, two channels, 44100 frames per second. Each frame is 2 × 2 = 4
	 * bytes, so 176400 bytes flow per second. Both ends must use this exact format, since raw
	 * bytes cross the socket with no header.
	 */
	public AudioFormat getAudioFormat() {
		return new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, 44100.0f, 16, 2, 4, 44100.0f, true);
	}

}
