/*
 * Drives VegasSlotsActivity under Robolectric through its own menus. Each test starts the
 * Activity, taps menu items found by their text in the running scene, and checks coins,
 * preferences, toasts and ad counts. IabHelper treats a SKU as owned or paid only after setPaid.
 * Its listeners answer on the main looper, so any step that triggers billing must be followed by
 * idling that looper.
 */
package com.evsara.vegasslotfree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.applovin.adview.AppLovinInterstitialAd;
import com.chartboost.sdk.Chartboost;
import com.evsara.vegasslotfree.Layers.MainMenuLayer;
import com.evsara.vegasslotfree.common.SharedPref;
import com.evsara.vegasslotfree.util.IabHelper;

import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {

	private static final String SKU = "com.fenvator.jackpotcasinoslots.";

	/**
	 * setup takes the Activity through create, start and resume. The idle then delivers the
	 * billing callbacks posted during start-up, so anything they grant is in place before this
	 * returns.
	 */
	private static VegasSlotsActivity start() {
		VegasSlotsActivity activity = Robolectric.buildActivity(VegasSlotsActivity.class).setup().get();
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	// Taps through the main menu's "Buy Coins" and the shop's item; the store's screen ends with RESULT_OK.
	private static void buy(VegasSlotsActivity activity, String title) {
		item(scene(), "Buy Coins").activate();
		item(scene(), title).activate();
		ShadowActivity shadow = shadowOf(activity);
		// Hands the store screen's RESULT_OK back to the Activity as the answer to the started
		// request. The purchase then succeeds only if the SKU was set paid.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
		shadowOf(getMainLooper()).idle();
	}

	private static CCNode scene() {
		return CCDirector.sharedDirector().getRunningScene();
	}

	// The menu item with this text anywhere under node, or null.
	private static CCMenuItemFont item(CCNode node, String text) {
		// Searches depth-first in child order, so the first match wins. A node with no children
		// yields null.
		for (CCNode child : node.getChildren()) {
			if (child instanceof CCMenuItemFont && ((CCMenuItemFont) child).getString().equals(text))
				return (CCMenuItemFont) child;
			CCMenuItemFont found = item(child, text);
			if (found != null)
				return found;
		}
		return null;
	}

	private static SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void startShowsTheMainMenuOnTheEngineView() {
		VegasSlotsActivity activity = start();
		View view = shadowOf(activity).getContentView();
		assertTrue(view instanceof CCGLSurfaceView);
		assertSame(view, CCDirector.sharedDirector().getOpenGLView());
		assertTrue(scene().getChildren().get(0) instanceof MainMenuLayer);
	}

	@Test
	public void startShowsOneInterstitialUnlessAdsAreRemoved() {
		// Compares against a baseline, because the shown count is static and earlier tests may
		// already have raised it.
		int shown = AppLovinInterstitialAd.getShownCount();
		start();
		assertEquals(shown + 1, AppLovinInterstitialAd.getShownCount());
		preferences().edit().putBoolean("isAdRemoved", true).commit();
		start();
		assertEquals(shown + 1, AppLovinInterstitialAd.getShownCount());
	}

	@Test
	public void startConsumesAPaidCoinPackAndRestoresRemoveAds() {
		// A paid coin8000 found at start-up is credited once. The second start adds nothing,
		// because consuming the pack removed it from the paid set.
		IabHelper.setPaid(SKU + "coin8000", true);
		start();
		assertEquals(8000, SharedPref.getIntValue("coins", 0));
		start();
		assertEquals(8000, SharedPref.getIntValue("coins", 0));

		// removeads is unmarked right after start, so later tests begin unpaid. The stored flag
		// shows that start-up restored it.
		IabHelper.setPaid(SKU + "removeads", true);
		start();
		IabHelper.setPaid(SKU + "removeads", false);
		assertTrue(preferences().getBoolean("isAdRemoved", false));
	}

	@Test
	public void pauseAndResumeTheSoundAndTheDirector() {
		ActivityController<VegasSlotsActivity> controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		controller.pause();
		assertTrue(SoundEngine.sharedEngine().isPaused());
		assertTrue(CCDirector.sharedDirector().isPaused());
		controller.resume();
		assertFalse(SoundEngine.sharedEngine().isPaused());
		assertFalse(CCDirector.sharedDirector().isPaused());
	}

	@Test
	public void moreGamesOpensMoreAppsAndBackClosesItBeforeFinishing() {
		VegasSlotsActivity activity = start();
		item(scene(), "More Games").activate();
		assertTrue(Chartboost.isAnyViewVisible());
		// The first Back only closes the More Apps page and leaves the Activity running. The
		// second Back finishes it.
		activity.onBackPressed();
		assertFalse(Chartboost.isAnyViewVisible());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void buyingACoinPackAddsItsCoinsAndCloseLeavesTheShop() {
		VegasSlotsActivity activity = start();
		// Marked paid only after start, so the start-up inventory check does not credit and
		// consume it first, which would make the shop purchase fail.
		IabHelper.setPaid(SKU + "coint1k", true);
		buy(activity, "1000 Coins");
		assertEquals(1000, SharedPref.getIntValue("coins", 0));
		assertEquals("1000 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());

		// Close is looked up under the shop layer itself. Afterwards the field is null and no buy
		// item is left in the scene.
		item(activity.buyCoinLayer, "Close").activate();
		assertNull(activity.buyCoinLayer);
		assertNull(item(scene(), "1000 Coins"));
	}

	@Test
	public void anUnpaidPurchaseFailsAndAddsNoCoins() {
		// With no setPaid call, the purchase reports failure, the toast carries the error text and
		// the balance stays 0.
		buy(start(), "1000 Coins");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
		assertEquals(0, SharedPref.getIntValue("coins", 0));
	}

	@Test
	public void buyingRemoveAdsRemovesThem() {
		VegasSlotsActivity activity = start();
		IabHelper.setPaid(SKU + "removeads", true);
		buy(activity, "Remove Ads");
		assertTrue(preferences().getBoolean("isAdRemoved", false));
		assertEquals("Congratulations! Ads have been removed", ShadowToast.getTextOfLatestToast());
	}
}
