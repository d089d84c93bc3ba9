/*
 * Runs real commands through the system shell. The tests check that exec returns standard output
 * and standard error merged in order, and that cancelExec ends a running command early.
 */
package com.bh.dtc.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OsShellTest {
	@Test
	public void execReturnsWhatTheCommandPrinted() throws Exception {
		assertEquals("out\nerr\n", OsShell.exec("sh", "-c", "echo out; echo err >&2").toString());
	}

	@Test
	public void cancelExecEndsTheCommand() throws Exception {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
				OsShell.cancelExec();
			}
		}).start();
		long start = System.currentTimeMillis();
		OsShell.exec("sleep", "10");
		// The ten-second sleep is cut after about half a second, and the five-second bound leaves
		// slack for slow machines.
		assertTrue(System.currentTimeMillis() - start < 5000);
	}
}
