/*
 * Tests the GameAnalytics bridge from Lua against an SDK logger that writes each sent event with
 * its build and custom dimensions and warns on each refused one. Every test starts with INIT,
 * because events are refused outside a session and init starts one.
 */
package com.calvavik.wordmansion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameAnalyticsFuncsTest
{
	/**
	 * 1.2 is the build that every sent line is tagged with, as build=1.2.
	 */
	private static final String INIT = "GameAnalyticsFuncs('init', '1.2', 'gamekey', 'secretkey') ";

	@Test
	public void limitEndsTheManualSession() throws Exception
	{
		// setmanual comes first because a session ends only under manual session handling; the
		// error sent after limit is then refused instead of sent.
		String log = Lua.run(INIT + "GameAnalyticsFuncs('setmanual') GameAnalyticsFuncs('limit') GameAnalyticsFuncs('error', 'late')");
		assertTrue(log.contains("GameAnalytics: session start build=1.2 "));
		assertTrue(log.contains("GameAnalytics: session end build=1.2 "));
		assertTrue(log.contains("GameAnalytics: not in a session, not sent: error Error late\n"));
	}

	@Test
	public void customDimensionsTakeOnlyConfiguredValues() throws Exception
	{
		// Only values configured at init are taken, so moon is refused and dimension two keeps
		// kitchen, as the error line shows.
		String log = Lua.run(INIT + "GameAnalyticsFuncs('dimension_one', 'de') GameAnalyticsFuncs('dimension_two', 'kitchen')"
			+ " GameAnalyticsFuncs('dimension_three', 'paid') GameAnalyticsFuncs('dimension_two', 'moon') GameAnalyticsFuncs('error', 'x')");
		assertTrue(log.contains("GameAnalytics: custom dimension 2 refused, not configured: moon\n"));
		assertTrue(log.contains("GameAnalytics: error Error x build=1.2 dimensions=[de, kitchen, paid]\n"));
	}

	@Test
	public void eventsAreSent() throws Exception
	{
		// The purchase passes amount, item type, item id, cart, receipt and signature; the bridge
		// supplies the USD currency and the google_play store seen in the expected line.
		String log = Lua.run(INIT + "GameAnalyticsFuncs('event', 'room:opened', 2.5)"
			+ " GameAnalyticsFuncs('purchase', 499, 'coinBag', 'bag1', 'shop', 'receipt', 'sig')"
			+ " GameAnalyticsFuncs('levelstart', 'a', 'b', 'c') GameAnalyticsFuncs('levelcomplete', 'a', 'b', 'c')"
			+ " GameAnalyticsFuncs('levelfail', 'a', 'b', 'c') GameAnalyticsFuncs('error', 'oops')");
		assertTrue(log.contains("GameAnalytics: design room:opened 2.5 "));
		assertTrue(log.contains("GameAnalytics: business USD 499 coinBag:bag1 cart=shop store=google_play receipt=receipt signature=sig "));
		assertTrue(log.contains("GameAnalytics: progression Start a:b:c "));
		assertTrue(log.contains("GameAnalytics: progression Complete a:b:c "));
		assertTrue(log.contains("GameAnalytics: progression Fail a:b:c "));
		assertTrue(log.contains("GameAnalytics: error Error oops "));
	}

	@Test
	public void resourceEventsNeedAConfiguredCurrencyAndItemType() throws Exception
	{
		// Amounts are logged as floats, so 50 shows as 50.0; coins, gems and hint are configured,
		// while gold is refused.
		String log = Lua.run(INIT + "GameAnalyticsFuncs('getcurrency', 'coins', 50, 'dailyBonus', 'day1')"
			+ " GameAnalyticsFuncs('spendcurrency', 'gems', 3, 'hint', 'h1') GameAnalyticsFuncs('spendcurrency', 'gold', 3, 'hint', 'h2')");
		assertTrue(log.contains("GameAnalytics: resource Source coins 50.0 dailyBonus:day1 "));
		assertTrue(log.contains("GameAnalytics: resource Sink gems 3.0 hint:h1 "));
		assertTrue(log.contains("GameAnalytics: resource event refused, currency or item type not configured: gold hint\n"));
	}

	@Test
	public void adEventsAreSentByEventName() throws Exception
	{
		// Event names map to actions: userWasRewarded to RewardReceived, clicked to Clicked, error
		// to FailedShow; a reward on an interstitial must send nothing, so p4 never appears.
		String log = Lua.run(INIT + "GameAnalyticsFuncs('rewardedadevent', 'userWasRewarded', 'admob', 'p1')"
			+ " GameAnalyticsFuncs('interstitialadevent', 'clicked', 'admob', 'p2') GameAnalyticsFuncs('banneradevent', 'error', 'admob', 'p3')"
			+ " GameAnalyticsFuncs('interstitialadevent', 'userWasRewarded', 'admob', 'p4')");
		assertTrue(log.contains("GameAnalytics: ad RewardReceived RewardedVideo admob p1 "));
		assertTrue(log.contains("GameAnalytics: ad Clicked Interstitial admob p2 "));
		assertTrue(log.contains("GameAnalytics: ad FailedShow Banner admob p3 "));
		assertFalse(log.contains("p4"));
	}

	@Test
	public void enableloggingAddsVerboseLines() throws Exception
	{
		String log = Lua.run(INIT + "GameAnalyticsFuncs('enablelogging') GameAnalyticsFuncs('error', 'seen')");
		assertTrue(log.contains("GameAnalytics: event: error Error seen\n"));
	}

	@Test
	public void userinfoReportsNothingAndNeedsGender() throws Exception
	{
		// userinfo reports nothing, so its age must not show in the log, yet a missing gender
		// still raises a Lua error.
		String log = Lua.run(INIT + "GameAnalyticsFuncs('userinfo', '30', 'male') assert(not pcall(GameAnalyticsFuncs, 'userinfo', '30'))");
		assertFalse(log.contains("30"));
	}
}
