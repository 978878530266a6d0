// Stand-in for Firebase Installations: it keeps this installation's auth token, and a forced
// refresh makes a new random one.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstallations
{
	private static final FirebaseInstallations instance = new FirebaseInstallations();
	private String token;

	public static FirebaseInstallations getInstance()
	{
		return instance;
	}

	public Task<InstallationTokenResult> getToken(boolean forceRefresh)
	{
		if (forceRefresh || token == null)
		{
			token = UUID.randomUUID().toString();
		}
		return new Task<>(new InstallationTokenResult(token), true);
	}
}
