/*
 * Shows one FAQ question and its HTML answer, taken from the fragment arguments under
 * ARG_DETAIL_QUESTION, with links from both the HTML and Linkify's detection. A tap on the answer
 * text is passed to the FaqController along with the answer view. The arguments must hold a
 * question, since its text is read without a null check, and setListener must be called before a
 * tap.
 */
package faq2;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.fragment.BaseFragment;
import com.cynovia.common.model.global.config.AbstractFaqQuestion;
import com.cynovia.common.ui.help.FaqController;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class FaqDetailFragment extends BaseFragment implements View.OnClickListener {
    private MGTextView questionView, answerView;
    private FaqController listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq_question_detail, container, false);

        AbstractFaqQuestion selectedQuestion = null;
        if (getArguments() != null) {
            selectedQuestion =
                    (AbstractFaqQuestion) getArguments().getSerializable("ARG_DETAIL_QUESTION");
        }

        questionView = view.findViewById(R.id.faq_question);
        answerView = view.findViewById(R.id.faq_answer);

        questionView.setText(selectedQuestion.getQuestion());
        Spanned answerHtml = Html.fromHtml(selectedQuestion.getAnswer());
        // Links are collected from the parsed HTML before the text is set and linkified, while the
        // HTML's own spans are still present.
        URLSpan[] htmlLinks = answerHtml.getSpans(0, answerHtml.length(), URLSpan.class);
        answerView.setText(answerHtml, TextView.BufferType.SPANNABLE);
        Linkify.addLinks(answerView, Linkify.ALL);
        // Linkify removes the links that came from the HTML, so they are put back here, in place
        // of any link Linkify found in the same text.
        Spannable shownAnswer = (Spannable) answerView.getText();
        for (URLSpan link : htmlLinks) {
            // Offsets from answerHtml still fit the shown text, because setText and Linkify change
            // spans but not the characters.
            int start = answerHtml.getSpanStart(link);
            int end = answerHtml.getSpanEnd(link);
            for (URLSpan found : shownAnswer.getSpans(start, end, URLSpan.class)) {
                shownAnswer.removeSpan(found);
            }
            // Exclusive-exclusive keeps the restored span from growing over text inserted at its
            // edges.
            shownAnswer.setSpan(new URLSpan(link.getURL()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        answerView.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.faq_answer) {
            listener.handleLinkClick(answerView);
        }
    }

    public final void setListener(FaqController listener) {
        this.listener = listener;
    }
}
