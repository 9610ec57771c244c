/*
 * Supplies a ViewPager with one full-size image page per challenge resource. instantiateItem
 * builds a center-cropped ImageView for the position, starts a Picasso image load when the
 * resource has an image address, adds the view to the container and returns the view itself as the
 * page key. isViewFromObject matches pages to keys by identity, and destroyItem removes that same
 * view.
 */
package app.soldania.challenges;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;

import java.util.ArrayList;
import java.util.List;

/**
 * Header pages of the challenge information screen: one image per challenge resource. Whether a
 * resource also has a video is shown by the screen's play icon.
 */
public class ChallengeResourcePagerAdapter extends PagerAdapter {

    private final List<SoldaniaChallenge.Resource> resources;

    public ChallengeResourcePagerAdapter(List<SoldaniaChallenge.Resource> resources) {
        // A null list becomes empty, so getCount returns 0 and the pager has no pages.
        this.resources = resources != null ? resources : new ArrayList<SoldaniaChallenge.Resource>();
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url = resources.get(position).getImageUrl();
        // A null or empty address starts no load and leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(container.getContext()).load(url).into(image);
        }
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
