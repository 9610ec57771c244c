/*
 * Shows a non-cancelable dialog where the user ticks fuel types in a checklist, then reports the
 * choice to a map presenter when the dialog closes. onCreate resets each configured fuel filter to
 * unselected, sorts the filters and builds the checklist adapter. onCreateDialog inflates the
 * layout, attaches the list and asks the StationSelectionPresenter to load the selection.
 * Checklist taps reach the presenter through selectFuelFilter, and setContinueEnabled arms or
 * disarms the continue button. Continue clears the FuelFilterSelector one-time message and
 * dismisses, and onDismiss hands the presenter's selected items to the statically held host set by
 * newInstance.
 */
package app.ralvetor.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.ui.ralvetor.adapters.RecyclerDividerItemDecoration;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.ui.shellmap.RalveTorPresenter;
import com.cynovia.common.util.DeviceUtils;
import com.cynovia.mgcommon.ui.customview.MGDialogFragment;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import config.AppConfig;
import app.ralvetor.filter.FuelFilter;
import app.ralvetor.FuelFilterView;
import app.ralvetor.StationSelectionPresenter;
import stationfilter.FilterCheckAdapter;

public class FuelFilterDialogFragment extends MGDialogFragment implements FuelFilterView, FilterCheckAdapter.FilterCheckListener, View.OnClickListener {
    /**
     * Static, so every instance shares it: each newInstance call replaces the host for all
     * dialogs, and the reference outlives any single dialog.
     */
    private static FuelFilterHost dismissListener;
    private FilterCheckAdapter fuelAdapter;
    private StationSelectionPresenter presenter;
    private FuelFilterDialogViews views;

    public interface FuelFilterHost {
    }

    /**
     * Holds the three views, looked up once from the inflated layout; the dialog reads them only
     * through the static getters.
     */
    public static final class FuelFilterDialogViews {
        private PhoenixTextViewLoading continueButton;
        private MGTextView titleView;
        private MGTextView subtitleView;

        public FuelFilterDialogViews(View view) {
            this.continueButton = (PhoenixTextViewLoading) view.findViewById(R.id.continue_button);
            this.titleView = (MGTextView) view.findViewById(R.id.dialog_title);
            this.subtitleView = (MGTextView) view.findViewById(R.id.dialog_subtitle);
        }

        static PhoenixTextViewLoading getContinueButton(FuelFilterDialogViews views) {
            return views.continueButton;
        }

        static MGTextView getSubtitleView(FuelFilterDialogViews views) {
            return views.subtitleView;
        }

        static MGTextView getTitleView(FuelFilterDialogViews views) {
            return views.titleView;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The field is typed FuelFilterHost, but its only assignment is the RalveTorPresenter
        // passed to newInstance, which is what the cast relies on. If newInstance was never
        // called, the dismissal reports nothing.
        if (dismissListener != null) {
            ((RalveTorPresenter) dismissListener).onFiltersChanged(this.presenter.getSelectedItems());
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.continue_button) {
            // Clearing the one-time message is tied to confirming with continue. Because the
            // dialog is not cancelable, this is the only exit this class offers.
            OneTimeMessageBusiness.clearMessage(OneTimeMessageBusiness.MessageId.FuelFilterSelector);
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back presses and outside taps do not close the dialog, so the user must use continue,
        // which only works once setContinueEnabled(true) has armed it.
        setCancelable(false);
        this.presenter = new StationSelectionPresenter(this);
        ArrayList fuelFilters = AppConfig.getFuelFilters();
        // Each non-null filter is forced to unselected, so nothing is ticked before
        // presenter.loadSelection runs. The list is sorted in place with FuelComparator first,
        // which sets the checklist order.
        if (!fuelFilters.isEmpty()) {
            Collections.sort(fuelFilters, new FuelFilter.FuelComparator());
            Iterator it = fuelFilters.iterator();
            while (it.hasNext()) {
                FuelFilter fuelFilter = (FuelFilter) it.next();
                if (fuelFilter != null) {
                    fuelFilter.setSelected(Boolean.FALSE);
                }
            }
        }
        // The adapter is built before any view exists and is attached to the RecyclerView later,
        // in onCreateDialog.
        this.fuelAdapter = new FilterCheckAdapter(getActivity(), fuelFilters);
        this.fuelAdapter.setListener(this);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView
        // below.
        onCreateDialog.getWindow().requestFeature(1);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_first_time_fuel_filter_selector, null, false);
        // views is set only here, so setContinueEnabled must not run before onCreateDialog.
        this.views = new FuelFilterDialogViews(view);
        FuelFilterDialogViews.getContinueButton(this.views).setText(T.ralveTorFilters.titleFirstLaunchFuelFilterButton);
        FuelFilterDialogViews.getTitleView(this.views).setText(T.ralveTorFilters.titleFirstLaunchFuelFilter);
        FuelFilterDialogViews.getSubtitleView(this.views).setText(T.ralveTorFilters.subtitleFirstLaunchFuelFilter);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_fuel_filters);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(this.fuelAdapter);
        recyclerView.addItemDecoration(new RecyclerDividerItemDecoration(getActivity()));
        onCreateDialog.setContentView(view);
        // Runs last, once the adapter is attached and views is set, so any callback the presenter
        // makes into this FuelFilterView finds both ready.
        this.presenter.loadSelection();
        return onCreateDialog;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setLayout(-1, -1);
        // Sizes the window to 97% of screen width and 85% of height, truncated to int; for
        // example, a 1080 x 1920 screen gives 1047 x 1632.
        window.setLayout((int) (((double) DeviceUtils.getScreenWidth()) * 0.97d), (int) (((double) DeviceUtils.getScreenHeight()) * 0.85d));
    }

    public final void selectFuelFilter(FuelFilter fuelFilter) {
        this.presenter.toggleSelection(fuelFilter);
    }

    /**
     * Enabling makes this dialog the button's click listener and paints it yellow. Disabling
     * removes the listener and paints it grey, so onClick cannot fire until the button is enabled
     * again.
     */
    public final void setContinueEnabled(boolean enabled) {
        if (enabled) {
            FuelFilterDialogViews.getContinueButton(this.views).setClickable(true);
            FuelFilterDialogViews.getContinueButton(this.views).setOnClickListener(this);
            FuelFilterDialogViews.getContinueButton(this.views).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.yellow));
            return;
        }
        FuelFilterDialogViews.getContinueButton(this.views).setClickable(false);
        FuelFilterDialogViews.getContinueButton(this.views).setOnClickListener(null);
        FuelFilterDialogViews.getContinueButton(this.views).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_grey));
    }

    /**
     * Stores the presenter in the static host field before creating the fragment. The dialog holds
     * no other reference to it, so this factory is what makes the selection get reported on
     * dismissal.
     */
    public static FuelFilterDialogFragment newInstance(RalveTorPresenter ralveTorPresenter) {
        dismissListener = ralveTorPresenter;
        return new FuelFilterDialogFragment();
    }
}
