/*
 * Checks and converts dotted IPv4 addresses typed into Swing formatted text fields. stringToValue
 * strips all whitespace, tests the text against RE_IP and colours the field black or red to show
 * the result. toHexString turns an address into space-separated two-digit hex bytes, which
 * toHexArgument joins behind a "0x" prefix.
 */
package com.bh.dtc;

import java.awt.Color;
import java.text.ParseException;
import java.util.regex.Pattern;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatter;

public class IpFormatter extends DefaultFormatter {
	private static final long serialVersionUID = 8890369306597525748L;

	/**
	 * One octet: 250–255, 200–249, or one to three digits led by an optional "1", so "255" and "9"
	 * match and "256" does not.
	 */
	public static final String RE_0_255 = "(?:(?:25[0-5])|(?:2[0-4][0-9])|(?:1?[0-9]?[0-9]))";
	public static final String RE_IP = "(?:" + RE_0_255 + "\\.){3}" + RE_0_255;

	public IpFormatter() {
		setCommitsOnValidEdit(true);
	}

	@Override
	public Object stringToValue(String text) throws ParseException {
		JFormattedTextField tf = getFormattedTextField();

		if (text != null) {
			text = text.replaceAll("\\s","");

			if (Pattern.matches(RE_IP, text)) {
				tf.setForeground(Color.BLACK);

				return text;
			}
		}
		tf.setForeground(Color.RED);
		return text;
	}

	public static final String toHexString(String ip) {
		if (ip == null) {
			return null;
		}
		String[] split = ip.replaceAll("\\s","").split("\\.");
		StringBuffer buff = new StringBuffer(12);

		for (String s : split) {
			String hexVal;

			try {
				hexVal = Integer.toHexString(Integer.parseInt(s));
			} catch (Exception e) {
				return null;
			}

			if (hexVal.length() == 1) {
				buff.append('0');
			}
			buff.append(hexVal);
			buff.append(" ");
		}
		return buff.toString().trim();
	}
	
	public static final String toHexArgument(String hexIP) {
		// "c0 a8 01 0a" becomes "0xc0a8010a".
		return new StringBuilder("0x").append(hexIP.replaceAll("\\s","")).toString();
	}
}
