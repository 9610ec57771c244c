/*
 * Lists the consent flag kinds with the type strings the backend uses, maps those strings back to
 * constants, and builds the version string expected for each flag from the app's current market
 * and its global config content.
 */
package com.cynovia.common.model.robbins;

import com.cynovia.common.model.global.config.Content;

import config.AppConfig;

public enum RobbinsFlagEnum {
    TERMS_AND_CONDITIONS("TermsAndConditions"),
    PRIVACY_POLICY("PrivacyPolicy"),
    GENERAL_OFFERS("GeneralOffersMarketResearch"),
    PERSONALISED_OFFERS("PersonalisedOffers"),
    /**
     * Shares its value with PERSONALISED_OFFERS, so fromString never returns it; RobbinsFlag picks
     * it by comparing type and version instead.
     */
    BANNER_OFFERS("PersonalisedOffers"),
    FUAG_OFFERS("PersonalisedCommunications");



    private String value;

    RobbinsFlagEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans in declaration order, so the first match wins; an unknown or null value returns null.
     */
    public static RobbinsFlagEnum fromString(String value){
        for(RobbinsFlagEnum s: values()){
            if(s.getValue().equals(value)){
                return s;           }
        }
        return null;
    }

    /**
     * Content must be non-null. Returns "0" when the matching section is missing, and also for
     * BANNER_OFFERS and FUAG_OFFERS, which have no case of their own.
     */
    private static String getBackendFlagVersion(final RobbinsFlagEnum robbinsFlagEnum, Content content) {
        switch (robbinsFlagEnum) {
            case TERMS_AND_CONDITIONS:
                if (content.getTermsAndConditions() !=null){
                    return content.getTermsAndConditions().getVersion();
                }
                break;
            case PRIVACY_POLICY:
                if (content.getPrivacyPolicy() !=null){
                    return content.getPrivacyPolicy().getVersion();
                }
                break;
            case GENERAL_OFFERS:
                if (content.getGeneralOffersTerms() != null) {
                    return content.getGeneralOffersTerms().getVersion();
                }
                break;
            case PERSONALISED_OFFERS:
                if (content.getPersonalisedOffersTerms() != null) {
                    return content.getPersonalisedOffersTerms().getVersion();
                }
                break;
            default:
                break;
        }
        return "0";
    }


    /**
     * Returns "" unless a current market and global content exist. Banners get the bare value, and
     * other flags join value, market ISO code and backend version, so PRIVACY_POLICY with code
     * "NL" and version "2" gives "PrivacyPolicyNL2".
     */
    public static String getVersion(final RobbinsFlagEnum robbinsFlagEnum) {
        String version = "";
        if (AppConfig.currentMarket != null) {
            if (AppConfig.getGlobalConfig() != null && AppConfig.getGlobalConfig().getContent()!= null){
                Content backendContent = AppConfig.getGlobalConfig().getContent();
                String  backendFlagVersion = getBackendFlagVersion(robbinsFlagEnum, backendContent);
                version = robbinsFlagEnum.equals(RobbinsFlagEnum.BANNER_OFFERS)
                        ? robbinsFlagEnum.getValue()
                        :  robbinsFlagEnum.getValue() +
                        AppConfig.currentMarket.getIsoCode() + backendFlagVersion;
            }
        }
        return version;
    }
}
