/*
 * Feeds a list of FAQ questions to an expandable list. Each question is a group with exactly one
 * child, its answer. Group and child rows reuse recycled views through holder objects stored as
 * view tags. Answers are turned from HTML into styled text, with their HTML links kept and plain
 * web addresses, emails and numbers made clickable.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cynovia.common.model.global.config.AbstractFaqQuestion;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

public final class FaqExpandableAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;

    private List<AbstractFaqQuestion> faqQuestions;

    /**
     * Keeps the caller's list; every count and lookup reads it directly.
     */
    public FaqExpandableAdapter(final BaseActivity activity, final List<AbstractFaqQuestion> faqQuestions) {
        this.faqQuestions = faqQuestions;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return faqQuestions.get(groupPosition).getAnswer();
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // Child ids come from the answer text's hash, so two identical answers share an id; a null
        // answer throws NullPointerException here.
        return faqQuestions.get(groupPosition).getAnswer().hashCode();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, final View convertView, final ViewGroup parent) {
        ChildHolder holder;
        View v = convertView;
        if (v == null) {
            holder = new ChildHolder();
            // A new row is inflated only when no recycled view is supplied; the holder caches the
            // lookup for later reuse.
            v = inflater.inflate(R.layout.layout_faq_answer_item, null);
            holder.answerText = (MGTextView) v.findViewById(R.id.row_faq_answer);
            v.setTag(holder);
        } else {
            holder = (ChildHolder) v.getTag();
        }

        // Linkify.addLinks clears the URLSpans already in the text, so the links from the HTML are
        // recorded with their ranges first and set again after linkifying.
        String answer = faqQuestions.get(groupPosition).getAnswer();
        Spannable answerSpannable = new SpannableString(Html.fromHtml(answer));
        URLSpan[] htmlLinks = answerSpannable.getSpans(0, answerSpannable.length(), URLSpan.class);
        int[][] htmlLinkRanges = new int[htmlLinks.length][];
        for (int i = 0; i < htmlLinks.length; i++) {
            htmlLinkRanges[i] = new int[] {answerSpannable.getSpanStart(htmlLinks[i]), answerSpannable.getSpanEnd(htmlLinks[i])};
        }
        //need to linkify
        Linkify.addLinks(answerSpannable, Linkify.ALL);
        for (int i = 0; i < htmlLinks.length; i++) {
            answerSpannable.setSpan(htmlLinks[i], htmlLinkRanges[i][0], htmlLinkRanges[i][1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.answerText.setText(answerSpannable);
        // The link movement method, which makes links respond to taps, is set only when the final
        // text contains a link.
        if (answerSpannable.getSpans(0, answerSpannable.length(), URLSpan.class).length > 0) {
            holder.answerText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return v;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return faqQuestions.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return faqQuestions.size();
    }

    @Override
    public long getGroupId(final int groupPosition) {
        // The group id is the question object's hashCode, which fits with hasStableIds returning
        // false.
        return faqQuestions.get(groupPosition).hashCode();
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView, final ViewGroup parent) {
        GroupHolder holder;
        View v = convertView;
        if (v == null) {
            holder = new GroupHolder();
            v = inflater.inflate(R.layout.layout_faq_question_item_sol, null);
            holder.container = (RelativeLayout) v.findViewById(R.id.question_container);
            holder.questionText = (MGTextView) v.findViewById(R.id.row_faq_question);
            holder.arrowIcon = (ImageView) v.findViewById(R.id.row_faq_arrow);
            v.setTag(holder);
        } else {
            holder = (GroupHolder) v.getTag();
        }

        AbstractFaqQuestion question = faqQuestions.get(groupPosition);
        String questionText = question.getQuestion();
        holder.questionText.setHtmlLinkedText(questionText);
        // The selected state of the question container follows whether the group is expanded, so
        // selector drawables in the row can show open and closed states.
        holder.container.setSelected(isExpanded);
        return v;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    static final class GroupHolder {

        RelativeLayout container;

        MGTextView questionText;

        ImageView arrowIcon;
    }

    static final class ChildHolder {

        MGTextView answerText;
    }
}
