/*
 * A visitor for ViewUtils.forEachView that applies the configured font to each MGTextView, passing
 * null as the second argument, and ignores every other type of view.
 */
package com.telnono.motoristphoenix.ui.home;

import android.view.View;

import com.cynovia.common.ui.customviews.PhoenixTypefaceUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;

final class TypefaceApplier implements ViewUtils.ViewVisitor
{
    @Override
    public void visit(View view)
    {
        if(view instanceof MGTextView)
        {
            MGTextView textView = (MGTextView)view;
            PhoenixTypefaceUtils.setFont(textView, null);
        }
    }
}
