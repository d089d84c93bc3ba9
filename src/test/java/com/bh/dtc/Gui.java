package com.bh.dtc;

import javax.swing.SwingUtilities;

/** Opens the program's window as main does and runs test steps on the event thread. */
class Gui {
	static DtcConfGUI open() throws Exception {
		final DtcConfGUI[] gui = new DtcConfGUI[1];

		edt(new Runnable() {
			@Override
			public void run() {
				gui[0] = new DtcConfGUI();
				gui[0].setVisible(true);
			}
		});
		return gui[0];
	}

	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	static String output() throws Exception {
		final String[] text = new String[1];

		edt(new Runnable() {
			@Override
			public void run() {
				text[0] = Util.ta.getText();
			}
		});
		return text[0];
	}
}
