/*
 * Each call builds a new activity with a new Lua state, while the log keeps earlier lines, so
 * later calls in a test check those earlier lines again.
 */
package com.calvavik.wordmansion;

import static org.junit.Assert.assertNotEquals;

import com.ansca.corona.CoronaActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Runs a Lua script as Launch does, and fails the test on a Lua error that the script raises. */
final class Lua
{
	/** Returns the log so far, one "tag: message" line each. */
	static String run(String script) throws IOException
	{
		// The script is written to a file because the activity runs only the file named by
		// corona.main.
		File main = File.createTempFile("main", ".lua");
		Files.writeString(main.toPath(), script);
		System.setProperty("corona.main", main.getPath());
		Robolectric.buildActivity(CoronaActivity.class).setup();
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
		{
			// A line tagged Corona is a Lua error that the activity caught; its message becomes
			// the failure text.
			assertNotEquals(item.msg, "Corona", item.tag);
			log.append(item.tag).append(": ").append(item.msg).append('\n');
		}
		return log.toString();
	}
}
