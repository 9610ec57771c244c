package com.cynovia.common.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnono.motoristphoenix.MotoristApplication;
import com.cynovia.common.ui.customviews.loadingmanager.LoadingAnimationManager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import util.StringUtils;

/**
 * Image view that loads remote images through Picasso and draws a loading animation over itself
 * until the request succeeds or fails.
 */
public class PhoenixImageView extends AppCompatImageView {

    private boolean showLoadingAnimation = true;
    private LoadingAnimationManager loadingAnimationManager;
    private Integer loadingResource = null;
    private ImageLoaderListener listener;

    public PhoenixImageView(final Context context) {
        super(context);
        initView(context, null, 0);
    }

    /**
     * This method will notify the listener of the change.
     *
     * @param loading a boolean indicating if the view is in loading mode or not.
     */
    public void notifyListener(final boolean loading) {
        if (listener != null) {
            listener.imageLoadingChange(loading);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The animation is drawn on every frame while the flag is set; whether anything shows is
        // left to the manager.
        if (showLoadingAnimation) {
            // One point per 20 px of width, capped at 20: a 300 px view gets 15 points, a 600 px
            // view gets 20.
            int points = getWidth() / 20;
            if (points > 20) {
                points = 20;
            }
            loadingAnimationManager.drawLoading(canvas, getWidth(), getHeight(), points);
        }
    }

    /**
     * Sets the provided image url
     *
     * @param imageUrl the url to fetch and show in the view.
     */
    public void setImageUrl(final String imageUrl) {
        setImageUrl(imageUrl, new Params());
    }

    /**
     * Starts the loading animation.
     */
    public void startLoadingAnimation() {
        // Check if the loading animation should be displayed.
        if (!showLoadingAnimation) {
            return;
        }
        notifyListener(true);
        if (loadingResource != null) {
            setImageResource(loadingResource);
        }
        loadingAnimationManager.startLoadingAnimation();
    }

    /**
     * Stops the loading animation.
     */
    public void stopLoadingAnimation() {
        // Guarded so the listener gets a "false" only after a real start, never twice for one
        // load.
        if (loadingAnimationManager.isLoading()) {
            notifyListener(false);
            loadingAnimationManager.stopLoadingAnimation();
        }
    }

    /**
     * Sets the provided image url
     *
     * @param defaultImageLocal the local image shown while the remote one is loading.
     * @param imageUrl          the url to fetch and show in the view.
     */
    public void setImageUrl(final int defaultImageLocal, final String imageUrl) {
        setImageUrl(imageUrl, new Params().loadingResId(defaultImageLocal));
    }

    /**
     * Sets an image url with local fallback images. If the image url is null or empty it will directly
     * set the error image, or the default image if no error image is given.
     *
     * @param imageUrl          the url to fetch and show in the view.
     * @param errorImageLocal   the local image shown if the image failed to load
     * @param defaultImageLocal the local image shown while the image is loading
     */
    public void setImageUrl(final String imageUrl, final int errorImageLocal, final int defaultImageLocal) {
        setImageUrl(imageUrl, new Params().errorResId(errorImageLocal).defaultResId(defaultImageLocal).loadingAnimation(true));
    }

    /**
     * Will request a new Image from the Url and use all the params set in the {@link Params} builder.
     *
     * @param imageUrl the url to fetch and show in the view.
     * @param params   the additional params for the call.
     */
    public void setImageUrl(final String imageUrl, final Params params) {
        // A null params object behaves like the defaults, so the loading animation is on.
        final Params p = params != null ? params : new Params();
        // The loading resource is stored even when the url is empty, and it persists for later
        // calls on this view.
        if (p.loadingResId != 0) {
            setLoadingResource(p.loadingResId);
        }
        // An empty or null url starts no request; the error image wins over the default image, and
        // with neither the current image is left as is.
        if (!StringUtils.isEmpty(imageUrl)) {
            if (p.loadingAnimation) {
                startLoadingAnimation();
            }
            final RequestCreator request = Picasso.with(MotoristApplication.getInstance()).load(imageUrl);
            if (p.errorResId != 0) {
                request.error(p.errorResId);
            }
            if (p.defaultResId != 0) {
                request.placeholder(p.defaultResId);
            }
            if (p.transformation != null) {
                request.transform(p.transformation);
            }
            // Both sizes must be positive; either one left at -1 skips the resize.
            if (p.targetWidth > 0 && p.targetHeight > 0) {
                request.resize(p.targetWidth, p.targetHeight);
            }
            if (p.fit) {
                request.fit();
            }
            if (p.centerCrop) {
                // With centerCrop and no explicit size, the fit path is taken before cropping.
                if (p.targetWidth < 0 || p.targetHeight < 0) {
                    request.fit();
                }
                request.centerCrop();
            }

            // The callback holds a reference to this view until Picasso finishes the request.
            request.into(this, new Callback() {
                @Override
                public void onError() {
                    stopLoadingAnimation();
                    // Redraw after an error so the stopped animation no longer shows over the
                    // error image.
                    invalidate();
                }

                @Override
                public void onSuccess() {
                    stopLoadingAnimation();
                }
            });

        } else if (p.errorResId != 0) {
            Picasso.with(MotoristApplication.getInstance()).cancelRequest(this);
            stopLoadingAnimation();
            setImageResource(p.errorResId);
        } else if (p.defaultResId != 0) {
            Picasso.with(MotoristApplication.getInstance()).cancelRequest(this);
            stopLoadingAnimation();
            setImageResource(p.defaultResId);
        }
    }

    /**
     * Stores the various parameters necessary to perform a Picasso request.
     */
    public static class Params {

        private boolean loadingAnimation = true;
        /**
         * -1 marks an unset size; see the checks in setImageUrl.
         */
        private int targetWidth = -1;
        private int targetHeight = -1;
        private int defaultResId;
        private int errorResId;
        private int loadingResId;
        private boolean centerCrop;
        private boolean fit;
        private Transformation transformation;

        /**
         * Enables centerCrop of the image in the view.
         *
         * @param centerCrop the boolean flag to enable center crop.
         * @return this same params for nesting.
         */
        public Params centerCrop(final boolean centerCrop) {
            this.centerCrop = centerCrop;
            return this;
        }

        /**
         * Sets the default image.
         *
         * @param defaultResId the default image.
         * @return this same params for nesting.
         */
        public Params defaultResId(final int defaultResId) {
            this.defaultResId = defaultResId;
            return this;
        }

        /**
         * Sets a error default drawable.
         *
         * @param errorResId the failback image if the remote image failed to load.
         * @return this params for nesting.
         */
        public Params errorResId(final int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        /**
         * Param indicating if the image needs to be done with a fit mode.
         *
         * @param fit the boolean flag enabling fit mode.
         * @return this params for nesting
         */
        public Params fit(final boolean fit) {
            this.fit = fit;
            return this;
        }

        /**
         * Sets if the loading animation will be shown or not by default it is shown.
         *
         * @param loadingAnimation the boolean flag indicating if the default loading animation should be shown.
         * @return this params for nesting.
         */
        public Params loadingAnimation(final boolean loadingAnimation) {
            this.loadingAnimation = loadingAnimation;
            return this;
        }

        /**
         * Sets the default loading image.
         *
         * @param loadingResId the default image for representing that we are loading.
         * @return this params for nesting.
         */
        public Params loadingResId(final int loadingResId) {
            this.loadingResId = loadingResId;
            return this;
        }

        /**
         * Sets the target height.
         *
         * @param targetHeight the integer indicating the amount of pixels of the height.
         * @return this params for nesting
         */
        public Params targetHeight(final int targetHeight) {
            this.targetHeight = targetHeight;
            return this;
        }

        /**
         * Sets the target width.
         *
         * @param targetWidth the integer indicating the amount of pixels of the width.
         * @return this params for nesting
         */
        public Params targetWidth(final int targetWidth) {
            this.targetWidth = targetWidth;
            return this;
        }

        /**
         * Sets the transformation to be applied to the image.
         *
         * @param transformation the transformation to apply to the image.
         * @return this params for nesting
         */
        public Params transformation(final Transformation transformation) {
            this.transformation = transformation;
            return this;
        }
    }

    /**
     * Listener for loading state changes of this view.
     */
    public interface ImageLoaderListener {

        /**
         * Event fired when the loading state of this view changes.
         *
         * @param loading a boolean indicating if the view is in loading mode or not.
         */
        void imageLoadingChange(boolean loading);
    }


    public PhoenixImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public PhoenixImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    /**
     * Must run from every constructor; onDraw and the loading methods use the manager without a
     * null check.
     */
    private void initView(final Context context, final AttributeSet attrs, final int defStyle) {
        this.loadingAnimationManager = new LoadingAnimationManager(this);
    }

    public void setListener(final ImageLoaderListener listener) {
        this.listener = listener;
    }

    public void setLoadingResource(final int loadingResource) {
        this.loadingResource = loadingResource;
    }

    public void setShowLoadingAnimation(final boolean showLoadingAnimation) {
        this.showLoadingAnimation = showLoadingAnimation;
    }
}
