/*
 * Tests the Remote Config bridge against a properties-file server: serve writes the values and
 * points the remoteconfig property at the file, and the fetch made by init reads that file.
 */
package com.calvavik.wordmansion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseRemoteConfigFuncsTest
{
	/**
	 * Each call makes a new temp file; only the latest one named in the property is fetched.
	 */
	private static void serve(String properties) throws Exception
	{
		File server = File.createTempFile("remoteconfig", ".properties");
		Files.writeString(server.toPath(), properties);
		System.setProperty("remoteconfig", server.getPath());
	}

	@Test
	public void gettersGiveNilBeforeInitThenTheActivatedValues() throws Exception
	{
		serve("welcome=Hello\nsale=Yes\noff=off\nprice=25\nhalf=2.5\n");
		// After init, missing keys give '', false and 0, and half also gives 0, because 2.5 is not
		// a whole number.
		Lua.run("local function get(kind, key) return FirebaseRemoteConfigFuncs(kind, key) end"
			+ " assert(get('getString', 'welcome') == nil and get('getBoolean', 'sale') == nil and get('getNumber', 'price') == nil)"
			+ " FirebaseRemoteConfigFuncs('init', 'release')"
			+ " assert(get('getString', 'welcome') == 'Hello' and get('getString', 'none') == '')"
			+ " assert(get('getBoolean', 'sale') == true and get('getBoolean', 'off') == false and get('getBoolean', 'none') == false)"
			+ " assert(get('getNumber', 'price') == 25 and get('getNumber', 'half') == 0 and get('getNumber', 'none') == 0)");
	}

	@Test
	public void debugInitWarnsAndAFailedFetchKeepsTheValues() throws Exception
	{
		serve("welcome=Before\n");
		assertFalse(Lua.run("FirebaseRemoteConfigFuncs('init', 'release')").contains("Debug Fetch interval"));
		// An unreadable file makes the fetch fail, so the value activated by the first init must
		// survive the debug init.
		System.setProperty("remoteconfig", "missing.properties");
		String log = Lua.run("FirebaseRemoteConfigFuncs('init', 'debug')"
			+ " assert(FirebaseRemoteConfigFuncs('getString', 'welcome') == 'Before')");
		assertTrue(log.contains("remoteConfigManager: Warning! Using Debug Fetch interval!"));
	}

	@Test
	public void authTokenIsRefreshedAndLogged() throws Exception
	{
		// Split on the token prefix, parts 1 and 2 begin with the two logged tokens, which must
		// differ, so each call needs a refreshed token; init without a mode must raise an error.
		String[] log = Lua.run("FirebaseRemoteConfigFuncs('init', 'release') FirebaseRemoteConfigFuncs('getFirebaseAuthToken', '')"
			+ " FirebaseRemoteConfigFuncs('getFirebaseAuthToken', '') assert(not pcall(FirebaseRemoteConfigFuncs, 'init'))")
			.split("Installations: Installation auth token: ");
		assertNotEquals(log[1].split("\n")[0], log[2].split("\n")[0]);
	}
}
