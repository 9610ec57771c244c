/*
 * Draws a square radar chart: a grid of nested diamonds crossed by two axes, plus one filled
 * four-point polygon for each added graph. onMeasure forces the view to a square of the smaller
 * measured side and derives the center, radius and ring step that onDraw then uses. Each graph's
 * top, right, bottom and left values are read as percentages of the radius, so a value of 100
 * reaches the outer diamond. Graphs are kept in insertion order but drawn in reverse, so the first
 * graph added ends up on top.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telnono.motoristphoenix.model.soldania.SoldaNiaSpiderGraph;
import com.cynovia.common.util.DimensionUtils;

import java.util.ArrayList;

public class SpiderGraphInnerView extends View {
    /**
     * Number of steps across the full width. Half of it, by integer division, is the number of
     * diamond rings, so 10 gives 5 rings and 7 gives 3.
     */
    private int segments = 10;
    private float inset;
    private float step;
    /**
     * Serves as both the x and the y of the middle, since the view is measured square.
     */
    private float center;
    private float radius;
    private final RectF bounds = new RectF();
    private Paint pointPaint;
    private Paint gridPaint;
    /**
     * Opaque red until a setter replaces the color.
     */
    private int pointColor = Color.RED;
    private int gridColor = Color.RED;

    private Paint fillPaint;
    /**
     * Holds SoldaNiaSpiderGraph items; onDraw casts every entry to that type.
     */
    private ArrayList graphs = new ArrayList();

    public SpiderGraphInnerView(Context context) {
        this(context, null);
        initPaints();
    }

    public SpiderGraphInnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SpiderGraphInnerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        this.pointPaint = new Paint();
        this.pointPaint.setColor(this.pointColor);
        this.pointPaint.setAntiAlias(true);
        this.pointPaint.setStyle(Paint.Style.STROKE);
        // With a round cap, drawPoint paints a disc whose diameter is this stroke width, so this
        // value sets the dot size.
        this.pointPaint.setStrokeWidth(DimensionUtils.dpToPx(getContext(), 4.0f));
        this.pointPaint.setStrokeJoin(Paint.Join.ROUND);
        this.pointPaint.setStrokeCap(Paint.Cap.ROUND);
        this.gridPaint = new Paint();
        this.gridPaint.setColor(this.gridColor);
        this.gridPaint.setAntiAlias(true);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStrokeWidth(DimensionUtils.dpToPx(getContext(), 1.0f));
        this.gridPaint.setStrokeJoin(Paint.Join.ROUND);
        this.gridPaint.setStrokeCap(Paint.Cap.ROUND);
        this.fillPaint = new Paint();
        // Shrinks the drawing bounds on every side, keeping the outermost strokes and dots inside
        // the view.
        this.inset = DimensionUtils.dpToPx(getContext(), 3.0f);
    }

    @Override // android.view.View
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // Only the smaller side is used, and setMeasuredDimension below resizes the view to that
        // square.
        int size = Math.min(width, height);
        float dim = this.inset;
        float diameter = size;
        RectF rectF = this.bounds;
        // Example: with a size of 200 px and an inset of 3 px, the bounds run from 3 to 197,
        // giving a center of 100, a radius of 97 and, with 10 segments, a step of 19.4.
        rectF.set(dim, dim, diameter - dim, diameter - dim);
        this.center = rectF.centerX();
        this.radius = rectF.height() / 2.0f;
        this.step = rectF.width() / this.segments;
        setMeasuredDimension(size, size);
    }

    @Override // android.view.View
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each axis half stops one step short of the center, and the other half starts one step
        // past it, leaving a two-step gap. With the numbers above, the left half runs from 3 to
        // 80.6 and the right half from 119.4 to 197.
        canvas.drawLine(this.inset, this.center, this.inset + (((this.segments / 2) - 1) * this.step), this.center, this.gridPaint);
        canvas.drawLine(this.inset + (((this.segments / 2) + 1) * this.step), this.center, this.inset + (this.segments * this.step), this.center, this.gridPaint);
        canvas.drawLine(this.center, this.inset, this.center, this.inset + (((this.segments / 2) - 1) * this.step), this.gridPaint);
        canvas.drawLine(this.center, this.inset + (((this.segments / 2) + 1) * this.step), this.center, this.inset + (this.segments * this.step), this.gridPaint);
        // Ring i has its vertices inset plus i steps in from each edge, and 2 * center minus a
        // coordinate mirrors it to the opposite side. So i = 0 is the outer diamond with a
        // half-diagonal of 97 px, and i = 4 is the inner one with 19.4 px.
        for (int i = 0; i < this.segments / 2; i++) {
            canvas.drawLine(this.inset + (this.step * i), this.center, this.center, this.inset + (this.step * i), this.gridPaint);
            canvas.drawLine(this.inset + (this.step * i), this.center, this.center, (this.center * 2.0f) - (this.inset + (this.step * i)), this.gridPaint);

            canvas.drawLine((this.center * 2.0f) - (this.inset + (this.step * i)), this.center, this.center, (this.center * 2.0f) - (this.inset + (this.step * i)), this.gridPaint);
            canvas.drawLine((this.center * 2.0f) - (this.inset + (this.step * i)), this.center, this.center, this.inset + (this.step * i), this.gridPaint);

            // Dots mark each ring's four vertices on the two axes.
            canvas.drawPoint(this.inset + (this.step * i), this.center, this.pointPaint);
            canvas.drawPoint((this.center * 2.0f) - (this.inset + (this.step * i)), this.center, this.pointPaint);

            canvas.drawPoint(this.center, this.inset + (this.step * i), this.pointPaint);
            canvas.drawPoint(this.center, (this.center * 2.0f) - (this.inset + (this.step * i)), this.pointPaint);
        }
        // index counts down from size - 1 to 0, so later graphs are painted first and the
        // first-added graph is painted over them.
        int len = this.graphs.size();
        while (true) {
            int index = len - 1;
            if (index >= 0) {
                SoldaNiaSpiderGraph g = (SoldaNiaSpiderGraph) this.graphs.get(index);
                this.fillPaint.setColor(g.getColor());
                this.fillPaint.setStyle(Paint.Style.FILL);
                // setAlpha must follow setColor, because setColor also replaces the alpha. A graph
                // alpha of 0.5 gives Math.round(127.5) = 128.
                this.fillPaint.setAlpha(Math.round(g.getAlpha() * 255.0f));
                this.fillPaint.setStrokeJoin(Paint.Join.ROUND);
                this.fillPaint.setStrokeCap(Paint.Cap.ROUND);
                this.fillPaint.setStrokeWidth(3.0f);
                Path p = new Path();
                // With a radius of 97, a value of 50 puts the vertex 48.5 px from the center.
                // Values above 100 reach past the outer diamond.
                p.moveTo(this.center, this.center - ((g.getTop() * this.radius) / 100.0f));
                p.lineTo(this.center + ((g.getRight() * this.radius) / 100.0f), this.center);
                p.lineTo(this.center, this.center + ((g.getBottom() * this.radius) / 100.0f));
                p.lineTo(this.center - ((g.getLeft() * this.radius) / 100.0f), this.center);
                p.close();
                canvas.drawPath(p, this.fillPaint);
                // Clears color, alpha and style so that no setting carries over into the next
                // graph.
                this.fillPaint.reset();
                len = index;
            } else {
                return;
            }
        }
    }

    /**
     * Neither this method nor clearGraphs redraws the view; the caller must invalidate afterwards.
     */
    public final void addGraph(SoldaNiaSpiderGraph spiderGraph) {
        this.graphs.add(spiderGraph);
    }

    public final void clearGraphs() {
        this.graphs.clear();
    }

    /**
     * Call this after setGridColor, because setting a color overwrites the paint's alpha with the
     * color's own alpha.
     */
    public final void setGridAlpha(int alpha) {
        this.gridPaint.setAlpha(alpha);
    }

    public final void setGridColor(int color) {
        this.gridPaint.setColor(color);
    }

    public final void setGridStrokeWidth(float width) {
        this.gridPaint.setStrokeWidth(width);
    }

    /**
     * Does not re-measure or invalidate, and step is recomputed only in onMeasure. A value of 0
     * makes the ring loop run zero times, so no rings are drawn.
     */
    public final void setSegments(int segments) {
        this.segments = segments;
    }

    /**
     * onDraw reads inset directly, while center and step come from the last onMeasure, so this
     * should be set before layout.
     */
    public final void setInset(float inset) {
        this.inset = inset;
    }

    public final void setPointColor(int color) {
        this.pointPaint.setColor(color);
    }

    public final void setPointStrokeWidth(float width) {
        this.pointPaint.setStrokeWidth(width);
    }
}
