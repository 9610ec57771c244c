/*
 * Static dashboard card that shows a fixed text over its content and fixed title and subtitle
 * texts. loadData does no work. Both click handlers first let the base card act and then send an
 * analytics event, which is the reverse of the order used in SmilesCard.
 */
package app.dashboard3;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynovia.common.T;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

public class TellShellCard extends DashboardCardFragment {

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {

        // inflate the content view
        View rootView = inflater.inflate(R.layout.view_tell_shell_dashboard_card_content, container, false);

        // get the text ui
        TextView cardTextView = (TextView) rootView.findViewById(R.id.view_tell_shell_dashboard_card_content_text);
        // The text is set once when the view is created and is not changed later.
        cardTextView.setText(T.dashboardCards.textCardTellShellImage);

        return rootView;
    }

    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        // The event is sent after the base handling, so whatever the base card does on the click
        // runs before it is logged.
        GAEvent.DashboardTellShellClickCardSubtitle.send();
    }

    @Override
    protected void onImageClick() {
        super.onImageClick();
        GAEvent.DashboardTellShellClickCardImage.send();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected SpannableString getTitle() {
        return new SpannableString(T.dashboardCards.titleCardTellShell);
    }

    @Override
    protected SpannableString getSubtitle(boolean loaded) {
        // Like the title, the subtitle ignores the loaded flag.
        return new SpannableString(T.dashboardCards.subtitleCardTellShell);
    }
}
