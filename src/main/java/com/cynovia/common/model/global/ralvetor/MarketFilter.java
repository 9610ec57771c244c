package com.cynovia.common.model.global.ralvetor;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class MarketFilter {

    /**
     * Values for filterType: 1 marks an amenity row, 0 a fuel row.
     */
    public static final int IS_AMENITY = 1;
    public static final int IS_FUEL = 0;
    /**
     * Exposed as the column name so queries can filter by market with the same constant.
     */
    public static final String MARKET_ISO_CODE_NAME = "marketIsoCode";

    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField(columnName = MARKET_ISO_CODE_NAME)
    private String marketIsoCode;
    /**
     * Holds the filter's own id, with filterType telling which kind it refers to.
     */
    @DatabaseField
    private Integer externalId;
    @DatabaseField
    private Integer filterType;

    /**
     * Gets external id.
     *
     * @return the external id
     */
    public Integer getExternalId() {
        return externalId;
    }

    /**
     * Gets filter type.
     *
     * @return the filter type
     */
    public Integer getFilterType() {
        return filterType;
    }

    /**
     * Gets market iso code.
     *
     * @return the market iso code
     */
    public String getMarketIsoCode() {
        return marketIsoCode;
    }

    /**
     * Sets external id.
     *
     * @param externalId the external id
     */
    public void setExternalId(Integer externalId) {
        this.externalId = externalId;
    }

    /**
     * Sets filter type.
     *
     * @param filterType the filter type
     */
    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
    }

    /**
     * Sets market iso code.
     *
     * @param marketIsoCode the market iso code
     */
    public void setMarketIsoCode(String marketIsoCode) {
        this.marketIsoCode = marketIsoCode;
    }
}
