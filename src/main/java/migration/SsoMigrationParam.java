package migration;

/**
 * Params of the SSO migration info request: the market's country and language and the loyalty
 * (Sol) user's stored credentials.
 */
public final class SsoMigrationParam {

    private final String countryCode;
    private final String languageCode;
    private final String username;
    private final String password;

    public SsoMigrationParam(String countryCode, String languageCode, String username, String password) {
        this.countryCode = countryCode;
        this.languageCode = languageCode;
        this.username = username;
        this.password = password;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getLanguageCode() {
        return languageCode;
    }

    public final String getUsername() {
        return username;
    }

    public final String getPassword() {
        return password;
    }
}
