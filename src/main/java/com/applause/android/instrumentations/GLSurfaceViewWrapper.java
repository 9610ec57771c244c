package com.applause.android.instrumentations;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;

import com.applause.android.log.LibLog;

import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/**
 * A wrapper for a GLSurfaceView. Provides an OpenGL screenshot cache. 
 *
 */
public class GLSurfaceViewWrapper implements GLSurfaceView.GLWrapper 
{
    /**
     * Log tag is the bare class name, without the package.
     */
    private static final String TAG = GLSurfaceViewWrapper.class.getSimpleName();

    /** GLSurfaceView wrapped by this object */
    private GLSurfaceView glSurfaceView;

    /** Last known GL object */
    private AtomicReference<GL> gl = new AtomicReference<GL>();

    /** 
     * True if screenshot cache is enabled; 
     * memory for it is allocated only when it is enabled
     */
    private boolean screenshotCacheEnabled = false;

    /**
     * Stores latest image frame as integer array.
     * If screenshot caching isn't enabled, it will be empty
     */
    private int[] pixels = null;

    /** Refreshed screenshot bitmap. It will be null if screenshot caching disabled */
    private Bitmap screenshotCache = null;

    /**
     * The view is required up front; every size query in this class reads it, so a null view is
     * rejected here instead of failing later.
     */
    public GLSurfaceViewWrapper(GLSurfaceView glSurfaceView)
    {
        if (glSurfaceView == null) {
            throw new IllegalArgumentException("GLSurfaceView must not be null");
        }

        this.glSurfaceView = glSurfaceView;
    }


    /**
     * Allocate as much memory for cache as required by screen resolution
     * @return True on success, false on allocation errors
     */
    private boolean allocateScreenshotCache()
    {
        if (this.glSurfaceView == null) {
            throw new IllegalStateException("GLSurfaceView must be initialized");
        }

        try {
            // let's try to choose the best way to measure GLSurfaceView width and height
            int width = this.glSurfaceView.getWidth();
            int height = this.glSurfaceView.getHeight();
            // getWidth/getHeight report 0 before the first layout pass, so the surface frame is
            // tried next and an unconstrained measure last.
            if (width <= 0 || height <= 0) {
                Rect frame = this.glSurfaceView.getHolder().getSurfaceFrame();
                if (frame != null) {
                    width = frame.width();
                    height = frame.height();
                }
            }
            if (width <= 0 || height <= 0) {
                // Measuring with 0, 0 passes UNSPECIFIED specs for both axes, so the result is the
                // view's own preferred size, not the parent's.
                this.glSurfaceView.measure(0, 0);
                width = this.glSurfaceView.getMeasuredWidth();
                height = this.glSurfaceView.getMeasuredHeight();
            }

            if (width > 0 && height > 0) {
                LibLog.d(TAG, "Allocating cache for OpenGL screenshots; width=" + width + " height=" + height);

                // One int per pixel in ARGB_8888, so for example a 1080x1920 view takes 2,073,600
                // ints, about 8 MB, plus the same again for the bitmap.
                this.pixels = new int[width * height];
                this.screenshotCache = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                return true;
            }
        } catch (OutOfMemoryError e) {
            LibLog.w(TAG, "Could not allocate memory for screenshot cache");
        }

        return false;
    }


    /**
     * Read OpenGL current image by reading pixels
     * @param gl - latest OpenGL object
     * @param width - the width of current GLSurfaceView 
     * @param height - the height of current GLSurfaceView 
     * @return Array of pixels to create bitmap on OpenGL frame
     */
    private int[] captureGLPixels(GL10 gl, int width, int height)
    {
        // Wrap the pixel array so that the read pixels land directly in it
        IntBuffer sharedBuffer =IntBuffer.wrap(pixels);

        // Important: reset buffer position
        sharedBuffer.position(0);
        
        // Make OpenGL reading
        gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, sharedBuffer);

        // The same array object is returned, filled in place through the wrapped buffer.
        return pixels;
    }    


    /**
     * Flips the image vertically and converts pixel colors from ABGR to ARGB
     * @param data - pixels to be converted
     * @param width - width of cached bitmap
     * @param height - height of cached bitmap
     * @return the converted pixels array
     */
    private int[] correctCapturedPixels(int[] data, int width, int height)
    {
        // Rows are paired top with bottom; (height + 1) / 2 also visits the middle row of an odd
        // height, which is then swapped with itself.
        for (int y = 0; y < (height + 1) / 2; ++y) {
            for (int x = 0; x < width; ++x) {
                    // Get current pixel on the array
                    int pixelAboveOriginal = data[x + y * width];

                    // Masking with all ones leaves the value unchanged.
                    int pixelAboveReversed = (pixelAboveOriginal & 0xFFFFFFFF);

                    // Swap the red and blue bytes
                    int b = (pixelAboveReversed >> 16) & 0x000000ff;
                    // Red and blue swap byte positions: 0xAABBGGRR becomes 0xAARRGGBB.
                    int r = (pixelAboveReversed << 16) & 0x00ff0000;

                    // Other pixels (alpha and green) left as is
                    int remains = pixelAboveReversed & 0xff00ff00;
                    // The sign-extended bits from the right shift are masked off above, so only
                    // the eight swapped bits survive in each of r and b.
                    pixelAboveReversed = remains | r | b;

                    // The mirrored pixel in the lower half
                    int pixelUnderOriginal = data[x + (height - y - 1) * width];
                    // Same red/blue swap for the pixel in the mirrored row.
                    int pixelUnderReversed = (pixelUnderOriginal & 0xFFFFFFFF);

                    b = (pixelUnderReversed >> 16) & 0x000000ff;
                    r = (pixelUnderReversed << 16) & 0x00ff0000;

                    remains = pixelUnderReversed & 0xff00ff00;
                    pixelUnderReversed = remains | r | b;

                    // Set these pixels to current ones, but swapping them on the array
                    data[x + y * width] = pixelUnderReversed;
                    // Writing both cells after reading both is what lets the swap work in place;
                    // with one row the two indexes are equal and the cell is simply recolored.
                    data[x + (height - y - 1) * width] = pixelAboveReversed;
            }
        }

        return data;
    }

    /**
     * Reading latest shown image on the GL surface. GL must be enabled.
     * It will flip the captured image to correct it. The image will be stored
     * in our cache
     * @return The bitmap of image from the GL screen surface or null on errors
     */
    public Bitmap savePixels()
    {
        // Check if we really can capture a screenshot
        GL10 gl10;
        // The GL object is set only after GLSurfaceView passes one to wrap(); until then there is
        // nothing to read.
        if ((gl10 = (GL10)this.gl.get()) == null) {
            // There is no current GL context, nothing to capture
            return null;
        }

        try {
            // Get width & height exactly from GLSurfaceView
            int width = this.glSurfaceView.getWidth();
            // These are the view's current dimensions, used for both the read and the bitmap, so
            // the array size must track them.
            int height = this.glSurfaceView.getHeight();
            if (width <= 0 || height <= 0) {
                // Nothing to capture while the view has no size
                return null;
            }

            // Reallocate the pixel array if the size changed
            if (this.pixels == null || width * height != this.pixels.length) {
                // Pixel array is reallocated whenever the view size changes, since glReadPixels
                // writes width * height ints into it.
                this.pixels = new int[width * height];
            }

            // Work with mirrored image only
            this.pixels = captureGLPixels(gl10, width, height);
            // Order matters: pixels are read in GL's bottom-up row order first, then flipped and
            // recolored before the bitmap is built.
            this.pixels = correctCapturedPixels(this.pixels, width, height);

            if (this.screenshotCache != null) {
                LibLog.v(TAG, "Recycling old OpenGL screneshot cache bitmap");

                // The previous bitmap is recycled before replacement, so any caller still holding
                // an earlier return value must not draw it.
                this.screenshotCache.recycle();
            }

            // This copy goes into a new bitmap; the preallocated screenshotCache from
            // allocateScreenshotCache is replaced, not reused.
            this.screenshotCache = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);

            return this.screenshotCache;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }


   /**
    * Enables screenshot caching. Allocates enough memory for storing GL frames
    * @param flag - True to enable screenshot cache
    */
    public void setScreenshotCacheEnabled(boolean flag)
    {
        // Do nothing if screenshot cache state not changed
        if (flag != this.screenshotCacheEnabled) {
            // We need to enable screenshot caching option and memory allocated 
            if (flag && allocateScreenshotCache()) {
                // The enabled flag is set only when allocation succeeded; a failed enable falls
                // through to the clean-up branch and stays disabled.
                this.screenshotCacheEnabled = true;
            } else {
                // Either caching is being disabled or the allocation failed
                this.pixels = null;
                // Recycle before dropping the reference, so the native pixel memory is released
                // now rather than at GC.
                if (this.screenshotCache != null) {
                    this.screenshotCache.recycle();
                }
                this.screenshotCache = null;
                this.screenshotCacheEnabled = false;
            }
        }
    }

    /**
     * Wrapped GL object will be used for rendering
     *
     * @return GL object
     */
    public GL getGL() {
        return this.gl.get();
    }


    /**
     * 
     * @return Wrapped GLSurfaceView object
     */
    public GLSurfaceView getSurfaceView() {
        return this.glSurfaceView;
    }


    /* (non-Javadoc)
     * @see android.opengl.GLSurfaceView.GLWrapper#wrap(javax.microedition.khronos.opengles.GL)
     */
    @Override
    public GL wrap(GL gl) 
    {
        // Stores the most recent GL so savePixels can read from it; the same object is returned,
        // so rendering is not intercepted.
        this.gl.set(gl);

        return gl;
    }
}
