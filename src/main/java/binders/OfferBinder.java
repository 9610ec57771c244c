package binders;

import android.view.View;
import android.widget.TextView;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.sitibv.motorist.R;

import formatters.OfferFormatter;

/**
 * Fills one Lion offer row (row_lion_offer): image, title, subtitle and the bonus label.
 */
public class OfferBinder {

    protected final View view;
    protected final PhoenixImageView image;
    protected final TextView title;
    protected final TextView subtitle;
    protected final TextView bonusLabel;

    public OfferBinder(View view) {
        this.view = view;
        this.image = view.findViewById(R.id.lion_offer_image);
        this.title = view.findViewById(R.id.lion_offer_title);
        this.subtitle = view.findViewById(R.id.lion_offer_subtitle);
        this.bonusLabel = view.findViewById(R.id.lion_offer_bonus);
    }

    public void bind(LionOffer offer) {
        if (offer.getFirstMediaImage() != null) {
            image.setImageUrl(offer.getFirstMediaImage().getUrl());
        } else {
            image.setImageDrawable(null);
        }
        title.setText(offer.getTitle());
        subtitle.setText(OfferFormatter.format(offer));
        // Only bonus offers carry a label; their custom text is shown in it.
        if (offer.isBonusOffer()) {
            bonusLabel.setText(offer.getCustomText());
            bonusLabel.setVisibility(View.VISIBLE);
        } else {
            bonusLabel.setVisibility(View.GONE);
        }
    }

    /**
     * The last tile of a cut-off carousel: the offer's image with a "see all" title and the total
     * number of items.
     */
    public void bindSeeAll(LionOffer offer, int itemCount) {
        if (offer.getFirstMediaImage() != null) {
            image.setImageUrl(offer.getFirstMediaImage().getUrl());
        } else {
            image.setImageDrawable(null);
        }
        title.setText(T.loyaltyLionOverview.seeAllMemberBenefitsTitle);
        subtitle.setText(seeAllSubtitle(T.loyaltyLionOverview.seeAllMemberBenefitsSubtitle, itemCount));
        bonusLabel.setVisibility(View.GONE);
    }

    /**
     * The subtitle text with the item count put in for a "%d"/"%s" placeholder, or the count alone
     * when no text is set.
     */
    static String seeAllSubtitle(String text, int itemCount) {
        if (text == null) {
            return String.valueOf(itemCount);
        }
        return text.replace("%d", String.valueOf(itemCount)).replace("%s", String.valueOf(itemCount));
    }
}
