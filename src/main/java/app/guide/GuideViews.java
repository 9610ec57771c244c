/*
 * Collects the views of a guide screen by looking each one up once by id in a given decor view,
 * then exposes them as public fields for callers to fill and show. It covers a close control,
 * subtitle, top and bottom texts, a loading button, an image, a three-step list with numbers,
 * texts and icons, and a loader view. Any id absent from the decor view leaves its field null, and
 * a view of another class throws ClassCastException during construction.
 */
package app.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public final class GuideViews {
    public View closeView;
    public TextView subtitleView;
    public TextView topTextView;
    public TextView bottomTextView;
    public PhoenixTextViewLoading buttonLoading;
    public PhoenixImageView imageView;

    /**
     * Each of the three steps has its own number, text and icon field, so steps are addressed by
     * name rather than by index; another step would need new fields and ids here.
     */
    public MGTextView stepsTitle;
    public MGTextView step1Number;
    public MGTextView step1Text;
    public MGTextView step2Number;
    public MGTextView step2Text;
    public MGTextView step3Number;
    public MGTextView step3Text;
    public ImageView step1Icon;
    public ImageView step2Icon;
    public ImageView step3Icon;

    public View loader;

    /**
     * decorView must already hold the inflated guide layout, because every lookup happens here and
     * is never repeated.
     */
    public GuideViews(View decorView) {
        closeView = decorView.findViewById(R.id.close);

        TextView titleView = (TextView) decorView.findViewById(R.id.title);

        subtitleView = (TextView) decorView.findViewById(R.id.text_subtitle);
        topTextView = (TextView) decorView.findViewById(R.id.text_top);
        bottomTextView = (TextView) decorView.findViewById(R.id.text_bottom);
        // The button id is cast to PhoenixTextViewLoading here, while FormViews reads the same id
        // name as a plain TextView.
        buttonLoading = (PhoenixTextViewLoading) decorView.findViewById(R.id.button);

        imageView = (PhoenixImageView) decorView.findViewById(R.id.image);

        stepsTitle = (MGTextView) decorView.findViewById(R.id.steps_title);

        step1Number = (MGTextView) decorView.findViewById(R.id.step_1_number);
        step1Text = (MGTextView) decorView.findViewById(R.id.step_1_text);

        step2Number = (MGTextView) decorView.findViewById(R.id.step_2_number);
        step2Text = (MGTextView) decorView.findViewById(R.id.step_2_text);

        step3Number = (MGTextView) decorView.findViewById(R.id.step_3_number);
        step3Text = (MGTextView) decorView.findViewById(R.id.step_3_text);

        step1Icon = (ImageView) decorView.findViewById(R.id.step_1_icon);
        step2Icon = (ImageView) decorView.findViewById(R.id.step_2_icon);
        step3Icon = (ImageView) decorView.findViewById(R.id.step_3_icon);

        loader = decorView.findViewById(R.id.loader);
    }
}
