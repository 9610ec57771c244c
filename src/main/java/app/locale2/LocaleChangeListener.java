package app.locale2;

import java.util.Locale;

/**
 * Interface definition for a callback to be invoked when the locale is changed.
 *  
 */
public interface LocaleChangeListener {
    /**
     * Receives the newly applied locale.
     */
    void onLocaleChanged(Locale locale);
}
