/* Stand-in for the ChartboostX bridge to the Chartboost ad SDK, an ad service not rebuilt here:
 * it opens the More Apps page; the set-up, caching and lifecycle calls have nothing to do. */
package com.social.ChartboostX;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

public class ChartboostXBridge {

	public static void initChartboostXBridge(Activity activity) {
	}

	public static void setAppId(String appId) {
	}

	public static void setAppSignature(String appSignature) {
	}

	public static void install() {
	}

	public static void onStart() {
	}

	public static void cacheMoreApps() {
	}

	public static void cacheInterstitial() {
	}

	public static void onStop() {
	}

	public static void onDestroy() {
	}

	public static void showMoreApps() {
		Chartboost.showMoreApps();
	}
}
