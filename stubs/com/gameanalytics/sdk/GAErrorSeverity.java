// Stand-in for the GameAnalytics SDK: the error severity constants that are used.
package com.gameanalytics.sdk;

public enum GAErrorSeverity
{
	Error
}
