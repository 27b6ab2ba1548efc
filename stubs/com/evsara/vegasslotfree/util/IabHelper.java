/* Stand-in for the in-app billing helper and the store behind it, a billing service not rebuilt
 * here. It answers unpaid: setup succeeds, the inventory owns nothing and a purchase fails, unless
 * a test's own call to setPaid marks a SKU paid. Like the real helper, it answers the setup,
 * inventory and consume listeners later, on the main thread. */
package com.evsara.vegasslotfree.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private static final Set<String> paidSkus = new HashSet<String>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int requestCode;
	private String purchaseSku;
	private OnIabPurchaseFinishedListener purchaseListener;

	public IabHelper(Context context, String base64PublicKey) {
	}

	public static void setPaid(String sku, boolean paid) {
		if (paid)
			paidSkus.add(sku);
		else
			paidSkus.remove(sku);
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		handler.post(() -> listener.onIabSetupFinished(new IabResult(true, "Setup successful.")));
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
			QueryInventoryFinishedListener listener) {
		handler.post(() -> {
			Inventory inventory = new Inventory();
			for (String sku : moreSkus)
				if (paidSkus.contains(sku))
					inventory.addPurchase(new Purchase(sku));
			listener.onQueryInventoryFinished(new IabResult(true, "Inventory refresh successful."), inventory);
		});
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		handler.post(() -> {
			paidSkus.remove(purchase.getSku());
			listener.onConsumeFinished(purchase, new IabResult(true, "Successful consume of sku " + purchase.getSku()));
		});
	}

	// Opens the store's purchase screen; its activity result comes back through handleActivityResult.
	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		this.requestCode = requestCode;
		purchaseSku = sku;
		purchaseListener = listener;
		act.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode)
			return false;
		if (resultCode == Activity.RESULT_OK && paidSkus.contains(purchaseSku))
			purchaseListener.onIabPurchaseFinished(new IabResult(true, "Success"), new Purchase(purchaseSku));
		else
			purchaseListener.onIabPurchaseFinished(new IabResult(false, "Purchase not paid or cancelled"), null);
		return true;
	}
}
