/*
 * Fragment that shows and edits the text and star rating of the injected feedback model. Both
 * widgets start from the model's current values, and every edit is written straight back, so the
 * model holds the state rather than the view. Injection in onAttach must run before onCreateView
 * reads the model.
 */
package com.applause.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.FeedbackModel;

import javax.inject.Inject;

/**
 * The feedback text and the star rating.
 */
public class FeedbackDescriptionFragment extends Fragment implements TextWatcher, RatingBar.OnRatingBarChangeListener {

    @Inject FeedbackModel feedback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DaggerInjector.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applause_feedback_description, container, false);
        EditText text = (EditText) view.findViewById(R.id.applause_feedback_text);
        // The text is set before the watcher is added, so loading the saved text does not write it
        // back to the model.
        text.setText(feedback.getFeedback());
        text.addTextChangedListener(this);
        RatingBar rating = (RatingBar) view.findViewById(R.id.applause_feedback_rating);
        rating.setRating(feedback.getRating());
        rating.setOnRatingBarChangeListener(this);
        return view;
    }

    /**
     * Only the final text matters, so the two other watcher hooks are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        feedback.setFeedback(s.toString());
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The model stores whole stars and half steps round up, so 3.5 becomes 4 and 2.4 becomes
        // 2.
        feedback.setRating(Math.round(rating));
    }
}
