package app.ralvetor;

import app.ralvetor.filter.FuelFilter;

import com.cynovia.common.ui.shellmap.FilterSelectionManager;

import java.util.ArrayList;

import config.AppConfig;

/**
 * Keeps the fuels chosen in the first-launch fuel selector. It starts from the fuels already
 * selected in the station filters, and Continue is enabled while at least one fuel is chosen.
 */
public final class StationSelectionPresenter {

    private final FuelFilterView view;
    private final ArrayList<FuelFilter> selected = new ArrayList<>();

    public StationSelectionPresenter(FuelFilterView view) {
        this.view = view;
    }

    public void loadSelection() {
        selected.clear();
        ArrayList<FuelFilter> current = FilterSelectionManager.getInstance().getSelectedCardFilters();
        for (FuelFilter fuel : AppConfig.getFuelFilters()) {
            if (fuel != null && current.contains(fuel)) {
                fuel.setSelected(Boolean.TRUE);
                selected.add(fuel);
            }
        }
        view.setContinueEnabled(!selected.isEmpty());
    }

    public void toggleSelection(FuelFilter fuel) {
        if (selected.contains(fuel)) {
            selected.remove(fuel);
            fuel.setSelected(Boolean.FALSE);
        } else {
            selected.add(fuel);
            fuel.setSelected(Boolean.TRUE);
        }
        view.setContinueEnabled(!selected.isEmpty());
    }

    public ArrayList<FuelFilter> getSelectedItems() {
        return new ArrayList<>(selected);
    }
}
