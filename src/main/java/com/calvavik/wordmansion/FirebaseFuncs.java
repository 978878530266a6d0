/*
 * Exposes Firebase Analytics and Crashlytics to Lua, dispatching on the action string in the first
 * argument. Only "init" and "limit" obtain the analytics instance and store it in a field. They
 * also switch collection on or off for both Analytics and Crashlytics. The event, user and spend
 * branches read that field, so one of those two actions must run first on the same instance. Event
 * payloads are built as Bundles, and Crashlytics is fetched fresh wherever it is used.
 */
package com.calvavik.wordmansion;

import android.os.Bundle;

import com.ansca.corona.CoronaEnvironment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class FirebaseFuncs implements NamedJavaFunction
{
	/**
	 * Shared across calls. It is assigned only by the "init" and "limit" branches, and is null
	 * until one of them runs.
	 */
	private FirebaseAnalytics mFirebaseAnalytics;
	
	@Override
	public String getName()
	{
			return "FirebaseFuncs";
	}
	
	@Override
	public int invoke(LuaState L)
	{
		String eventType = L.checkString(1);
						
        if (eventType.equals("init"))
        {
            // Obtain the FirebaseAnalytics instance, and set tracking
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(CoronaEnvironment.getApplicationContext());
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);    

            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCrashlyticsCollectionEnabled(true);
        }
        else if (eventType.equals("limit"))
        {
            // Obtain the FirebaseAnalytics instance, and set tracking
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(CoronaEnvironment.getApplicationContext());
            // Reassigns the instance as well as disabling collection, so later logging calls after
            // "limit" still find a non-null field.
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(false);   

            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCrashlyticsCollectionEnabled(false);
        }
		else if (eventType.equals("userproperty"))
        {
            String userproperty = L.checkString(2);
            String userpropertyValue = L.checkString(3);
            
            // Both arguments must be strings, since checkString raises a Lua error otherwise.
            mFirebaseAnalytics.setUserProperty(userproperty, userpropertyValue);
		}
        else if (eventType.equals("userid"))
        {
            String userid = L.checkString(2);
            
            mFirebaseAnalytics.setUserId(userid);
        }
        else if (eventType.equals("eventvalue"))
        {
            String eventname = L.checkString(2);
            String inputString = L.checkString(3);
            double inputNumber = L.checkNumber(4);
            
            Bundle eventValue = new Bundle();
            // The keys "string" and "value" are fixed, whatever the event name is, so every event
            // sent this way shares the same two parameter names.
            eventValue.putString("string", inputString);
            eventValue.putDouble("value", inputNumber);
            
           mFirebaseAnalytics.logEvent(eventname, eventValue);
        }
		else if (eventType.equals("event"))
        {
            String eventname = L.checkString(2);
            String eventParam = L.checkString(3);
            
            // The Bundle stays empty, so only the event name reaches Analytics.
            Bundle eventValue = new Bundle();
            
           mFirebaseAnalytics.logEvent(eventname, eventValue);
		}
        else if (eventType.equals("level"))
        {
            // The cast truncates toward zero, so 3.9 becomes level 3 and -1.5 becomes -1.
            long level = (long) L.checkNumber(2);
            
            Bundle eventValue = new Bundle();
            eventValue.putLong("level", level);

            mFirebaseAnalytics.logEvent("level_up", eventValue);
        }
        else if (eventType.equals("senderror"))
        {
            String errorString = L.checkString(2);

            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            // The text goes into the Crashlytics log, and is also recorded as a non-fatal
            // exception carrying the same message. The exception's stack trace points at this
            // method rather than at the Lua caller.
            crashlytics.log(errorString);
            crashlytics.recordException(new Exception(errorString));
        }
        else if (eventType.equals("spendhints"))
		{
            double hintSpendAmount = L.checkNumber(2);

            Bundle params = new Bundle();
			// Uses Firebase's predefined parameter and event constants, so this logs the standard
			// virtual-currency spend event, with "Hints" as both the item and the currency.
			params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Hints");
			params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "Hints");
			params.putDouble(FirebaseAnalytics.Param.VALUE, hintSpendAmount);

			mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY, params);
        }
        else if (eventType.equals("enablelogging"))
		{
            // Nothing to do here
        }

		return 1;
	}
}
