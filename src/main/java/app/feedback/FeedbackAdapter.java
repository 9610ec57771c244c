/*
 * Lays out a flat RecyclerView list from a list of questions: one header row, then each question
 * followed by its possible answers, then one continue footer row. getItemCount, getItemViewType
 * and onBindViewHolder each map an adapter position back into the question list by walking it in
 * findItemAt, so that list alone decides the rows and setQuestions must replace it before a full
 * refresh. Answer and footer rows get click listeners that call back through the static getItemAt
 * and getListener accessors. Those listeners cast the listener to FeedbackStep2Fragment.
 */
package app.feedback;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.model.tellshell.TellShellAnswer;
import com.cynovia.common.model.tellshell.TellShellQuestion;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Android feedback adapter
 */
public final class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types
     */
    private static final int VIEW_TYPE_HEADER = 0;
    /**
     * The header is position 0 and the footer is any position findItemAt cannot place; question
     * and answer rows are told apart by whether the found pair holds an answer.
     */
    private static final int VIEW_TYPE_QUESTION = 1;
    private static final int VIEW_TYPE_ANSWER = 2;
    private static final int VIEW_TYPE_FOOTER = 3;

    /**
     * Questions
     */
    private ArrayList<TellShellQuestion> questions = new ArrayList<>();

    /**
     * Listener
     */
    private FeedbackListener listener;

    /**
     * Listener of the answer and continue clicks
     */
    public static interface FeedbackListener {
    }

    /**
     * Constructor
     */
    public FeedbackAdapter(List<TellShellQuestion> questions, FeedbackListener listener) {
        // The questions are copied into the adapter's own list, so adding or removing items in the
        // caller's list later does not change the rows.
        this.questions.addAll(questions);
        this.listener = listener;
    }

    /**
     * Find object at position
     *
     * @param adapterPosition The adapter position
     * @return The pair (question,answer)
     */
    private Pair<TellShellQuestion, TellShellAnswer> findItemAt(int adapterPosition) {
        // the model position starts at 0
        int modelPosition = adapterPosition - 1;
        // currentLimit is the model position of the current question, and its answers follow at
        // currentLimit+1 through currentLimit+size. With questions of 2 and 3 answers, position 3
        // gives model 2, inside the first block, so answers.get(1). Position 4 gives model 3,
        // which passes the first block (the limit becomes 3) and matches the second question
        // itself.
        int currentLimit = 0;
        for (TellShellQuestion question : questions) {
            List<TellShellAnswer> answers = question.getPossibleAnswers();

            // check if the position is the question itself or one of its answers
            if (currentLimit + answers.size() >= modelPosition) {
                // check if item is question
                boolean isQuestion = (modelPosition == currentLimit);
                TellShellAnswer selectedAnswer = null;
                // The answer index is the offset past the question row minus one, so the first
                // answer sits one row after its question.
                if (!isQuestion && modelPosition > currentLimit && modelPosition <= currentLimit + answers.size()) {
                    selectedAnswer = answers.get(modelPosition - currentLimit - 1);
                }

                return new Pair<>(question, selectedAnswer);
            }

            // first sum the size of the question items
            currentLimit += answers.size();
            // add the question offset
            currentLimit += 1;
        }

        // Reached only when the position lies past every question's block, which getItemViewType
        // treats as the footer; with 2 and 3 answers, position 8 (model 7) ends here.
        return null;
    }

    @Override
    public final int getItemCount() {
        // Each question takes one row plus one row per answer; with 2 and 3 answers the count is 2
        // + 5 + 2 = 9, including header and footer.
        int questionDetailsSize = 0;

        for (int i = 0; i < questions.size(); i++) {
            TellShellQuestion question = questions.get(i);
            questionDetailsSize += question.getPossibleAnswers().size();
        }

        // add question size and header and footer
        return questions.size() + questionDetailsSize + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }

        Pair<TellShellQuestion, TellShellAnswer> item = findItemAt(position);
        int itemType = -1;
        if (item != null && item.second == null) {
            itemType = VIEW_TYPE_QUESTION;
        } else if (item != null) {
            itemType = VIEW_TYPE_ANSWER;
        }


        if(itemType != -1) {
            return itemType;
        } else {
            return VIEW_TYPE_FOOTER;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, and each branch casts the holder to the class
        // onCreateViewHolder made for that same type.
        int itemViewType = getItemViewType(position);

        if(itemViewType == VIEW_TYPE_HEADER) {
            HeaderViewHolder headerviewHolder = (HeaderViewHolder) holder;
            TextView header = (TextView) headerviewHolder.itemView;
            header.setText(T.tellShellApplicationFeedback.textFeedback);
        }

        if(itemViewType == VIEW_TYPE_QUESTION) {
            Pair<TellShellQuestion, TellShellAnswer> item = findItemAt(position);
            TellShellQuestion question  = item != null ? item.first : null;
            QuestionViewHolder questionviewHolder = (QuestionViewHolder) holder;
            TextView questionText = (TextView) questionviewHolder.itemView;
            questionText.setText(question.getText());
        }

        if(itemViewType == VIEW_TYPE_ANSWER) {
            Pair<TellShellQuestion, TellShellAnswer> item = findItemAt(position);
            TellShellQuestion question  = item.first;
            TellShellAnswer answer = item.second;
            AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
            answerViewHolder.answerView.setText(answer.getText());
            // An answer is shown checked only when its question's selected answer has an equal id,
            // so the other answers of that question render unchecked.
            answerViewHolder.answerView.setChecked(question.getSelectedAnswer() != null && question.getSelectedAnswer().getId().equals(answer.getId()));
        }

        if(itemViewType == VIEW_TYPE_FOOTER) {
            FooterViewHolder footerviewHolder = (FooterViewHolder) holder;
            TextView footer = (TextView) footerviewHolder.itemView;
            footer.setText(T.tellShellApplicationFeedback.buttonContinue);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Each layout's root view is used directly as the row's TextView or CheckedTextView, so
        // every layout must have that view as its root.
        if(i == VIEW_TYPE_HEADER) {
            View view = layoutInflater.inflate(R.layout.app_feedback_step2_header, viewGroup, false);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
            return headerViewHolder;
        }

        if(i == VIEW_TYPE_QUESTION) {
            View view = layoutInflater.inflate(R.layout.layout_feedback_check_header_item, viewGroup, false);
            QuestionViewHolder questionViewHolder = new QuestionViewHolder(view);
            return questionViewHolder;
        }

        if(i == VIEW_TYPE_ANSWER) {
            final View view = layoutInflater.inflate(R.layout.layout_feedback_check_item, viewGroup, false);
            final AnswerViewHolder viewHolder = new AnswerViewHolder(view);
            // Without a listener the rows are created with no click handler, so taps on answers
            // and on the footer do nothing.
            if(listener != null) {
                view.setOnClickListener(new AnswerClickListener(this, viewHolder));
            }
            return viewHolder;
        }

        // getItemViewType returns only four types, so everything reaching here is the footer.
        View view = layoutInflater.inflate(R.layout.app_feedback_continue_footer, viewGroup, false);
        FooterViewHolder footerViewHolder = new FooterViewHolder(view);
        if(listener != null) {
            view.setOnClickListener(new ContinueClickListener(this));
        }
        return footerViewHolder;
    }

    /**
     * Set questions
     *
     * @param txtQuestionsList The questions
     */
    public final void setQuestions(List<TellShellQuestion> txtQuestionsList) {
        questions.clear();
        questions.addAll(txtQuestionsList);
        // Any row position can shift when the questions change, so the whole list is rebound
        // rather than individual items.
        notifyDataSetChanged();
    }

    /**
     * Get the listener of the adapter
     */
    static FeedbackListener getListener(FeedbackAdapter adapter) {
        // Package-level static accessors give the click listeners in this package access to the
        // private listener field and to findItemAt.
        return adapter.listener;
    }

    /**
     * Find the (question,answer) pair at the adapter position
     */
    static Pair<TellShellQuestion, TellShellAnswer> getItemAt(FeedbackAdapter adapter, int adapterPosition) {
        return adapter.findItemAt(adapterPosition);
    }

    /**
     * Footer view holder
     */
    private final class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The answer view holder
     */
    final class AnswerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set once from the item view, which must be a CheckedTextView; AnswerClickListener refers
         * to this holder class, so the class is not private.
         */
        CheckedTextView answerView;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            answerView = (CheckedTextView) itemView;
        }
    }

    /**
     * The question view holder
     */
    private final class QuestionViewHolder extends RecyclerView.ViewHolder {

        public QuestionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The header view holder
     */
    private final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
