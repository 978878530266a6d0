// Stand-in for the GameAnalytics SDK: the resource flow constants that are used.
package com.gameanalytics.sdk;

public enum GAResourceFlowType
{
	Source, Sink
}
