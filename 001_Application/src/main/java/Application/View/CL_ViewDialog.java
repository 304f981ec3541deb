/*
 * A Swing dialog streams live audio both ways over two TCP connections to a remote IP. Connect
 * validates the IP and both ports, then starts two threads. One connects to port (B), reads
 * 1024-byte blocks and plays them on the sound card. The other connects to port (A), captures
 * microphone audio and sends it. They share socket and stream fields and volatile flags with an
 * exit thread, which stops both loops, waits for them to finish, restores the controls and may end
 * the process. The help button binds both ports locally and opens a port-checking web page.
 */
package Application.View;

import Constants.CL_Constants;

import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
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

/**
 * CL_ViewDialog.java <br>
 * This class includes all the functions and methods related to the user
 * interface specific to the part of the audio (sound card of the computer) !
 */
public class CL_ViewDialog implements CL_Constants {
	/** Graphic objects */
	private JTextField m_txtIP = null;
	/**
	 * Port of the (B) field, default 443, which the playback thread connects to.
	 */
	private JTextField m_txtPortAudioIn = null;
	/**
	 * Port of the (A) field, default 80, which the capture thread connects to.
	 */
	private JTextField m_txtPortAudioOut = null;
	private JButton m_btnConnect = null;
	private JButton m_btnHelpConnect = null;

	/**
	 * Bound only by the help button and never accepted on in this class; each audio thread closes
	 * and nulls its own before connecting.
	 */
	private ServerSocket serverSocketAudioIn = null;
	private ServerSocket serverSocketAudioOut = null;
	/**
	 * Client sockets and streams of the two audio threads; the thread's finally block and the exit
	 * thread both close them.
	 */
	private Socket serverAudioIn = null;
	private DataInputStream dAudioIn = null;
	private Socket serverAudioOut = null;
	private DataOutputStream dAudioOut = null;

	/**
	 * Loop conditions of the audio threads; the exit thread clears them to ask both loops to stop
	 * at their next check.
	 */
	private volatile boolean m_isAliveThreadAudioIn = false;
	private volatile boolean m_isAliveThreadAudioOut = false;

	/**
	 * True from the start of a thread's run until its finally block; connect skips a thread whose
	 * flag is still set, and the exit thread polls these to wait for shutdown.
	 */
	private volatile boolean m_isRunningThreadAudioIn = false;
	private volatile boolean m_isRunningThreadAudioOut = false;

	/**
	 * Status squares: red before connecting or after exit, green while their thread runs, pink
	 * once it has ended on its own.
	 */
	private JPanel m_pnlThreadAudioIn = null;
	private JPanel m_pnlThreadAudioOut = null;

	/**
	 * Written only by setMenusEnabled; it decides whether the connect button starts the threads or
	 * disconnects.
	 */
	private boolean m_isConnected = false;

	/**
	 * Block size in bytes for both directions; with 4-byte frames it holds 256 stereo frames,
	 * about 5.8 ms at 44100 Hz.
	 */
	private int m_iBuffer = 1024;

	private final static String PATTERN = "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";

	private JDialog dialog = null;
	private JDialog dlgFirewall = null;

	/**
	 * Cleared the first time the main dialog is shown, so the firewall notice appears only once.
	 */
	private boolean m_isOnlyOnce = true;

	/**
	 * Builds every control and the firewall notice; neither dialog is visible until
	 * setDialogVisible is called.
	 */
	public CL_ViewDialog() {
		/** Build the dialog */
		dialog = new JDialog();

		/** Set the Title */
		dialog.setTitle("EasyVoiceIP");

		/** Manages the closing of the window */
		dialog.addWindowListener(new WindowAdapter() {
			// Option 0 shuts the streams and ends the JVM; running it on its own thread keeps its
			// sleep-wait loops off the Swing event thread.
			public void windowClosing(WindowEvent e) {
				new CL_ThreadExit(0).start();
			}
		});

		/** Configure the center Panel */
		JPanel pnlCenter = new JPanel();
		{
			/** Graphic object */
			JLabel lblIP = null;

			/** Adds IP to Panel */
			pnlCenter.add(lblIP = new JLabel("IP "));
			lblIP.setFont(FONT_ARIAL_BOLD_16);

			/** Adds textfiel to Panel */
			pnlCenter.add(m_txtIP = new JTextField("127.0.0.1"));
			m_txtIP.setFont(FONT_ARIAL_BOLD_16);
			m_txtIP.setPreferredSize(new Dimension(150, 25));

			/** Graphic object */
			JLabel lblPort = null;

			/** Add label to Panel */
			pnlCenter.add(lblPort = new JLabel(" PORT :"));
			lblPort.setFont(FONT_ARIAL_BOLD_16);

			/** Graphic object */
			JLabel lblPortAudioOut = null;

			/** Add label to Panel */
			pnlCenter.add(lblPortAudioOut = new JLabel("(A)"));
			lblPortAudioOut.setFont(FONT_ARIAL_BOLD_14);

			/** Adds textfield to Panel */
			pnlCenter.add(m_txtPortAudioOut = new JTextField("80"));
			m_txtPortAudioOut.setFont(FONT_ARIAL_BOLD_16);
			m_txtPortAudioOut.setPreferredSize(new Dimension(60, 25));

			/** Adds the Panel of thread Out */
			m_pnlThreadAudioOut = new JPanel();
			m_pnlThreadAudioOut.setPreferredSize(new Dimension(25, 25));
			pnlCenter.add(m_pnlThreadAudioOut);

			/** Graphic object */
			JLabel lblPortAudioIn = null;

			/** Add label to Panel */
			pnlCenter.add(lblPortAudioIn = new JLabel("(B)"));
			lblPortAudioIn.setFont(FONT_ARIAL_BOLD_14);

			/** Adds textfield to Panel */
			pnlCenter.add(m_txtPortAudioIn = new JTextField("443"));
			m_txtPortAudioIn.setFont(FONT_ARIAL_BOLD_16);
			m_txtPortAudioIn.setPreferredSize(new Dimension(60, 25));

			/** Adds the Panel of thread In */
			m_pnlThreadAudioIn = new JPanel();
			m_pnlThreadAudioIn.setPreferredSize(new Dimension(25, 25));
			pnlCenter.add(m_pnlThreadAudioIn);

			/** Adds the button Help */
			pnlCenter.add(m_btnHelpConnect = new JButton());
			m_btnHelpConnect.setPreferredSize(new Dimension(25, 25));
			m_btnHelpConnect.setToolTipText("Disconnected !");
			// Image paths are built from CL_Path.getDefault(), so the images folder must sit below
			// that directory.
			m_btnHelpConnect.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/helpconn.png"));
			m_btnHelpConnect.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					/** Control this value */
					m_txtIP.setBackground(Color.WHITE);
					m_txtPortAudioIn.setBackground(Color.WHITE);
					m_txtPortAudioOut.setBackground(Color.WHITE);
					// The IP, then the (A) port, then the (B) port are checked; the first failure
					// paints only that field red and returns, so nothing is bound.
					if (!isValidIP(m_txtIP.getText())) {
						m_txtIP.setBackground(Color.RED);
						return;
					}
					try {
						// Empty or non-numeric text throws and counts as invalid; 0 or 70000 parse
						// but fail the 1 to 65535 range.
						int iAudioOut = Integer.parseInt(m_txtPortAudioOut.getText());
						if (iAudioOut < 1 || iAudioOut > 65535) {
							m_txtPortAudioOut.setBackground(Color.RED);
							return;
						}
					} catch (Exception e1) {
						m_txtPortAudioOut.setBackground(Color.RED);
						return;
					}
					try {
						int iAudioIn = Integer.parseInt(m_txtPortAudioIn.getText());
						if (iAudioIn < 1 || iAudioIn > 65535) {
							m_txtPortAudioIn.setBackground(Color.RED);
							return;
						}
					} catch (Exception e1) {
						m_txtPortAudioIn.setBackground(Color.RED);
						return;
					}

					/** Create Socket for audio interactions IN */
					try {
						// If binding fails, for example because the port is in use, the error is
						// printed and the field keeps its previous value; a second click while the
						// first sockets are still bound fails here.
						serverSocketAudioIn = new ServerSocket(Integer.parseInt(m_txtPortAudioIn.getText()));
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					/** Create Socket for audio interactions OUT */
					try {
						serverSocketAudioOut = new ServerSocket(Integer.parseInt(m_txtPortAudioOut.getText()));
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					/** Opens the Internet browser with myPortsScanner */
					if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
						try {
							Desktop.getDesktop()
									.browse(new URI(
											"https://www.portcheck.example/IP/myPortsScanner.aspx?LANGUAGE=GBR" + "&PROGRAM=EasyVoiceIP" + "&PORTA="
													+ m_txtPortAudioIn.getText() + "&PORTB=" + m_txtPortAudioOut.getText()));

						} catch (IOException e1) {
							e1.printStackTrace();
						} catch (URISyntaxException e2) {
							e2.printStackTrace();
						}
					}
				}
			});

			/** Add Label to Panel */
			pnlCenter.add(new JLabel(" "));

			/** Adds the button Connect/Disconnect */
			pnlCenter.add(m_btnConnect = new JButton());
			m_btnConnect.setPreferredSize(new Dimension(25, 25));
			m_btnConnect.setToolTipText("Disconnected !");
			m_btnConnect.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/disconnected.png"));
			m_btnConnect.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Connect and disconnect share one button: with m_isConnected false it
					// validates and starts the threads, otherwise an exit thread with option 1
					// disconnects without quitting.
					if (!m_isConnected) {
						/** Control this value */
						m_txtIP.setBackground(Color.WHITE);
						m_txtPortAudioIn.setBackground(Color.WHITE);
						m_txtPortAudioOut.setBackground(Color.WHITE);
						if (!isValidIP(m_txtIP.getText())) {
							m_txtIP.setBackground(Color.RED);
							return;
						}
						try {
							int iAudioOut = Integer.parseInt(m_txtPortAudioOut.getText());
							if (iAudioOut < 1 || iAudioOut > 65535) {
								m_txtPortAudioOut.setBackground(Color.RED);
								return;
							}
						} catch (Exception e1) {
							m_txtPortAudioOut.setBackground(Color.RED);
							return;
						}
						try {
							int iAudioIn = Integer.parseInt(m_txtPortAudioIn.getText());
							if (iAudioIn < 1 || iAudioIn > 65535) {
								m_txtPortAudioIn.setBackground(Color.RED);
								return;
							}
						} catch (Exception e1) {
							m_txtPortAudioIn.setBackground(Color.RED);
							return;
						}

						/** Start the thread for the audio In */
						if (!m_isRunningThreadAudioIn)
							new CL_ThreadAudioIn().start();

						/** Start the thread for the audio Out */
						if (!m_isRunningThreadAudioOut)
							new CL_ThreadAudioOut().start();

					} else
						new CL_ThreadExit(1).start();
				}
			});

		}

		/** Adds the center Panel to Dialog */
		dialog.add(pnlCenter);

		// Both indicators start red, meaning no stream is running.
		m_pnlThreadAudioOut.setBackground(Color.RED);
		m_pnlThreadAudioIn.setBackground(Color.RED);

		// Puts the button into its disconnected look and enables the input fields.
		setMenusEnabled(true);

		/** Set dialog */
		dialog.pack();
		dialog.setResizable(false);
		dialog.setVisible(false);
		// The dialog stays hidden here; setDialogVisible shows it.
		dialog.setLocation(25, 25);

		/** Instantiate the warning Window for Firewall */
		dlgFirewall = new JDialog();
		dlgFirewall.setTitle("EasyVoiceIP - Firewall");
		dlgFirewall.setIconImage((Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/easyvoiceip.gif")));

		JLabel lblIconW = new JLabel("");
		lblIconW.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/infos.png"));
		lblIconW.setPreferredSize(new Dimension(50, 380));
		dlgFirewall.add(lblIconW, BorderLayout.WEST);

		JLabel lblIconC = new JLabel("");
		lblIconC.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/firewall.png"));
		lblIconC.setPreferredSize(new Dimension(526, 380));
		dlgFirewall.add(lblIconC, BorderLayout.CENTER);

		JButton btnOK = new JButton("");
		btnOK.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/button_ok.png"));
		btnOK.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dlgFirewall.setVisible(false);
			}
		});
		dlgFirewall.add(btnOK, BorderLayout.SOUTH);

		dlgFirewall.pack();
		dlgFirewall.setResizable(false);
		dlgFirewall.setLocationRelativeTo(null);
		dlgFirewall.setVisible(false);

	}

	/**
	 * Toggles the display of the main window; the firewall warning is shown the
	 * first time only
	 */
	public void setDialogVisible() {
		// Hiding the main dialog also hides the notice, so it cannot remain on screen alone.
		if (dialog.isVisible()) {
			dialog.setVisible(false);
			dlgFirewall.setVisible(false);
		} else {
			dialog.setVisible(true);
			if (m_isOnlyOnce) {
				m_isOnlyOnce = false;
				dlgFirewall.setVisible(true);
			}
		}
	}

	/**
	 * Table model whose cells cannot be edited
	 */
	class myTableModel extends DefaultTableModel {
		private static final long serialVersionUID = 1L;

		public boolean isCellEditable(int row, int column) {
			// Returning false for every cell makes the whole table read-only.
			return false;
		}
	}

	/**
	 * Class to present the data in "JTable" format
	 */
	class myTableCellRenderer extends DefaultTableCellRenderer {
		private static final long serialVersionUID = 1L;

		public myTableCellRenderer() {
		}

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {
			Component cell = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			// Cells whose text starts with "#YOU#>" get a blue background, all others green.
			if (value.toString().startsWith("#YOU#>"))
				cell.setBackground(new Color(119, 181, 254));
			else
				cell.setBackground(new Color(176, 242, 182));
			return cell;
		}
	}

	/**
	 * 
	 * EXIT
	 * 
	 */
	class CL_ThreadExit extends Thread implements Runnable {
		/**
		 * 0 ends the process after cleanup; the connect button passes 1, which only disconnects.
		 */
		private int iOption = 0;

		public CL_ThreadExit(int _iOption) {
			iOption = _iOption;
		}

		@Override
		public void run() {
			// Clearing the flags first stops each loop at its next check; closing the streams and
			// sockets below makes a blocked readFully or a pending write throw, so the loops also
			// leave when blocked.
			m_isAliveThreadAudioIn = false;
			m_isAliveThreadAudioOut = false;

			/** Close the audio IN */
			try {
				dAudioIn.reset();
			} catch (Exception e) {
			}
			if (dAudioIn != null)
				try {
					dAudioIn.close();
				} catch (Exception e) {
				}
			dAudioIn = null;

			/** Close the audio OUT */
			if (dAudioOut != null)
				try {
					dAudioOut.close();
				} catch (Exception e) {
				}
			dAudioOut = null;

			/** Close IN */
			if (serverAudioIn != null)
				try {
					serverAudioIn.close();
				} catch (Exception e) {
				}
			serverAudioIn = null;

			/** Close OUT */
			if (serverAudioOut != null)
				try {
					serverAudioOut.close();
				} catch (Exception e) {
				}
			serverAudioOut = null;

			/** Wait until the issuer and receive threads close */
			while (m_isRunningThreadAudioIn)
				try {
					Thread.sleep(100);
				} catch (Exception e) {
				}
			while (m_isRunningThreadAudioOut)
				try {
					Thread.sleep(100);
				} catch (Exception e) {
				}

			/** Change Panel color */
			m_pnlThreadAudioIn.setBackground(Color.RED);
			m_pnlThreadAudioOut.setBackground(Color.RED);

			/** Back controls */
			if (!m_isRunningThreadAudioIn && !m_isRunningThreadAudioOut)
				setMenusEnabled(true);

			/** exit software */
			if (iOption == 0)
				System.exit(0);

		}
	}

	/**
	 * If Connect selection then unlock the elements of "txtIP", "txtPortIn 1,
	 * 2".
	 * 
	 * @param _b true to unlock the items, false to lock them
	 */
	private void setMenusEnabled(boolean _b) {
		// True means disconnected: connect icon, help button and fields enabled; false locks the
		// fields while streaming.
		if (_b) {
			m_isConnected = false;
			m_btnConnect.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/disconnected.png"));
			m_btnConnect.setToolTipText("Disconnected !");
			m_btnHelpConnect.setEnabled(true);
			m_txtIP.setEnabled(true);
			m_txtPortAudioIn.setEnabled(true);
			m_txtPortAudioOut.setEnabled(true);
		} else {
			m_isConnected = true;
			m_btnConnect.setToolTipText("Connected !");
			m_btnConnect.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/connected.png"));
			m_btnHelpConnect.setEnabled(false);
			m_txtIP.setEnabled(false);
			m_txtPortAudioIn.setEnabled(false);
			m_txtPortAudioOut.setEnabled(false);
		}
	}

	/**
	 * 
	 * AUDIO IN LISTENER
	 * 
	 */
	class CL_ThreadAudioIn extends Thread {
		private SourceDataLine sourceDataLine = null;

		public CL_ThreadAudioIn() {
			setPriority(MIN_PRIORITY);
		}

		@Override
		public void run() {
			// Setting the flags before anything else stops connect from starting a second playback
			// thread, and locking the controls turns the button into disconnect.
			m_isRunningThreadAudioIn = true;
			m_isAliveThreadAudioIn = true;
			setMenusEnabled(false);
			m_pnlThreadAudioIn.setBackground(Color.GREEN);

			try {
				// The help button's listener on this port is released before this side connects to
				// the remote one as a client.
				if (serverSocketAudioIn != null) {
					try {
						serverSocketAudioIn.close();
					} catch (Exception e) {
					}
				}
				serverSocketAudioIn = null;
				// Connection or audio-line failures go to the catch below; the finally block then
				// marks the indicator pink.
				serverAudioIn = new Socket(m_txtIP.getText(), Integer.parseInt(m_txtPortAudioIn.getText()));
				dAudioIn = new DataInputStream(serverAudioIn.getInputStream());
				DataLine.Info dataLineInfo = new DataLine.Info(SourceDataLine.class, getAudioFormat());
				sourceDataLine = (SourceDataLine) AudioSystem.getLine(dataLineInfo);
				sourceDataLine.open(getAudioFormat());
				sourceDataLine.start();

				/** Start loop message */
				while (m_isAliveThreadAudioIn) {
					// readFully blocks until all 1024 bytes arrive, so only whole 4-byte frames
					// are played; end of stream or a closed socket throws and ends the loop.
					byte[] tempBuffer = new byte[m_iBuffer];
					try {
						dAudioIn.readFully(tempBuffer);
					} catch (Exception e) {
						/** The other side hung up */
						break;
					}

					/** Float message */
					try {
						// The write blocks until the line has room; a length that is not a whole
						// number of frames would throw, and such errors are ignored.
						sourceDataLine.write(tempBuffer, 0, tempBuffer.length);
					} catch (IllegalArgumentException e) {
					}

					/** Free processor */
					Thread.yield();
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs on a normal end, a break or an exception, so the line and socket are
				// released in each case.
				if (sourceDataLine != null && sourceDataLine.isOpen()) {
					sourceDataLine.stop();
					sourceDataLine.close();
				}
				sourceDataLine = null;
				if (serverAudioIn != null)
					try {
						serverAudioIn.close();
					} catch (Exception e) {
					}
				m_pnlThreadAudioIn.setBackground(Color.PINK);
				m_isRunningThreadAudioIn = false;
				// Only the last of the two threads to finish restores the controls.
				if (!m_isRunningThreadAudioIn && !m_isRunningThreadAudioOut)
					setMenusEnabled(true);
			}
		}
	}

	/**
	 * 
	 * AUDIO OUT LISTENER
	 * 
	 */
	class CL_ThreadAudioOut extends Thread {
		private TargetDataLine targetDataLine = null;

		public CL_ThreadAudioOut() {
			setPriority(MIN_PRIORITY);
		}

		@Override
		public void run() {
			m_isRunningThreadAudioOut = true;
			m_isAliveThreadAudioOut = true;
			setMenusEnabled(false);
			m_pnlThreadAudioOut.setBackground(Color.GREEN);

			try {
				if (serverSocketAudioOut != null) {
					try {
						serverSocketAudioOut.close();
					} catch (Exception e) {
					}
				}
				serverSocketAudioOut = null;

				// Connects to the remote IP on the (A) port.
				serverAudioOut = new Socket(m_txtIP.getText(), Integer.parseInt(m_txtPortAudioOut.getText()));

				dAudioOut = new DataOutputStream(serverAudioOut.getOutputStream());
				DataLine.Info dataLineInfo = new DataLine.Info(TargetDataLine.class, getAudioFormat());

				targetDataLine = (TargetDataLine) AudioSystem.getLine(dataLineInfo);
				targetDataLine.open(getAudioFormat());
				targetDataLine.start();

				/** Start loop message */
				while (m_isAliveThreadAudioOut) {
					byte[] tempBuffer = new byte[m_iBuffer];
					int cnt = 0;

					try {
						// Returns the bytes captured, in whole frames; cnt stays 0 if the call
						// throws, so nothing is sent for that pass.
						cnt = targetDataLine.read(tempBuffer, 0, tempBuffer.length);
					} catch (IllegalArgumentException e) {
					}

					/** Float message */
					if (cnt > 0)
						dAudioOut.write(tempBuffer, 0, cnt);

					/** Free processor */
					Thread.yield();
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (targetDataLine != null && targetDataLine.isOpen()) {
					targetDataLine.stop();
					targetDataLine.close();
				}
				targetDataLine = null;
				if (serverAudioOut != null)
					try {
						serverAudioOut.close();
					} catch (Exception e) {
					}
				m_pnlThreadAudioOut.setBackground(Color.PINK);
				m_isRunningThreadAudioOut = false;
				if (!m_isRunningThreadAudioIn && !m_isRunningThreadAudioOut)
					setMenusEnabled(true);
			}
		}
	}

	/**
	 * Returns the format of the audio data according to the settings below.
	 * 
	 * @return An object of type "AudioFormat"
	 */
	public AudioFormat getAudioFormat() {
		// Signed 16-bit stereo, 4-byte frames, 44100 frames per second, big-endian: 2 × 2 × 44100
		// = 176400 bytes per second each way. Both ends must use this format, since the raw bytes
		// carry no header.
		return new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, 44100.0f, 16, 2, 4, 44100.0f, true);
	}

	/**
	 * Check the IP address to input
	 * 
	 * @param ip String IP
	 * @return boolean result
	 */
	public static boolean isValidIP(String ip) {
		Pattern pattern = Pattern.compile(PATTERN);
		Matcher matcher = pattern.matcher(ip);
		return matcher.matches();
	}

}
