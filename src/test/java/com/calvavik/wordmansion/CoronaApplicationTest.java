/*
 * Checks with one Lua script that all four globals exist and answer; a failed Lua assert is logged
 * under the tag Corona, which Lua.run turns into a test failure.
 */
package com.calvavik.wordmansion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoronaApplicationTest
{
	@Test
	public void luaReachesEachBridge() throws Exception
	{
		Lua.run("assert(FacebookFuncs('activatelogging') == 'activatelogging')"
			+ " assert(FirebaseFuncs('enablelogging') == 'enablelogging')"
			+ " assert(FirebaseRemoteConfigFuncs('getString', 'welcome') == nil)"
			+ " assert(GameAnalyticsFuncs('userinfo', '30', 'female') == 'female')");
	}
}
