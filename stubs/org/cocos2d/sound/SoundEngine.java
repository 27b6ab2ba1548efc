/* Stand-in for the cocos2d-android engine's SoundEngine, which no registry serves: it keeps the
 * preloaded effects and the paused state, and plays nothing. */
package org.cocos2d.sound;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class SoundEngine {

	private static SoundEngine sharedEngine;
	private final Set<Integer> effects = new HashSet<Integer>();
	private boolean paused;

	public static SoundEngine sharedEngine() {
		if (sharedEngine == null)
			sharedEngine = new SoundEngine();
		return sharedEngine;
	}

	public void preloadEffect(Context app, int resId) {
		effects.add(resId);
	}

	public void pauseSound() {
		paused = true;
	}

	public void resumeSound() {
		paused = false;
	}

	public void realesAllSounds() {
		effects.clear();
	}

	public boolean isPaused() {
		return paused;
	}
}
