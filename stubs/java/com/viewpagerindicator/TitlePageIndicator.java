// Stand-in for the ViewPagerIndicator library's TitlePageIndicator (obfuscated com.viewpagerindicator.d
// in the app's imports): shows the current page's title from the pager adapter.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class TitlePageIndicator extends BasePageIndicator {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TitlePageIndicator(Context context) {
        this(context, null);
    }

    public TitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The current page's title, or "" when the adapter gives none. */
    public CharSequence getCurrentTitle() {
        if (getPageCount() == 0) {
            return "";
        }
        CharSequence title = viewPager.getAdapter().getPageTitle(currentPage);
        return title == null ? "" : title;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int height = (int) (fm.descent - fm.ascent + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Only the current title is drawn, centred, with no neighbouring titles or footer line, unlike
     * the library's TitlePageIndicator.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence title = getCurrentTitle();
        if (title.length() == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float y = (getHeight() - fm.descent - fm.ascent) / 2f;
        canvas.drawText(title.toString(), getWidth() / 2f, y, textPaint);
    }
}
