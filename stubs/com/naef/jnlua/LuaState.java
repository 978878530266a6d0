// Stand-in for JNLua's LuaState, handing on to LuaJ: one set of globals, and for each call of a
// Java function a stack holding its arguments (index 1 first) and then what it pushes.
package com.naef.jnlua;

import java.util.ArrayList;
import java.util.List;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.JsePlatform;

public class LuaState
{
	private final Globals globals;
	private final List<LuaValue> stack = new ArrayList<>();

	public LuaState()
	{
		this(JsePlatform.standardGlobals());
	}

	private LuaState(Globals globals)
	{
		this.globals = globals;
	}

	/** Sets the function as a global under its name. */
	public void register(final NamedJavaFunction function)
	{
		globals.set(function.getName(), new VarArgFunction()
		{
			@Override
			public Varargs invoke(Varargs args)
			{
				LuaState call = new LuaState(globals);
				for (int i = 1; i <= args.narg(); i++)
				{
					call.stack.add(args.arg(i));
				}
				int n = function.invoke(call);
				return LuaValue.varargsOf(call.stack.subList(call.stack.size() - n, call.stack.size()).toArray(new LuaValue[0]));
			}
		});
	}

	/** Runs a Lua file; a Lua error in it is thrown as org.luaj.vm2.LuaError. */
	public void runFile(String path)
	{
		globals.loadfile(path).call();
	}

	private LuaValue arg(int index)
	{
		// Negative indices, which JNLua counts down from the top of the stack, are not supported
		// here.
		return index <= stack.size() ? stack.get(index - 1) : LuaValue.NIL;
	}

	public String checkString(int index)
	{
		return arg(index).checkjstring();
	}

	public double checkNumber(int index)
	{
		return arg(index).checkdouble();
	}

	public int checkInteger(int index)
	{
		return arg(index).checkint();
	}

	public void pushString(String value)
	{
		stack.add(LuaValue.valueOf(value));
	}

	public void pushNil()
	{
		stack.add(LuaValue.NIL);
	}

	public void pushBoolean(boolean value)
	{
		stack.add(LuaValue.valueOf(value));
	}

	public void pushInteger(int value)
	{
		stack.add(LuaValue.valueOf(value));
	}
}
