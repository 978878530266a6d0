// Stand-in for the Facebook SDK's App Events logger: each event is sent as one log line under the
// tag "AppEvents", with the data-use settings in force.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger
{
	public static AppEventsLogger newLogger(Context context)
	{
		return new AppEventsLogger();
	}

	public void logPurchase(BigDecimal purchaseAmount, Currency currency)
	{
		send("fb_mobile_purchase " + purchaseAmount + " " + currency.getCurrencyCode());
	}

	public void logEvent(String eventName)
	{
		send(eventName);
	}

	public void logEvent(String eventName, double valueToSum)
	{
		send(eventName + " " + valueToSum);
	}

	private void send(String event)
	{
		Log.i("AppEvents", event + " " + FacebookSdk.settings());
	}
}
