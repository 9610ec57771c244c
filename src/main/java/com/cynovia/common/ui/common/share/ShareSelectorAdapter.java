/*
 * RecyclerView adapter that shows one row per resolved activity and reports a tapped row's
 * ResolveInfo to a ShareSelectedListener. Each holder registers itself as its row's click listener
 * once, when created; bind only swaps in the ResolveInfo, so a recycled row reports whatever it
 * last showed. The list is kept by reference rather than copied.
 */
package com.cynovia.common.ui.common.share;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public final class ShareSelectorAdapter extends RecyclerView.Adapter {
    private PackageManager packageManager;
    private LayoutInflater inflater;
    private List<ResolveInfo> items;
    private ShareSelectedListener listener;

    /**
     * Callback that receives the ResolveInfo of the tapped row.
     */
    public interface ShareSelectedListener {
        void onShareSelected(final ResolveInfo resolveInfo);
    }

    public ShareSelectorAdapter(FragmentActivity fragmentActivity, ShareSelectedListener shareSelectedListener, ArrayList<ResolveInfo> list) {
        this.packageManager = fragmentActivity.getPackageManager();
        this.inflater = LayoutInflater.from(fragmentActivity);
        this.items = list;
        this.listener = shareSelectedListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ShareViewHolder) viewHolder).bind(this.items.get(position));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ShareViewHolder(this.inflater.inflate(R.layout.share_selector_item, viewGroup, false));
    }

    public final class ShareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iconView;
        private ResolveInfo resolveInfo;
        private TextView titleView;

        public ShareViewHolder(View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(R.id.new_share_selector_title);
            this.iconView = (ImageView)view.findViewById(R.id.new_share_selector_image);
            view.setOnClickListener(this);
        }

        public final void bind(ResolveInfo resolveInfo) {
            this.resolveInfo = resolveInfo;
            // Label and icon come from the application, not the activity, so two activities of one
            // app show the same label and icon.
            this.titleView.setText(resolveInfo.activityInfo.applicationInfo.loadLabel(ShareSelectorAdapter.this.packageManager));
            this.iconView.setImageDrawable(resolveInfo.activityInfo.applicationInfo.loadIcon(ShareSelectorAdapter.this.packageManager));
        }

        @Override
        public final void onClick(View view) {
            ShareSelectorAdapter.this.listener.onShareSelected(this.resolveInfo);
        }
    }
}
