/*
 * Callback for service work: start, finish, and failure carrying a ServiceError.
 */
package com.cynovia.mgcommon.core.listener;

import error.ServiceError;

public interface Listener {
    @Deprecated
    void onStart();
    @Deprecated
    void onFinish();
    void onFailure(ServiceError error);
}
