/*
 * A GL surface view that drives an OrientationRenderer's rotation matrix either from a rotation
 * sensor (MOTION mode) or from finger drags (TOUCH mode). The constructor prefers the game
 * rotation vector sensor, falls back to the rotation vector, and forces TOUCH mode when neither
 * exists. The sensor listener is registered on attach and unregistered on detach. In MOTION mode
 * onSensorChanged turns each reading into a matrix, adds the dragged yaw and a 90 degree tilt, and
 * passes it to the renderer. In TOUCH mode onTouchEvent builds the matrix from the accumulated yaw
 * and pitch, and redraws go through the throttled requestRender.
 */
package orientation;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.MotionEvent;
import android.view.Surface;

import com.telnono.motoristphoenix.ui.cylero.view.CyleroActivity;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.panframe.android.lib.PFNavigationMode;

import constants.ViewLifecycleCallback;

import java.util.ArrayList;

/*
 * The View holding the Renderer and the callbacks of the Sensors and Gesture events
 */

@Instrumented
public final class OrientationView extends GLSurfaceView implements SensorEventListener , ViewLifecycleCallback, OrientationCallback{

  private OrientationRenderer renderer;
  private SensorManager sensorManager;
  private Sensor sensor;
  private int displayRotation;
  /**
   * touchX and touchY hold the last touch position; yaw and pitch sum drag distance in degrees at
   * 0.1 per pixel.
   */
  private float touchX, touchY, yaw, pitch;
  /**
   * Wall-clock milliseconds of the last accepted redraw, read by the 33 ms throttle in
   * requestRender.
   */
  private long lastRenderTime = 0;
  private VideoPlayer listener;
  private Activity activity;
  private PFNavigationMode navigationMode;

  /**
   * quaternion, rotationMatrix, accumulatedMatrix, initialized, outputMatrix and lastTimestamp are
   * used only by the integrating branch of onSensorChanged.
   */
  private final float[] quaternion = new float[4];
  private float[] rotationMatrix = new float[16];
  private float[] accumulatedMatrix = new float[16];
  private boolean initialized = false;
  private float[] outputMatrix = new float[16];

  private double lastTimestamp;

  public int renderMode = 2;
  /**
   * Set while requestRender runs, so that a nested call returns at once.
   */
  private boolean rendering = false;

  public OrientationView(CyleroActivity context) {
    super(context);
    new ArrayList<Object>();
    activity = context;
    listener = null;
    touchX = 0;
    touchY = 0;
    yaw = 0;
    pitch = 0;

    navigationMode = PFNavigationMode.MOTION;

    // The OpenGL ES 2.0 context version must be chosen before setRenderer is called.
    setEGLContextClientVersion(2);

    renderer = new OrientationRenderer(this);

    // setRenderer starts the GL thread; setRenderMode is only allowed after it, which is why that
    // call comes later.
    setRenderer(renderer);

    displayRotation = 0;

    int displayId = activity.getWindowManager().getDefaultDisplay().getDisplayId();
    // Maps the Surface rotation constant to degrees; for example ROTATION_90 gives 90.
    switch(activity.getWindowManager().getDefaultDisplay().getRotation()){
      case (Surface.ROTATION_180):
        displayRotation = 180;
        break;
      case (Surface.ROTATION_270):
        displayRotation = 270;
        break;
      case (Surface.ROTATION_90):
        displayRotation = 90;
        break;
      case (Surface.ROTATION_0):
        displayRotation = 0;
        break;
    }

    // This mapping overwrites the first one: ROTATION_270 ends up as -90, and the other values
    // stay the same.
    switch(activity.getWindowManager().getDefaultDisplay().getRotation()){
      case (Surface.ROTATION_180):
        displayRotation = 180;
        break;
      case (Surface.ROTATION_270):
        displayRotation = -90;
        break;
      case (Surface.ROTATION_90):
        displayRotation = 90;
        break;
      case (Surface.ROTATION_0):
        displayRotation = 0;
        break;
    }

    // navigationMode was set to MOTION just above, so this branch runs and the renderer gets the
    // display rotation.
    if(navigationMode == PFNavigationMode.MOTION) {
      int configuration = activity.getResources().getConfiguration().orientation;
      renderer.setDisplayRotation(displayRotation);
    } else {
      int configuration = activity.getResources().getConfiguration().orientation;
      renderer.setDisplayRotation(0);
    }

    // Starting pose while yaw and pitch are 0: 90 degrees about z, 0 about x, then 90 about y.
    float[] matrix = new float[16];
    Matrix.setIdentityM(matrix ,0);
    Matrix.rotateM(matrix, 0, 90.0f, 0.0f, 0.0f, 1.0f);
    Matrix.rotateM(matrix, 0, -pitch, 1.0f, 0.0f, 0.0f);
    Matrix.rotateM(matrix, 0, (yaw+90f)+0, 0.0f, 1.0f, 0.0f);

    renderer.setRotationMatrix(matrix);

    // Frames are drawn only when a render is requested.
    setRenderMode(RENDERMODE_WHEN_DIRTY);

    requestFocus();
    setFocusableInTouchMode(true);

    sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);

    sensorManager.getSensorList(Sensor.TYPE_ALL);

    // If neither rotation sensor exists, the block below locks the view into TOUCH mode with no
    // display rotation.
    sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);

    if (sensor == null) {
      sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    if(sensor == null) {
      navigationMode = PFNavigationMode.TOUCH;
      renderer.setDisplayRotation(0);
    }
  }

  public final void renderNow() {
    // Calls the superclass directly, skipping the throttle in the overridden requestRender.
    super.requestRender();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // No listener is registered when the constructor found no sensor.
    if (sensor != null) {
      sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Pairs with the registration in onAttachedToWindow, stopping callbacks once the view leaves
    // the window.
    sensorManager.unregisterListener(this);
    super.onDetachedFromWindow();
  }

  public final Activity getActivity() { return activity;}
  public final void notifyListener() {
    try {
      // Any exception from the listener is swallowed and never reaches the caller.
      if (listener != null)
        listener.onUpdate();
    } catch (Exception ex) {
    }
  }

  public final void setListener(VideoPlayer newListener) {
    listener = newListener;
    // Gives the listener a reference back to this view; a null argument throws here.
    newListener.setView(this);
  }

  public final void resetRenderer() { renderer.reset();}
  public final void setDisplayRotation(int rotation) {
    // Stored so that switching back to MOTION in setNavigationMode can restore it.
    displayRotation = rotation;
    renderer.setDisplayRotation(rotation);
  }

  /**
   * Drops the dragged yaw and pitch and puts the renderer back to its initial pose.
   */
  public final void recenter() {
    yaw = 0;
    pitch = 0;
    renderer.reset();
  }

  public final void setRendererState(int state) {
    if (renderer != null) {
      renderer.setState(state);
    }
  }

  public final void setNavigationMode(PFNavigationMode mode) {

    if (sensor == null) {
      // Without a sensor the requested mode is ignored and TOUCH is forced.
      navigationMode = PFNavigationMode.TOUCH;

      int configuration = activity.getResources().getConfiguration().orientation;
      renderer.setDisplayRotation(0);
    } else {
      navigationMode = mode;
      if (mode == PFNavigationMode.TOUCH) {
        int configuration = activity.getResources().getConfiguration().orientation;
        renderer.setDisplayRotation(0);

        // Uses the same formula as onTouchEvent, so TOUCH mode starts from the pose the drags have
        // built up so far.
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix ,0);
        Matrix.rotateM(matrix, 0, -pitch, 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(matrix, 0, 0 + (-yaw+90f), 0.0f, 1.0f, 0.0f);

        renderer.setRotationMatrix(matrix);
      } else {
        // Back in MOTION the stored display rotation is restored; the matrix changes with the next
        // sensor event.
        int rotation = displayRotation;
        int configuration = activity.getResources().getConfiguration().orientation;
        renderer.setDisplayRotation(rotation);
      }
    }
  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public final void onSensorChanged(SensorEvent event) {
    try {
      if (navigationMode == PFNavigationMode.TOUCH) {
        // In TOUCH mode sensor readings are ignored and touches drive the matrix.
        return;
      }
      if (event.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
        return;
      }
      if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
        float[] rm1 = new float[16];
        // Each rotation branch builds a matrix from the reading, turns it about z by the dragged
        // yaw so horizontal drags still pan, tilts it 90 degrees about x, then redraws through the
        // throttled requestRender.
        SensorManager.getRotationMatrixFromVector(rm1, event.values);
        Matrix.rotateM(rm1, 0, (0) + (-yaw), 0, 0, 1);
        Matrix.rotateM(rm1, 0, 90f, 1, 0, 0);

        if (renderer != null) {
          renderer.setRotationMatrix(rm1);
        }
        if (renderer != null) {
          requestRender();
        }
      } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
        float[] rm1 = new float[16];
        SensorManager.getRotationMatrixFromVector(rm1, event.values);
        Matrix.rotateM(rm1, 0, (0) + (-yaw), 0, 0, 1);
        Matrix.rotateM(rm1, 0, 90f, 1, 0, 0);

        if (renderer != null) {
          renderer.setRotationMatrix(rm1);
        }
        if (renderer != null) {
          requestRender();
        }
      } else if (event.sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR) {
        float[] rm1 = new float[16];
        SensorManager.getRotationMatrixFromVector(rm1, event.values);
        Matrix.rotateM(rm1, 0, (0) + (-yaw), 0, 0, 1);
        Matrix.rotateM(rm1, 0, 90f, 1, 0, 0);

        if (renderer != null) {
          renderer.setRotationMatrix(rm1);
        }
        if (renderer != null) {
          requestRender();
        }
      } else if (event.sensor.getType() == 534535) {
        // Turns the angular rates into a delta rotation and accumulates it
        if (lastTimestamp != 0) {
          // Nanoseconds become seconds; for example, events 20,000,000 ns apart give a dT of 0.02.
          final double dT = (event.timestamp - lastTimestamp) * (1.0f / 1000000000.0f);
          final float x = event.values[0];
          // The y and z rates are negated before integration.
          final float y = -event.values[1];
          final float z = -event.values[2];
          float magnitude = (float) Math.sqrt(x * x + y * y + z * z);

          float xax = x;
          float xay = y;
          float xaz = z;

          // The axis is normalised only when the magnitude is above 0.1; below that the raw small
          // vector serves as the axis.
          if (magnitude > 0.1f) {
            xax /= magnitude;
            xay /= magnitude;
            xaz /= magnitude;
          }

          // The angle is rate times elapsed time; for example a magnitude of 1.5 times 0.02 gives
          // 0.03.
          magnitude *= dT;

          float[] quaternion2 = new float[4];

          // Half-angle axis-angle quaternion, laid out x, y, z, then w, as
          // getRotationMatrixFromVector reads four values.
          final float sinX = (float) Math.sin(magnitude / 2.0f);
          final float cosX = (float) Math.cos(magnitude / 2.0f);
          quaternion2[0] = xax * sinX;
          quaternion2[1] = xay * sinX;
          quaternion2[2] = xaz * sinX;
          quaternion2[3] = cosX;

          // The field holds only the latest delta; the rotations add up in accumulatedMatrix
          // below.
          quaternion[0] = quaternion2[0];
          quaternion[1] = quaternion2[1];
          quaternion[2] = quaternion2[2];
          quaternion[3] = quaternion2[3];
        }

        lastTimestamp = event.timestamp;

        rotationMatrix = new float[16];
        SensorManager.getRotationMatrixFromVector(rotationMatrix, quaternion );
        rotationMatrix = rotationMatrix.clone();

        // The first matrix seeds the accumulator; each later delta is multiplied on the left of
        // the previous total.
        if (!initialized) {
          accumulatedMatrix = rotationMatrix.clone();
          initialized = true;
        } else {
          // A copy is taken because multiplyMM's result must not overlap its inputs.
          float[] prev = accumulatedMatrix.clone();
          Matrix.multiplyMM(accumulatedMatrix, 0, rotationMatrix, 0, prev, 0);
        }

        outputMatrix = accumulatedMatrix.clone();

        // The 90 degree tilt is applied to a copy so it never builds up in the accumulated
        // rotation.
        Matrix.rotateM(outputMatrix, 0, 90f, 1, 0, 0);

        if (renderer == null) {
          return;
        }

        renderer.setRotationMatrix(outputMatrix);
      }
    } catch (Exception ex) {
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    float e_x = event.getX();
    float e_y = event.getY();

    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE: {
        // For example, a 50 px horizontal move adds 5 degrees to yaw.
        float dx = (e_x - touchX) * 0.1f;
        float dy = (e_y - touchY) * 0.1f;

        yaw += dx;

        pitch += dy;

        // In MOTION mode a drag only updates yaw and pitch; the next sensor event applies the yaw.
        if (navigationMode == PFNavigationMode.MOTION ) {
          touchX = e_x;
          touchY = e_y;

          return true;
        } else {
          float[] matrix = new float[16];
          Matrix.setIdentityM(matrix ,0);
          Matrix.rotateM(matrix, 0, -pitch, 1.0f, 0.0f, 0.0f);
          // Yaw is negated here, as in setNavigationMode; the constructor adds it, but yaw is
          // still zero there.
          Matrix.rotateM(matrix, 0, 0 + (-yaw+90f), 0.0f, 1.0f, 0.0f);

          renderer.setRotationMatrix(matrix);

          requestRender();

        }
      }
      break;

      case MotionEvent.ACTION_DOWN: {
        // The press point goes to the renderer; touchX and touchY are set below, so the first move
        // is measured from this point.
        renderer.touchDown(e_x, e_y);
      }
      break;

    }

    try {
      // Each touch event holds its thread for 33 ms, the same interval as the redraw throttle.
      Thread.sleep(33);
    } catch (InterruptedException ex) {
      ex.printStackTrace();
    }

    // Recorded after every action so the next move delta starts from here.
    touchX = e_x;
    touchY = e_y;
    return true;
  }

  // Allows at most one redraw every 33 ms and ignores re-entrant calls.
  @Override
  public final void requestRender() {
    if (rendering) {
      return;
    }
    rendering = true;
    long currentTimeMillis = System.currentTimeMillis();
    // Requests within 33 ms of the last accepted one are dropped, not deferred: a draw at 0 ms, a
    // drop at 20 ms, a draw at 40 ms.
    if (currentTimeMillis - lastRenderTime > 33) {
      super.requestRender();
      lastRenderTime = currentTimeMillis;
    }
    rendering = false;
  }
}
