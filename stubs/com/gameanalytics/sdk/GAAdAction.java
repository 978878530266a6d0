// Stand-in for the GameAnalytics SDK: the ad action constants that are used.
package com.gameanalytics.sdk;

public enum GAAdAction
{
	Show, RewardReceived, Clicked, FailedShow
}
