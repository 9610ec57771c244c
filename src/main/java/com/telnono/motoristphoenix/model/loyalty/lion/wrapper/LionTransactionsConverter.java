/*
 * Turns the Gson DTO tree of the Lion reply into LionTransactions, LionTransaction and SaleItem
 * models, starting at convertToLionTransactions and descending transaction by transaction into the
 * sale items. Each transaction gets an int local id computed from its date and total, and that
 * same id is handed to every SaleItem built for it so the items can be linked back to their
 * transaction. Missing nested objects become null fields, zero counters or an empty list instead
 * of stopping the conversion.
 */
package com.telnono.motoristphoenix.model.loyalty.lion.wrapper;

import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransactions;
import com.telnono.motoristphoenix.model.loyalty.lion.ProductType;
import com.telnono.motoristphoenix.model.loyalty.lion.SaleItem;
import com.telnono.motoristphoenix.model.loyalty.lion.dto.LionTransactionDto;
import com.telnono.motoristphoenix.model.loyalty.lion.dto.LionTransactionsDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class is to convert a the response dtos from the service to a model that can be easily used.
 */
public class LionTransactionsConverter {

    /**
     * Converts from the dtos of the web service to the converter traversing all the tree.
     *
     * @param transactionDtos The list of transactions.
     * @return A list of the transactions converter.
     */
    public static List<LionTransaction> convertToLionTransactionList(List<LionTransactionDto> transactionDtos) {
        // Output keeps the input order, one model per DTO.
        ArrayList<LionTransaction> converters = new ArrayList<>();
        for (LionTransactionDto dto : transactionDtos) {
            // The id is computed first because it is needed both by the transaction and by each of
            // its sale items below.
            int localId = generateTransactionsLocalId(dto);
            Date date = new Date(dto.getDate());
            // A missing siteData makes all five site fields null together, not just some of them.
            String countryCode = (dto.getSiteData() != null ? dto.getSiteData().getCountryCode() : null);
            String siteName = (dto.getSiteData() != null ? dto.getSiteData().getName() : null);
            String postCode = (dto.getSiteData() != null ? dto.getSiteData().getPostCode() : null);
            String city = (dto.getSiteData() != null ? dto.getSiteData().getCity() : null);
            String address = (dto.getSiteData() != null ? dto.getSiteData().getAddress() : null);
            String loyaltyCard = (dto.getLoyalty() != null ? dto.getLoyalty().getLoyaltyCard() : null);
            Float totalAmount = dto.getTotalAmount();
            Float totalDiscount = dto.getTotalDiscountAmount();
            // A missing qualifying visit gives 0 for every counter and "" for the state, the same
            // values the DTO getters return for missing counters.
            int qvEarned = (dto.getQualifyingVisit() != null ? dto.getQualifyingVisit().getEarned() : 0);
            int qvCurrent = (dto.getQualifyingVisit() != null ? dto.getQualifyingVisit().getCurrent() : 0);
            int qvEdge = (dto.getQualifyingVisit() != null ? dto.getQualifyingVisit().getTarget() : 0);
            String qvCurrentState = (dto.getQualifyingVisit() != null ? dto.getQualifyingVisit().getCurrentState() : "");
            String currency = dto.getCurrencyCode();

            LionTransaction transaction = new LionTransaction(localId, date, countryCode, siteName, postCode, city, address, loyaltyCard,
                    totalAmount, totalDiscount, qvEarned, qvCurrent, qvEdge, qvCurrentState, currency);
            // getSaleItems hands over a copy or null; null is turned into an empty list by
            // convertToSaleItemList.
            transaction.setSaleItems(convertToSaleItemList(localId, dto.getSaleItems()));

            converters.add(transaction);
        }
        return converters;
    }

    public static LionTransactions convertToLionTransactions(LionTransactionsDto dto) {
        // getTotalSaved already returns -1 for a missing total, so that value reaches the model
        // unchanged.
        LionTransactions converted = new LionTransactions(dto.getTotalSaved());
        converted.setTransactions(convertToLionTransactionList(dto.getTransactions()));
        return converted;
    }

    private static List<SaleItem> convertToSaleItemList(int localId, List<LionTransactionDto.SaleItemDto> saleItemDtos) {
        ArrayList<SaleItem> saleItems = new ArrayList<>();
        // Returning an empty list rather than null lets every transaction carry a non-null item
        // list.
        if (saleItemDtos == null) {
            return saleItems;
        }
        for (LionTransactionDto.SaleItemDto dto : saleItemDtos) {
            String detailType = dto.getDetailType();
            Float amount = dto.getAmount();
            Float originalAmount = dto.getOriginalAmount();
            Float vatRate = dto.getVatRate();
            Float quantity = dto.getQuantity();
            boolean isValid = dto.isValid();
            boolean hasOfferActive = dto.hasOfferActive();
            // Only the first offer info is used for both reason and id; any further offers in the
            // list are ignored.
            String offerReason = (dto.getOfferInfos() != null && dto.getOfferInfos().size() > 0) && (dto.getOfferInfos().get(0) != null) ? dto.getOfferInfos().get(0).getReason() : null;
            String offerId = (dto.getOfferInfos() != null && dto.getOfferInfos().size() > 0) && (dto.getOfferInfos().get(0) != null) ? dto.getOfferInfos().get(0).getOfferId() : null;
            Long productId = (dto.getProductData() != null ? dto.getProductData().getId() : null);
            String productName = (dto.getProductData() != null ? dto.getProductData().getName() : null);
            ProductType productType = (dto.getProductData() != null ? dto.getProductData().getProductType() : null);

            // localId ties this item to the transaction built in the caller.
            SaleItem item = new SaleItem(detailType, amount, originalAmount, vatRate, quantity, isValid, hasOfferActive,
                    offerReason, offerId, productId, productName, productType, localId);

            saleItems.add(item);
        }
        return saleItems;
    }

    private static int generateTransactionsLocalId(LionTransactionDto dto) {
        // Concatenates the decimal hash strings of date and total, then hashes that string; for
        // example date 5 and total 1.0F give "5" and "1065353216", so "51065353216" is hashed, and
        // two transactions with equal date and total get the same id.
        return (String.valueOf(dto.getDate().hashCode()).concat(String.valueOf(dto.getTotalAmount().hashCode()))).hashCode();
    }
}
