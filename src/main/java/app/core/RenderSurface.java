package app.core;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

public class RenderSurface {

	GLSurfaceView view;
	GL10 gl;


    RenderSurface(GLSurfaceView view) {
        this.view = view;
    }

	/** Returns the {@link GL10} instance. */
	public GL10 getGl() {
		// This is null until onSurfaceCreated passes the GL instance to setGl.
		return gl;
	}

	/** The name the screens use for {@link #getGl()}. */
	public GL10 getGL() {
		return getGl();
	}

	/** Returns the height of the {@link RenderSurface} in pixels. */
	public int getHeight() {
		return view.getHeight();
	}

	/** Returns the width of the {@link RenderSurface} in pixels. */
	public int getWidth() {
		return view.getWidth();
	}

	void setGl(GL10 gl) {
		this.gl = gl;
	}

}
