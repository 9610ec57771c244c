/*
 * Feeds experience rows into a RecyclerView. Each holder is inflated once, and every bind fills it
 * with the experience's image, title, read state and duration and size text, then gives it a fresh
 * click listener. The list and listener are set from outside. setExperiences swaps the whole list
 * and redraws every row. Bind captures the listener current at that moment, so rows bound before
 * setListener keep the old value until they are bound again.
 */
package cylero.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.model.cylero.MsExperience;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Experience list adapter.
 */
public final class MotorsportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The experience list. **/
    private List<MsExperience> experiences = new ArrayList<>();
    /**
     * Passed into every click listener created in bind; it stays null until setListener is called.
     */
    private ExperienceListener listener;
    private LayoutInflater inflater;

    /** Creates an adapter. */
    public MotorsportListAdapter(Activity activity) {
        // The inflater is taken from the activity once and reused for every row.
        inflater = activity.getLayoutInflater();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = inflater.inflate(R.layout.layout_motorsport_experience_list_item
                , parent, false);
        return new ExperienceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type exists, so every holder reaching here was created as an
        // ExperienceViewHolder by onCreateViewHolder.
        ExperienceViewHolder experienceHolder = (ExperienceViewHolder) holder;
        MsExperience experience = experiences.get(position);
        experienceHolder.image.setImageUrl(R.drawable.dashboard_card_loading_beta, experience.getImage());
        experienceHolder.bind(experience, listener);
        // The last row hides its separator, and every other row sets it back to visible, because a
        // recycled holder may still be GONE from an earlier last position. With 3 items, position
        // 2 hides it while positions 0 and 1 show it.
        if (position == experiences.size() - 1) {
            experienceHolder.separator.setVisibility(View.GONE);
        } else {
            experienceHolder.separator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return experiences.size();
    }

    /** Sets the list data. **/
    public void setExperiences(List<MsExperience> experiences) {
        // The list is kept by reference, not copied, so later changes to it reach the screen only
        // after another notify call.
        this.experiences = experiences;
        notifyDataSetChanged();
    }

    /**
     * Sets the listener.
     *
     * @param listener the experience listener
     */
    public void setListener(ExperienceListener listener) {
        this.listener = listener;
    }

    /**
     * View listener.
     */
    public interface ExperienceListener { }

    /** Experience item holder. **/
    public static final class ExperienceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once in the constructor so that bind does no findViewById while
         * scrolling.
         */
        public PhoenixImageView image;
        public TextView title;
        public TextView details;
        public View readIndicator;
        public View separator;
        public View gradient;

        /**
         * Creates a view holder.
         *
         * @param itemView the item layout
         */
        public ExperienceViewHolder(View itemView) {
            super(itemView);
            image = (PhoenixImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.text_title);
            details = (TextView) itemView.findViewById(R.id.text_details);
            readIndicator = itemView.findViewById(R.id.text_read);
            separator = itemView.findViewById(R.id.separator);
            gradient = itemView.findViewById(R.id.gradient);
        }

        /**
         * Binds the experience data to view.
         *  @param experience the item data
         * @param listener the experience listener
         */
        public void bind(final MsExperience experience
                , final ExperienceListener listener) {
            image.setImageUrl(R.drawable.dashboard_card_loading_beta, experience.getImage());
            title.setText(experience.getTitle());
            // Unread experiences show the indicator. The click listener only hides the view, so a
            // later rebind shows it again unless isRead has become true.
            readIndicator.setVisibility(experience.isRead() ? View.GONE : View.VISIBLE);
            // If the getters return "3" and "05" and the size is 12, the text reads "3:05, 12 MB";
            // any zero padding comes from the AsString getters.
            String text = experience.getMinutesAsString() + ":"
                    + experience.getSecondsAsString() + ", "
                    + experience.getSize() + " MB";
            details.setText(text);
            // A new listener on every bind ties the click to this row's current experience, so a
            // recycled row never opens the item it showed before.
            ExperienceClickListener click = new ExperienceClickListener(this, listener, experience);
            itemView.setOnClickListener(click);
        }
    }



}
