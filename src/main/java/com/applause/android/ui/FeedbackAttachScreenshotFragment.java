/*
 * Fragment holding a single checkbox that starts checked and reports each change to its host
 * activity through the Toggle interface. The fragment keeps no state of its own; the activity
 * decides what showing or hiding the preview means.
 */
package com.applause.android.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cynovia.sitibv.motorist.R;

/**
 * The "attach screenshot" switch of the feedback screen; the activity shows or hides the preview.
 */
public class FeedbackAttachScreenshotFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Implemented by the activity holding this fragment.
     */
    public interface Toggle {
        void showPreview(boolean isChecked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applause_feedback_attach_screenshot, container, false);
        CheckBox attach = (CheckBox) view.findViewById(R.id.applause_feedback_attach_screenshot);
        // Set before the listener is attached, so the initial check does not fire showPreview.
        attach.setChecked(true);
        attach.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A host that does not implement Toggle, or a missing host, makes the change a no-op
        // instead of a failed cast.
        if (getActivity() instanceof Toggle) {
            ((Toggle) getActivity()).showPreview(isChecked);
        }
    }
}
