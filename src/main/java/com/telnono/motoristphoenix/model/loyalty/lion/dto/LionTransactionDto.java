/*
 * Gson fills this tree from one transaction of the Lion reply: the transaction holds loyalty,
 * site, qualifying visit and sale item objects, each of which may be absent. The getters mostly
 * pass values through, but several turn missing numbers into 0 or an empty string, and the
 * collection getters return fresh lists. LionTransactionsConverter walks this tree read-only to
 * build the LionTransaction and SaleItem models, so a getter that starts returning null must be
 * matched there.
 */
package com.telnono.motoristphoenix.model.loyalty.lion.dto;

import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.model.loyalty.lion.ProductType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This DTO holds a Lion transaction.
 */
@SuppressWarnings("unused")
public class LionTransactionDto {

    @SerializedName("loyalty")
    private LoyaltyDto loyalty;

    /**
     * LionTransactionsConverter passes this to new Date(long), so it is read as milliseconds since
     * the epoch, and it also feeds the local id.
     */
    @SerializedName("transactionDateTime")
    private Long date;

    @SerializedName("siteData")
    private SiteDataDto siteData;

    @SerializedName("totalAmount")
    private Float totalAmount;

    @SerializedName("totalDiscountAmount")
    private Float totalDiscountAmount;

    /**
     * Absent in the reply leaves this null; the converter then uses 0 counts and an empty state.
     */
    @SerializedName("qvBase")
    private QualifyingVisitDto qualifyingVisit;

    /**
     * Declared as Collection so Gson can fill it with any list; it is only read through
     * getSaleItems.
     */
    @SerializedName("saleItems")
    private Collection<SaleItemDto> saleItems;

    @SerializedName("currencyCode")
    private String currencyCode;


    public String getCurrencyCode() {
        return currencyCode;
    }

    public Long getDate() {
        return date;
    }

    public LoyaltyDto getLoyalty() {
        return loyalty;
    }

    public QualifyingVisitDto getQualifyingVisit() {
        return qualifyingVisit;
    }

    /**
     * Returns a copy so callers cannot modify the parsed collection, or null if the response had
     * no saleItems.
     */
    public List<SaleItemDto> getSaleItems() {
        return saleItems == null ? null : new ArrayList<>(saleItems);
    }

    public SiteDataDto getSiteData() {
        return siteData;
    }

    public Float getTotalAmount() {
        return totalAmount;
    }

    public Float getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public static class LoyaltyDto {
        @SerializedName("loyaltyCard")
        private String loyaltyCard;

        public String getLoyaltyCard() {
            return loyaltyCard;
        }
    }

    public static class SiteDataDto {
        @SerializedName("siteId")
        private Long id;
        @SerializedName("name")
        private String name;
        @SerializedName("countryCode")
        private String countryCode;
        @SerializedName("city")
        private String city;
        @SerializedName("address")
        private String address;
        @SerializedName("postcode")
        private String postCode;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPostCode() {
            return postCode;
        }
    }

    /**
     * Counters arrive as nullable Longs and are exposed as ints, defaulting to 0 when missing;
     * intValue keeps only the low 32 bits of larger values.
     */
    public static class QualifyingVisitDto {
        @SerializedName("earned")
        private Long earned;

        @SerializedName("current")
        private Long current;

        @SerializedName("target")
        private Long target;

        public int getCurrent() {
            return current != null ? current.intValue() : 0;
        }

        /**
         * Joins both counters only when both are present, for example current 3 and target 5 give
         * "3/5"; if either is missing the result is "" rather than "0/5".
         */
        public String getCurrentState() {
            return current != null && target != null ? current.intValue() + "/" + target.intValue() : "";
        }

        public int getEarned() {
            return earned != null ? earned.intValue() : 0;
        }

        public int getTarget() {
            return target != null ? target.intValue() : 0;
        }
    }

    /**
     * One line of the sale; amounts stay nullable Floats while quantity and VAT rate fall back to
     * 0 in their getters.
     */
    public static class SaleItemDto {
        @SerializedName("amount")
        private Float amount;

        @SerializedName("detailType")
        private String detailType;

        @SerializedName("offerInfos")
        private Collection<OfferInfoDto> offerInfos;

        @SerializedName("originalAmount")
        private Float originalAmount;

        @SerializedName("productData")
        private ProductDataDto productData;

        @SerializedName("quantity")
        private Float quantity;

        @SerializedName("vatRate")
        private Float vatRate;

        public Float getAmount() {
            return amount;
        }

        public String getDetailType() {
            return detailType;
        }

        /**
         * Returns a copy, or null if the response had no offerInfos.
         */
        public List<OfferInfoDto> getOfferInfos() {
            // Each call builds a new list, so repeated calls in one expression copy the collection
            // each time.
            return offerInfos == null ? null : new ArrayList<>(offerInfos);
        }

        public Float getOriginalAmount() {
            return originalAmount;
        }

        public ProductDataDto getProductData() {
            return productData;
        }

        public Float getQuantity() {
            return quantity != null ? quantity : 0F;
        }

        public Float getVatRate() {
            return vatRate != null ? vatRate : 0F;
        }

        /**
         * Any offer info makes this true; otherwise both amounts are unboxed and compared, for
         * example original 2.50 and amount 2.00 give true, so both must be present when there are
         * no offer infos.
         */
        public boolean hasOfferActive() {
            return (offerInfos != null && !offerInfos.isEmpty()) || originalAmount > amount;
        }

        /**
         * Validity means only that product data was sent; the amounts and type are not checked.
         */
        public boolean isValid() {
            return productData != null;
        }

        public static class OfferInfoDto {
            @SerializedName("reason")
            private String reason;

            @SerializedName("loyaltyOfferID")
            private String offerId;

            public String getOfferId() {
                return offerId;
            }

            public String getReason() {
                return reason;
            }
        }

        public static class ProductDataDto {

            @SerializedName("name")
            private String name;

            /**
             * Gson maps the JSON value onto the ProductType enum; a value that matches no constant
             * leaves this null.
             */
            @SerializedName("productType")
            private ProductType productType;

            @SerializedName("id")
            private Long id;

            public Long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public ProductType getProductType() {
                return productType;
            }
        }
    }
}
