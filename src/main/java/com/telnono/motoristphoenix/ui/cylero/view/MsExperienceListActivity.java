/*
 * Lists the available experiences and reloads them each time the activity resumes, by passing the
 * ExperienceListCallback built in onCreateInternal to ExperienceLoader.load. showExperiences picks
 * one of three layouts depending on how many experiences it gets. A deep link of type
 * Videos360Details opens MsExperienceDetailsActivity for the configured experience whose id
 * matches the link parameter.
 */
package com.telnono.motoristphoenix.ui.cylero.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.videoui.VideoListHolder;

import com.telnono.motoristphoenix.ui.cylero.presenter.ExperienceListCallback;
import com.cynovia.common.T;
import com.cynovia.common.model.cylero.MsExperience;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;
import cylero.list.MotorsportListAdapter;
import config.AppConfig;
import experiences.ExperienceLoader;

import java.util.List;

/**
 * The view of the activity of the list.
 */
public class MsExperienceListActivity extends BaseActionBarActivity implements MotorsportListAdapter.ExperienceListener {

    /**
     * Request code for this activity.
     */
    public final static int MS_LIST_REQUEST_CODE = 0;

    /**
     * The presenter of the list.
     */
    private ExperienceListCallback presenter;

    /**
     * The adapter of the list of videos.
     */
    private MotorsportListAdapter adapter;

    /**
     * Binding for the list.
     */
    private VideoListHolder binding;

    @Override
    protected final void onCreateInternal(@Nullable Bundle savedInstanceState) {
        // Only the views and the presenter are built here, and nothing is loaded yet; loading
        // starts in resumeActivity.
        super.onCreateInternal(savedInstanceState);

        setScreenTitles(T.cyleroExperienceList.title, null);

        binding = new VideoListHolder(this);

        binding.videoList.setLayoutManager(new LinearLayoutManager(this));
        // This activity is registered as the adapter's ExperienceListener, so taps on list rows
        // come back here.
        adapter = new MotorsportListAdapter(this);
        adapter.setListener(this);
        binding.videoList.setAdapter(adapter);

        binding.emptyTitle.setText(T.cyleroExperienceList.titleNoVideosAvailable);
        binding.emptyText.setText(T.cyleroExperienceList.subtitleNoVideosAvailable);
        presenter = new ExperienceListCallback(this);
    }

    @Override
    protected final void handleDeepLink(DeepLinking deepLinking) {
        // Only Videos360Details links are handled and cleared; other link types are ignored here
        // and left uncleared.
        if (deepLinking.getType() == DeepLinkType.Videos360Details) {
            for (MsExperience video : AppConfig.getConfig().getCylero()) {
                // Every configured experience whose id equals the link parameter opens its own
                // details screen. Duplicate ids open several screens, and no match opens none; the
                // link is cleared in both cases.
                if (video.getId().equals(deepLinking.getParameter())) {
                    Intent intent = new Intent(this, MsExperienceDetailsActivity.class);
                    intent.putExtra("key_video_item", video);
                    startActivity(intent);
                }
            }
            clearDeepLink();
        }
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        // Because the load runs on every resume, the list is refreshed each time the user comes
        // back to this screen.
        ExperienceLoader.load(presenter);
    }

    /**
     * Show the list of the experiences.
     *
     * @param experienceList The list to show.
     */
    public final void showExperiences(List<MsExperience> experienceList) {
        // Lists of two or fewer items skip the RecyclerView and use the fixed video1 and video2
        // rows. Three or more items go through the adapter, so a list of 3 shows the recycler and
        // hides the fixed rows.
        if (experienceList.size() <= 2) {
            binding.videoList.setVisibility(View.GONE);
            binding.videoParent.setVisibility(View.VISIBLE);
            binding.noVideosLayout.setVisibility(View.GONE);
            if (experienceList.size() == 1) {
                binding.video1.bind(experienceList.get(0), this);

            } else if (experienceList.size() == 2) {
                binding.video1.bind(experienceList.get(0), this);
                binding.video2.bind(experienceList.get(1), this);
                // With two rows, the divider of the second, last row is hidden.
                binding.video2.divider.setVisibility(View.GONE);

            } else if (experienceList.size() == 0) {
                // An empty list hides both the fixed rows and the recycler and shows the no-videos
                // texts set in onCreateInternal.
                binding.videoList.setVisibility(View.GONE);
                binding.videoParent.setVisibility(View.GONE);
                binding.noVideosLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.videoList.setVisibility(View.VISIBLE);
            binding.videoParent.setVisibility(View.GONE);
            binding.noVideosLayout.setVisibility(View.GONE);
            adapter.setExperiences(experienceList);
        }
    }

    @Override
    protected final int getLayoutId() {
        // Supplies this screen's layout to BaseActionBarActivity.
        return R.layout.activity_motorsport_experience_list;
    }
}
