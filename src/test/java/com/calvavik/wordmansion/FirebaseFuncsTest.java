/*
 * Drives the Firebase bridge from Lua and matches lines from the Analytics and Crashlytics
 * loggers, which drop everything while their collection is off.
 */
package com.calvavik.wordmansion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseFuncsTest
{
	@Test
	public void initAndLimitSwitchCollection() throws Exception
	{
		String log = Lua.run("FirebaseFuncs('init') FirebaseFuncs('userid', 'u1') FirebaseFuncs('senderror', 'e1')"
			+ " FirebaseFuncs('limit') FirebaseFuncs('userid', 'u2') FirebaseFuncs('senderror', 'e2')");
		// The two lines must be adjacent; the report shows e1 both as its exception message and as
		// a log line kept for it.
		assertTrue(log.contains("FirebaseAnalytics: user id u1\nFirebaseCrashlytics: non-fatal e1 log=[e1]\n"));
		assertFalse(log.contains("u2"));
		assertFalse(log.contains("e2"));
	}

	@Test
	public void userpropertyIsSent() throws Exception
	{
		assertTrue(Lua.run("FirebaseFuncs('init') FirebaseFuncs('userproperty', 'language', 'de')").contains("FirebaseAnalytics: user property language=de\n"));
	}

	@Test
	public void eventsAreSent() throws Exception
	{
		String log = Lua.run("FirebaseFuncs('init') FirebaseFuncs('eventvalue', 'shop', 'coins', 2.5) FirebaseFuncs('event', 'opened', 'door')"
			+ " FirebaseFuncs('level', 3.7) FirebaseFuncs('spendhints', 2)");
		// The order of the Bundle keys is fixed in this expectation; level 3.7 must arrive as 3
		// and the 2 hints as 2.0.
		assertTrue(log.contains("FirebaseAnalytics: event shop string=coins value=2.5\nFirebaseAnalytics: event opened\n"
			+ "FirebaseAnalytics: event level_up level=3\n"
			+ "FirebaseAnalytics: event spend_virtual_currency item_name=Hints virtual_currency_name=Hints value=2.0\n"));
	}

	@Test
	public void anEventBeforeInitOrAMissingArgumentIsALuaError() throws Exception
	{
		// Before init, any command except init raises a Lua error, and after init, userid still
		// raises one when its id is missing.
		Lua.run("assert(not pcall(FirebaseFuncs, 'userid', 'u')) FirebaseFuncs('init') assert(not pcall(FirebaseFuncs, 'userid'))");
	}
}
