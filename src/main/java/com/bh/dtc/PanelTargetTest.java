/*
 * Titled panel of JTAG target test options whose Run Test(s) button hands an option string to
 * DtcConfGUI.runDbgjtagTest. Each checkbox and the button share actionPerformed. That handler
 * keeps the frequency spinners enabled only while the frequency box is ticked, and lets Run All
 * tick the other four boxes. It clears Run All once any of them is unticked. setEnabled switches
 * every control but keeps the same spinner rule.
 */
package com.bh.dtc;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

public class PanelTargetTest extends JPanel implements ActionListener {
	private static final long serialVersionUID = -8990603527599458633L;
	JCheckBox checkTckFreqTest;
	JLabel lblStart, lblEnd;
	JSpinner spinStart, spinEnd;
	JLabel separator;
	JCheckBox checkReset;
	JCheckBox checkScanPath;
	JCheckBox checkRunAll;
	JCheckBox checkIntegrity;
	JButton btnRunTests;

	DtcConfGUI parentFrame;

	public PanelTargetTest(DtcConfGUI frame) {
		parentFrame = frame;
		init();
	}

	private void init() {
		// Six rows: frequency box, spinner row, separator, two checkbox rows and the button.
		setLayout(new GridLayout(6, 1));

		checkTckFreqTest = new JCheckBox("TCLK Freq. Test(in MHz)");
		checkTckFreqTest.addActionListener(this);

		add(checkTckFreqTest);
		
		JPanel panelSpinners = new JPanel(new GridLayout(1, 4));
		lblStart = new JLabel("Start:", SwingConstants.RIGHT);
		// Double arguments make the spinners return Double, which the %f fields in actionPerformed
		// need; an Integer value would make String.format throw.
		spinStart = new JSpinner(new SpinnerNumberModel(9.35D, 0.1D, 100D, 0.125D));
		spinStart.setPreferredSize(new Dimension(50, spinStart.getHeight()));

		lblEnd = new JLabel("End:", SwingConstants.RIGHT);
		spinEnd = new JSpinner(new SpinnerNumberModel(11.25D, 11D, 100D, 0.125D));
		spinEnd.setPreferredSize(new Dimension(50, spinEnd.getHeight()));
		
		panelSpinners.add(lblStart);
		panelSpinners.add(spinStart);
		panelSpinners.add(lblEnd);
		panelSpinners.add(spinEnd);
		
		add(panelSpinners);

		separator = new JLabel("-------------------------", SwingConstants.CENTER);
		add(separator);

		JPanel panelCheck1 = new JPanel(new GridLayout(1, 2));
		JPanel panelCheck2 = new JPanel(new GridLayout(1, 2));
		
		checkReset = new JCheckBox("Reset");
		checkReset.addActionListener(this);
		checkScanPath = new JCheckBox("Scan Path");
		checkScanPath.addActionListener(this);
		checkRunAll = new JCheckBox("Run All");
		checkRunAll.addActionListener(this);
		checkIntegrity = new JCheckBox("Integrity");
		checkIntegrity.addActionListener(this);

		panelCheck1.add(checkReset);
		panelCheck1.add(checkScanPath);
		panelCheck2.add(checkRunAll);
		panelCheck2.add(checkIntegrity);

		add(panelCheck1);
		add(panelCheck2);

		btnRunTests = new JButton("Run Test(s)");
		btnRunTests.addActionListener(this);
		add(btnRunTests);

		setBorder(BorderFactory.createTitledBorder("Target Test Options"));
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The row panels themselves are not in this list, only the controls inside them.
		Component[] comps = new Component[] { checkTckFreqTest, lblStart, spinStart, lblEnd, spinEnd, separator,
				checkReset, checkScanPath, checkRunAll, checkIntegrity, btnRunTests };

		for (Component c : comps) {
			c.setEnabled(enabled);
		}
		
		// Turns the spinners back off if the frequency test isn't ticked, since the loop above
		// just enabled them.
		if (enabled && ! checkTckFreqTest.isSelected()) {
			setFreqTestEnabled(false);
		}
		
		super.setEnabled(enabled);
	}

	private void setFreqTestEnabled(boolean enabled) {
		for (Component c : new Component[]{lblStart, spinStart, lblEnd, spinEnd}) {
			c.setEnabled(enabled);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object src = e.getSource();
		// Run All is left out of this list, which serves both to tick all boxes and to decide
		// whether Run All must be cleared.
		JCheckBox[] checks = new JCheckBox[] { checkIntegrity, checkReset, checkScanPath, checkTckFreqTest };

		if (src == checkTckFreqTest) {
			setFreqTestEnabled(checkTckFreqTest.isSelected());
		} else if (src == checkRunAll) {
			if (checkRunAll.isSelected()) {
				for (JCheckBox c : checks) {
					c.setSelected(true);
				}
			}
			// Runs whether Run All was ticked or unticked; unticking it leaves the other boxes as
			// they were. The return skips the closing loop.
			setFreqTestEnabled(true);
			return;
		} else if (src == btnRunTests) {
			StringBuffer optsBuff = new StringBuffer();
			// Entries line up with the checkbox order in the next loop, with i as the shared
			// index. Integrity and frequency ticked give "-S integrity -G
			// range,lowest=%f,highest=%f ". Only the last entry holds format specifiers.
			String[] opts = new String[] { "-S integrity ", "-Y reset ", "-S pathlength ", "-G range,lowest=%f,highest=%f " };
			int i = 0;
			
			for (JCheckBox c : new JCheckBox[] { checkIntegrity, checkReset, checkScanPath, checkTckFreqTest }) {
				if (c.isSelected()) {
					optsBuff.append(opts[i]);
				}
				++i;
			}
			
			// With no box ticked, nothing is run.
			if (optsBuff.length() == 0) {
				return;
			}
			
			String optsStr = optsBuff.toString();
			
			// Fills the two %f from the spinners. 9.35 and 11.25 give
			// "lowest=9.350000,highest=11.250000" in any locale, as a decimal comma would split the fields.
			if (checkTckFreqTest.isSelected()) {
				optsStr = String.format(Locale.ROOT, optsStr, spinStart.getValue(), spinEnd.getValue());
			}
			
			parentFrame.runDbgjtagTest(optsStr);
		}

		// Runs after any box or the button; a single unticked box among the four clears Run All.
		for (JCheckBox c : checks) {
			if (! c.isSelected()) {
				checkRunAll.setSelected(false);
				break;
			}
		}
	}
}
