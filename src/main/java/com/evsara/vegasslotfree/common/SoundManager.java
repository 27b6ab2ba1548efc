/*
 * Lazily creates one shared SoundManager. It preloads a fixed list of effects into cocos2d's
 * SoundEngine, and it pauses or releases sounds there.
 */
package com.evsara.vegasslotfree.common;

import com.fenvator.jackpotcasinoslots.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class SoundManager {

	private static SoundManager sharedSoundManager;
	private static final int[] EFFECTS = {R.raw.chestopen, R.raw.coindrop, R.raw.finsihedspin,
			R.raw.nudge, R.raw.warning, R.raw.won};

	public static SoundManager sharedSoundManager() {
		if (sharedSoundManager == null)
			sharedSoundManager = new SoundManager();
		return sharedSoundManager;
	}

	/**
	 * Uses the director's Activity as the context, so the engine view must already be attached.
	 */
	public void initialize() {
		for (int effect : EFFECTS)
			SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), effect);
	}

	public void pauseMusic() {
		SoundEngine.sharedEngine().pauseSound();
	}

	public void stopMusic() {
		// Releases everything initialize preloaded, so initialize has to run again before the
		// effects are used.
		SoundEngine.sharedEngine().realesAllSounds();
	}
}
