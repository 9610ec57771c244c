/*
 * Image view for one badge in the atomic view that tracks an extra offset and a uniform scale
 * apart from its layout position. addOffsetX and addOffsetY accumulate the offsets, getBaseX and
 * getBaseY subtract them from the current position, and resetOffsets removes them from the
 * translation and sets both to zero.
 */
package com.telnono.motoristphoenix.ui.badges.atomicview;

import android.content.Context;
import android.util.AttributeSet;

import com.cynovia.common.model.badges.Badge;
import com.cynovia.common.ui.customviews.PhoenixImageView;

public class BadgeView extends PhoenixImageView {

    private float offsetX;
    private float offsetY;

    private float scale;
    private Badge badge;

    public final Badge getBadge() {
        return badge;
    }

    public final float getScale() {
        return scale;
    }

    public final float getOffsetX() {
        return offsetX;
    }

    public final float getOffsetY() {
        return offsetY;
    }

    public final float getBaseX() {
        // E.g. an x of 300 with offsetX 40 gives a base of 260.
        return getX() - offsetX;
    }

    public final float getBaseY() {
        return getY() - offsetY;
    }

    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only this constructor sets the badge and a scale of 1; the other constructors leave badge
     * null and scale 0.
     */
    public BadgeView(Context context, Badge badge) {
        super(context);
        this.badge = badge;
        this.scale = 1f;
        setShowLoadingAnimation(false);
    }

    public final void addOffsetX(float delta) {
        offsetX += delta;
    }

    public final void addOffsetY(float delta) {
        offsetY += delta;
    }

    public final void resetOffsets() {
        // Removes the accumulated offsets from the translation, returning the view to its position
        // before the offsets were applied.
        setTranslationX(getTranslationX() - offsetX);
        setTranslationY(getTranslationY() - offsetY);

        offsetX = offsetY = 0f;
    }

    public final void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);

        // getScale reads this stored value rather than the view's scaleX.
        this.scale = scale;
    }
}
