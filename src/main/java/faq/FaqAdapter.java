/*
 * Shows FAQ entries in a RecyclerView, one row per Faq with its title, and reports taps to a
 * FaqController. The constructor keeps the activity's inflater, the controller and the given list.
 * onCreateViewHolder inflates a row, and its holder registers itself as that row's click listener.
 * onBindViewHolder stores the Faq in the holder, so a later tap can pass that entry to
 * onCategorySelected.
 */
package faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.model.global.config.Faq;
import com.cynovia.common.ui.help.FaqController;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public final class FaqAdapter extends RecyclerView.Adapter
{
    public final class FaqViewHolder extends RecyclerView.ViewHolder
        implements android.view.View.OnClickListener
    {

        /**
         * Entry last bound to this row; recycled holders are rebound, so a tap reports the entry
         * the row currently shows.
         */
        private Faq faq;
        private MGTextView titleView;

        public final void bind(Faq faq)
        {
            this.faq = faq;
            titleView.setText(faq.getTitle());
        }

        /**
         * The listener field is only ever set to the controller passed to the constructor, so this
         * cast back to FaqController succeeds.
         */
        public final void onClick(View view)
        {
            ((FaqController) (listener)).onCategorySelected(faq);
        }


        public FaqViewHolder(View view)
        {
            super(view);
            titleView = (MGTextView)view.findViewById(R.id.row_faq_question);
            view.setOnClickListener(this);
        }
    }

    public static interface FaqListener
    {
        void onCategorySelected(Faq faq);
    }


    private LayoutInflater inflater;
    private FaqListener listener;
    private List<Faq> faqs;

    public FaqAdapter(FragmentActivity activity, FaqController controller, ArrayList faqs)
    {
        inflater = activity.getLayoutInflater();
        listener = controller;
        this.faqs = faqs;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((FaqViewHolder)holder).bind(faqs.get(position));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.layout_faq_question_item, parent, false);
        return new FaqViewHolder(view);
    }

    public final int getItemCount()
    {
        return faqs.size();
    }

    public final int getItemViewType(int position)
    {
        return 0;
    }


}
