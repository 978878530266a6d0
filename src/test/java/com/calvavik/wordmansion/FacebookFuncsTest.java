/*
 * Runs Facebook bridge commands from Lua and checks the App Events lines, each of which ends with
 * the data-use settings in force when it was logged.
 */
package com.calvavik.wordmansion;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookFuncsTest
{
	@Test
	public void eventsAreSent() throws Exception
	{
		// The last call leaves out the event name, and the test needs pcall to report that as an
		// error.
		String log = Lua.run("FacebookFuncs('purchase', 4.99) FacebookFuncs('tutorial') FacebookFuncs('event', 'room_opened')"
			+ " FacebookFuncs('level', 3) assert(not pcall(FacebookFuncs, 'event'))");
		assertTrue(log.contains("AppEvents: fb_mobile_purchase 4.99 USD "));
		assertTrue(log.contains("AppEvents: fb_mobile_tutorial_completion "));
		assertTrue(log.contains("AppEvents: room_opened "));
		// The level goes to the double overload of logEvent, so 3 is logged as 3.0.
		assertTrue(log.contains("AppEvents: fb_mobile_level_achieved 3.0 "));
	}

	@Test
	public void initAndLimitSwitchTracking() throws Exception
	{
		String log = Lua.run("FacebookFuncs('limit') FacebookFuncs('event', 'limited') FacebookFuncs('init') FacebookFuncs('event', 'tracked')");
		assertTrue(log.contains("AppEvents: limited dataProcessingOptions=[LDU] country=0 state=0 limitEventAndDataUsage=true"
			+ " advertiserIDCollection=false autoLogAppEvents=false"));
		// Init keeps the LDU processing option that limit set; only the flags switch back, and
		// fullyInitialized turns true.
		assertTrue(log.contains("AppEvents: tracked dataProcessingOptions=[LDU] country=0 state=0 limitEventAndDataUsage=false"
			+ " advertiserIDCollection=true autoLogAppEvents=true fullyInitialized=true"));
	}
}
