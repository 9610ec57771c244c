/*
 * Base for single text fields on the report screens: subclasses supply a label string, a view id
 * and a getter and setter on the model, and this class inflates one shared layout, fills it from
 * getValue and writes every change back through setValue.
 */
package com.applause.android.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;

/**
 * A labelled text field of a report screen; the typed text goes straight into the report's model.
 */
public abstract class ProblemTextFragment extends Fragment implements TextWatcher {

    abstract int getLabelId();

    abstract int getFieldId();

    abstract String getValue();

    abstract void setValue(String value);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applause_problem_text_field, container, false);
        ((TextView) view.findViewById(R.id.applause_problem_field_label)).setText(getLabelId());
        EditText edit = (EditText) view.findViewById(R.id.applause_problem_field_edit);
        // Each field gets its own id, so several fields inflated from the same layout do not share
        // an id when Android saves and restores view state.
        edit.setId(getFieldId());
        String value = getValue();
        // A null model value leaves the field empty.
        if (value != null) {
            edit.setText(value);
        }
        // The listener is added after the starting text is set, so filling the field does not call
        // setValue.
        edit.addTextChangedListener(this);
        return view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including one that clears the field, is written at once as the whole current
        // text.
        setValue(s.toString());
    }
}
