package orientation;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of the 360 view. It keeps the viewing pose (display rotation plus the rotation matrix
 * the view gives it) and, on every frame, clears the surface and lets the view tell its player
 * that a frame was drawn.
 */
public final class OrientationRenderer implements GLSurfaceView.Renderer {

    private final OrientationCallback view;
    private final float[] rotationMatrix = new float[16];
    private final float[] viewMatrix = new float[16];
    private int displayRotation;
    private int state;
    private float lastTouchX;
    private float lastTouchY;

    public OrientationRenderer(OrientationCallback view) {
        this.view = view;
        Matrix.setIdentityM(rotationMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);
    }

    public synchronized void setDisplayRotation(int rotation) {
        displayRotation = rotation;
        updateViewMatrix();
    }

    public synchronized void setRotationMatrix(float[] matrix) {
        System.arraycopy(matrix, 0, rotationMatrix, 0, 16);
        updateViewMatrix();
    }

    /**
     * Back to the initial pose.
     */
    public synchronized void reset() {
        Matrix.setIdentityM(rotationMatrix, 0);
        updateViewMatrix();
        view.renderNow();
    }

    public synchronized void setState(int state) {
        this.state = state;
    }

    public synchronized void touchDown(float x, float y) {
        lastTouchX = x;
        lastTouchY = y;
    }

    private void updateViewMatrix() {
        float[] rotated = new float[16];
        Matrix.setRotateM(rotated, 0, displayRotation, 0f, 0f, 1f);
        Matrix.multiplyMM(viewMatrix, 0, rotated, 0, rotationMatrix, 0);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        view.notifyListener();
    }
}
