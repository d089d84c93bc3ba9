/*
 * Shared constants, icons and static helpers for the GUI. DEBUG_OUTPUT appends lines to the
 * package-set text area ta and does nothing while ta is null. The wait dialog is built once and
 * reused. Its Cancel button and its close box both call OsShell.cancelExec. setWaitSplashVisible
 * routes each show or hide through the Swing event thread.
 */
package com.bh.dtc;

import com.bh.dtc.model.OsShell;
import com.bh.dtc.model.Updater;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class Util {
	public enum ConnType {
		USB, LAN
	}

	public static final boolean DEBUG = false;
	/**
	 * Empty when the DTC_CONF_ROOT system property is unset.
	 */
	public static final String DTC_CONF_ROOT = System.getProperty("DTC_CONF_ROOT", "");
	public static final String RESOURCE_PACK = Util.class.getPackage().getName() + ".res.";
	/**
	 * getResource resolves relative to this class's package, so the images sit in the res folder
	 * beside it.
	 */
	public static final ImageIcon USB_ICON = new ImageIcon(Util.class.getResource("res/usb.png"));
	public static final ImageIcon LAN_ICON = new ImageIcon(Util.class.getResource("res/lan.png"));
	public static final ImageIcon NONE_ICON = new ImageIcon(Util.class.getResource("res/no-net.png"));
	public static final ImageIcon BH_ICON = new ImageIcon(Util.class.getResource("res/logo1.gif"));
	public static final String VERSION = "1.0.0.14";

	static JTextArea ta;

	public static final void DEBUG_OUTPUT(Object output) {
		if (output == null) {
			return;
		}
		// Only StringBuffer objects are forwarded, to the String overload; any other object is
		// dropped.
		if (output instanceof StringBuffer) {
			DEBUG_OUTPUT(output.toString());
		}
	}

	public static final void DEBUG_OUTPUT(String output) {
		if (ta != null) {
			// Swing components belong to the event thread. On it the line is appended directly and
			// the caret moved to the end so the view scrolls. Elsewhere, Updater.postValue
			// receives it.
			if (SwingUtilities.isEventDispatchThread()) {
				ta.append(output + "\n");
				ta.setCaretPosition(ta.getDocument().getLength());
			} else {
				Updater.postValue(ta, output + "\n");
			}
		}
	}

	private static JDialog wnd;

	/**
	 * The location is fixed on the first build, so ta should already sit in its window before the
	 * first call to centre the dialog over it.
	 */
	private static final JDialog getWaitSplashScreen() {
		if (wnd != null) {
			return wnd;
		}

		wnd = new JDialog();
		// Modal, so showing it blocks the calling code until the dialog is hidden.
		wnd.setModal(true);

		wnd.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// A JDialog hides on close by default, so the cached dialog can be shown again
				// later.
				OsShell.cancelExec();
			}
		});

		JPanel panel = new JPanel(new GridLayout(3, 1, 10, 10));
		panel.setBorder(BorderFactory.createLineBorder(Color.black));

		JProgressBar pb = new JProgressBar();
		pb.setIndeterminate(true);

		panel.add(new JLabel("Please wait...", SwingConstants.CENTER));
		panel.add(pb);
		
		JPanel butPanel = new JPanel(new FlowLayout());
		JButton cancelBtn = new JButton("Cancel");
		cancelBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Hides the dialog before cancelling, returning control to the code blocked on the
				// modal show.
				wnd.setVisible(false);
				OsShell.cancelExec();
			}
		});
		
		butPanel.add(cancelBtn);
		panel.add(butPanel);

		wnd.add(panel);
		wnd.pack();
		wnd.setLocationRelativeTo(SwingUtilities.windowForComponent(ta));

		return wnd;
	}

	public static final void setWaitSplashVisible(final boolean visible) {
		if (SwingUtilities.isEventDispatchThread()) {
			getWaitSplashScreen().setVisible(visible);
		} else {
			// A call from another thread returns at once and the change happens later on the event
			// thread.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					getWaitSplashScreen().setVisible(visible);
				}
			});
		}
	}
}
