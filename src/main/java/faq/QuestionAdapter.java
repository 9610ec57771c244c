/*
 * Shows FAQ questions in a RecyclerView, one row per AbstractFaqQuestion with its question text,
 * and reports taps to a FaqController. The constructor keeps the activity's inflater, the
 * controller and the list. Each holder made by onCreateViewHolder listens for clicks on its own
 * row, and onBindViewHolder stores the question so that a tap passes it to onQuestionSelected.
 * Rows reuse the FAQ question layout and row id, and every position has view type 0.
 */
package faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.model.global.config.AbstractFaqQuestion;
import com.cynovia.common.ui.help.FaqController;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public final class QuestionAdapter extends RecyclerView.Adapter
{
    public static interface QuestionListener
    {
        void onQuestionSelected(com.cynovia.common.model.global.config.AbstractFaqQuestion question);
    }

    public final class QuestionViewHolder extends RecyclerView.ViewHolder
        implements android.view.View.OnClickListener
    {

        /**
         * Question last bound to this row, so a tap reports what the row currently shows.
         */
        private AbstractFaqQuestion question;
        private MGTextView titleView;

        public final void bind(AbstractFaqQuestion question)
        {
            this.question = question;
            titleView.setText(question.getQuestion());
        }

        /**
         * The listener field is only ever set to the constructor's controller, which makes this
         * cast back to FaqController succeed.
         */
        public final void onClick(View view)
        {
            ((FaqController) (listener)).onQuestionSelected(question);
        }


        public QuestionViewHolder(View view)
        {
            super(view);
            titleView = (MGTextView)view.findViewById(R.id.row_faq_question);
            view.setOnClickListener(this);
        }
    }


    private LayoutInflater inflater;
    private QuestionListener listener;
    private List<AbstractFaqQuestion> questions;

    public QuestionAdapter(FragmentActivity activity, FaqController controller, ArrayList questions)
    {
        inflater = activity.getLayoutInflater();
        listener = controller;
        // The list reference is stored as given, so getItemCount and binding read its current
        // contents.
        this.questions = questions;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((QuestionViewHolder)holder).bind(questions.get(position));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.layout_faq_question_item, parent, false);
        return new QuestionViewHolder(view);
    }

    public final int getItemCount()
    {
        return questions.size();
    }

    public final int getItemViewType(int position)
    {
        return 0;
    }

}
