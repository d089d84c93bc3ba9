package com.bh.dtc.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class OsShell {
	private static volatile Process proc;

	/**
	 * Runs the command with standard error merged in and returns what it printed once it ends.
	 */
	public static final StringBuffer exec(String... cmd) throws IOException {
		StringBuffer out = new StringBuffer();
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();

		proc = p;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line;

			while ((line = in.readLine()) != null) {
				out.append(line).append('\n');
			}
			p.waitFor();
		} catch (InterruptedException e) {
			p.destroy();
		} finally {
			proc = null;
		}
		return out;
	}

	/**
	 * Ends the running command, so that exec returns.
	 */
	public static final void cancelExec() {
		Process p = proc;

		if (p != null) {
			p.destroy();
		}
	}
}
