package com.telnono.motoristphoenix.model.soldania;

/**
 * One diamond of a spider graph: four percentages (top, right, bottom, left), the fill colour and
 * the fill alpha as a fraction from 0 to 1.
 */
public class SoldaNiaSpiderGraph {

    private int top;
    private int right;
    private int bottom;
    private int left;
    private int color;
    private float alpha;

    public SoldaNiaSpiderGraph() {
    }

    public SoldaNiaSpiderGraph(int top, int right, int bottom, int left, int color, float alpha) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
        this.color = color;
        this.alpha = alpha;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getColor() {
        return color;
    }

    public float getAlpha() {
        return alpha;
    }
}
