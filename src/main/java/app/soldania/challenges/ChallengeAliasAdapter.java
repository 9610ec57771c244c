/*
 * Shows each alias as a fixed-size square image in a RecyclerView and picks the achieved or
 * unachieved image from the alias's position relative to the current index. setAliases replaces
 * the list and the index together and redraws every row. Each bind loads the image with Picasso,
 * or clears the view when there is no image URL. A tap on a row is passed to whatever listener is
 * set at the moment of the tap.
 */
package app.soldania.challenges;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeAlias;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of challenge alias levels: levels up to the current one show their achieved image, later
 * levels the unachieved one. A tap on a level is passed to the CheckpointClickListener.
 */
public class ChallengeAliasAdapter extends RecyclerView.Adapter<ChallengeAliasAdapter.AliasViewHolder> {

    private final Context context;
    private final List<SoldaniaChallengeAlias> aliases = new ArrayList<>();
    /**
     * With -1 no position is at or below the index, so every level shows its unachieved image
     * until setAliases is called.
     */
    private int currentIndex = -1;
    private CheckpointClickListener listener;

    public ChallengeAliasAdapter(Context context) {
        this.context = context;
    }

    public void setListener(CheckpointClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not shown until the next setAliases call.
     */
    public void setAliases(int currentIndex, List<SoldaniaChallengeAlias> aliases) {
        this.currentIndex = currentIndex;
        this.aliases.clear();
        this.aliases.addAll(aliases);
        notifyDataSetChanged();
    }

    @Override
    public AliasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // 48 density-independent pixels turned into pixels, e.g. 96 px at density 2.0.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new AliasViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(AliasViewHolder holder, int position) {
        final SoldaniaChallengeAlias alias = aliases.get(position);
        // With currentIndex 2, positions 0, 1 and 2 show the achieved image and position 3 onward
        // the unachieved one.
        String image = position <= currentIndex ? alias.getImageAchieved() : alias.getImageUnachieved();
        if (!TextUtils.isEmpty(image)) {
            Picasso.with(context).load(image).into(holder.image);
        } else {
            // Cancels a pending load so a recycled view does not later receive the image of the
            // row it showed before, then clears it.
            Picasso.with(context).cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }
        // The listener is read at click time, so a listener set after binding still gets the taps.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAliasSelected(alias);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return aliases.size();
    }

    public interface CheckpointClickListener {
        void onAliasSelected(SoldaniaChallengeAlias alias);
    }

    static final class AliasViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        AliasViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
