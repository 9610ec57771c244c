/*
 * Lists the given test cycles and, when one is tapped, stores it through dbInterface and closes.
 * Fields are injected in the constructor. show(List) refills the list, sets the title by whether
 * any cycle is present, wires up the list and the close button, and then shows the dialog.
 */
package com.applause.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.common.AppInfo;
import com.applause.android.db.DbInterface;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.session.TestCycle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lets the tester pick the test cycle the session is reported into; with no cycles known it only
 * says so.
 */
public class TestCycleDialog extends ApplauseDialog implements AdapterView.OnItemClickListener {

    @Inject AppInfo appInfo;
    @Inject DbInterface dbInterface;

    /**
     * Reused across show calls; list positions index into it.
     */
    final List<TestCycle> cycles = new ArrayList<TestCycle>();

    public TestCycleDialog(Context context) {
        super(context, R.layout.applause_test_cycle);
        DaggerInjector.get().inject(this);
    }

    public void show(List<TestCycle> testCycles) {
        // Cleared first so a second call does not append to the previous cycles; a null argument
        // leaves it empty.
        cycles.clear();
        if (testCycles != null) {
            cycles.addAll(testCycles);
        }
        TextView title = (TextView) findViewById(R.id.applause_test_cycle_title);
        title.setText(cycles.isEmpty() ? R.string.applause_test_cycle_none : R.string.applause_test_cycle_choose);
        ListView list = (ListView) findViewById(R.id.applause_test_cycle_list);
        // ArrayAdapter shows each cycle's toString() as its row text.
        list.setAdapter(new ArrayAdapter<TestCycle>(getContext(), android.R.layout.simple_list_item_1, cycles));
        list.setOnItemClickListener(this);
        findViewById(R.id.applause_test_cycle_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is a row of the adapter built over cycles, so it picks the cycle that was
        // shown.
        dbInterface.updateTestCycle(cycles.get(position));
        dismiss();
    }
}
