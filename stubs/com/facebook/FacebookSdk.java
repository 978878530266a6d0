// Stand-in for the Facebook SDK's settings: it keeps the data-use settings that App Events sends with.
package com.facebook;

import android.content.Context;

import java.util.Arrays;

/**
 * Static fields hold the settings, which settings() joins into one text line.
 */
public final class FacebookSdk
{
	private static String dataProcessingOptions = "[]";
	private static boolean autoLogAppEventsEnabled = true;
	private static boolean limitEventAndDataUsage;
	private static boolean advertiserIDCollectionEnabled = true;
	private static boolean fullyInitialized;

	public static void setDataProcessingOptions(String[] options, int country, int state)
	{
		dataProcessingOptions = Arrays.toString(options) + " country=" + country + " state=" + state;
	}

	public static void setAutoLogAppEventsEnabled(boolean enabled)
	{
		autoLogAppEventsEnabled = enabled;
	}

	public static void setLimitEventAndDataUsage(Context context, boolean limit)
	{
		limitEventAndDataUsage = limit;
	}

	public static void setAdvertiserIDCollectionEnabled(boolean enabled)
	{
		advertiserIDCollectionEnabled = enabled;
	}

	public static void fullyInitialize()
	{
		// Only sets a flag here, while the real SDK also initializes itself.
		fullyInitialized = true;
	}

	/** The settings in force, as sent with each event. */
	public static String settings()
	{
		return "dataProcessingOptions=" + dataProcessingOptions + " limitEventAndDataUsage=" + limitEventAndDataUsage
			+ " advertiserIDCollection=" + advertiserIDCollectionEnabled + " autoLogAppEvents=" + autoLogAppEventsEnabled
			+ " fullyInitialized=" + fullyInitialized;
	}
}
