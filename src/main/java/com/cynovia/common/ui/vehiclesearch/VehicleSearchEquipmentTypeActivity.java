/*
 * Base screen that lists vehicle family groups (equipment types) and hands the one tapped to a
 * subclass through onEquipmentTypeSelected. onCreateInternal reads the search type from the
 * launching intent, sets the titles and list, and asks VehicleCatalogService to fetch the family
 * groups through an EquipmentTypeCallback. The private loader icon and adapter are reachable from
 * other package classes through the static getters. When a later screen finishes with RESULT_OK,
 * its "selected_vehicle" extra is copied into this screen's result and this screen closes, passing
 * the choice back up the chain.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.ui.common.BaseNoOfflineActionBarActivity;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import vehiclesearch.FamilyGroupAdapter;
import vehicle.data.VehicleCatalogService;

public abstract class VehicleSearchEquipmentTypeActivity extends BaseNoOfflineActionBarActivity
{

    // Controls

    private View loaderIcon;
    protected RecyclerView recyclerView;
    private FamilyGroupAdapter adapter;
    protected MGTextView headerTitle;


    // Fields

    protected SearchCvpType searchCvpType;
    /**
     * Sends the analytics event with the group's id before deferring to the subclass, so every
     * selection is recorded even if the subclass starts another screen.
     */
    private FamilyGroupAdapter.GroupSelectionListener itemClickListener = new FamilyGroupAdapter.GroupSelectionListener()
    {
        @Override
        public final void onGroupSelected(FamilyGroup familyGroup)
        {
            GAEvent.SoldaniaFindVehicleSelectVehicleType.send(familyGroup.getId());
            onEquipmentTypeSelected(familyGroup);
        }
    };


    //Callable from application

    protected static Boolean isEquipmentTypeSupported(final String equipmentKey)
    {
        // Matching is exact and case-sensitive against four keys; "Commercial" gives false, and a
        // null key throws NullPointerException because equals is called on it.
        return equipmentKey.equals("agricultural") ||
               equipmentKey.equals("commercial") ||
               equipmentKey.equals("off-highway") ||
               equipmentKey.equals("industrial");
    }

    protected abstract void onEquipmentTypeSelected(FamilyGroup familyGroup);


    // BaseActionBarActivity

    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_melveto_add_vehicle_equipment_type;
    }

    @Override
    protected final void onCreateInternal(final Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);

        headerTitle = this.findViewById(R.id.header_search_title);

        recyclerView = this.findViewById(R.id.melveto_equipment_type_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The search type travels as an enum ordinal. A missing key reads as 0, the first
        // constant, and an ordinal outside the enum throws ArrayIndexOutOfBoundsException.
        searchCvpType = SearchCvpType.values()[getIntent().getExtras().getInt("search_cvp_type_key")];

        setScreenTitles(T.melvetoAddVehicle.titleMelvetoAddVehicle,
                        T.melvetoAddVehicle.actionbarSubtitle);

        headerTitle.setText(T.melvetoAddVehicle.listHeader);

        loaderIcon = this.findViewById(R.id.loader_icon);

        adapter = new FamilyGroupAdapter(this);
        adapter.setListener(itemClickListener);

        recyclerView.setAdapter(adapter);

        VehicleCatalogService.getInstance().fetchFamilyGroups(new EquipmentTypeCallback(this));
    }

    @Override
    protected final void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful child result is forwarded; a cancelled child leaves this screen open
        // on the list.
        if(resultCode == RESULT_OK)
        {
            Intent intent = new Intent();
            intent.putExtra("selected_vehicle", data.getSerializableExtra("selected_vehicle"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    // Service Callback

    static View getLoaderIcon(final VehicleSearchEquipmentTypeActivity activity)
    {
        return activity.loaderIcon;
    }

    static FamilyGroupAdapter getAdapter(final VehicleSearchEquipmentTypeActivity activity)
    {
        return activity.adapter;
    }

    @Override
    protected final String getNoInternetMessage()
    {
        return T.melvetoAddVehicle.noInternet;
    }
}
