/*
 * Shows one badge in full: its icon, name, texts and a grid of related badges from the same
 * family. The badge and its family list come in as intent extras, which start() writes and
 * onCreateInternal reads back. Tapping a related badge opens another instance of this screen with
 * the same family list. Sharing draws an off-screen card layout into a bitmap. Back first
 * dismisses any prompt fragment before leaving the screen.
 */
package com.telnono.motoristphoenix.ui.badges;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnono.motoristphoenix.ui.badges.BadgeImageUrl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cynovia.common.T;
import com.cynovia.common.model.badges.Badge;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.ui.common.BaseShareActionBarActivity;
import com.cynovia.common.ui.common.share.ShareSelectorFragment;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;
import share.content.ShareContent;
import util.StringUtils;

import java.util.ArrayList;

public class BadgesDetailsActivity extends BaseShareActionBarActivity {

    /**
     * The badge to show.
     */
    private Badge badge;

    /**
     * All the family badges.
     */
    private ArrayList<Badge> familyBadges;

    /**
     * The icon of the badge.
     */
    private PhoenixImageView badgeIcon;

    /**
     * The name of the badge.
     */
    private TextView badgeName;

    /**
     * The title of the active description.
     */
    private TextView badgeTitle;

    /**
     * The badge objetive.
     */
    private TextView badgeObjective;

    /**
     * The badge Description.
     */
    private TextView badgeDescription;

    /**
     * The related badges title.
     */
    private TextView relatedTitle;

    /**
     * The layout grid with related badges.
     */
    private GridLayout relatedGrid;

    /**
     * The not related badges flag.
     */
    private boolean noRelatedBadges = true;

    /**
     * The Check icon.
     */
    private ImageView checkIcon;

    /**
     * The header image.
     */
    private ImageView headerImage;

    /** {@inheritDoc} */
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_badges_details;
    }

    /** {@inheritDoc} */
    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // These keys must match the ones written in start(). Both extras must be present: the
        // badge is used at once, and the family list is read by the mystery branch and the
        // related-badge loop.
        badge = (Badge) getIntent().getSerializableExtra("badge");
        familyBadges = (ArrayList) getIntent().getSerializableExtra("badgesFamilyList");
        badgeIcon = (PhoenixImageView) findViewById(R.id.badge_image);
        badgeName = (TextView) findViewById(R.id.badge_name);
        badgeTitle = (TextView) findViewById(R.id.badge_text_title);
        badgeObjective = (TextView) findViewById(R.id.badge_objective);
        badgeDescription = (TextView) findViewById(R.id.badge_descriptive_text);
        relatedTitle = (TextView) findViewById(R.id.related_badges_title);
        relatedGrid = (GridLayout) findViewById(R.id.related_badges_grid_layout);
        checkIcon = (ImageView) findViewById(R.id.badges_icon_check);
        headerImage = (ImageView) findViewById(R.id.header_background_image);

        // Locked badges hide the share button; unlocked ones keep it with a white share icon.
        if (badge.isLocked()) {
            secondaryButton.setVisibility(View.GONE);
        } else {
            secondaryButton.setImageResource(R.drawable.share_icon_white);
        }

        // The top bar is made transparent and the back icon white, so both sit over the header
        // image.
        topBar.setBackgroundResource(R.color.transparent);
        backButton.setImageResource(R.drawable.back_icon_white);

        // The runnable is passed this activity and is deferred until headerImage has gone through
        // layout.
        ViewUtils.runAfterLayout(headerImage, new BadgesDetailsCenterRunnable(this));

        badgeIcon.setImageUrl(BadgeImageUrl.of(badge), R.drawable.badge_placeholder, R.drawable.badge_placeholder);
        // Every mystery badge shows the same shared name; other badges show their own name in
        // upper case.
        badgeName.setText(badge.isMystery() ? T.badgesGeneral.mysteryBadgeName : badge.getName().toUpperCase());

        // We need to change the text only for the mystery badge
        if (badge.isMystery()) {
            badgeTitle.setText(T.badgesDetailScreen.misteryTextTitle);
            String mysteryBadge = "";
            // The objective names the badge just before the mystery one. For a mystery badge at
            // index 3, the name at index 2 is used. At index 0, or when indexOf returns -1 and
            // gives -2, the name stays empty.
            int previousIndex = familyBadges.indexOf(badge) - 1;
            if (previousIndex >= 0) {
                mysteryBadge = familyBadges.get(previousIndex).getName();
            }

            badgeObjective.setText(StringUtils.format(T.badgesDetailScreen.misteryObjective, mysteryBadge));
            badgeDescription.setText(T.badgesDetailScreen.misteryDescriptiveText);
            checkIcon.setVisibility(View.GONE);
        } else {
            // If the badge is not a mystery badge we shuld use the following content.
            if (badge.isLocked()) {
                badgeTitle.setText(T.badgesDetailScreen.lockedTextTitle);
                checkIcon.setVisibility(View.GONE);
            } else {
                badgeTitle.setText(T.badgesDetailScreen.unlockedTextTitle);
            }
            badgeObjective.setText(badge.getObjective());
            badgeDescription.setText(badge.getDescription());
        }

        if (badge.isMystery()) {
            relatedTitle.setText(T.badgesDetailScreen.relatedBadges);
        } else {
            // A locked badge gets the nextLevel title and an unlocked one the nextLevels title.
            relatedTitle.setText(badge.isLocked() ? T.badgesDetailScreen.nextLevel : T.badgesDetailScreen.nextLevels);
        }
        // Adding related badges
        for (Badge next : familyBadges) {
            // The shown badge and hidden badges are never added.
            if (next.equals(badge) || next.isHidden()) continue;
            // In an accumulative family, a non-mystery badge lists fewer siblings. If it is
            // locked, only mystery siblings are listed. If it is unlocked, only siblings with a
            // higher sort order are listed: with orders 1 to 4 and the badge at 2, badges 3 and 4
            // appear. Mystery badges and badges in other families list every visible sibling.
            if (badge.isFamilyAccumulative() && !badge.isMystery()) {
                if (badge.isLocked()) {
                    if (next.isMystery())
                        addRelatedBadge(next);
                } else {
                    if (next.getSortOrder() > badge.getSortOrder())
                        addRelatedBadge(next);
                }
            } else {
                addRelatedBadge(next);
            }

        }
        // The flag is cleared only by addRelatedBadge, so when nothing was added the title and
        // grid are hidden.
        if (noRelatedBadges) {
            relatedTitle.setVisibility(View.GONE);
            relatedGrid.setVisibility(View.GONE);
        }


    }

    /**
     * Adds the given badge into the referenced GridLayout.
     * @param badge the active reference.
     */
    private void addRelatedBadge(final Badge badge) {
        // Each related badge gets its own image view. Its click logs the badge and opens a new
        // details screen that shares this family list.
        final PhoenixImageView imageView = new PhoenixImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageUrl(BadgeImageUrl.of(badge), R.drawable.badge_placeholder, R.drawable.badge_placeholder);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GAEvent.BadgesDetailSelectRelatedBadge.send(badge.getId(), badge.getName());
                BadgesDetailsActivity.start(BadgesDetailsActivity.this, badge, familyBadges);
            }
        });

        // The view is added before its layout params are read, so getLayoutParams returns the
        // GridLayout params that the cast expects. Adding any badge clears the no-related flag.
        relatedGrid.addView(imageView);
        noRelatedBadges = false;
        GridLayout.LayoutParams lp = (GridLayout.LayoutParams) imageView.getLayoutParams();
        // Each cell is 48 by 54 dp, with a 16 dp gap on its right and bottom.
        lp.width = DimensionUtils.dpToPx(this, 48.0F);
        lp.height = DimensionUtils.dpToPx(this, 54.0F);
        int margin = DimensionUtils.dpToPx(this, 16.0F);
        lp.setMargins(0, 0, margin, margin);
    }

    /**
     * Starts a new badge details activity.
     *
     * @param activity     the active activity.
     * @param badge        the badge to show.
     * @param badgeList    the badge list.
     */
    public static void start(Context activity, Badge badge, ArrayList<Badge> badgeList) {
        // Both values go in as Serializable, matching the getSerializableExtra calls in
        // onCreateInternal.
        Bundle b = new Bundle();
        b.putSerializable("badge", badge);
        b.putSerializable("badgesFamilyList", badgeList);
        Intent intent = new Intent(activity, BadgesDetailsActivity.class);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    @Override
    protected final void shareContent() {
        // The card bitmap is built before the analytics event is sent. It is then offered with a
        // plain-text share intent.
        ShareItem imageItem = getShareItem();
        GAEvent.BadgesDetailSelectShare.send(badge.getId(), badge.getName());
        ShareSelectorFragment.show(BadgesDetailsActivity.this, null, T.generalAlerts.shareTitle, IntentUtils.createShareIntent("text/plain"), imageItem);
    }

    /** {@inheritDoc} */
    @Override
    protected final ShareItem getShareItem() {

        // The card is inflated with no parent, so it is never shown and only drawn into a bitmap.
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_badge_share_image, null);
        PhoenixImageView badgeIcon = (PhoenixImageView) layout.findViewById(R.id.share_badge_icon);
        TextView shareTitle = (TextView) layout.findViewById(R.id.share_title);
        TextView shareDescription = (TextView) layout.findViewById(R.id.share_description);

        badgeIcon.setImageUrl(BadgeImageUrl.of(badge), R.drawable.badge_placeholder, R.drawable.badge_placeholder);
        shareTitle.setText(StringUtils.format(T.badgesGeneral.shareTitle, badge.getName()));
        shareDescription.setText(StringUtils.format(T.badgesGeneral.shareDescription, badge.getObjective()));

        // The share card is measured at exactly 353x214 dp.
        layout.measure(View.MeasureSpec.makeMeasureSpec(DimensionUtils.dpToPx(this, 353.0F), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DimensionUtils.dpToPx(this, 214.0F), View.MeasureSpec.EXACTLY));

        // The order measure, then layout, then draw is needed: without the layout call the
        // children have no bounds to draw into. At a density of 2, the card is 706 by 428 px,
        // which at 4 bytes per ARGB_8888 pixel gives a bitmap of 1,208,672 bytes.
        Bitmap b = Bitmap.createBitmap(layout.getMeasuredWidth(), layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        layout.draw(c);
        return ShareContent.createDefaultShare(b);

    }

    @Override
    public final void onBackPressed() {

        // If a fragment tagged "multiPromptFragment" is showing, back only removes it. Otherwise
        // the activity handles back as usual.
        final Fragment promptFragment = getSupportFragmentManager().findFragmentByTag("multiPromptFragment");
        if (promptFragment != null) {
            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(promptFragment);
            ft.commit();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Static accessors give other classes in this package the family list and header image,
     * because the fields are private.
     */
    static ArrayList getFamilyBadges(BadgesDetailsActivity activity) {
        return activity.familyBadges;
    }

    static ImageView getHeaderImage(BadgesDetailsActivity activity) {
        return activity.headerImage;
    }
}
