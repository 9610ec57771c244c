/*
 * Static dashboard card that shows an image taken from the app config, plus fixed title and
 * subtitle texts. Its click handlers only send an analytics event before passing control to the
 * base card.
 */
package app.dashboard3;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;

public class SmilesCard extends DashboardCardFragment {

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        PhoenixImageView phoenixImageView =
                (PhoenixImageView) inflater.inflate(R.layout.view_smiles_dashboard_card_content, container, false);
        // load the image
        phoenixImageView.setImageUrl(R.drawable.card_dashboard, AppConfig.getConfig().getSmiles().getDashboardCardImage());
        return phoenixImageView;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onSubtitleClick() {
        GAEvent.DashboardSmilesClickCardSubtitle.send();
        super.onSubtitleClick();
    }

    @Override
    protected void onImageClick() {
        GAEvent.DashboardSmilesClickCardImage.send();
        super.onImageClick();
    }

    @Override
    protected SpannableString getTitle() {
        return new SpannableString(T.smilesDashboard.cardTitle);
    }

    @Override
    protected SpannableString getSubtitle(boolean loaded) {
        // The subtitle ignores the loaded flag and stays the same in every state.
        return new SpannableString(T.smilesDashboard.cardSubtitle);
    }
}
