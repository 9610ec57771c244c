/*
 * Shows the Severity constants in a spinner and keeps the bug's severity in step with the user's
 * choice. Both the starting selection and each chosen row map to constants by position, so the
 * adapter must hold Severity.values() in its own order.
 */
package com.applause.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.BugModel;
import com.applause.android.protocol.model.Severity;

import javax.inject.Inject;

/**
 * Chooses how severe the reported problem is.
 */
public class ProblemSeverityFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    @Inject BugModel bug;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // bug must be injected here, before onCreateView reads its severity.
        DaggerInjector.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applause_problem_severity, container, false);
        Spinner spinner = (Spinner) view.findViewById(R.id.applause_problem_severity);
        ArrayAdapter<Severity> adapter = new ArrayAdapter<Severity>(getActivity(),
                android.R.layout.simple_spinner_item, Severity.values());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The row index is the constant's ordinal because the adapter lists values() in
        // declaration order; for example, the third constant selects row 2.
        spinner.setSelection(bug.getSeverity().ordinal());
        // The listener is set after the starting selection, and the spinner may still report that
        // row once it is laid out; that only stores the same severity again.
        spinner.setOnItemSelectedListener(this);
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same values() array the adapter was built from, so row 2 maps back
        // to the third constant.
        bug.setSeverity(Severity.values()[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
