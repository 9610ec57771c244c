/*
 * Binds each app in a list to an inflated row showing its name and icon, and opens the app's store
 * entry when the row is tapped. onBindViewHolder fills the row and sets a click listener that
 * hands the app's Google Play value to openStore. openStore builds an address from that value and
 * starts a view intent, retrying with a web address when nothing handles the first.
 */
package app.ui.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.model.global.config.ShellApp;
import com.cynovia.sitibv.motorist.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists the other Shell apps; a tap opens the app's Google Play entry (the store app when there
 * is one, else the browser).
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppViewHolder> {

    /**
     * The screen that hosts the list.
     */
    public interface AppsHost {
    }

    private final Context context;
    private final List<ShellApp> apps;
    private AppsHost host;

    public MoreAppsAdapter(Context context, List<ShellApp> apps) {
        this.context = context;
        this.apps = apps;
    }

    public void setFaqAdapter(AppsHost host) {
        this.host = host;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.row_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        final ShellApp app = apps.get(position);
        holder.name.setText(app.getName());
        // The icon loads only for a non-empty address, with Picasso fetching it asynchronously
        // into the row's image view.
        if (app.getIcon() != null && app.getIcon().length() > 0) {
            Picasso.with(context).load(app.getIcon()).into(holder.icon);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStore(app.getGooglePlay());
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * The Google Play value is either a package name or a full store link.
     */
    private void openStore(String googlePlay) {
        String url = googlePlay.startsWith("http") || googlePlay.startsWith("market:")
                ? googlePlay : "market://details?id=" + googlePlay;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + googlePlay)));
        }
    }

    static final class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        AppViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.more_app_icon);
            name = (TextView) itemView.findViewById(R.id.more_app_name);
        }
    }
}
