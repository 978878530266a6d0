// Stand-in for Firebase Crashlytics: log lines are kept for the next report, and a non-fatal report
// is sent as one log line under the tag "FirebaseCrashlytics" while collection is enabled.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics
{
	private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
	private final List<String> logLines = new ArrayList<>();
	private boolean collectionEnabled = true;

	public static FirebaseCrashlytics getInstance()
	{
		return instance;
	}

	public void setCrashlyticsCollectionEnabled(boolean enabled)
	{
		collectionEnabled = enabled;
	}

	public void log(String message)
	{
		logLines.add(message);
	}

	public void recordException(Throwable throwable)
	{
		String report = "non-fatal " + throwable.getMessage() + " log=" + logLines;
		logLines.clear();
		if (collectionEnabled)
		{
			Log.i("FirebaseCrashlytics", report);
		}
	}
}
