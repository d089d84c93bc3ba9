/*
 * Toolbar panel with a left-aligned and a right-aligned flow row on a BorderLayout. The overridden
 * add sends components given LEFT or RIGHT into those rows and passes any other constraint to the
 * outer layout.
 */
package com.bh.dtc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JPanel;

public class LRtoolbar extends JPanel {
	private static final long serialVersionUID = 2341660878829954664L;
	/**
	 * These are the same String objects as the BorderLayout constants, so the identity checks in
	 * add also match BorderLayout.EAST and WEST.
	 */
	public static final Object RIGHT = BorderLayout.EAST;
	public static final Object LEFT = BorderLayout.WEST;
	public static final Object CENTER = BorderLayout.CENTER;

	private JPanel lPanel;
	private JPanel rPanel;

	public LRtoolbar() {
		super();
		init();
	}

	private void init() {
		setLayout(new BorderLayout());

		lPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 20, 10));
		rPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 20, 10));

		// super.add is needed here, because the overridden add would put lPanel inside itself.
		super.add(lPanel, BorderLayout.WEST);
		super.add(rPanel, BorderLayout.EAST);
	}

	// LEFT and RIGHT components go into the side panels, anything else into this panel
	public void add(Component c, Object constr) {
		if (constr == RIGHT) {
			rPanel.add(c);
		} else if (constr == LEFT) {
			lPanel.add(c);
		} else {
			super.add(c, constr);
		}
	}
}
