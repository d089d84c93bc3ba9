/*
 * Tests the test panel of a freshly opened window set to LAN with an empty address. It checks how
 * Run all and each test's check box affect one another, that the frequency spinners follow their
 * check box, and that a run with nothing ticked prints nothing.
 */
package com.bh.dtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PanelTargetTestTest {
	DtcConfGUI gui;
	PanelTargetTest p;

	// LAN with an empty address: a run that starts prints the invalid-address line at once
	@Before
	public void open() throws Exception {
		gui = Gui.open();
		p = gui.panelTest;
		Gui.edt(new Runnable() {
			@Override
			public void run() {
				gui.comboConn.setSelectedItem(Util.ConnType.LAN);
			}
		});
	}

	@After
	public void close() {
		gui.dispose();
	}

	@Test
	public void runAllTicksEveryTestAndAnyUntickClearsIt() throws Exception {
		final JCheckBox[] tests = { p.checkIntegrity, p.checkReset, p.checkScanPath, p.checkTckFreqTest };

		for (final JCheckBox c : tests) {
			Gui.edt(new Runnable() {
				@Override
				public void run() {
					p.checkRunAll.doClick();
					for (JCheckBox t : tests) {
						assertTrue(t.isSelected());
					}
					// Unticking any one test must clear Run all; the second click ticks it again
					// so the next pass starts from the same state.
					c.doClick();
					assertFalse(p.checkRunAll.isSelected());
					c.doClick();
				}
			});
		}
	}

	@Test
	public void freqTestSwitchesSpinnersAndEmptyRunDoesNothing() throws Exception {
		Gui.edt(new Runnable() {
			@Override
			public void run() {
				assertFalse(p.spinStart.isEnabled());
				p.checkTckFreqTest.doClick();
				assertTrue(p.spinStart.isEnabled() && p.spinEnd.isEnabled());
				p.checkTckFreqTest.doClick();
				assertFalse(p.spinEnd.isEnabled());
				// Re-enabling the whole panel must not switch the spinners on while the frequency
				// test is unticked.
				p.setEnabled(true);
				assertFalse(p.spinStart.isEnabled() || p.spinEnd.isEnabled());

				p.btnRunTests.doClick();
				// An empty result means no run reached the address check, since an empty LAN
				// address would otherwise print an invalid-address line.
				assertEquals("", Util.ta.getText());
			}
		});
	}
}
