/*
 * Handles a tap on one experience row. It hides the row's unread marker and sends an analytics
 * event with the experience id and title. It then opens the details screen with the experience as
 * an extra and a shared-element transition on the row's image and gradient. The view holder's bind
 * builds a new instance each time, so each instance keeps the holder, listener and experience that
 * were current when the row was bound.
 */
package cylero.list;

import android.content.Intent;
import android.view.View;

import com.telnono.motoristphoenix.ui.cylero.view.MsExperienceDetailsActivity;
import com.telnono.motoristphoenix.ui.cylero.view.MsExperienceListActivity;
import com.cynovia.common.model.cylero.MsExperience;
import com.cynovia.common.util.googleanalitics.GAEvent;

import util.ValuePair;

import java.util.ArrayList;
import java.util.List;

final class ExperienceClickListener implements View.OnClickListener {
    final MotorsportListAdapter.ExperienceViewHolder holder;
    final MotorsportListAdapter.ExperienceListener listener;
    final MsExperience experience;

    ExperienceClickListener(MotorsportListAdapter.ExperienceViewHolder holder,
                            MotorsportListAdapter.ExperienceListener listener,
                            MsExperience experience) {
        this.holder = holder;
        this.listener = listener;
        this.experience = experience;
    }

    @Override
    public void onClick(View v) {
        holder.readIndicator.setVisibility(View.GONE);

        // The listener is cast to the list activity, so only that activity can be the listener;
        // any other implementation throws ClassCastException here before anything is sent or
        // started.
        MsExperienceListActivity activity = (MsExperienceListActivity) listener;
        GAEvent.ListOverviewMotorsportOpenContentContentAndContentName.send(
                experience.getId(), experience.getTitle());

        List<View> sharedElements = new ArrayList<>();
        sharedElements.add(holder.image);
        sharedElements.add(holder.gradient);

        Intent intent = new Intent(activity, MsExperienceDetailsActivity.class);
        intent.putExtra("key_video_item", experience);

        List<ValuePair> transitionNames = new ArrayList<>();
        // Each shared view is paired with its own transition name, and the details screen must use
        // the same names for the image and gradient to animate across.
        for (View view : sharedElements) {
            transitionNames.add(new ValuePair(view, view.getTransitionName()));
        }
        ValuePair[] namesArray = transitionNames.toArray(new ValuePair[transitionNames.size()]);
        // The scene transition needs the activity as its source, which is why the cast above is
        // required and not just a Context.
        androidx.core.app.ActivityOptionsCompat option = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity, namesArray);
        activity.startActivity(intent, option.toBundle());
    }
}
