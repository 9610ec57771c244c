package com.cynovia.common.ui.common.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.utils.MGFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Bottom sheet listing the apps that can take the intent given in the arguments
 * (SHARE_SELECTOR_TITLE, SHARE_SELECTOR_INTENT). It slides in over android.R.id.content, reports
 * the tapped app to the subclass and the dismiss listener, and slides out on back or an outside tap.
 */
public class BaseShareSelectorFragment extends Fragment implements ShareSelectorAdapter.ShareSelectedListener {

    /**
     * Told which app was chosen, or that the sheet was closed without a choice.
     */
    public interface ShareDismissListener {
        void onItemSelected(ResolveInfo resolveInfo);

        void onDismissed();
    }

    /**
     * Receives the content URI of a prepared image, or null when it could not be written.
     */
    public interface ShareUriListener {
        void onUriReady(Uri uri);
    }

    /** Counts the sheets shown, one animation each. */
    static int animationId;

    protected Activity activity;
    protected ShareDismissListener dismissListener;
    private View backgroundView;
    private View contentView;
    private boolean dismissing;

    public void setDismissListener(ShareDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (activity == null) {
            activity = getActivity();
        }
        View view = layoutInflater.inflate(R.layout.share_selector_fragment, viewGroup, false);
        backgroundView = view.findViewById(R.id.share_selector_background);
        contentView = view.findViewById(R.id.share_selector_content);
        TextView titleView = (TextView) view.findViewById(R.id.share_selector_title);
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.share_selector_list);

        Bundle arguments = getArguments();
        Intent intent = arguments != null ? (Intent) arguments.getParcelable("SHARE_SELECTOR_INTENT") : null;
        titleView.setText(arguments != null ? arguments.getString("SHARE_SELECTOR_TITLE") : null);
        ArrayList<ResolveInfo> targets = new ArrayList<ResolveInfo>();
        if (intent != null) {
            targets.addAll(activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY));
        }
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setAdapter(new ShareSelectorAdapter((FragmentActivity) activity, this, targets));

        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fadeOut(BaseShareSelectorFragment.this);
            }
        });
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new BackKeyListener(this));
        animationId++;
        // posted so the sheet's height is known when the animation starts
        contentView.setAlpha(0.0f);
        backgroundView.setAlpha(0.0f);
        contentView.post(new FadeOutRunnable(this));
        return view;
    }

    @Override
    public void onShareSelected(ResolveInfo resolveInfo) {
        onItemSelected(resolveInfo);
    }

    /**
     * Tells the listener about the chosen app and closes the sheet at once.
     */
    public void onItemSelected(ResolveInfo resolveInfo) {
        if (dismissListener != null) {
            dismissListener.onItemSelected(resolveInfo);
        }
        dismissing = true;
        remove();
    }

    /**
     * Packages that accept a text/html share; these get the HTML body.
     */
    protected HashSet<String> htmlSharePackages() {
        HashSet<String> packages = new HashSet<String>();
        Intent htmlIntent = new Intent("android.intent.action.SEND");
        htmlIntent.setType("text/html");
        for (ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(htmlIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
            packages.add(resolveInfo.activityInfo.packageName);
        }
        return packages;
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Slides the sheet out, then removes it and tells the listener it was dismissed.
     */
    static void fadeOut(final BaseShareSelectorFragment fragment) {
        if (fragment.dismissing || fragment.contentView == null) {
            return;
        }
        fragment.dismissing = true;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        valueAnimator.setDuration(375L);
        valueAnimator.setInterpolator(new AccelerateInterpolator(2.0f));
        valueAnimator.addUpdateListener(new FadeUpdateListener(fragment));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fragment.remove();
                if (fragment.dismissListener != null) {
                    fragment.dismissListener.onDismissed();
                }
            }
        });
        valueAnimator.start();
    }

    static View getContentView(BaseShareSelectorFragment fragment) {
        return fragment.contentView;
    }

    static View getBackgroundView(BaseShareSelectorFragment fragment) {
        return fragment.backgroundView;
    }

    /**
     * Writes the bitmap as a PNG into the cache folder off the main thread and hands its content
     * URI to the listener on the main thread (null if writing failed).
     */
    public static void prepareImageUri(final Context context, final Bitmap bitmap, final ShareUriListener listener) {
        final Context appContext = context.getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri uri = null;
                File folder = new File(appContext.getCacheDir(), "share");
                folder.mkdirs();
                File file = new File(folder, "share_image.png");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    uri = MGFileProvider.getUriForFile(appContext, file);
                } catch (IOException | IllegalArgumentException e) {
                    uri = null;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                final Uri result = uri;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUriReady(result);
                    }
                });
            }
        }).start();
    }
}
