/*
 * Checks that the formatter colours an out-of-range address red and a valid one black, and checks
 * both hex conversions.
 */
package com.bh.dtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;

import javax.swing.JFormattedTextField;

import org.junit.Test;

public class IpFormatterTest {
	@Test
	public void marksInvalidAddressRed() {
		JFormattedTextField tf = new JFormattedTextField(new IpFormatter());

		tf.setText("256.1.1.1");
		assertEquals(Color.RED, tf.getForeground());
		tf.setText("255.1.10.199");
		assertEquals(Color.BLACK, tf.getForeground());
	}

	@Test
	public void convertsToHex() {
		// Each octet becomes two hex digits with spaces between them, and a non-number gives null.
		assertEquals("c0 a8 00 01", IpFormatter.toHexString("192.168.0.1"));
		assertNull(IpFormatter.toHexString("192.x.0.1"));
		assertEquals("0xc0a80001", IpFormatter.toHexArgument("c0 a8 00 01"));
	}
}
