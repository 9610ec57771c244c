/*
 * A callback that discards both the result and any failure.
 */
package com.cynovia.common.ui.vehiclesearch;

import callback.RefreshCallback;
import error.ServiceError;

final class VoidCallback extends RefreshCallback {

    @Override
    public void onRefresh(Object data) {
        Void vdata = (Void) data;
    }

    @Override
    public void onFailure(ServiceError error) {
    }
}
