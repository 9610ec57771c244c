/*
 * Text view that applies the app font and can take its text from a textKey XML attribute. initView
 * resolves that key by reflection against the shared T object and shows a red "#_" message when
 * the key is malformed or cannot be resolved. setHtmlLinkedText renders HTML and, through
 * correctLinkPaths, turns its links into spans that open an ACTION_VIEW intent. setTextAppearance
 * keeps the font the loader set.
 */
package com.cynovia.mgcommon.ui.customview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Browser;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.cynovia.common.T;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.sitibv.motorist.R;

import java.lang.reflect.Field;

import styleable.BurgerViewStyleables;

public class MGTextView extends AppCompatTextView {

    public MGTextView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    /**
     * Changes the spans in place and returns the same object; markup must be Spannable, as
     * Html.fromHtml output is, or the cast throws ClassCastException.
     */
    public Spanned correctLinkPaths(final Spanned markup) {

        Spannable spannable = (Spannable) markup;
        Object[] spans = spannable.getSpans(0, markup.length(), URLSpan.class);

        // The span array is fetched once up front, so removing and adding spans during the loop
        // does not affect the iteration.
        for (Object span1 : spans) {

            final URLSpan span = (URLSpan) span1;
            final int start = spannable.getSpanStart(span);
            final int end = spannable.getSpanEnd(span);
            final int flags = spannable.getSpanFlags(span);
            final String url = span.getURL();

            spannable.removeSpan(span);
            // The new span keeps the old start, end and flags, so the link covers exactly the same
            // text.
            spannable.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    final Context context = widget.getContext();
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Tags the intent with this app's package name as the browser application
                        // id.
                        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // Reached when the intent fails, for example when no activity can handle
                        // the URI.
                        Toast.makeText(context, "Invalid URL", Toast.LENGTH_SHORT).show();
                    }
                }
            }, start, end, flags);

        }
        return markup;
    }

    /**
     * attr is null for the one-argument constructor, in which case no textKey is found and only
     * the font is applied.
     */
    protected void initView(Context context, AttributeSet attr, int defStyle) {
        if (!isInEditMode()) {
            MGTypefaceUtils.setTypeface(this, attr);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attr,
                BurgerViewStyleables.MGTextView, 0,  0);

        // key in the form "<prefix>.<container>.<field>", resolved by reflection
        final String key = typedArray.getString(R.styleable.MGTextView_textKey);
        if (key != null) {
            // Splits on a literal dot; trailing empty parts are dropped, so "a.b." yields two
            // parts and ends in the wrong-format branch.
            final String[] keys = key.split("\\.");
            if (keys.length == 3) {
                // At runtime the key always wins over android:text; in the layout editor it is
                // resolved only when no android:text is given.
                if (!isInEditMode() || typedArray.getString(R.styleable.MGTextView_android_text) == null) {
                    try {
                        String reflectionContainerName = keys[1];
                        String staticFieldOfClassName = keys[2];
                        // Capitalises the first letter, so "x.common.title" looks up the class
                        // translations.Common; an empty middle part such as "x..title" makes
                        // substring throw, which lands in the catch.
                        String staticClassName = "com.cynovia.common.model.global.translations." + (reflectionContainerName.substring(0, 1).toUpperCase() + reflectionContainerName.substring(1));
                        Class<?> reflectionClass = Class.forName(staticClassName);

                        Object staticPropertiesClassInstance = reflectionClass.newInstance();

                        // Reads T's public field named by the middle part to find the runtime
                        // class that declares the requested field.
                        Class<?> staticClass = T.class.getField(reflectionContainerName).get(null).getClass();
                        Field field = staticClass.getDeclaredField(staticFieldOfClassName);

                        // Reads the field named by the last part from the object held in T's
                        // field; a null value makes toString throw, which is caught below.
                        Object staticFieldReflection2 = field.get(T.class.getField(reflectionContainerName).get(staticPropertiesClassInstance));
                        setText(staticFieldReflection2.toString());
                    } catch (Exception e) {
                        // Any failure in the lookup (missing class, missing field, access or null)
                        // shows the exception message in red after "#_".
                        TextViewColors.setTextColorRes(this, R.color.red);
                        setText("#_" + e.getMessage());
                    }
                }
            } else {
                TextViewColors.setTextColorRes(this, R.color.red);
                setText("#_" + "wrong Format");
            }
        }

        // The TypedArray must be recycled once all attributes are read.
        typedArray.recycle();
    }

    public void setHtmlLinkedText(String text) {
        if (text != null) {
            text = text.replace("telprompt://", "tel:");
            setText(correctLinkPaths((Spanned) Html.fromHtml(text)));
            // Without LinkMovementMethod, taps are not passed to the ClickableSpans.
            setMovementMethod(LinkMovementMethod.getInstance());
        }else{
            setText("");
        }
    }

    public MGTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public MGTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        // The appearance resource can reset the typeface, so the font applied by the loader is
        // saved and set again afterwards.
        Typeface currentTypeface = getTypeface();
        super.setTextAppearance(context, resId);
        setTypeface(currentTypeface);
    }

}
