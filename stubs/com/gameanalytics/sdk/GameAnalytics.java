// Stand-in for the GameAnalytics SDK. Initializing starts a session, and endSession ends it under
// manual session handling. Each event sent in a session is one log line under the tag
// "GameAnalytics", with the build and the custom dimensions in force; an event outside a session,
// a resource event with a currency or item type not configured, and a custom dimension value not
// configured are refused with a warning. Verbose logging adds a debug line for each event.
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public final class GameAnalytics
{
	private static final String TAG = "GameAnalytics";
	private static String build;
	private static String[] currencies = {};
	private static String[] itemTypes = {};
	private static final String[][] dimensionValues = {{}, {}, {}};
	private static final String[] dimensions = new String[3];
	private static boolean verboseLog;
	private static boolean manualSessionHandling;
	private static boolean inSession;

	public static void configureBuild(String build)
	{
		GameAnalytics.build = build;
	}

	public static void configureAvailableResourceCurrencies(String[] currencies)
	{
		GameAnalytics.currencies = currencies;
	}

	public static void configureAvailableResourceItemTypes(String[] itemTypes)
	{
		GameAnalytics.itemTypes = itemTypes;
	}

	public static void configureAvailableCustomDimensions01(String[] values)
	{
		dimensionValues[0] = values;
	}

	public static void configureAvailableCustomDimensions02(String[] values)
	{
		dimensionValues[1] = values;
	}

	public static void configureAvailableCustomDimensions03(String[] values)
	{
		dimensionValues[2] = values;
	}

	public static void setEnabledVerboseLog(boolean enabled)
	{
		verboseLog = enabled;
	}

	public static void setEnabledManualSessionHandling(boolean enabled)
	{
		manualSessionHandling = enabled;
	}

	public static void initializeWithGameKey(Activity activity, String gameKey, String secretKey)
	{
		// The keys are ignored in this stub; GameAnalytics validates both and does not initialize
		// when either is invalid.
		inSession = true;
		send("session start");
	}

	public static void endSession()
	{
		if (!manualSessionHandling)
		{
			Log.w(TAG, "endSession needs manual session handling");
			return;
		}
		send("session end");
		inSession = false;
	}

	public static void setCustomDimension01(String value)
	{
		setCustomDimension(0, value);
	}

	public static void setCustomDimension02(String value)
	{
		setCustomDimension(1, value);
	}

	public static void setCustomDimension03(String value)
	{
		setCustomDimension(2, value);
	}

	private static void setCustomDimension(int index, String value)
	{
		if (Arrays.asList(dimensionValues[index]).contains(value))
		{
			dimensions[index] = value;
		}
		else
		{
			Log.w(TAG, "custom dimension " + (index + 1) + " refused, not configured: " + value);
		}
	}

	public static void addDesignEventWithEventId(String eventId, double value)
	{
		send("design " + eventId + " " + value);
	}

	public static void addBusinessEventWithCurrency(String currency, int amount, String itemType, String itemId, String cartType, String receipt, String store, String signature)
	{
		send("business " + currency + " " + amount + " " + itemType + ":" + itemId + " cart=" + cartType + " store=" + store + " receipt=" + receipt + " signature=" + signature);
	}

	public static void addProgressionEventWithProgressionStatus(GAProgressionStatus status, String progression01, String progression02, String progression03)
	{
		send("progression " + status + " " + progression01 + ":" + progression02 + ":" + progression03);
	}

	public static void addResourceEventWithFlowType(GAResourceFlowType flowType, String currency, float amount, String itemType, String itemId)
	{
		if (!Arrays.asList(currencies).contains(currency) || !Arrays.asList(itemTypes).contains(itemType))
		{
			Log.w(TAG, "resource event refused, currency or item type not configured: " + currency + " " + itemType);
			return;
		}
		send("resource " + flowType + " " + currency + " " + amount + " " + itemType + ":" + itemId);
	}

	public static void addAdEvent(GAAdAction action, GAAdType type, String sdkName, String placement)
	{
		send("ad " + action + " " + type + " " + sdkName + " " + placement);
	}

	public static void addErrorEventWithSeverity(GAErrorSeverity severity, String message)
	{
		send("error " + severity + " " + message);
	}

	private static void send(String event)
	{
		if (verboseLog)
		{
			Log.d(TAG, "event: " + event);
		}
		if (!inSession)
		{
			Log.w(TAG, "not in a session, not sent: " + event);
			return;
		}
		Log.i(TAG, event + " build=" + build + " dimensions=" + Arrays.toString(dimensions));
	}
}
