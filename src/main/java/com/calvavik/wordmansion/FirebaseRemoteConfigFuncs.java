/*
 * Exposes Firebase Remote Config to Lua. Every call takes an action string and a second string
 * that is either a mode or a parameter key. "init" applies fetch settings, starts an asynchronous
 * fetch-and-activate, and marks the instance ready at once. The getters read from the instance
 * only after that, and push nil before it. Values read before the fetch completes are whatever was
 * active then.
 */
package com.calvavik.wordmansion;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class FirebaseRemoteConfigFuncs implements NamedJavaFunction
{
	private FirebaseRemoteConfig mFirebaseRemoteConfig;

	/**
	 * Set by "init" only, and never reset.
	 */
	boolean didRunInit = false;
	/**
	 * Written only by the fetch completion callback. It is true after a successful
	 * fetch-and-activate.
	 */
	boolean didFetchAndActivateRemoteConfigCorrectly = false;

	@Override
	public String getName()
	{
			return "FirebaseRemoteConfigFuncs";
	}
	
	@Override
	public int invoke(LuaState L)
	{
		String eventType = L.checkString(1);
		// Required for every action, so even "init" needs a second string argument, "debug" or
		// anything else.
		String stringVal = L.checkString(2);
		
		if (eventType.equals("init"))
        {
			mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
			FirebaseRemoteConfigSettings configSettings;
			
			if (stringVal.equals("debug"))
            {
                Log.d( "remoteConfigManager", "Warning! Using Debug Fetch interval!" );
				// A 10-second minimum fetch interval allows rapid refetching while testing. Any
				// other mode string keeps the library's default interval.
				configSettings = new FirebaseRemoteConfigSettings.Builder()
					.setMinimumFetchIntervalInSeconds(10)
					.build();
			}
			else
            {
				configSettings = new FirebaseRemoteConfigSettings.Builder().build();
			}

			// The settings call is not awaited, so the fetch below starts immediately after it.
			mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
			mFirebaseRemoteConfig.fetchAndActivate()
			.addOnCompleteListener(CoronaEnvironment.getCoronaActivity(), new OnCompleteListener<Boolean>() {
				@Override
				public void onComplete(Task<Boolean> task) {
					if (task.isSuccessful()) {
						didFetchAndActivateRemoteConfigCorrectly = true;
					}
					else {
						didFetchAndActivateRemoteConfigCorrectly = false;
					}
				}
			});
			
			// Set before the fetch finishes, so the getters work immediately and may return
			// pre-fetch values.
			didRunInit = true;
        }
        else if (eventType.equals("getString"))
        {
			if (didRunInit)
            {
				L.pushString(mFirebaseRemoteConfig.getString(stringVal));
			}
            else
            {
				L.pushNil();
			}
		}
        else if (eventType.equals("getBoolean"))
        {
			if (didRunInit)
            {
				L.pushBoolean(mFirebaseRemoteConfig.getBoolean(stringVal));
			}
            else
            {
				L.pushNil();
			}
		}
		else if (eventType.equals("getNumber"))
        {
			if (didRunInit)
            {
				// Narrowing the long to int keeps only its low 32 bits, so 4294967297 comes back
				// as 1.
				L.pushInteger((int)mFirebaseRemoteConfig.getLong(stringVal));
			}
            else
            {
				L.pushNil();
			}
		}
        else if (eventType.equals("getFirebaseAuthToken")) //Don't use this outside of development
        {
			if (didRunInit)
            {
				// Passing true forces a fresh token. The result only goes to the log, and nothing
				// is pushed to Lua on this path.
				FirebaseInstallations.getInstance().getToken(true)
				.addOnCompleteListener(new OnCompleteListener<InstallationTokenResult>() {
					@Override
					public void onComplete(Task<InstallationTokenResult> task) {
						if (task.isSuccessful() && task.getResult() != null) {
							Log.d("Installations", "Installation auth token: " + task.getResult().getToken());
						}
						else {
							Log.e("Installations", "Unable to get Installation auth token");
						}
					}
				});
			}
            else
            {
				L.pushNil();
			}
		}
		
		return 1;
	}
}
