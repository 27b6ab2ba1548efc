/* Stand-in for the cocos2d-android engine's CCGLSurfaceView, which no registry serves: a
 * GLSurfaceView with no renderer set, as nothing is drawn here. */
package org.cocos2d.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class CCGLSurfaceView extends GLSurfaceView {

	public CCGLSurfaceView(Context context) {
		super(context);
	}
}
