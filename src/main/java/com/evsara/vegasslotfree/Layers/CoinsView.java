/*
 * Builds a shop menu with a Close item and one item per SKU, and turns a tap on an item into a
 * purchase request for its SKU through the running Activity. Buy items carry their array index as
 * tag, so TITLES and SKUS must keep the same order, and TITLES must be at least as long. Close
 * detaches the layer and clears the Activity's buyCoinLayer field, which the main menu set on
 * opening the shop.
 */
package com.evsara.vegasslotfree.Layers;

import com.evsara.vegasslotfree.VegasSlotsActivity;
import com.evsara.vegasslotfree.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CoinsView extends CCLayer {

	private static final String[] TITLES = {"1000 Coins", "3200 Coins", "8000 Coins", "20000 Coins",
			"80000 Coins", "200000 Coins", "Remove Ads"};
	private static final String[] SKUS = {"com.fenvator.jackpotcasinoslots.coint1k",
			"com.fenvator.jackpotcasinoslots.coin3k2", "com.fenvator.jackpotcasinoslots.coin8000",
			"com.fenvator.jackpotcasinoslots.coin20k", "com.fenvator.jackpotcasinoslots.coin80k",
			"com.fenvator.jackpotcasinoslots.coin200k", "com.fenvator.jackpotcasinoslots.removeads"};

	public CoinsView() {
		CCMenu menu = CCMenu.menu(CCMenuItemFont.item("Close", this, "closeCallback"));
		for (int i = 0; i < SKUS.length; i++) {
			CCMenuItemFont item = CCMenuItemFont.item(TITLES[i], this, "buyCallback");
			// The tag indexes SKUS in buyCallback; for example, "8000 Coins" gets tag 2 and buys
			// the coin8000 SKU.
			item.setTag(i);
			menu.addChild(item);
		}
		menu.setPosition(480 * Macros.scaleX, 320 * Macros.scaleY);
		addChild(menu);
	}

	public void buyCallback(Object sender) {
		getActivity().actuallyBuyProduct(SKUS[((CCNode) sender).getTag()]);
	}

	public void closeCallback(Object sender) {
		removeFromParentAndCleanup(true);
		getActivity().buyCoinLayer = null;
	}

	private VegasSlotsActivity getActivity() {
		return (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
	}
}
