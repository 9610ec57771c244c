package tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.common.model.news.NewsType;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.newsandpromotions.adapter.NewsAdapter;

import java.util.ArrayList;

import app.ui.fragment.BaseFragment;
import newsitems.NewsListener;

/**
 * One tab of the news and products screen: of the news and products handed over (setNews) it
 * lists the ones of this tab (loadNewsItems); a tapped row, or the screen's incoming deep link of this
 * tab's type, opens its details with this tab's deep link type.
 */
public abstract class NewsTabFragmentBase extends BaseFragment implements NewsListener {

    /** Every news and product loaded, before this tab's filter. */
    protected ArrayList items = new ArrayList();

    protected Context context;

    private NewsAdapter adapter;

    protected abstract ArrayList loadNewsItems();

    protected abstract NewsType getNewsType();

    protected abstract void openNewsDetails(MotoristNews news, DeepLinking deepLinking);

    protected abstract DeepLinkType getNewsDeepLinkType();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NewsAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        refresh();
        return recyclerView;
    }

    /**
     * Hands this page all loaded news and products; refresh() shows the ones of this tab.
     */
    public void setNews(ArrayList news) {
        items = news;
    }

    public void refresh() {
        if (adapter != null) {
            ArrayList items = loadNewsItems();
            adapter.setItems(items);
            // An incoming link to one of this tab's items opens its details once, when it is loaded.
            BaseActivity activity = (BaseActivity) context;
            DeepLinking deepLinking = activity.getDeepLinking();
            if (deepLinking != null && deepLinking.getType() == getNewsDeepLinkType()) {
                for (Object news : items) {
                    if (((MotoristNews) news).getId().equals(deepLinking.getParameter())) {
                        activity.clearDeepLink();
                        openNewsDetails((MotoristNews) news, deepLinking);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onNewsClicked(MotoristNews news) {
        openNewsDetails(news, new DeepLinking(getNewsDeepLinkType(), news.getId()));
    }
}
