// Stand-in for the GameAnalytics SDK: the progression status constants that are used.
package com.gameanalytics.sdk;

public enum GAProgressionStatus
{
	Start, Complete, Fail
}
