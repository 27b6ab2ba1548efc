/* Stand-in for the AppLovin ad SDK's interstitial, an ad service not rebuilt here: it counts the
 * interstitials shown, and shows none. */
package com.applovin.adview;

import android.app.Activity;

public class AppLovinInterstitialAd {

	private static int shownCount;

	public static void show(Activity activity) {
		shownCount++;
	}

	public static int getShownCount() {
		return shownCount;
	}
}
