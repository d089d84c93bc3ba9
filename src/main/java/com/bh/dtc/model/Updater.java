package com.bh.dtc.model;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class Updater {
	/**
	 * Appends the text on the event thread and moves the caret to the end so the area scrolls.
	 */
	public static final void postValue(final JTextArea ta, final String text) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				ta.append(text);
				ta.setCaretPosition(ta.getDocument().getLength());
			}
		});
	}
}
