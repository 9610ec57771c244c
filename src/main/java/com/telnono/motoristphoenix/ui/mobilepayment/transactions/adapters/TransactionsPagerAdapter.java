/*
 * Builds one list fragment per page, with the page count fixed at construction, and keeps an
 * adapter slot and a page reference for each index. An adapter given through setPageAdapter is
 * stored and, if its page already exists, pushed to that page. A page created later picks the
 * adapter up from its slot, so pages can be created before or after their adapters are set.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.sitibv.motorist.R;

/**
 * The pages of the receipts screen, each a list; the list's adapter can be set before or after
 * its page is shown.
 */
public class TransactionsPagerAdapter extends FragmentPagerAdapter {

    private final RecyclerView.Adapter<?>[] pageAdapters;
    private final ListPage[] pages;

    public TransactionsPagerAdapter(FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);
        pageAdapters = new RecyclerView.Adapter<?>[pageCount];
        pages = new ListPage[pageCount];
    }

    @Override
    public Fragment getItem(int position) {
        ListPage page = new ListPage();
        page.adapter = pageAdapters[position];
        pages[position] = page;
        return page;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fragment manager may return an already existing page here without calling getItem,
        // for example after the screen is recreated, so the page reference and its adapter are
        // refreshed in that case too.
        ListPage page = (ListPage) super.instantiateItem(container, position);
        pages[position] = page;
        page.setAdapter(pageAdapters[position]);
        return page;
    }

    @Override
    public int getCount() {
        return pageAdapters.length;
    }

    public void setPageAdapter(RecyclerView.Adapter<?> adapter, int index) {
        // Out-of-range indices are ignored, for example index 1 on a one-page pager.
        if (index < 0 || index >= pageAdapters.length) {
            return;
        }
        pageAdapters[index] = adapter;
        if (pages[index] != null) {
            pages[index].setAdapter(adapter);
        }
    }

    /** One page: a list. */
    public static class ListPage extends Fragment {

        private RecyclerView list;
        private RecyclerView.Adapter<?> adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.page_mp_transactions, container, false);
            list = (RecyclerView) view.findViewById(R.id.mp_transactions_list);
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            // Uses whatever adapter setAdapter stored before the view existed; a null adapter
            // leaves the list empty until one is set.
            list.setAdapter(adapter);
            return view;
        }

        void setAdapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            if (list != null) {
                list.setAdapter(adapter);
            }
        }
    }
}
