/*
 * Shows a list of MotoristNews items as swipeable cards. setNews replaces the backing list and
 * notifies the pager, which then calls getCount and instantiateItem for each page it needs.
 * instantiateItem inflates a card and fills its image, play icon, date and title from the item. It
 * tags the card with the item, adds it to the container and returns the card view itself as the
 * page key. That is why isViewFromObject compares by identity and destroyItem just removes the
 * view. Clicking a card sends two analytics events and opens the details activity for the tagged
 * item.
 */
package news.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import app.util.time.DateUtils;

import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.telnono.motoristphoenix.ui.newsandpromotions.MotoristNewsAndPromotionsDetailsActivity;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public abstract class NewsPagerAdapter extends PagerAdapter {

    /**
     * The activity that created the view.
     */
    private Activity activity;

    /**
     * Taken from the activity once and reused for every card inflated in instantiateItem.
     */
    private LayoutInflater inflater;

    /**
     * The news items shown by the pager.
     */
    protected ArrayList items;

    /**
     * Constructor for the news pager adapter.
     */
    public NewsPagerAdapter(final FragmentActivity activity) {
        // Kept so that the click handler can start the details screen from it.
        this.activity = activity;
        items = new ArrayList();

        inflater = activity.getLayoutInflater();
    }

    @Override
    public final int getItemPosition(Object object) {
        // Because every page is reported as gone, notifyDataSetChanged after setNews destroys all
        // pages and rebuilds them from the new list instead of reusing them.
        return POSITION_NONE;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final boolean isViewFromObject(View viewToSearch, Object objectToMatchWithView) {
        // The key returned by instantiateItem is the inflated root view, so a page matches only
        // its own view.
        return viewToSearch == objectToMatchWithView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Used to load the information on the view depending on the type of object is rendered.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {

        // Entries are cast to MotoristNews, which is the type setNews adds; the pager supplies
        // positions below getCount.
        final MotoristNews news = (MotoristNews) items.get(position);

        // With a null parent the view is not attached here; addView below attaches it explicitly.
        final View rootView = inflater.inflate(R.layout.layout_news_pager_item, null);

        final PhoenixImageView cardImageView = (PhoenixImageView) rootView.findViewById(R.id.card_image_view);
        final ImageView cardPlayIconView = (ImageView) rootView.findViewById(R.id.card_play_icon_view);
        final MGTextView cardNewsDateView = (MGTextView) rootView.findViewById(R.id.card_news_date_view);
        final MGTextView cardNewsTitleView = (MGTextView) rootView.findViewById(R.id.card_news_title_view);

        // The click handler reads the item back from the clicked view rather than capturing the
        // position.
        rootView.setTag(news);
        // TouchConsumer returns false, so touches still reach the click listener set below.
        rootView.setOnTouchListener(new TouchConsumer());

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MotoristNews clickedNews = (MotoristNews) v.getTag();
                GAEvent.DashboardNewsAndProductsClickCardImageArticle.send(clickedNews.getTitle());
                AdobeAnalyticsEvent.DashboardClick.send(AdobeAnalyticsHelper.createDefaultContextData()
                        .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Motorist)
                        .addContextDataItem(AdobeCustomContextKey.DashboardCardClick, AdobeCustomContextValue.NewsAndProducts));
                MotoristNewsAndPromotionsDetailsActivity.start(getActivity(), clickedNews, null);
            }
        });

        // Each card is freshly inflated, so for a non-media item the icon keeps the layout's
        // default visibility.
        if (news.isMedia()) {
            cardPlayIconView.setVisibility(View.VISIBLE);
        }

        cardImageView.setImageUrl(news.getMainImageSrc(), R.drawable.placeholder, R.drawable.placeholder);
        // Product items hide the date, although its text is still set.
        cardNewsDateView.setVisibility(news.isProduct() ? View.GONE : View.VISIBLE);
        cardNewsDateView.setText(DateUtils.formatDate(news.getArticleDate()));
        cardNewsTitleView.setText(news.getTitle());

        // The page must be in the container before instantiateItem returns its key.
        container.addView(rootView);

        return rootView;
    }

    /**
     * Set all the contents.
     */
    public final void setNews(final List<MotoristNews> news) {
        // The same list object is refilled in place, and notifyDataSetChanged then rebuilds every
        // page.
        items.clear();
        items.addAll(news);
        notifyDataSetChanged();
    }

    /**
     * get activity method.
     *
     * @return the activity.
     */
    private Activity getActivity() {
        return activity;
    }
}
