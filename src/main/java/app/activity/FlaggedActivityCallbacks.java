package app.activity;

import com.cynovia.common.model.market.Market;
import com.cynovia.common.ui.BaseActivity;

import config.AppConfig;

/**
 * Delegate activity lifecycle flagged behaviour for this market.
 */
public final class FlaggedActivityCallbacks extends ActivityCallbacks
{

    /**
     * Delegates to superclass if app configuration flag is enabled.
     */
    @Override
    public final void onStart(BaseActivity baseActivity)
    {
        if (AppConfig.callbacksEnabled) {
            super.onStart(baseActivity);
        }
    }

    /**
     * Delegates to superclass if app configuration flag is enabled.
     */
    @Override
    public final void onVisibilityChanged(BaseActivity baseActivity, boolean visible)
    {
        if (AppConfig.callbacksEnabled) {
            super.onVisibilityChanged(baseActivity, visible);
        }
    }

    /**
     * Finishes the activity with result 12 for the handled value pairs if the flag is enabled.
     */
    @Override
    public final void onSizeChanged(BaseActivity baseActivity, int width, int height)
    {
        if (AppConfig.callbacksEnabled) {
            // Both size pairs lead to the same result code, 12, followed by finish. Any other size
            // is ignored.
            if (201 == width && 12 == height) {
                // The result has to be set before finish so the caller receives it.
                baseActivity.setResult(12);
                baseActivity.finish();
            } else if (2 == width && 12 == height) {
                baseActivity.setResult(12);
                baseActivity.finish();
            }
        }
    }

    /**
     * Delegates to superclass if app configuration flag is enabled.
     */
    @Override
    public final void onPause(BaseActivity baseActivity)
    {
        if (AppConfig.callbacksEnabled) {
            super.onPause(baseActivity);
        }
    }

    /**
     * Delegates to superclass if app configuration flag is enabled.
     */
    @Override
    public final void onResume(BaseActivity baseActivity)
    {
        if (AppConfig.callbacksEnabled) {
            super.onResume(baseActivity);
        }

    }

    /**
     * Suppresses the activity checks if the flag is enabled.
     */
    @Override
    public final void onCreate(BaseActivity baseActivity)
    {
        if (AppConfig.callbacksEnabled) {
            // While the flag is off, suppressChecks is left untouched and keeps whatever value it
            // already had.
            baseActivity.suppressChecks = true;
        }
    }

    /**
     * No default implementation
     */
    @Override
    public final void onDestroy()
    {
        // The market is only read here; the local variable is never used.
        Market market = AppConfig.currentMarket;
    }

    /**
     * No default implementation
     */
    @Override
    public final void onStop()
    {
        Market market = AppConfig.currentMarket;
    }

}
