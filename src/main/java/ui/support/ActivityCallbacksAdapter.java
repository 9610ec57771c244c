/*
 * Empty onShow and onHide, so subclasses override only what they need.
 */
package ui.support;

public class ActivityCallbacksAdapter {
    public void onShow() {}
    public void onHide() {}
}
