/* Stand-in for the Chartboost ad SDK, an ad service not rebuilt here: it keeps whether its More
 * Apps page is open, and Back closes it. */
package com.chartboost.sdk;

public class Chartboost {

	private static boolean moreAppsVisible;

	public static void showMoreApps() {
		moreAppsVisible = true;
	}

	public static boolean isAnyViewVisible() {
		return moreAppsVisible;
	}

	// True when Back closed a Chartboost page.
	public static boolean onBackPressed() {
		if (!moreAppsVisible)
			return false;
		moreAppsVisible = false;
		return true;
	}
}
