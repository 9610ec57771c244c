/*
 * Lists the questions of one FAQ category, read together with its title from the fragment
 * arguments, and gives the FaqController to the adapter; on each resume the controller refreshes
 * the title. Without arguments both stay null, so the adapter gets a null list and
 * getUpperCaseTitle throws. setListener must run before the view is created.
 */
package faq2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.fragment.BaseFragment;
import com.cynovia.common.model.global.config.AbstractFaqQuestion;
import com.cynovia.common.ui.help.FaqController;
import com.cynovia.sitibv.motorist.R;
import faq.QuestionAdapter;

import java.util.ArrayList;

public class FaqQuestionsFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private FaqController listener;
    private String title;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);

        ArrayList<AbstractFaqQuestion> questions = null;
        if (getArguments() != null) {
            title = getArguments().getString("ARG_TITLE");
            // The list must have been stored as a serializable ArrayList of AbstractFaqQuestion;
            // the cast is unchecked, so a wrong element type only fails when an item is used.
            questions = (ArrayList<AbstractFaqQuestion>) getArguments().getSerializable("ARG_QUESTIONS");
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new QuestionAdapter(getActivity(), listener, questions));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        listener.updateTitle();
    }

    public final String getUpperCaseTitle() {
        // Uses the device's default locale, e.g. "Payments" becomes "PAYMENTS".
        return title.toUpperCase();
    }

    public final void setListener(FaqController listener) {
        this.listener = listener;
    }
}
