// Stand-in for JNLua's NamedJavaFunction: a Java function that Lua calls under its name.
package com.naef.jnlua;

public interface NamedJavaFunction
{
	String getName();

	/** Reads the call's arguments from L, pushes results, and returns how many of the top values go back to Lua. */
	int invoke(LuaState L);
}
