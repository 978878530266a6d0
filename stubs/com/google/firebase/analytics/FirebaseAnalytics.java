// Stand-in for Firebase Analytics: while collection is enabled, each event, user id and user
// property is sent as one log line under the tag "FirebaseAnalytics"; while disabled, nothing is.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics
{
	public static final class Param
	{
		public static final String ITEM_NAME = "item_name";
		public static final String VIRTUAL_CURRENCY_NAME = "virtual_currency_name";
		public static final String VALUE = "value";
	}

	public static final class Event
	{
		public static final String SPEND_VIRTUAL_CURRENCY = "spend_virtual_currency";
	}

	private static final FirebaseAnalytics instance = new FirebaseAnalytics();
	private boolean collectionEnabled = true;

	public static FirebaseAnalytics getInstance(Context context)
	{
		return instance;
	}

	public void setAnalyticsCollectionEnabled(boolean enabled)
	{
		collectionEnabled = enabled;
	}

	public void setUserProperty(String name, String value)
	{
		send("user property " + name + "=" + value);
	}

	public void setUserId(String id)
	{
		send("user id " + id);
	}

	public void logEvent(String name, Bundle params)
	{
		StringBuilder event = new StringBuilder("event " + name);
		for (String key : params.keySet())
		{
			event.append(' ').append(key).append('=').append(params.get(key));
		}
		send(event.toString());
	}

	private void send(String line)
	{
		if (collectionEnabled)
		{
			Log.i("FirebaseAnalytics", line);
		}
	}
}
