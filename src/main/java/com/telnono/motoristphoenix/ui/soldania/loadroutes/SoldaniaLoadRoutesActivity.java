/*
 * Lists a fixed set of route file names and lets the user pick one to import. The names go into a
 * RoutesAdapter with this activity as its select listener; a tap on a row then runs a
 * RouteImportTask for that name, whose result LoadRouteCallback reports back here with a toast. A
 * divider decoration separates the rows.
 */
package com.telnono.motoristphoenix.ui.soldania.loadroutes;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.ui.ralvetor.adapters.RecyclerDividerItemDecoration;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

@Instrumented
public class SoldaniaLoadRoutesActivity extends BaseActionBarActivity implements RoutesAdapter.RouteSelectListener {

    /**
     * Filled in onCreateInternal and handed to RoutesAdapter, which copies it, so changes made
     * after the adapter is built do not show in the list.
     */
    private ArrayList routeFiles = new ArrayList();

    /**
     * layout identifier for this controller
     *
     * @return the layout id
     */
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_soldania_load_route;
    }

    @Override
    protected final void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // Thirty file names in total, including the one added under the cheating heading; each is
        // passed to RouteImportTask exactly as written here.
        routeFiles.add("tester1_coruna-campelo.json");
        routeFiles.add("tester1_coruna-santiago.json");
        routeFiles.add("tester1_fene-coruna.json");
        routeFiles.add("tester1_formigal-huesca.json");
        routeFiles.add("tester1_huesca-santiago.json");
        routeFiles.add("tester2_ams-bud.json");
        routeFiles.add("tester3_coruna-ferrol.json");
        routeFiles.add("tester3_ferrol-sevilla.json");
        routeFiles.add("tester4_ams-ams.json");
        routeFiles.add("tester4_nuneaton-nuneaton.json");
        routeFiles.add("tester4_nuneaton-nuneaton_2.json");
        routeFiles.add("tester5_coruna-coruna.json");
        routeFiles.add("tester6_coruna-ferrol.json");
        routeFiles.add("tester6_ferrol-coruna.json");
        routeFiles.add("tester6_ferrol-salamanca.json");
        routeFiles.add("tester6_salamanca-zamora.json");
        routeFiles.add("tester6_speedy.json");
        routeFiles.add("tester7_coruna-coruna.json");
        routeFiles.add("tester7_coruna-vigo.json");
        routeFiles.add("tester7_coruna-vigo_2.json");
        routeFiles.add("tester7_ourense-coruna.json");
        routeFiles.add("tester7_ourense-vigo-coruna.json");
        routeFiles.add("tester7_vigo-ourense.json");
        routeFiles.add("test_journey-20-40.json");
        routeFiles.add("test_journey-40-60.json");
        routeFiles.add("test_journey-60-80.json");
        routeFiles.add("test_journey-80-100.json");
        routeFiles.add("tester8_ny-ny.json");
        routeFiles.add("negative_distance.json");

        // Cheating routes
        routeFiles.add("test_cheating_ams-ams.json");

        //Initialize recycler view
        final MGTextView emptyText = findViewById(R.id.empty_text_view);
        final RecyclerView routeList = findViewById(R.id.route_list);
        routeList.addItemDecoration(new RecyclerDividerItemDecoration(this));

        //Set titles
        setScreenTitles("H: LOAD ROUTES", null);
        //Initialize adapter
        if (routeFiles.size() == 0) {
            emptyText.setText("H: There are no routes to load.");
            emptyText.setVisibility(View.VISIBLE);
        } else {
            // Passing this as the listener matters: the adapter adds click handlers only for a
            // non-null listener, and RouteItemClickListener casts it back to this activity to
            // start the import.
            routeList.setAdapter(new RoutesAdapter(routeFiles, this));
        }
    }
}
