/*
 * Draws a row of equal blocks. The first progress blocks are filled with the front colour and the
 * rest with the back colour, and only the outer corners of the row are rounded. Settings come from
 * XML attributes, or from defaults when the view is built in code. onMeasure fixes the view size
 * and derives block width and height from it, and onDraw lays the blocks out left to right from
 * those sizes. Setters that change the count or gap request a new layout so the widths are
 * recomputed, and colour setters rebuild both paints.
 */
package com.telnono.motoristphoenix.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

import styleable.BurgerViewStyleables;

/**
 * Represents a step progress view
 */
public class StepProgressView extends View {

	private static final int DEFAULT_BLOCK_COUNT = 3;
	private static final int DEFAULT_BLOCK_GAP_DP = 2;
	private static final int DEFAULT_BLOCK_RADIUS_DP = 4;
	/**
	 * blockWidth and blockHeight are set only in onMeasure; the other sizes are in pixels.
	 */
	private int blockCount;
	private int blockGap;
	private int blockWidth;
	private int blockHeight;
	private int blockFrontColor;
	private int blockBackColor;
	private int blockRadius;
	/**
	 * Number of filled blocks counted from the left. 0 fills none, and any value at or above
	 * blockCount fills all.
	 */
	private int progress;
	private Paint frontPaint;
	private Paint backPaint;

	private static final int DEFAULT_BLOCK_BACK_COLOR = R.color.light_grey;
	private static final int DEFAULT_BLOCK_FRONT_COLOR = R.color.green;

	public StepProgressView(Context context) {
		super(context);
		init(context, null);
	}

	public StepProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StepProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			loadAttributes(context, attrs);
		} else {
			loadDefault(context);
		}
		configPaints();
	}

	private void configPaints() {
		frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		frontPaint.setColor(blockFrontColor);
		backPaint.setColor(blockBackColor);
	}

	private void loadAttributes(Context context, AttributeSet attributeSet) {
		TypedArray typedArray = context.obtainStyledAttributes(attributeSet, BurgerViewStyleables.StepProgressView, 0, 0);
		try {
			blockCount = typedArray.getInt(R.styleable.StepProgressView_blockCount, DEFAULT_BLOCK_COUNT);
			blockGap = (int) typedArray.getDimension(R.styleable.StepProgressView_blockGap, DEFAULT_BLOCK_GAP_DP);
			blockRadius = (int) typedArray.getDimension(R.styleable.StepProgressView_blockRadius, DEFAULT_BLOCK_RADIUS_DP);
			blockBackColor = context.getResources().getColor(typedArray.getResourceId(R.styleable.StepProgressView_blockBackColor, DEFAULT_BLOCK_BACK_COLOR));
			blockFrontColor = context.getResources().getColor(typedArray.getResourceId(R.styleable.StepProgressView_blockFrontColor, DEFAULT_BLOCK_FRONT_COLOR));
			progress = typedArray.getInt(R.styleable.StepProgressView_stepProgress, 0);
		} finally {
			typedArray.recycle();
		}
	}

	private void loadDefault(Context context) {
		blockCount = DEFAULT_BLOCK_COUNT;
		blockGap = DimensionUtils.dpToPx(context, DEFAULT_BLOCK_GAP_DP);
		blockRadius = DimensionUtils.dpToPx(context, DEFAULT_BLOCK_RADIUS_DP);
		blockFrontColor = context.getResources().getColor(DEFAULT_BLOCK_FRONT_COLOR);
		blockBackColor = context.getResources().getColor(DEFAULT_BLOCK_BACK_COLOR);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int current = 0; current < blockCount; current++) {
			drawBlock(canvas, current + 1);
		}
	}

	private void drawBlock(Canvas canvas, int current) {
		Paint paint;

		// Blocks are numbered from 1, so progress 2 of 3 draws blocks 1 and 2 in the front colour
		// and block 3 in the back colour.
		if (progress >= current) {
			paint = frontPaint;
		} else {
			paint = backPaint;
		}

		// For example width 100 inside the padding, gap 2 and three blocks give block width 32 and
		// lefts of 0, 34 and 68 plus padding.
		int left = (((current - 1) * blockWidth)) + ((current - 1) * blockGap) + getPaddingLeft();
		int top = getPaddingTop();

		// The first-block case is checked before the last-block case, so a single block gets only
		// its left corners rounded.
		if (current == 1) {
			drawLeftRoundRect(canvas, paint, left, top);
		} else if (current == blockCount) {
			drawRightRoundRect(canvas, paint, left, top);
		} else {
			drawRect(canvas, paint, left, top);
		}
	}

	private void drawLeftRoundRect(Canvas canvas, Paint backPaint, int left, int top) {
		// A round rect 2 × radius wide rounds the left corners. A plain rect from left + radius to
		// the block's right edge squares off the rest.
		RectF rectF = new RectF(left, top, (float) left + blockRadius * 2, (float) top + blockHeight);
		canvas.drawRoundRect(rectF, blockRadius, blockRadius, backPaint);
		canvas.drawRect((float) left + blockRadius, top, (float) left + blockWidth, (float) top + blockHeight, backPaint);
	}

	private void drawRightRoundRect(Canvas canvas, Paint backPaint, int left, int top) {
		// This mirrors the left case. A plain rect stops radius short of the right edge, then a
		// round rect over the last 2 × radius rounds only the right corners.
		canvas.drawRect(left, top, (float) left + blockWidth - blockRadius, (float) top + blockHeight, backPaint);
		RectF rectF = new RectF((float) left + blockWidth - blockRadius * 2, top, left +
				(float) blockWidth, (float) top + blockHeight);
		canvas.drawRoundRect(rectF, blockRadius, blockRadius, backPaint);
	}

	private void drawRect(Canvas canvas, Paint backPaint, int left, int top) {
		canvas.drawRect(left, top, (float) left + blockWidth, (float) top + blockHeight, backPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The desired size is the suggested minimum plus padding; the blocks themselves add
		// nothing to it.
		int desiredWidth = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
		int desiredHeight = getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom();
		int minw = measureDimension(desiredWidth, widthMeasureSpec);
		int minh = measureDimension(desiredHeight, heightMeasureSpec);
		setMeasuredDimension(minw, minh);
		// Block sizes use the measured size minus padding, so onDraw depends on a measure pass
		// having run.
		resolveBlockSize(minw - getPaddingLeft() - getPaddingRight(), minh - getPaddingTop() - getPaddingBottom());
	}

	private int measureDimension(int desiredSize, int measureSpec) {
		int result;
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);

		// EXACTLY takes the parent's size, AT_MOST caps the desired size at it, and UNSPECIFIED
		// keeps the desired size.
		if (mode == MeasureSpec.EXACTLY) {
			result = size;
		} else if (mode == MeasureSpec.AT_MOST) {
			result = Math.min(desiredSize, size);
		} else {
			result = desiredSize;
		}
		return result;
	}

	private void resolveBlockSize(int width, int height) {
		// Integer division drops the remainder. With width 101, gap 2 and three blocks, each block
		// is 32 wide and 1 pixel stays empty at the right.
		blockWidth = (width - ((blockCount - 1) * blockGap)) / blockCount;
		blockHeight = height;
	}

	public int getBlockBackColor() {
		return blockBackColor;
	}

	public int getBlockCount() {
		return blockCount;
	}

	public int getBlockFrontColor() {
		return blockFrontColor;
	}

	public int getBlockGap() {
		return blockGap;
	}

	public int getBlockRadius() {
		return blockRadius;
	}

	public int getProgress() {
		return progress;
	}

	/**
	 * Takes a colour value, not a resource id, and rebuilds both paints.
	 */
	public void setBlockBackColor(int blockBackColor) {
		this.blockBackColor = blockBackColor;
		configPaints();
		invalidate();
	}

	public void setBlockCount(int blockCount) {
		this.blockCount = blockCount;
		// Block widths depend on the count, so the view is measured again.
		requestLayout();
		invalidate();
	}

	public void setBlockFrontColor(int blockFrontColor) {
		this.blockFrontColor = blockFrontColor;
		configPaints();
		invalidate();
	}

	public void setBlockGap(int blockGap) {
		this.blockGap = blockGap;
		requestLayout();
		invalidate();
	}

	/**
	 * The radius does not change block sizes, so a redraw is enough.
	 */
	public void setBlockRadius(int blockRadius) {
		this.blockRadius = blockRadius;
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}
}
