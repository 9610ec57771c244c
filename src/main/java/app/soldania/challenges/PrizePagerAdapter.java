/*
 * Supplies a ViewPager with one vertical page per prize, stacking its banner image, subtitle and
 * description. instantiateItem builds the page from the prize at that position and returns the
 * page view itself as its key. isViewFromObject compares pages to keys by identity, and
 * destroyItem removes the page from the container. All views are made with the context given to
 * the constructor, not the container's.
 */
package app.soldania.challenges;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per challenge prize: its banner image, subtitle and description.
 */
public class PrizePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<SoldaniaChallenge.Prize> prizes;

    public PrizePagerAdapter(Context context, List<SoldaniaChallenge.Prize> prizes) {
        this.context = context;
        // A null list becomes empty, giving a pager with no pages.
        this.prizes = prizes != null ? prizes : new ArrayList<SoldaniaChallenge.Prize>();
    }

    @Override
    public int getCount() {
        return prizes.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SoldaniaChallenge.Prize prize = prizes.get(position);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);

        ImageView banner = new ImageView(context);
        // With adjusted bounds and wrap-content height, the banner spans the full width and takes
        // the height that keeps the loaded image's aspect ratio.
        banner.setAdjustViewBounds(true);
        page.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Without a banner address no load starts, so the banner has no drawable and wraps to zero
        // height.
        if (!TextUtils.isEmpty(prize.getBannerImageUrl())) {
            Picasso.with(context).load(prize.getBannerImageUrl()).into(banner);
        }

        TextView subtitle = new TextView(context);
        subtitle.setText(prize.getSubtitle());
        page.addView(subtitle);

        TextView description = new TextView(context);
        description.setText(prize.getDescription());
        page.addView(description);

        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
