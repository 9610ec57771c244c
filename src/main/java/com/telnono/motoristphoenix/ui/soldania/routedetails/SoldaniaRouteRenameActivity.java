/*
 * Screen for renaming a route. The string extra under ROUTE_EXTRA_TAG goes to
 * RouteSyncManager.loadRoute, whose callback stores the route and fills the form. On save, the
 * typed name is written into the route. An uploaded route goes through authorizeRoute first and
 * falls back to a local saveRoute on failure, while any other route is saved locally straight
 * away. Either success path returns RESULT_OK with the new name under ROUTE_NAME_EXTRA.
 */
package com.telnono.motoristphoenix.ui.soldania.routedetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixEditText;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import callback.DataCallback;
import callback.RefreshCallback;
import error.ServiceError;
import soldania.RouteSyncManager;

public class SoldaniaRouteRenameActivity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * Result extra key under which the saved route name goes back to the caller.
     */
    public static final String ROUTE_NAME_EXTRA = "route_name_extra";
    public static final String ROUTE_EXTRA_TAG = "route";
    /**
     * Set only by RouteLoadCallback.onData; the save path and finishWithResult expect it to be
     * loaded first.
     */
    private SoldaniaRoute route;

    protected MGTextView renameHelpText;
    protected PhoenixEditText routeNameEdit;
    protected ImageView clearTextButton;
    protected PhoenixTextViewLoading saveButton;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_soldania_rename_route;
    }

    @Override
    protected final void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        renameHelpText = (MGTextView) findViewById(R.id.rename_help_text);
        routeNameEdit = (PhoenixEditText) findViewById(R.id.route_name_edit);
        clearTextButton = (ImageView) findViewById(R.id.clear_text_button);
        saveButton = (PhoenixTextViewLoading) findViewById(R.id.save_button);
        clearTextButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras with the route string under ROUTE_EXTRA_TAG,
        // which is passed unchanged to loadRoute.
        String arg = bundle.getString(ROUTE_EXTRA_TAG);
        setScreenTitles(T.driveJourneyDetails.nameJourneyTitle, T.driveJourneyDetails.nameJourneySubtitle);
        renameHelpText.setText(T.driveJourneyDetails.nameJourneyText);
        saveButton.setText(T.driveJourneyDetails.nameJourneySaveButton);
        RouteSyncManager.getInstance().loadRoute(new RouteLoadCallback(), arg);
    }

    private void populateFields(){
        if(route != null){
            String routeNamePlaceholder;
            // If either endpoint is empty, the hint is the placeholder text plus the route number,
            // so number 7 gives the placeholder followed by " 7". Origin A with destination B
            // gives "A - B".
            if(TextUtils.isEmpty(route.getOrigin()) || TextUtils.isEmpty(route.getDestination())){
                routeNamePlaceholder = T.drivePerformanceOverview.routeNamePlaceholder+" "+route.getNumber();
            }else{
                routeNamePlaceholder=route.getOrigin()+" - "+ route.getDestination();
            }
            routeNameEdit.setHint(routeNamePlaceholder);
            // The hint shows only while the field is empty, so a route without a name displays the
            // generated placeholder.
            routeNameEdit.setText(route.getName());
        }
    }

    private void finishWithResult(){
        Intent result = new Intent();
        result.putExtra(ROUTE_NAME_EXTRA, route.getName());
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.save_button) {
            // The name is set on the route before either save path, so the fallback persistRoute
            // in RouteSaveCallback.onFailure also stores the new name.
            route.setName(routeNameEdit.getText().toString());
            if(route.isUploaded()){
                RouteSyncManager.getInstance().authorizeRoute(route, new RouteSaveCallback());
            }else{
                persistRoute(route);
            }
        } else if (viewId == R.id.clear_text_button) {
            routeNameEdit.setText("");
        }
    }

    private class RouteLoadCallback extends DataCallback<SoldaniaRoute>{

        @Override
        public void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideLoading();
        }

        @Override
        public void onData(SoldaniaRoute route) {
            SoldaniaRouteRenameActivity.this.route = route;
            populateFields();
        }
    }

    private class RouteRenameCallback extends DataCallback<Void>{
        @Override
        public void onData(Void data) {
            finishWithResult();
        }
    }

    private class RouteSaveCallback extends RefreshCallback<Void>{

        @Override
        public void onStart() {
            super.onStart();
            saveButton.startLoadingAnimation();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            saveButton.stopLoadingAnimation();
        }

        /**
         * Only onRefresh finishes the screen here, so the result is returned once the remote
         * update delivers a refresh.
         */
        @Override
        public void onRefresh(Void data) {
            finishWithResult();
        }

        @Override
        public void onFailure(ServiceError se) {
            super.onFailure(se);
            // A failed remote authorize still saves the renamed route locally; RouteRenameCallback
            // then finishes with the result.
            persistRoute(route);
        }
    }

    private void persistRoute(SoldaniaRoute route){
        RouteSyncManager.getInstance().saveRoute(route, new RouteRenameCallback());
    }
}
