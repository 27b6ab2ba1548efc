/*
 * Runs a slot game as one full-screen cocos2d activity that also handles ads and in-app billing.
 * onCreate reads the stored ad-removal flag, may show an AppLovin interstitial, starts billing
 * setup, sets up the GL view and director, prepares the shared helpers and runs the main menu
 * scene. Billing is a chain of callbacks: setup queries the inventory, an owned coin item is
 * consumed, and a successful consume calls update, which adds coins or stores the ad-removal flag.
 * Purchases started by actuallyBuyProduct return through onActivityResult to the helper, then to
 * the purchase and consume listeners. Lifecycle methods pass pause, resume, start, stop and
 * destroy on to the director, the sound objects and the Chartboost bridge.
 */
package com.evsara.vegasslotfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.social.Amazon.AmazonAd;
import com.social.ChartboostX.ChartboostXBridge;
import com.evsara.vegasslotfree.Layers.CoinsView;
import com.evsara.vegasslotfree.Layers.MainMenuLayer;
import com.evsara.vegasslotfree.common.Global;
import com.evsara.vegasslotfree.common.Macros;
import com.evsara.vegasslotfree.common.SharedPref;
import com.evsara.vegasslotfree.common.SoundManager;
import com.evsara.vegasslotfree.util.IabHelper;
import com.evsara.vegasslotfree.util.IabResult;
import com.evsara.vegasslotfree.util.Inventory;
import com.evsara.vegasslotfree.util.Purchase;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

/**
 * Only one activity hosts the whole game. The listeners are inner instances, so they read context
 * and mHelper from this object and call getApplicationContext on it.
 */
public class VegasSlotsActivity extends Activity {
	
	public CoinsView buyCoinLayer;
	public VegaSlotHandlerIAP handlerIAP;
	public boolean isAdsRemoved = false;
	private static String TAG = "Vegas Slots Activity";
	private CCGLSurfaceView mGLSurfaceView;
	
	String appId  = "YOUR_CHARTBOOST_APP_ID";
	String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";	
	//applovin key
	String appKey = "YOUR_APPLOVIN_SDK_KEY";
	
	Context context;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The "isAdRemoved" key is the same one written by the inventory listener and by update.
		// This field is read only here, so a value written later takes effect from the next
		// onCreate.
		isAdsRemoved = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isAdRemoved", false);
		
		// Initialize the SDK.
	      AppLovinSdk.initializeSdk( this );

	      // Show an Interstitial.
	      if(!isAdsRemoved) AppLovinInterstitialAd.show(this);
		
		// The billing and consume listeners use this field to reach preferences and to build the
		// error dialog.
		this.context = this;
		// Set up in-app billing
		String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAv/sSsH5homr7jEKC3b+UVyp5SfVS/SJzNwP9SKvZBiIZ2oysJjxPQ9p+OEsS2/lOeIO3NeABWyY8fy0fLgnUPEeUqPMOZaaVuP+MSAx8T/SfV7URQcSQg9Gz3jS0guQPYnXYXcQKBSSnrO7p3Hh6BxiWh9O4XAmDyJNtDmXzU+orL7Jt8/2oj1TwXzcFnk0oXidRkkmj8dPtWKaeQXGlEosGNMaisw7k6smsZqhVXgTjnLznv8S3xYF2S8obu8zxKmtU0Y+w6cIR908rnYQewFbgeakk5pgmJXP7f6zREGpUaF/NH8M3JJk3x4/cIH3upve69IZ2dkMk/zXG59zvYQIDAQAB"; // put key from Google developer console
	  
		// Setup runs asynchronously, and the rest of onCreate continues before its callback
		// arrives. No billing call is valid until onIabSetupFinished reports success.
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
		{
			public void onIabSetupFinished(IabResult result)
			{
				if (!result.isSuccess())
				{
					Log.d(TAG, "Problem setting up In-app Billing: " + result);
				}
				else
				{

					Log.d(TAG, "Hooray, IAB is fully set up! " + result);
				
		 
					List<String> additionalSkuList = new ArrayList<String>();
					additionalSkuList.add("com.fenvator.jackpotcasinoslots.removeads");
					additionalSkuList.add("com.fenvator.jackpotcasinoslots.coint1k");
					additionalSkuList.add("com.fenvator.jackpotcasinoslots.coin3k2");
					additionalSkuList.add("com.fenvator.jackpotcasinoslots.coin8000");
					additionalSkuList.add("com.fenvator.jackpotcasinoslots.coin20k");
					additionalSkuList.add("com.fenvator.jackpotcasinoslots.coin80k");
					additionalSkuList.add("com.fenvator.jackpotcasinoslots.coin200k");
					try {
						// The true flag asks for product details as well as owned purchases, for
						// the seven SKUs listed. The catch makes a helper that is busy with
						// another async operation only log, so nothing else happens at startup.
						mHelper.queryInventoryAsync(true, additionalSkuList, mGotInventoryListener);
					}
					catch(IllegalStateException e){
						Log.d(TAG, "illeagal state exception on query inventory");
					}
				}
			}
			
		

		});
		
		mHelper.enableDebugLogging(true);
		
		// A window feature must be requested before setContentView, which is called further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		mGLSurfaceView = new CCGLSurfaceView(this);
		CCDirector director = CCDirector.sharedDirector();
		director.attachInView(mGLSurfaceView);
		director.setDeviceOrientation(1);
		setContentView(mGLSurfaceView);
		
		
		// The size is read and logged before setScreenSize below, so the log shows the view's size
		// before 960 by 640 is applied.
		CGSize size = CCDirector.sharedDirector().winSize();
		Log.i("size =", String.format("width = %f, height = %f", size.width, size.height));
		
		director.setScreenSize(960, 640);
		// 1/60 gives a frame interval of about 16.7 ms, so the target is 60 frames per second.
		CCDirector.sharedDirector().setAnimationInterval(1.0f /60.0f);
		CCDirector.sharedDirector().setDisplayFPS(false);
		// The scale macros, preferences, sound manager and social bridge are all set up before the
		// first scene is built and run.
		Macros.INIT_SIZE_SCALE();

		SharedPref.initialize();
		
		SoundManager.sharedSoundManager().initialize();
		
		initSocial();
		
		//First New Scene
		CCScene scene = CCScene.node();
		MainMenuLayer mainMenuLayer = new MainMenuLayer();
		scene.addChild(mainMenuLayer);
		director.runWithScene(scene);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		//see if we have is an In-app Billing result then process it
		if (mHelper == null) return;

		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data))
		{
			//Not handled.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	
	/**
	 * Holds the last successful inventory so it can be inspected later. It stays null until a
	 * query succeeds.
	 */
	private Inventory inventoryActivity;
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener(){
		
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			
			// A failed query changes nothing: no flag is written and no purchase is consumed.
			if(result.isFailure()) {
				//handle error
				return;
			}
			
			//At this point we can update our UI to provide the features and/or contents of what the user has purchased.
			inventoryActivity = inventory;
			
			// The branches exclude each other, so at most one owned item is acted on per query.
			// When removeads is owned, no coin purchase is consumed in this pass.
			if (inventory.hasPurchase("com.fenvator.jackpotcasinoslots.removeads"))
			{
				//user owns the product so we want to set the property that tells us who owns the item. as having the item
				boolean isAdRemoved = inventory.hasPurchase("com.fenvator.jackpotcasinoslots.removeads");
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("isAdRemoved", isAdRemoved);
				editor.commit();
				
			}else if(inventory.hasPurchase("com.fenvator.jackpotcasinoslots.coint1k")) {
				// Each coin branch hands the owned purchase to consumeAsync. Coins are only
				// credited later, in mConsumeFinishedListener, once the consume succeeds.
				mHelper.consumeAsync(inventory.getPurchase("com.fenvator.jackpotcasinoslots.coint1k"),
						mConsumeFinishedListener);

			}
			else if(inventory.hasPurchase("com.fenvator.jackpotcasinoslots.coin3k2")) {
				mHelper.consumeAsync(inventory.getPurchase("com.fenvator.jackpotcasinoslots.coin3k2"),
						mConsumeFinishedListener);
			}
			else if(inventory.hasPurchase("com.fenvator.jackpotcasinoslots.coin8000")) {
				mHelper.consumeAsync(inventory.getPurchase("com.fenvator.jackpotcasinoslots.coin8000"),
						mConsumeFinishedListener);
			}
			else if(inventory.hasPurchase("com.fenvator.jackpotcasinoslots.coin20k")) {
				mHelper.consumeAsync(inventory.getPurchase("com.fenvator.jackpotcasinoslots.coin20k"),
						mConsumeFinishedListener);
			}
			else if(inventory.hasPurchase("com.fenvator.jackpotcasinoslots.coin80k")) {
				mHelper.consumeAsync(inventory.getPurchase("com.fenvator.jackpotcasinoslots.coin80k"),
						mConsumeFinishedListener);
			}
			else if(inventory.hasPurchase("com.fenvator.jackpotcasinoslots.coin200k")) {
				mHelper.consumeAsync(inventory.getPurchase("com.fenvator.jackpotcasinoslots.coin200k"),
						mConsumeFinishedListener);
			}
		}
	};
	
	IabHelper mHelper;
	
	/**
	 * Receives the outcome of launchPurchaseFlow. A failure shows a toast with the result. A
	 * success sends the purchase, whatever its SKU, straight to consumption.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
	{
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase)
		{			
			try {
				Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

				if (result.isFailure()) {
					Log.d(TAG, "Error purchasing: " + result);
					Toast.makeText(getApplicationContext(), "Error purchasing" + result, Toast.LENGTH_LONG).show();

					return;
				}
				else
				{

					mHelper.consumeAsync(purchase, mConsumeFinishedListener);

				}

			} catch (Exception e) {
				// Any exception thrown while handling the result is shown to the user as a dialog
				// that contains the full stack trace.
				AlertDialog alert = (new AlertDialog.Builder(context)).create();
				final StringWriter errors = new StringWriter();
				e.printStackTrace(new PrintWriter(errors));
				alert.setMessage(errors.toString());
				alert.show();
			}
		}
	
	};
	
	
	/**
	 * Provisioning happens only after a successful consume. The purchase's SKU picks the toast,
	 * and every known SKU calls update. An unknown SKU just logs success and grants nothing.
	 */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null) return;

			if (result.isSuccess()) {

				// successfully consumed, so we apply the effects of the item in our
				// game world's logic
				if(purchase.getSku().equals("com.fenvator.jackpotcasinoslots.coint1k")) {
					// update runs before the toast, so the coin total is already saved when the
					// message appears.
					update (context,purchase.getSku());
					Toast.makeText(getApplicationContext(), "1000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();

				}
				else if(purchase.getSku().equals("com.fenvator.jackpotcasinoslots.coin3k2")) {
					update (context,purchase.getSku());
					Toast.makeText(getApplicationContext(), "3200 Coins Bought Successfully!", Toast.LENGTH_LONG).show();

				}
				else if(purchase.getSku().equals("com.fenvator.jackpotcasinoslots.coin8000")) {
					update (context,purchase.getSku());
					Toast.makeText(getApplicationContext(), "8000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();

				}
				else if(purchase.getSku().equals("com.fenvator.jackpotcasinoslots.coin20k")) {
					update (context,purchase.getSku());
					Toast.makeText(getApplicationContext(), "20000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();

				}
				else if(purchase.getSku().equals("com.fenvator.jackpotcasinoslots.coin80k")) {
					update (context,purchase.getSku());
					Toast.makeText(getApplicationContext(), "80000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();

				}
				else if(purchase.getSku().equals("com.fenvator.jackpotcasinoslots.coin200k")) {
					update (context,purchase.getSku());
					Toast.makeText(getApplicationContext(), "200000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();

				}else if(purchase.getSku().equals("com.fenvator.jackpotcasinoslots.removeads")) {
					Toast.makeText(getApplicationContext(), "Congratulations! Ads have been removed", Toast.LENGTH_LONG).show();
					// update stores the ad-removal flag under "isAdRemoved". The isAdsRemoved
					// field of this activity is not changed.
					update (context,"com.fenvator.jackpotcasinoslots.removeads");
				}

				Log.d(TAG, "Consumption successful. Provisioning.");

			}
			else {
				Log.d(TAG, "Error while consuming: " + result);
			}


			Log.d(TAG, "End consumption flow.");

		}
	};

	/**
	 * Starts a purchase for the given SKU with request code 10001 and an empty payload, and does
	 * nothing if the helper is null. A purchase flow started too early or while another one runs
	 * throws IllegalStateException, which becomes a retry toast.
	 */
	public void actuallyBuyProduct(String SKU) {
		Log.d(TAG, "actuallyBuyProduct and SKU" + SKU);
		if (mHelper != null) {
			try {
				mHelper.launchPurchaseFlow(this, SKU, 10001, mPurchaseFinishedListener, "");
			}
			catch(IllegalStateException e){
				Toast.makeText(this, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	// Add Coins to shared prefs here
	public static void update(Context context,String SKU) {
		// Maps a SKU, ignoring case, to a coin amount and a Global flag. The removeads SKU commits
		// "isAdRemoved" as true instead. An unmatched SKU, and removeads too, leaves nCoin at 0,
		// so the coin total stays the same.
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		int nCoin = 0;
		if ("com.fenvator.jackpotcasinoslots.coint1k".equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_1000 = true;
			nCoin = 1000;
			settings.edit().putBoolean("com.fenvator.jackpotcasinoslots.coint1k", false);
		} else if ("com.fenvator.jackpotcasinoslots.coin3k2".equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_3200 = true;
			nCoin = 3200;
			settings.edit().putBoolean("com.fenvator.jackpotcasinoslots.coin3k2", false);
		} else if ("com.fenvator.jackpotcasinoslots.coin8000".equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_8000 = true;
			nCoin = 8000;
			settings.edit().putBoolean("com.fenvator.jackpotcasinoslots.coin8000", false);
		} else if ("com.fenvator.jackpotcasinoslots.coin20k".equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_20000 = true;
			nCoin = 20000;
			settings.edit().putBoolean("com.fenvator.jackpotcasinoslots.coin20k", false);
		} else if ("com.fenvator.jackpotcasinoslots.coin80k".equalsIgnoreCase(SKU)) {
			nCoin = 80000;
			Global.isPurchasedCOIN_80000 = true;
			settings.edit().putBoolean("com.fenvator.jackpotcasinoslots.coin80k", false);
		} else if ("com.fenvator.jackpotcasinoslots.coin200k".equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_200000 = true;
			nCoin = 200000;
			settings.edit().putBoolean("com.fenvator.jackpotcasinoslots.coin200k", false);
		}else if("com.fenvator.jackpotcasinoslots.removeads".equalsIgnoreCase(SKU)) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("isAdRemoved", true);
			editor.commit();
		}
		
		// Coins live under the "coins" key in SharedPref, with 0 when unset. For example, 500
		// stored plus coin3k2 gives 500 + 3200 = 3700 written back.
		int currentCoin  = SharedPref.getIntValue("coins", 0);
		currentCoin +=  nCoin;
		SharedPref.putValue("coins", currentCoin);
	}

	
	public static void requestFacebookLogin() {
	
	}
	
	/**
	 * handleMessage only defers to Handler. Because the class is static, it holds no implicit
	 * reference to the activity.
	 */
	public static class VegaSlotHandlerIAP extends Handler{
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
		
	}
	/**
	 * Called once from onCreate. The bridge is initialised with this activity, given the id and
	 * signature, then installed, before the handler is created.
	 */
	public void initSocial() {	
		
		ChartboostXBridge.initChartboostXBridge(this);
		ChartboostXBridge.setAppId(appId);
		ChartboostXBridge.setAppSignature(appSignature);
		ChartboostXBridge.install();
		
		handlerIAP = new VegaSlotHandlerIAP();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Caching the more-apps page and an interstitial on each start lets moreGames and later
		// interstitial calls use content that has already loaded.
		ChartboostXBridge.onStart();
		ChartboostXBridge.cacheMoreApps();
		ChartboostXBridge.cacheInterstitial();
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Music is paused through SoundManager, and onResume resumes sound through SoundEngine's
		// shared engine.
		SoundManager.sharedSoundManager().pauseMusic();
		CCDirector.sharedDirector().onPause();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		ChartboostXBridge.onStop();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		SoundEngine.sharedEngine().resumeSound();
		CCDirector.sharedDirector().onResume();
		// The bridge is initialised again with this activity on every resume, not only in
		// initSocial.
		ChartboostXBridge.initChartboostXBridge(this);

	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		SoundManager.sharedSoundManager().stopMusic();
		ChartboostXBridge.onDestroy();
		AmazonAd.destroy();
		
	}
	
	@Override
	public void onBackPressed() {
		// Default back handling, which finishes the activity, runs only when
		// Chartboost.onBackPressed returns false.
		if (!Chartboost.onBackPressed())
	        super.onBackPressed();
	}
	
	public void moreGames(){
		// Shows the more-apps page that onStart asked the bridge to cache.
		ChartboostXBridge.showMoreApps();
	}
	
}
