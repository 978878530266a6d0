// Stand-in for the GameAnalytics SDK: the ad type constants that are used.
package com.gameanalytics.sdk;

public enum GAAdType
{
	RewardedVideo, Interstitial, Banner
}
