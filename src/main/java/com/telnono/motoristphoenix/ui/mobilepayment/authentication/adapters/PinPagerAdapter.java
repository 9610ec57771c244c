/*
 * Builds one page view per AuthPage for a ViewPager, each with title, text, PIN dots, an alert
 * line and an optional forgot-PIN link. The owning screen sends key presses to a page's
 * PinDotsLayout through addKey and deleteDigit. When the dots report the PIN filled, the listener
 * gets that page's index and PIN. Views are inflated once and kept in pageViews, so digits typed
 * on a page survive the pager detaching and reattaching it. The per-page methods do nothing for an
 * index out of range or a page not yet instantiated.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.cynovia.common.T;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.PinVerifyView;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.PinDotsLayout;

import java.util.List;

/**
 * The pages of a PIN screen (enter, confirm...): each page shows its title and text, the PIN
 * dots and an alert line. A filled page is handed to the listener with its index and PIN.
 */
public class PinPagerAdapter extends PagerAdapter {

    /** Told when the PIN of a page is complete. */
    public interface PinListener {
        /**
         * Called from the dots' onPinFilled with the page position and dots.getPin() at that
         * moment.
         */
        void verifyPin(int page, String pageValue);
    }

    private final Context context;
    private final List<AuthPage> pages;
    private final boolean showForgotPinLink;
    /**
     * Page views by index, sized once from pages in the constructor; a slot stays null until the
     * pager first instantiates that page.
     */
    private final View[] pageViews;
    /**
     * May stay null, in which case a filled PIN is simply not reported.
     */
    private PinListener listener;

    /**
     * The forgot-PIN link needs both showForgotPinLink and a context that implements
     * PinVerifyView, since its click casts the context.
     */
    public PinPagerAdapter(Context context, List<AuthPage> pages, boolean showForgotPinLink) {
        this.context = context;
        this.pages = pages;
        this.showForgotPinLink = showForgotPinLink;
        this.pageViews = new View[pages.size()];
    }

    public void setListener(PinListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A cached view is reused as is, keeping its typed digits, alert and listeners.
        View page = pageViews[position];
        if (page == null) {
            // attachToRoot is false because addView below attaches the page on every
            // instantiation, cached or new.
            page = LayoutInflater.from(context).inflate(R.layout.layout_mp_pin_page, container, false);
            AuthPage authPage = pages.get(position);
            ((MGTextView) page.findViewById(R.id.mp_pin_page_title)).setText(authPage.getTitle());
            ((MGTextView) page.findViewById(R.id.mp_pin_page_text)).setText(authPage.getText());
            final PinDotsLayout dots = (PinDotsLayout) page.findViewById(R.id.mp_pin_page_dots);
            // The listener field is read when the PIN fills, so a setListener call made after the
            // page exists still takes effect.
            dots.setPinListener(new PinDotsLayout.OnPinFilledListener() {
                @Override
                public void onPinFilled() {
                    if (listener != null) {
                        listener.verifyPin(position, dots.getPin());
                    }
                }
            });
            MGTextView forgotLink = (MGTextView) page.findViewById(R.id.mp_pin_page_forgot_link);
            // Otherwise the link keeps whatever visibility the layout gives it and has no click
            // handler.
            if (showForgotPinLink && context instanceof PinVerifyView) {
                forgotLink.setVisibility(View.VISIBLE);
                // A missing T.paymentsPinVerification leaves the link with null text.
                forgotLink.setText(T.paymentsPinVerification == null ? null : T.paymentsPinVerification.forgotPinLink);
                forgotLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((PinVerifyView) context).openForgotPinSecurity();
                    }
                });
            }
            // Cached so later addKey, getPin and showAlert calls can find this page.
            pageViews[position] = page;
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the cached entry stays, so re-adding it later works because it
        // has no parent.
        container.removeView((View) object);
    }

    /**
     * Passes the key to the page's dots; ignored for an unknown or not yet instantiated page.
     */
    public void addKey(int page, KeyboardEnum key) {
        PinDotsLayout dots = dots(page);
        if (dots != null) {
            dots.addDigit(key);
        }
    }

    public void deleteDigit(int page) {
        PinDotsLayout dots = dots(page);
        if (dots != null) {
            dots.deleteDigit();
        }
    }

    /** Clears the PIN typed on the page. */
    public void resetPage(int page) {
        PinDotsLayout dots = dots(page);
        if (dots != null) {
            dots.clearPin();
        }
    }

    /** The PIN typed on the page, empty when none. */
    public String getPin(int page) {
        PinDotsLayout dots = dots(page);
        // The same "" comes back for an out-of-range or uninstantiated page as for an empty PIN.
        return dots == null ? "" : dots.getPin();
    }

    /** Shows (visible) or hides the alert line of the page with this text. */
    public void showAlert(int page, boolean visible, String alert) {
        // Same bounds and null check as dots(), so alerts for unbuilt pages are dropped.
        if (page < 0 || page >= pageViews.length || pageViews[page] == null) {
            return;
        }
        MGTextView alertView = (MGTextView) pageViews[page].findViewById(R.id.mp_pin_page_alert);
        alertView.setText(alert);
        // INVISIBLE keeps the alert line's space in the layout when hidden.
        alertView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** The fingerprint prompt was cancelled: the PIN is typed instead, from an empty page. */
    public void onFingerprintCancelled() {
        // Walks every index; resetPage skips pages whose view was never built.
        for (int page = 0; page < pageViews.length; page++) {
            resetPage(page);
        }
    }

    /**
     * Looks up the PinDotsLayout of a built page, or null for an index out of range or an unbuilt
     * slot.
     */
    private PinDotsLayout dots(int page) {
        if (page < 0 || page >= pageViews.length || pageViews[page] == null) {
            return null;
        }
        return (PinDotsLayout) pageViews[page].findViewById(R.id.mp_pin_page_dots);
    }
}
