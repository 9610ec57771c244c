package com.telnono.motoristphoenix.model.loyalty.lion.dto;

import json.JsonName;

import com.telnono.motoristphoenix.model.loyalty.lion.ProductType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This DTO holds a Lion transaction.
 */
@SuppressWarnings("unused")
public class LionTransactionDto {

    @JsonName("loyalty")
    private LoyaltyDto loyalty;

    @JsonName("transactionDateTime")
    private Long date;

    @JsonName("siteData")
    private SiteDataDto siteData;

    @JsonName("totalAmount")
    private Float totalAmount;

    @JsonName("totalDiscountAmount")
    private Float totalDiscountAmount;

    @JsonName("qvBase")
    private QualifyingVisitDto qualifyingVisit;

    @JsonName("saleItems")
    private Collection<SaleItemDto> saleItems;

    @JsonName("currencyCode")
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
     * Returns a copy so callers cannot modify the parsed collection; throws NullPointerException
     * if the response had no saleItems.
     */
    public List<SaleItemDto> getSaleItems() {
        return new ArrayList<>(saleItems);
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
        @JsonName("loyaltyCard")
        private String loyaltyCard;

        public String getLoyaltyCard() {
            return loyaltyCard;
        }
    }

    public static class SiteDataDto {
        @JsonName("siteId")
        private Long id;
        @JsonName("name")
        private String name;
        @JsonName("countryCode")
        private String countryCode;
        @JsonName("city")
        private String city;
        @JsonName("address")
        private String address;
        @JsonName("postcode")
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

    public static class QualifyingVisitDto {
        @JsonName("earned")
        private Long earned;

        @JsonName("current")
        private Long current;

        @JsonName("target")
        private Long target;

        /**
         * Missing counts default to 0 so callers can use them as plain ints.
         */
        public int getCurrent() {
            return current != null ? current.intValue() : 0;
        }

        /**
         * Empty unless both values are present; for example current 3 and target 5 give "3/5".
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

    public static class SaleItemDto {
        @JsonName("amount")
        private Float amount;

        @JsonName("detailType")
        private String detailType;

        @JsonName("offerInfos")
        private Collection<OfferInfoDto> offerInfos;

        @JsonName("originalAmount")
        private Float originalAmount;

        @JsonName("productData")
        private ProductDataDto productData;

        @JsonName("quantity")
        private Float quantity;

        @JsonName("vatRate")
        private Float vatRate;

        public Float getAmount() {
            return amount;
        }

        public String getDetailType() {
            return detailType;
        }

        /**
         * Returns a copy; throws NullPointerException when offerInfos is absent, so callers
         * checking for null on the result never see null.
         */
        public List<OfferInfoDto> getOfferInfos() {
            return new ArrayList<>(offerInfos);
        }

        public Float getOriginalAmount() {
            return originalAmount;
        }

        public ProductDataDto getProductData() {
            return productData;
        }

        /**
         * A missing quantity reads as 0 rather than null.
         */
        public Float getQuantity() {
            return quantity != null ? quantity : 0F;
        }

        public Float getVatRate() {
            return vatRate != null ? vatRate : 0F;
        }

        /**
         * An item counts as discounted if it lists any offer or its original price exceeds the
         * charged amount; when offerInfos is empty, a null amount or originalAmount makes the
         * unboxing throw.
         */
        public boolean hasOfferActive() {
            return (offerInfos != null && !offerInfos.isEmpty()) || originalAmount > amount;
        }

        /**
         * Only the presence of product data decides validity.
         */
        public boolean isValid() {
            return productData != null;
        }

        public static class OfferInfoDto {
            @JsonName("reason")
            private String reason;

            @JsonName("loyaltyOfferID")
            private String offerId;

            public String getOfferId() {
                return offerId;
            }

            public String getReason() {
                return reason;
            }
        }

        public static class ProductDataDto {

            @JsonName("name")
            private String name;

            @JsonName("productType")
            private ProductType productType;

            @JsonName("id")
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
