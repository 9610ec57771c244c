/*
 * Shows a full-screen pop-up with an alias's image, name and text. newInstance packs those values
 * and a level-up flag into the arguments, and onCreateView reads them back, fills the views, and
 * chooses between an accept button (level-up) and a close icon (user-opened). onClick removes the
 * fragment through its fragment manager, but only while a fragment tagged "aliasDetailPopUpTag" is
 * registered; ChallengeEndedDetailFragment.onAliasClick adds the pop-up under that same tag. When
 * opened from a level-up, an analytics event carrying the alias name is also sent.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.ui.fragment.BaseFragment;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

/**
 * Pop-up that shows the details of an alias.
 */
public class AliasDetailDialogFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Flag indicating if the popup is shown from a level up or from user action
     */
    private boolean fromLevelUp;

    /**
     * Alias image url
     */
    private String imageUrl;

    /**
     * Alias name
     */
    private String aliasName;

    /**
     * Alias text popup
     */
    private String aliasText;

    /**
     * The close icon of the popup
     */
    private ImageView closeIcon;

    /**
     * The image of the alias
     */
    private PhoenixImageView aliasImage;

    /**
     * The name of the alias
     */
    private TextView aliasNameView;

    /**
     * The alias prompt text
     */
    private TextView aliasTextView;

    /**
     * The prompt button for level up alias
     */
    private TextView acceptButton;

    /**
     * The framework can recreate the fragment with this empty constructor, so all the data it
     * needs travels in the arguments bundle set by newInstance.
     */
    public AliasDetailDialogFragment() {
    }

    /**
     * The bundle keys written here must match the ones read in onCreateView; passing fromLevelUp
     * true selects the accept-button layout and the analytics event.
     */
    public static AliasDetailDialogFragment newInstance(final String imageUrl, final String name, final String text, final boolean fromLevelUp) {
        final AliasDetailDialogFragment result = new AliasDetailDialogFragment();
        final Bundle args = new Bundle();
        args.putString("aliasImageUrlArg", imageUrl);
        args.putString("aliasNameArg", name);
        args.putString("aliasTextArg", text);
        args.putBoolean("fromLevelUpArg", fromLevelUp);
        result.setArguments(args);
        return result;
    }

    @Override
    public final void onClick(final View view) {
        final int id = view.getId();
        // Only taps whose view id is the details container or the accept button dismiss the
        // pop-up. The tag lookup means a tap that arrives after the fragment has already been
        // removed does nothing.
        if ((id == R.id.challenges_alias_details_prompt_container || id == R.id.accept_button) && getFragmentManager() != null && getFragmentManager().findFragmentByTag("aliasDetailPopUpTag") != null) {
            final FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_challenges_alias_datails_prompt, container, false);
        final View detailsContainerView = root.findViewById(R.id.challenges_alias_details_prompt_container);
        closeIcon = (ImageView) root.findViewById(R.id.alias_prompt_close_icon);
        aliasImage = (PhoenixImageView) root.findViewById(R.id.alias_image);
        aliasNameView = (TextView) root.findViewById(R.id.alias_name);
        aliasTextView = (TextView) root.findViewById(R.id.alias_text);
        acceptButton = (TextView) root.findViewById(R.id.accept_button);

        // getArguments() is dereferenced without a check, so the fragment must be built through
        // newInstance; a missing flag falls back to false, the user-opened mode.
        fromLevelUp = getArguments().getBoolean("fromLevelUpArg", false);
        imageUrl = getArguments().getString("aliasImageUrlArg");
        aliasName = getArguments().getString("aliasNameArg");
        aliasText = getArguments().getString("aliasTextArg");

        // Both the container and the root get this listener, but onClick acts only on the ids it
        // checks.
        detailsContainerView.setOnClickListener(this);
        root.setOnClickListener(this);

        aliasImage.setImageUrl(imageUrl, R.drawable.challenges_alias_image_placeholder, R.drawable.challenges_alias_image_placeholder);
        aliasNameView.setText(aliasName);
        aliasTextView.setText(aliasText);

        // Example: when fromLevelUp is true, the button gets its text from T and becomes visible
        // while the close icon is hidden; when it is false, the reverse applies.
        if (fromLevelUp) {
            acceptButton.setText(T.driveChallenge.aliasPromptButtonText);
            acceptButton.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.GONE);
        } else {
            acceptButton.setVisibility(View.GONE);
            closeIcon.setVisibility(View.VISIBLE);
        }

        // The event fires only for level-up pop-ups, once per view creation.
        if (fromLevelUp) {
            GAEvent.SoldaniaChallengeAliasLevelUpPrompt.send(aliasName);
        }
        return root;
    }
}
