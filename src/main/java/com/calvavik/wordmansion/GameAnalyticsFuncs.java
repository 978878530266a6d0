/*
 * Exposes the GameAnalytics SDK to Lua, dispatching on the action string in the first argument.
 * "init" sets the build, then declares the allowed resource currencies, item types and values for
 * three custom dimensions, and only then initialises with the game and secret keys. The configure
 * calls must come before initialisation for the SDK to accept them. The other branches turn Lua
 * arguments into design, business, progression, resource, ad and error events. "setmanual" and
 * "limit" control session handling.
 */
package com.calvavik.wordmansion;

import com.ansca.corona.CoronaEnvironment;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GAErrorSeverity;
import com.gameanalytics.sdk.GAProgressionStatus;
import com.gameanalytics.sdk.GAResourceFlowType;
import com.gameanalytics.sdk.GameAnalytics;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class GameAnalyticsFuncs implements NamedJavaFunction
{
	@Override
	public String getName()
	{
			return "GameAnalyticsFuncs";
	}
	
	@Override
	public int invoke(LuaState L)
	{
		String eventType = L.checkString(1);
		
		if (eventType.equals("init"))
		{
			String build = L.checkString(2);
			String gaGameKey = L.checkString(3);
			String gaSecretKey = L.checkString(4);
			
			// The build string is attached to every event sent after initialisation.
			GameAnalytics.configureBuild(build);

			// Configure the game analytics sdk
			// Custom resource currencies
			String[] initialCurrencies = {
				"coins",
				"gems",
				"points",
				"revealHint",
				"revealSpecificHint",
				"revealRandomHint",
                "eventpoints",
				"general"
			};
			// The SDK checks the currency of resource events from "getcurrency" and
			// "spendcurrency" against this list.
			GameAnalytics.configureAvailableResourceCurrencies(initialCurrencies);

			// Custom resource item types
			String[] initialItemTypes = {
				"completedRegularLevel",
				"dialogueMultichoice",
				"addFurniture",
				"roomAction",
				"coinShop",
				"iapShop",
				"coinsForBonusWords",
				"starWordBonus",
				"dailyPuzzleBonus",
				"coinBag",
				"dailyBonus",
				"doubleRewardPopup",
				"freeCoinsPopup",
				"wonScreen",
				"coinShop",
				"hint",
				"freeHintButton",
				"shopObjectPopup",
                "spinWheel",
                "scheduledEvent",
				"general"
			};
			// Likewise, the item types in resource events are checked against this list.
			GameAnalytics.configureAvailableResourceItemTypes(initialItemTypes);

			// Custom dimensions
			String[] initialDimension01_Languages = {
				"en",
				"de",
				"es",
				"fr",
				"pt_br",
				"pt"
			};
			// Dimension 01 holds language codes. Values later set through "dimension_one" are
			// meant to be one of these.
			GameAnalytics.configureAvailableCustomDimensions01(initialDimension01_Languages);

			String[] initialDimension02_Rooms = {
				"porch",
				"entrance",
				"kitchen",
				"bedroom",
				"dressingroom",
				"livingroom",
				"attic",
                "newattic",
				"lounge",
				"diningroom",
				"backyard",
				"bathroom",
				"library",
				"cellarspa",
				"guestroom",
				"greenhouse",
				"playroom",
                "parlor_a",
                "pool",
				"office"
			};
			// Dimension 02 lists room names, and is matched by "dimension_two".
			GameAnalytics.configureAvailableCustomDimensions02(initialDimension02_Rooms);

			String[] initialDimension03 = {
				"paid",
				"free"
			};
			// Dimension 03 separates paying from free players, and is matched by
			// "dimension_three".
			GameAnalytics.configureAvailableCustomDimensions03(initialDimension03);

			// Verbose logging starts off. The "enablelogging" action turns it on later.
			GameAnalytics.setEnabledVerboseLog(false);
			// Must be the last step of "init", after every configure call above.
			GameAnalytics.initializeWithGameKey(CoronaEnvironment.getCoronaActivity(), gaGameKey, gaSecretKey);
		}
        else if (eventType.equals("setmanual"))
        {
            // With manual handling, sessions follow explicit calls such as endSession in the
            // "limit" branch, instead of the app lifecycle.
            GameAnalytics.setEnabledManualSessionHandling(true);
        }
        else if (eventType.equals("limit"))
        {
            // Ends the current session so no further session time is tracked.
            GameAnalytics.endSession();
        }
		else if (eventType.equals("dimension_one"))
		{
			GameAnalytics.setCustomDimension01(L.checkString(2));
		}
		else if (eventType.equals("dimension_two"))
		{
			GameAnalytics.setCustomDimension02(L.checkString(2));
		}
		else if (eventType.equals("dimension_three"))
		{
			GameAnalytics.setCustomDimension03(L.checkString(2));
		}
		else if (eventType.equals("userinfo"))
		{
			// Both arguments are still checked, so a missing or non-string argument raises a Lua
			// error even though nothing is sent.
			String userAge = L.checkString(2);
			String userGender = L.checkString(3);

			// User info is read but not reported
			if (userGender.equals("male") || userGender.equals("Male"))
			{
			}
			else if (userGender.equals("female") || userGender.equals("Female"))
			{
			}
		}
		else if (eventType.equals("event"))
        {
			// The value is narrowed to float, so large or very precise numbers lose digits, for
			// example 16777217 becomes 16777216.
			GameAnalytics.addDesignEventWithEventId(L.checkString(2), (float)L.checkNumber(3));
        }
        else if (eventType.equals("purchase"))
        {
            // checkInteger expects a whole number of cents, such as 199 for a 1.99 purchase. The
            // currency is fixed as USD and the store as google_play.
            int cents = L.checkInteger(2);
			String itemType = L.checkString(3);
			String itemId = L.checkString(4);
			String cartType = L.checkString(5);
			String receipt = L.checkString(6);
			String signature = L.checkString(7);

            GameAnalytics.addBusinessEventWithCurrency("USD", cents, itemType, itemId, cartType, receipt, "google_play", signature);
        }
		else if (eventType.equals("levelcomplete"))
        {
			String progression01 = L.checkString(2);
			String progression02 = L.checkString(3);
			String progression03 = L.checkString(4);
            // The three progression strings form a three-level hierarchy. The same three arguments
            // feed the start and fail branches.
            GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Complete, progression01, progression02, progression03);
        }
        else if (eventType.equals("getcurrency"))
        {
			String currency = L.checkString(2);
			float amount = (float)L.checkNumber(3);
			String itemType = L.checkString(4);
			String itemId = L.checkString(5);
			
			// Source marks currency gained. The spend branch sends the same arguments as Sink.
			GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.Source, currency, amount, itemType, itemId);
        }
        else if (eventType.equals("spendcurrency"))
        {
			String currency = L.checkString(2);
			float amount = (float)L.checkNumber(3);
			String itemType = L.checkString(4);
			String itemId = L.checkString(5);
			
			GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.Sink, currency, amount, itemType, itemId);
        }
		else if (eventType.equals("levelstart"))
        {
			String progression01 = L.checkString(2);
			String progression02 = L.checkString(3);
			String progression03 = L.checkString(4);
            GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Start, progression01, progression02, progression03);
        }
        else if (eventType.equals("levelfail"))
        {
			String progression01 = L.checkString(2);
			String progression02 = L.checkString(3);
			String progression03 = L.checkString(4);
            GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Fail, progression01, progression02, progression03);
        }
        else if (eventType.equals("enablelogging"))
        {
            GameAnalytics.setEnabledVerboseLog(true);
        }
		else if (eventType.equals("rewardedadevent"))
        {
			String event = L.checkString(2);
			String mediationName = L.checkString(3);
			String placement = L.checkString(4);
			
			if (event.equals("shown"))
            {
				// Only the event strings handled below are reported; any other string sends
				// nothing. Only rewarded ads have a reward-received mapping.
				GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.RewardedVideo, mediationName, placement);
			}
            else if (event.equals("userWasRewarded"))
            {
				GameAnalytics.addAdEvent(GAAdAction.RewardReceived, GAAdType.RewardedVideo, mediationName, placement);
            }
            else if (event.equals("clicked"))
            {
				GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.RewardedVideo, mediationName, placement);
            }
            else if (event.equals("error"))
            {
				GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.RewardedVideo, mediationName, placement);
            }
		}
		else if (eventType.equals("interstitialadevent"))
        {
			String event = L.checkString(2);
			String mediationName = L.checkString(3);
			String placement = L.checkString(4);
			
			if (event.equals("shown"))
            {
				GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Interstitial, mediationName, placement);
			}
            else if (event.equals("clicked"))
            {
				GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.Interstitial, mediationName, placement);
            }
            else if (event.equals("error"))
            {
				GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, mediationName, placement);
            }
		}
		else if (eventType.equals("banneradevent"))
        {
			String event = L.checkString(2);
			String mediationName = L.checkString(3);
			String placement = L.checkString(4);
			
			if (event.equals("shown"))
            {
				GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Banner, mediationName, placement);
			}
            else if (event.equals("clicked"))
            {
				GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.Banner, mediationName, placement);
            }
            else if (event.equals("error"))
            {
				GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Banner, mediationName, placement);
            }
		}
        else if (eventType.equals("error"))
        {
            String error = L.checkString(2);
            // Every error from Lua is reported at the Error severity level.
            GameAnalytics.addErrorEventWithSeverity(GAErrorSeverity.Error, error);
        }
		
		return 1;
	}
}
