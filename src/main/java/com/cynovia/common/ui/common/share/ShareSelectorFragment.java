/*
 * Share sheet for sending one ShareItem to an app the user picks. show adds the sheet unless one
 * with the shared tag exists, storing title and intent as arguments; onCreateView builds a
 * FragmentShareHandler from the activity and htmlSharePackages(), and a selected entry goes to
 * that handler together with the item.
 */
package com.cynovia.common.ui.common.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.cynovia.common.model.common.ShareItem;

import app.share.FragmentShareHandler;

public class ShareSelectorFragment extends BaseShareSelectorFragment {
    private FragmentShareHandler shareHandler;
    private ShareItem shareItem;

    public static void show(final Activity activity, final ShareDismissListener shareDismissListener, final String title, final Intent intent, final ShareItem shareItem) {
        // The activity must be a FragmentActivity; any other Activity fails this cast.
        if (((FragmentActivity)activity).getSupportFragmentManager().findFragmentByTag("SHARE_SELECTOR_FRAGMENT") != null) {
            return;
        }
        final ShareSelectorFragment shareSelectorFragment = new ShareSelectorFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("SHARE_SELECTOR_TITLE", title);
        arguments.putParcelable("SHARE_SELECTOR_INTENT", intent);
        shareSelectorFragment.setArguments(arguments);
        // Activity, listener and item are set as fields, not arguments, so they are missing if the
        // system recreates the fragment; such a sheet closes itself (see onCreateView).
        shareSelectorFragment.activity = activity;
        shareSelectorFragment.setDismissListener(shareDismissListener);
        shareSelectorFragment.shareItem = shareItem;
        final FragmentTransaction transaction = ((FragmentActivity)activity).getSupportFragmentManager().beginTransaction();
        // Added over android.R.id.content under the tag that the check above looks for.
        transaction.add(android.R.id.content, shareSelectorFragment, "SHARE_SELECTOR_FRAGMENT");
        transaction.commit();
    }

    @Override
    public final void onItemSelected(final ResolveInfo resolveInfo) {
        super.onItemSelected(resolveInfo);
        // shareHandler exists only after onCreateView, so a selection must follow view creation.
        shareHandler.share(resolveInfo, shareItem);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        shareHandler = new FragmentShareHandler(activity, htmlSharePackages());
        // Recreated by the system, the sheet has no item left to share.
        if (shareItem == null) {
            // commitAllowingStateLoss lets the removal go through even if the activity's state was
            // already saved, where a plain commit would throw.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        return view;
    }
}
