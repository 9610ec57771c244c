/*
 * Adapts an array of MppQuestionAnswer for a single-choice list, showing each item's question text
 * in the platform's single-choice row.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;

/**
 * The security questions to choose from, one line each (a single-choice list).
 */
public class SecurityQuestionAdapter extends ArrayAdapter<MppQuestionAnswer> {

    public SecurityQuestionAdapter(Context context, MppQuestionAnswer[] questions) {
        // The platform row is a CheckedTextView, so the list's choice mode draws the check mark.
        super(context, android.R.layout.simple_list_item_single_choice, questions);
    }

    public MppQuestionAnswer getQuestionAnswer(int position) {
        return getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Replaces the toString text the base adapter set with the question text.
        view.setText(getItem(position).getQuestion());
        return view;
    }
}
