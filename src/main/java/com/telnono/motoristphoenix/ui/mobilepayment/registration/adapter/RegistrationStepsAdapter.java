package com.telnono.motoristphoenix.ui.mobilepayment.registration.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The pages of the registration steps (email, names, password, security question...), one view
 * per step, in the order the steps are taken.
 */
public class RegistrationStepsAdapter extends PagerAdapter {

    private final List<View> pages;

    public RegistrationStepsAdapter(List<View> pages) {
        this.pages = pages;
    }

    /** @return the view of the step. */
    public View getPage(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
