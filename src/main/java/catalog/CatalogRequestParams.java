/*
 * Mutable holder for the country code and language that CatalogCategoriesRequest reads when it
 * builds its parameters; both are null until set.
 */
package catalog;

public final class CatalogRequestParams
{
    private String countryCode;
    private String language;

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setLanguage(final String language) {
        this.language = language;
    }

    public CatalogRequestParams() {
    }
}
