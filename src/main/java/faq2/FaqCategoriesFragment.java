/*
 * Shows the FAQ category list in a RecyclerView and hands the FaqController to the adapter, asking
 * the controller to refresh the title each time the fragment resumes. setListener has to run
 * before the view is created, since the adapter is built with whatever listener is set then and
 * onResume calls it.
 */
package faq2;

import java.util.ArrayList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import config.AppConfig;
import app.ui.fragment.BaseFragment;
import com.cynovia.common.ui.help.FaqController;
import com.cynovia.sitibv.motorist.R;
import faq.FaqAdapter;

/**
 * Lists the FAQ categories from AppConfig.faqs.
 */
public class FaqCategoriesFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private FaqController listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        // The categories are copied into a new list, so the adapter does not share the
        // AppConfig.faqs collection itself.
        recyclerView.setAdapter(new FaqAdapter(getActivity(), listener, new ArrayList(AppConfig.faqs)));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        listener.updateTitle();
    }

    public final void setListener(FaqController listener) {
        this.listener = listener;
    }
}
