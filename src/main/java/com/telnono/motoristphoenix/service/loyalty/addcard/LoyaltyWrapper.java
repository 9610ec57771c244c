/*
 * Builds the JSON body for adding one loyalty card: a "loyalty" object holding the card id, fixed
 * status values and one account, which holds one card, plus an empty "profile" object. The Loyalty
 * constructor does all the assembly. CardWrapper and AccountWrapper only take values through
 * package-private setters, most of which write fixed strings. None of the classes has getters, so
 * their state is only read when Gson serializes the fields under their @SerializedName keys.
 */
package com.telnono.motoristphoenix.service.loyalty.addcard;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyWrapper {

    static class Loyalty {
        @SerializedName("cardId")
        private String cardId;
        @SerializedName("cardStatus")
        private String cardStatus;
        @SerializedName("migrationOption")
        private String migrationOption;
        @SerializedName("activated")
        private Boolean activated;
        @SerializedName("accounts")
        private List<AccountWrapper> accounts;

        /**
         * The card id is stored twice, once at loyalty level and once inside the nested card. A
         * null id is passed through unchanged to both places.
         */
        public Loyalty(String cardId) {
            this.cardId = cardId;
            this.activated = true;
            this.migrationOption = "MIGRATE";
            this.cardStatus = "ACTIVE";

            CardWrapper card = new CardWrapper();
            card.setCardId(cardId);
            card.setCardType();
            // The card's enabled flag copies activated, which the line above sets to true, so a
            // new card is always enabled.
            card.setCardEnabled(this.activated);
            card.setCardStatusReason();

            final AccountWrapper account = new AccountWrapper();
            final ArrayList<CardWrapper> cardwrappers = new ArrayList<>();
            cardwrappers.add(card);

            account.setAccountProvider();
            account.setStatus();
            account.setCards(cardwrappers);

            final ArrayList<AccountWrapper> accounts = new ArrayList<>();
            accounts.add(account);

            // The resulting tree is one account holding a list of exactly one card.
            this.accounts = accounts;
        }

        public class CardWrapper {

            @SerializedName("cardId")
            private String cardId;
            @SerializedName("cardType")
            private String cardType;
            @SerializedName("cardEnabled")
            private Boolean cardEnabled;
            @SerializedName("cardStatusReason")
            private String cardStatusReason;

            void setCardEnabled(Boolean cardEnabled) {
                this.cardEnabled = cardEnabled;
            }

            void setCardId(String cardId) {
                this.cardId = cardId;
            }

            void setCardStatusReason() {
                this.cardStatusReason = "Migrated in SSO";
            }

            void setCardType() {
                this.cardType = "EUROSHELL";
            }
        }

        public class AccountWrapper {

            @SerializedName(value = "status")
            private String status;
            @SerializedName(value = "accountProvider")
            private String accountProvider;
            /**
             * The JSON key is the singular "card", but its value is still an array of card
             * objects.
             */
            @SerializedName(value = "card")
            private List<Loyalty.CardWrapper> cards;


            void setAccountProvider() {
                this.accountProvider = "SOL";
            }

            void setCards(ArrayList<Loyalty.CardWrapper> cards) {
                this.cards = cards;
            }

            void setStatus() {
                this.status = "ENABLED";
            }


        }
    }

    @SerializedName("loyalty")
    private Loyalty loyalty;

    /**
     * Gson writes a bare Object as an empty JSON object, so the body carries "profile": {}.
     */
    @SerializedName("profile")
    private Object profile;

    public LoyaltyWrapper(Loyalty item) {
        this.loyalty = item;
        this.profile = new Object();
    }
}
