/*
 * Drives the whole window from the event thread. It picks LAN, ticks the integrity and
 * clock-frequency tests, and runs them under a German locale. It then checks the output for the
 * expected dbgjtag lines over LAN and USB, and for an empty LAN address.
 */
package com.bh.dtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class DtcConfGUITest {
	DtcConfGUI gui;
	Locale locale = Locale.getDefault();

	@After
	public void close() {
		gui.dispose();
		// Puts back the locale the test switched to Germany, so later tests see the usual default.
		Locale.setDefault(locale);
	}

	private String waitFor(String last) throws Exception {
		// Polls up to 200 times at 50 ms, about ten seconds, and returns whatever text is there so
		// a failed assertion shows it.
		for (int i = 0; i < 200 && ! Gui.output().contains(last); i++) {
			Thread.sleep(50);
		}
		return Gui.output();
	}

	private void run(final Util.ConnType conn, final String ip) throws Exception {
		Gui.edt(new Runnable() {
			@Override
			public void run() {
				// Clearing first lets each run's output be checked on its own.
				Util.ta.setText("");
				gui.comboConn.setSelectedItem(conn);
				gui.txtIp.setText(ip);
				gui.panelTest.btnRunTests.doClick();
			}
		});
	}

	@Test
	public void runsTickedTestsOverChosenConnection() throws Exception {
		gui = Gui.open();
		assertSame(Util.NONE_ICON, gui.lblConn.getIcon());
		assertFalse(gui.panelTest.isEnabled());

		Gui.edt(new Runnable() {
			@Override
			public void run() {
				gui.comboConn.setSelectedItem(Util.ConnType.LAN);
				gui.panelTest.checkIntegrity.doClick();
				gui.panelTest.checkTckFreqTest.doClick();
			}
		});
		// a decimal comma must not reach the option fields
		Locale.setDefault(Locale.GERMANY);
		String freq = "test -G range,lowest=9.350000,highest=11.250000";
		run(Util.ConnType.LAN, "127.0.0.1");
		String out = waitFor(freq);
		assertTrue(out, out.contains("connection lan,ip=0x7f000001\ndbgjtag: test -S integrity\n"));
		assertTrue(out, out.contains(freq));
		assertSame(Util.LAN_ICON, gui.lblConn.getIcon());

		run(Util.ConnType.USB, "");
		assertTrue(waitFor(freq).contains("connection usb\n"));

		run(Util.ConnType.LAN, "");
		// A fixed wait is used because nothing should arrive beyond the one invalid-address line.
		Thread.sleep(1000);
		assertEquals("Invalid IP address: \n", Gui.output());
	}
}
