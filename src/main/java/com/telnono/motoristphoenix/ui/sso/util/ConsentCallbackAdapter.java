/*
 * Wraps a WidgetFlowListener in the marker CallbackHolder type, so the two-step handlers can carry
 * it and later cast back to reach the listener.
 */
package com.telnono.motoristphoenix.ui.sso.util;

import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow.CallbackHolder;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow.WidgetFlowListener;

final class ConsentCallbackAdapter implements CallbackHolder {

    final WidgetFlowListener listener;

    ConsentCallbackAdapter(final WidgetFlowListener listener) {
        this.listener = listener;
    }
}
