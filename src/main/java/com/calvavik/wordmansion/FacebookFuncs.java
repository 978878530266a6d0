/*
 * Exposes Facebook app-event logging to Lua, choosing an action from the string in the first
 * argument. Each call creates a new logger bound to the Corona activity. The "limit" and "init"
 * branches set the same four SDK privacy flags to opposite values, and only "init" then fully
 * starts the SDK. Unrecognised action strings do nothing.
 */
package com.calvavik.wordmansion;

import com.ansca.corona.CoronaEnvironment;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.math.BigDecimal;
import java.util.Currency;

public class FacebookFuncs implements NamedJavaFunction
{
	@Override
	public String getName()
	{
			return "FacebookFuncs";
	}
	
	@Override
	public int invoke(LuaState L)
	{
		String eventType = L.checkString(1);
						
		AppEventsLogger logger = AppEventsLogger.newLogger(CoronaEnvironment.getCoronaActivity());

		if (eventType.equals("purchase"))
		{
            // BigDecimal.valueOf goes through the double's shortest decimal text, so 0.99 becomes
            // exactly 0.99. The amount is always reported in US dollars.
            logger.logPurchase(BigDecimal.valueOf(L.checkNumber(2)), Currency.getInstance("USD"));
		}
		else if (eventType.equals("tutorial"))
		{
			logger.logEvent("fb_mobile_tutorial_completion");
		}
		else if (eventType.equals("event"))
		{
			logger.logEvent(L.checkString(2));
		}
        else if (eventType.equals("activatelogging"))
        {
            // Nothing to do here
        }
        else if (eventType.equals("limit"))
        {
            // The data-processing option array is the same in both this branch and "init", so
            // "init" does not clear it.
            FacebookSdk.setDataProcessingOptions(new String[] {"LDU"}, 0, 0);
            FacebookSdk.setAutoLogAppEventsEnabled(false);
            FacebookSdk.setLimitEventAndDataUsage(CoronaEnvironment.getApplicationContext(), true);
            FacebookSdk.setAdvertiserIDCollectionEnabled(false);
        }
        else if (eventType.equals("init"))
        {
            FacebookSdk.setDataProcessingOptions(new String[] {"LDU"}, 0, 0);
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            FacebookSdk.setLimitEventAndDataUsage(CoronaEnvironment.getApplicationContext(), false);
            FacebookSdk.setAdvertiserIDCollectionEnabled(true);

            // Runs after the flags above so the SDK starts with logging and advertiser-ID
            // collection enabled.
            FacebookSdk.fullyInitialize();
        }
        else if (eventType.equals("level"))
        {
            // The level number is sent as the event's value to sum.
            logger.logEvent("fb_mobile_level_achieved", L.checkNumber(2));
        }

		return 1;
	}
	
}
