/*
 * Checks where the toolbar places each side's components.
 */
package com.bh.dtc;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.swing.JLabel;

import org.junit.Test;

public class LRtoolbarTest {
	@Test
	public void sidesGoIntoTheirPanels() {
		LRtoolbar bar = new LRtoolbar();
		JLabel left = new JLabel(), right = new JLabel(), center = new JLabel();

		bar.add(left, LRtoolbar.LEFT);
		bar.add(right, LRtoolbar.RIGHT);
		bar.add(center, LRtoolbar.CENTER);
		assertSame(bar, center.getParent());
		// Parent of parent means LEFT and RIGHT components sit one panel deep, while CENTER ones
		// sit on the bar itself.
		assertSame(bar, left.getParent().getParent());
		assertSame(bar, right.getParent().getParent());
		assertNotSame(left.getParent(), right.getParent());
	}
}
