/*
 * Starts the game for a manual run rather than checking anything: it asserts nothing, so a Lua
 * error shows only in the printed log.
 */
package com.calvavik.wordmansion;

import com.ansca.corona.CoronaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the host's part: sends the Android log to standard output and starts CoronaActivity, which
 * runs the Lua file named by -Dcorona.main. Surefire's default patterns skip it; -Dtest=Launch runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test
	public void start()
	{
		// Set before the activity is built, so that log lines print as they are logged.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(CoronaActivity.class).setup();
	}
}
