/*
 * Builds the configuration window. It has a toolbar for choosing the connection and the emulator
 * address, a test panel on the left, and a read-only output area in the centre that is shared
 * through the static Util.ta. The panel starts disabled and the address field off until a
 * connection is picked. Then actionPerformed enables the panel, turns the address field on only
 * for LAN and swaps the connection icon. runDbgjtagTest builds the dbgjtag command line and runs
 * it through OsShell.exec on a new thread while the wait splash shows, sending the printed output
 * or the error message to Util.DEBUG_OUTPUT.
 */
package com.bh.dtc;

import com.bh.dtc.model.OsShell;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class DtcConfGUI extends JFrame implements ActionListener {
	private static final long serialVersionUID = 4518804046717312394L;
	JComboBox<Util.ConnType> comboConn;
	JFormattedTextField txtIp;
	JLabel lblConn;
	PanelTargetTest panelTest;

	public DtcConfGUI() {
		super("DTC Configuration " + Util.VERSION);
		init();
	}

	private void init() {
		setIconImage(Util.BH_ICON.getImage());
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		LRtoolbar toolbar = new LRtoolbar();
		comboConn = new JComboBox<Util.ConnType>(Util.ConnType.values());
		// An index of -1 leaves no connection chosen, so the panel stays disabled until the user
		// picks one.
		comboConn.setSelectedIndex(-1);
		comboConn.addActionListener(this);
		txtIp = new JFormattedTextField(new IpFormatter());
		txtIp.setColumns(12);
		txtIp.setEnabled(false);
		lblConn = new JLabel(Util.NONE_ICON);

		toolbar.add(new JLabel("Connection:"), LRtoolbar.LEFT);
		toolbar.add(comboConn, LRtoolbar.LEFT);
		toolbar.add(new JLabel("Emulator IP:"), LRtoolbar.LEFT);
		toolbar.add(txtIp, LRtoolbar.LEFT);
		toolbar.add(lblConn, LRtoolbar.RIGHT);
		add(toolbar, BorderLayout.NORTH);

		panelTest = new PanelTargetTest(this);
		panelTest.setEnabled(false);
		add(panelTest, BorderLayout.WEST);

		// The output area lives in a static field, so each new window replaces the one earlier
		// code wrote to.
		Util.ta = new JTextArea(15, 50);
		Util.ta.setEditable(false);
		add(new JScrollPane(Util.ta), BorderLayout.CENTER);

		pack();
		setLocationRelativeTo(null);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Any choice other than LAN, including USB, is handled as USB in this method and in
		// runDbgjtagTest.
		boolean lan = comboConn.getSelectedItem() == Util.ConnType.LAN;

		txtIp.setEnabled(lan);
		lblConn.setIcon(lan ? Util.LAN_ICON : Util.USB_ICON);
		panelTest.setEnabled(true);
	}

	/**
	 * Runs dbgjtag over the chosen connection with the given test options, on a worker thread
	 * behind the wait splash.
	 */
	public void runDbgjtagTest(String opts) {
		// The list is final so the worker's Runnable can read it after this method returns.
		final List<String> cmd = new ArrayList<String>(Arrays.asList(Util.DTC_CONF_ROOT + "dbgjtag", "-X"));

		if (comboConn.getSelectedItem() == Util.ConnType.LAN) {
			String hexIp = IpFormatter.toHexString(txtIp.getText());

			// An address the formatter cannot convert ends the run here, before any thread or
			// splash starts.
			if (hexIp == null) {
				Util.DEBUG_OUTPUT("Invalid IP address: " + txtIp.getText());
				return;
			}
			cmd.add("lan,ip=" + IpFormatter.toHexArgument(hexIp));
		} else {
			cmd.add("usb");
		}
		// Trimming first keeps a leading space from making an empty first token. For example, "
		// test -S integrity" becomes test, -S and integrity.
		cmd.addAll(Arrays.asList(opts.trim().split("\\s+")));

		new Thread(new Runnable() {
			@Override
			public void run() {
				Util.setWaitSplashVisible(true);
				try {
					Util.DEBUG_OUTPUT(OsShell.exec(cmd.toArray(new String[0])));
				} catch (IOException e) {
					Util.DEBUG_OUTPUT(e.getMessage());
				}
				Util.setWaitSplashVisible(false);
			}
		}).start();
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				new DtcConfGUI().setVisible(true);
			}
		});
	}
}
