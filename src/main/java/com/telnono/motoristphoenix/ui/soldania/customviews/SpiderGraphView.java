/*
 * Wraps the radar chart in an inflated layout that has twelve text views around it: four axis
 * labels and eight percentage slots. Each side has two slots, one for each of up to two graphs.
 * The constructor inflates the layout, looks up the children and, when attributes are given,
 * passes styling to the inner chart and may hide the legend. setGraphs keeps this view's list in
 * step with the inner view's list, redraws the chart and writes each graph's four values into that
 * graph's slots, colored to match its polygon.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import styleable.BurgerViewStyleables;
import com.telnono.motoristphoenix.model.soldania.SoldaNiaSpiderGraph;
import com.cynovia.common.T;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import util.StringUtils;

import java.util.ArrayList;

public class SpiderGraphView extends LinearLayout {
    /**
     * Holds the same graphs, in the same order, as the inner view. Index 0 fills the first slot on
     * each side and index 1 fills the second.
     */
    private ArrayList graphs;
    private MGTextView topLeftText;
    private MGTextView topRightText;
    private MGTextView topLabel;
    private MGTextView leftTopText;
    private MGTextView leftLabel;
    private MGTextView leftBottomText;
    private MGTextView rightTopText;
    private MGTextView rightLabel;
    private MGTextView rightBottomText;
    private MGTextView bottomLeftText;
    private MGTextView bottomRightText;
    private MGTextView bottomLabel;
    private SpiderGraphInnerView innerGraph;
    private View legendView;
    private View middleDivider;
    private View bottomDivider;

    public SpiderGraphView(Context context) {
        super(context);
        this.graphs = new ArrayList();
        initViews(context, null, 0);
    }

    public SpiderGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.graphs = new ArrayList();
        initViews(context, attrs, 0);
    }

    public SpiderGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.graphs = new ArrayList();
        initViews(context, attrs, defStyle);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyle) {
        // Each id below is looked up in the inflated layout; if an id is missing, the matching
        // field is left null.
        inflate(context, R.layout.layout_soldania_spider_graph, this);
        this.topLeftText = (MGTextView) findViewById(R.id.top_left_text);
        this.topRightText = (MGTextView) findViewById(R.id.top_right_text);
        this.topLabel = (MGTextView) findViewById(R.id.top_label);
        this.leftTopText = (MGTextView) findViewById(R.id.left_top_text);
        this.leftLabel = (MGTextView) findViewById(R.id.left_label);
        this.leftBottomText = (MGTextView) findViewById(R.id.left_bottom_text);
        this.rightTopText = (MGTextView) findViewById(R.id.right_top_text);
        this.rightLabel = (MGTextView) findViewById(R.id.right_label);
        this.rightBottomText = (MGTextView) findViewById(R.id.right_bottom_text);
        this.bottomLeftText = (MGTextView) findViewById(R.id.bottom_left_text);
        this.bottomRightText = (MGTextView) findViewById(R.id.bottom_right_text);
        this.bottomLabel = (MGTextView) findViewById(R.id.bottom_label);
        this.innerGraph = (SpiderGraphInnerView) findViewById(R.id.inner_graph);
        this.legendView = findViewById(R.id.graph_legend);
        this.middleDivider = findViewById(R.id.graph_middle_divider);
        this.bottomDivider = findViewById(R.id.graph_bottom_divider);
        // Without attributes, the inner chart keeps its own defaults, including its red grid and
        // points, and the legend stays visible.
        if (attrs != null) {
            // The styleable indices are 0 inset, 1 segments, 2 grid alpha, 3 grid color, 4 grid
            // stroke, 5 point color, 6 point stroke and 7 legend. The TypedArray is recycled once
            // the legend flag is read.
            TypedArray config = context.obtainStyledAttributes(attrs, BurgerViewStyleables.SpiderGraphView, defStyle, 0);
            // This runs inside the constructor, before the first measure, so the inner view's
            // onMeasure already sees these segments and this inset.
            this.innerGraph.setSegments(config.getInt(1, 10));
            this.innerGraph.setInset(config.getDimension(0, DimensionUtils.dpToPx(context, 3.0f)));
            // The grid color is set before the grid alpha because setting a color resets the
            // paint's alpha. The default alpha is 25 out of 255, about 10 percent.
            this.innerGraph.setGridColor(config.getColor(3, androidx.core.content.ContextCompat.getColor(getContext(), R.color.black)));
            this.innerGraph.setGridAlpha(config.getColor(2, 25));
            this.innerGraph.setPointColor(config.getColor(5, androidx.core.content.ContextCompat.getColor(getContext(), R.color.black)));
            this.innerGraph.setGridStrokeWidth(config.getDimension(4, DimensionUtils.dpToPx(context, 1.0f)));
            this.innerGraph.setPointStrokeWidth(config.getDimension(6, DimensionUtils.dpToPx(context, 3.0f)));
            boolean hasLegend = config.getBoolean(7, true);
            config.recycle();
            // A false legend flag hides the legend and both dividers; the default of true leaves
            // all three visible.
            if (!hasLegend) {
                this.legendView.setVisibility(View.GONE);
                this.middleDivider.setVisibility(View.GONE);
                this.bottomDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null arguments are skipped. If only avggraph is given, it becomes index 0 and its values
     * fill the first slots on each side.
     */
    public final void setGraphs(SoldaNiaSpiderGraph usergraph, SoldaNiaSpiderGraph avggraph) {
        this.graphs.clear();
        this.innerGraph.clearGraphs();
        if (usergraph != null) {
            this.graphs.add(usergraph);
            this.innerGraph.addGraph(usergraph);
        }
        if (avggraph != null) {
            this.graphs.add(avggraph);
            this.innerGraph.addGraph(avggraph);
        }
        // A redraw is requested here because addGraph and clearGraphs on the inner view do not
        // redraw by themselves.
        this.innerGraph.invalidate();
        if (this.graphs.size() > 0) {
            SoldaNiaSpiderGraph info = (SoldaNiaSpiderGraph) this.graphs.get(0);
            // Graph 0 fills topLeft, rightTop, leftTop and bottomLeft. Each integer value is
            // formatted with the shared percentage pattern and colored like that graph's polygon.
            this.topLeftText.setText(StringUtils.format(T.driveGeneral.percentage, Integer.valueOf(info.getTop())));
            this.topLeftText.setTextColor(info.getColor());
            this.rightTopText.setText(StringUtils.format(T.driveGeneral.percentage, Integer.valueOf(info.getRight())));
            this.rightTopText.setTextColor(info.getColor());
            this.leftTopText.setText(StringUtils.format(T.driveGeneral.percentage, Integer.valueOf(info.getLeft())));
            this.leftTopText.setTextColor(info.getColor());
            this.bottomLeftText.setText(StringUtils.format(T.driveGeneral.percentage, Integer.valueOf(info.getBottom())));
            this.bottomLeftText.setTextColor(info.getColor());
        }
        // If there is no second graph, its four slots are not cleared and keep whatever text they
        // last had.
        if (this.graphs.size() > 1) {
            SoldaNiaSpiderGraph info2 = (SoldaNiaSpiderGraph) this.graphs.get(1);
            this.topRightText.setText(StringUtils.format(T.driveGeneral.percentage, Integer.valueOf(info2.getTop())));
            this.topRightText.setTextColor(info2.getColor());
            this.rightBottomText.setText(StringUtils.format(T.driveGeneral.percentage, Integer.valueOf(info2.getRight())));
            this.rightBottomText.setTextColor(info2.getColor());
            this.leftBottomText.setText(StringUtils.format(T.driveGeneral.percentage, Integer.valueOf(info2.getLeft())));
            this.leftBottomText.setTextColor(info2.getColor());
            this.bottomRightText.setText(StringUtils.format(T.driveGeneral.percentage, Integer.valueOf(info2.getBottom())));
            this.bottomRightText.setTextColor(info2.getColor());
        }
    }

    /**
     * The parameters come left first, while the assignments below start with top.
     */
    public final void setLabels(String left, String top, String right, String bottom) {
        this.topLabel.setText(top);
        this.leftLabel.setText(left);
        this.rightLabel.setText(right);
        this.bottomLabel.setText(bottom);
    }

    /**
     * This clears this view's list and the graphs drawn by the inner graph.
     */
    public final void clearGraphs() {
        this.graphs.clear();
        this.innerGraph.clearGraphs();
        // Percentage texts and labels are left unchanged; only the polygons disappear on the next
        // redraw.
        this.innerGraph.invalidate();
    }

    /**
     * Hides just the bottom divider, whereas a false legend attribute hides the legend and both
     * dividers.
     */
    public final void hideBottomDivider() {
        this.bottomDivider.setVisibility(View.GONE);
    }
}
