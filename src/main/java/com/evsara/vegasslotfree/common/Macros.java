package com.evsara.vegasslotfree.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class Macros {

	public static float scaleX = 1.0f;
	public static float scaleY = 1.0f;

	// Scale from the 960x640 design size to the screen.
	public static void INIT_SIZE_SCALE() {
		CGSize size = CCDirector.sharedDirector().winSize();
		scaleX = size.width / 960;
		scaleY = size.height / 640;
	}
}
