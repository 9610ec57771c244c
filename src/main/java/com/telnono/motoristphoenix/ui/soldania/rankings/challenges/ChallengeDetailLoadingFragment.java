/*
 * Shows a placeholder challenge-detail screen; the fragment only inflates a fixed loading layout,
 * without attaching it to the container, and holds no state of its own.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cynovia.sitibv.motorist.R;

public class ChallengeDetailLoadingFragment extends Fragment {
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge_detail_loading, container, false);
    }
}
