/*
 * Hooks the bridges in from Application.onCreate, ahead of any activity, because a runtime calls
 * its listeners once as it loads, and a listener added after that would miss it.
 */
package com.calvavik.wordmansion;

import android.app.Application;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.naef.jnlua.LuaState;

/**
 * The app's start: once the Corona runtime has loaded, the four bridges become Lua globals under
 * their names.
 */
public class CoronaApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		CoronaEnvironment.addRuntimeListener(new CoronaRuntimeListener()
		{
			@Override
			public void onLoaded(CoronaRuntime runtime)
			{
				// Each runtime has its own Lua state, so every load registers new bridge instances
				// into that state.
				LuaState L = runtime.getLuaState();
				L.register(new FacebookFuncs());
				L.register(new FirebaseFuncs());
				L.register(new FirebaseRemoteConfigFuncs());
				L.register(new GameAnalyticsFuncs());
			}
		});
	}
}
