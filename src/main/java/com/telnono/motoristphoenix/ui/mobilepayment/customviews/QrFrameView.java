/*
 * Shows a square scanning frame whose four corners each have a vertical and a horizontal bar
 * inflated from a layout. Callers set the scanning and success colors, then switch all eight bars
 * between them with showScanning and showSuccess. Until the setters run, both colors are 0.
 * hideCorners takes the eight bars out of the layout.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cynovia.sitibv.motorist.R;

/**
 * This class represents the qr frame view for qr scanning on mp.
 */
public class QrFrameView extends RelativeLayout {

    private View cornerTopLeft;
    private View topLeftVerticalBar;
    private View topLeftHorizontalBar;
    private View cornerTopRight;
    private View topRightVerticalBar;
    private View topRightHorizontalBar;
    private View cornerBottomLeft;
    private View bottomLeftVerticalBar;
    private View bottomLeftHorizontalBar;
    private View cornerBottomRight;
    private View bottomRightVerticalBar;
    private View bottomRightHorizontalBar;
    /**
     * Applied only when showScanning runs, so changing it later does not recolor the bars until
     * the next call.
     */
    private int scanningColor;
    private int successColor;

    public QrFrameView(final Context context) {
        super(context);
        initViews();
    }

    public QrFrameView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public QrFrameView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates into this view, so the ids looked up below are found among its own children.
        inflate(getContext(), R.layout.layout_qr_frame, this);
        cornerTopLeft = findViewById(R.id.corner_top_left);
        topLeftVerticalBar = findViewById(R.id.corner_top_left_vertical);
        topLeftHorizontalBar = findViewById(R.id.corner_top_left_horizontal);
        cornerTopRight = findViewById(R.id.corner_top_right);
        topRightVerticalBar = findViewById(R.id.corner_top_right_vertical);
        topRightHorizontalBar = findViewById(R.id.corner_top_right_horizontal);
        cornerBottomLeft = findViewById(R.id.corner_bottom_left);
        bottomLeftVerticalBar = findViewById(R.id.corner_bottom_left_vertical);
        bottomLeftHorizontalBar = findViewById(R.id.corner_bottom_left_horizontal);
        cornerBottomRight = findViewById(R.id.corner_bottom_right);
        bottomRightVerticalBar = findViewById(R.id.corner_bottom_right_vertical);
        bottomRightHorizontalBar = findViewById(R.id.corner_bottom_right_horizontal);
    }

    @Override
    protected void onMeasure(int widthMeasurementSpec, int heightMeasurementSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasurementSpec);
        int heightSize = MeasureSpec.getSize(heightMeasurementSpec);

        // Takes the smaller of the two offered sizes and forces both sides to it exactly. For
        // example, 1080 by 1500 gives a 1080 square, and the RelativeLayout then measures its
        // children inside that square.
        int size = widthSize > heightSize ? heightSize : widthSize;

        widthMeasurementSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        heightMeasurementSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasurementSpec, heightMeasurementSpec);
    }

    /**
     * @param scanningColor set the color for scanning.
     */
    public final void setScanningColor(final int scanningColor) {
        // Only stored here; showScanning applies it to the bars.
        this.scanningColor = scanningColor;
    }

    /**
     * @param successColor set the color for success.
     */
    public final void setSuccessColor(final int successColor) {
        // Only stored here; showSuccess applies it to the bars.
        this.successColor = successColor;
    }

    /**
     * Shows the frame in scanning state.
     */
    public final void showScanning() {
        // Recolors only the eight bars. The corner views are not changed here.
        topLeftVerticalBar.setBackgroundColor(scanningColor);
        topLeftHorizontalBar.setBackgroundColor(scanningColor);
        topRightVerticalBar.setBackgroundColor(scanningColor);
        topRightHorizontalBar.setBackgroundColor(scanningColor);
        bottomLeftVerticalBar.setBackgroundColor(scanningColor);
        bottomLeftHorizontalBar.setBackgroundColor(scanningColor);
        bottomRightVerticalBar.setBackgroundColor(scanningColor);
        bottomRightHorizontalBar.setBackgroundColor(scanningColor);
    }

    /**
     * Shows the frame in success state.
     */
    public final void showSuccess() {
        // Recolors the same eight bars as showScanning, using the success color.
        topLeftVerticalBar.setBackgroundColor(successColor);
        topLeftHorizontalBar.setBackgroundColor(successColor);
        topRightVerticalBar.setBackgroundColor(successColor);
        topRightHorizontalBar.setBackgroundColor(successColor);
        bottomLeftVerticalBar.setBackgroundColor(successColor);
        bottomLeftHorizontalBar.setBackgroundColor(successColor);
        bottomRightVerticalBar.setBackgroundColor(successColor);
        bottomRightHorizontalBar.setBackgroundColor(successColor);
    }

    /**
     * Hides the frame corners.
     */
    public final void hideCorners() {
        // Uses GONE rather than INVISIBLE, so the bars also stop taking space in the layout.
        topLeftVerticalBar.setVisibility(View.GONE);
        topLeftHorizontalBar.setVisibility(View.GONE);
        topRightVerticalBar.setVisibility(View.GONE);
        topRightHorizontalBar.setVisibility(View.GONE);
        bottomLeftVerticalBar.setVisibility(View.GONE);
        bottomLeftHorizontalBar.setVisibility(View.GONE);
        bottomRightVerticalBar.setVisibility(View.GONE);
        bottomRightHorizontalBar.setVisibility(View.GONE);
    }
}
