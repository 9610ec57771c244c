/*
 * A RelativeLayout that inflates layout_download_view into itself and shows the cancel icon in its
 * image view. Every constructor runs the same setup right after the superclass constructor.
 */
package com.telnono.motoristphoenix.ui.cylero.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cynovia.sitibv.motorist.R;

public class DownloadView extends RelativeLayout {

    private ImageView imageView;


    public DownloadView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflation must come first, because both findViewById lookups search the children it
     * attaches. Only imageView is kept as a field; the progress bar is looked up and left as a
     * local.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_download_view, this);
        imageView = findViewById(R.id.image);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        imageView.setImageResource(R.drawable.cancel_icon);
    }

    public DownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DownloadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

}
