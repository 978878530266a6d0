// Stand-in for Firebase Remote Config. Its server is a properties file named by the setting
// remoteconfig: fetchAndActivate reads it and activates its values, and fails, keeping the values
// active before, when the setting is unset or the file can't be read. The server has no fetch limit.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Locale;
import java.util.Properties;

public class FirebaseRemoteConfig
{
	private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
	private Properties active = new Properties();

	public static FirebaseRemoteConfig getInstance()
	{
		return instance;
	}

	public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings)
	{
		// The settings are ignored here, so no minimum fetch interval applies, unlike Firebase,
		// which throttles fetches by it.
		return new Task<>(null, true);
	}

	public Task<Boolean> fetchAndActivate()
	{
		String server = System.getProperty("remoteconfig", "");
		Properties fetched = new Properties();
		try (Reader reader = new FileReader(server))
		{
			fetched.load(reader);
		}
		catch (IOException e)
		{
			return new Task<>(false, false);
		}
		active = fetched;
		return new Task<>(true, true);
	}

	public String getString(String key)
	{
		return active.getProperty(key, "");
	}

	/** True for 1, true, t, yes, y and on, in any case. */
	public boolean getBoolean(String key)
	{
		return getString(key).toLowerCase(Locale.ROOT).matches("1|true|t|yes|y|on");
	}

	/** 0 for a value that isn't a whole number. */
	public long getLong(String key)
	{
		try
		{
			return Long.parseLong(getString(key));
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
}
