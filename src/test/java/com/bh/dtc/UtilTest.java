/*
 * Checks that output written from a worker thread reaches the window's text area.
 */
package com.bh.dtc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilTest {
	@Test
	public void debugOutputFromWorkerReachesTextArea() throws Exception {
		DtcConfGUI gui = Gui.open();
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				Util.DEBUG_OUTPUT("from worker");
			}
		});

		t.start();
		t.join();
		assertEquals("from worker\n", Gui.output());
		gui.dispose();
	}
}
