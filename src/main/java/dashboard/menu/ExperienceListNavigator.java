/*
 * Receives the loaded experiences and chooses the screen: a single experience goes straight to its
 * details screen, and any other count goes to the experience list.
 */
package dashboard.menu;

import android.content.Intent;
import android.os.Parcelable;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.cylero.view.MsExperienceDetailsActivity;
import com.telnono.motoristphoenix.ui.cylero.view.MsExperienceListActivity;
import com.cynovia.common.model.cylero.MsExperience;
import com.cynovia.common.ui.BaseActivity;

import java.util.List;

import experiences.ExperienceCallback;

final class ExperienceListNavigator implements ExperienceCallback {

	final BaseActivity activity;

	ExperienceListNavigator(HomeActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onExperiencesLoaded(int requestCode, List data) {
		// Example: one item opens its details; zero or three items open the list, so an empty
		// result still shows the list screen. The request code is not used.
		if (data.size() == 1) {
			// if list contains only one item open it directly
			MsExperience msExperience = (MsExperience) data.get(0);
			Intent intent = new Intent(activity, MsExperienceDetailsActivity.class);
			intent.putExtra("key_video_item", msExperience);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, MsExperienceListActivity.class);
			// The cast picks the Parcelable overload of putExtra, since a bare null would match
			// several overloads; the list screen then receives no deep link.
			intent.putExtra("DeepLinking", (Parcelable) null);
			activity.startActivity(intent);
		}
	}
}
