// Stand-in for Firebase Remote Config's settings.
package com.google.firebase.remoteconfig;

/**
 * The builder copies its interval, 43200 seconds unless set, into the settings.
 */
public class FirebaseRemoteConfigSettings
{
	final long minimumFetchIntervalInSeconds;

	private FirebaseRemoteConfigSettings(Builder builder)
	{
		minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
	}

	public static class Builder
	{
		/** Firebase's default, 12 hours. */
		private long minimumFetchIntervalInSeconds = 43200;

		public Builder setMinimumFetchIntervalInSeconds(long seconds)
		{
			minimumFetchIntervalInSeconds = seconds;
			return this;
		}

		public FirebaseRemoteConfigSettings build()
		{
			return new FirebaseRemoteConfigSettings(this);
		}
	}
}
