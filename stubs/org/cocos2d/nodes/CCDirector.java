/* Stand-in for the cocos2d-android engine's CCDirector, which no registry serves: it keeps the
 * view, its Activity, the running scene and the paused state. It draws nothing, so the display
 * settings are taken and left unused. */
package org.cocos2d.nodes;

import android.app.Activity;
import android.util.DisplayMetrics;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

public class CCDirector {

	private static CCDirector sharedDirector;
	private CCGLSurfaceView openGLView;
	private Activity activity;
	private CCScene runningScene;
	private boolean paused;

	public static CCDirector sharedDirector() {
		if (sharedDirector == null)
			sharedDirector = new CCDirector();
		return sharedDirector;
	}

	public void attachInView(CCGLSurfaceView view) {
		openGLView = view;
		activity = (Activity) view.getContext();
	}

	public CCGLSurfaceView getOpenGLView() {
		return openGLView;
	}

	public Activity getActivity() {
		return activity;
	}

	// The surface fills the screen.
	public CGSize winSize() {
		DisplayMetrics metrics = openGLView.getResources().getDisplayMetrics();
		return CGSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	public void setDeviceOrientation(int orientation) {
	}

	public void setScreenSize(float width, float height) {
	}

	public void setAnimationInterval(double interval) {
	}

	public void setDisplayFPS(boolean displayFPS) {
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}
}
