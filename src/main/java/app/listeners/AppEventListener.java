/*
 * Listener interface declaring no members beyond those inherited from BaseListener.
 */
package app.listeners;

import app.base.BaseListener;

public interface AppEventListener extends BaseListener {
}
