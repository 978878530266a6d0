// Stand-in for the Corona engine's activity: it makes a runtime, tells the listeners it has loaded,
// then runs the game's Lua file named by the setting corona.main. It draws nothing.
package com.ansca.corona;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import org.luaj.vm2.LuaError;

public class CoronaActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CoronaEnvironment.activity = this;
		CoronaRuntime runtime = new CoronaRuntime();
		for (CoronaRuntimeListener listener : CoronaEnvironment.listeners)
		{
			listener.onLoaded(runtime);
		}
		try
		{
			runtime.getLuaState().runFile(System.getProperty("corona.main"));
		}
		catch (LuaError e)
		{
			// Shown as the engine shows a runtime error; the activity stays up.
			Log.e("Corona", e.getMessage());
		}
	}
}
