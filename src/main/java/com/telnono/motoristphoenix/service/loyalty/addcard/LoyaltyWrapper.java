package com.telnono.motoristphoenix.service.loyalty.addcard;

import serialization.JsonName;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyWrapper {

    static class Loyalty {
        @JsonName("cardId")
        private String cardId;
        @JsonName("cardStatus")
        private String cardStatus;
        @JsonName("migrationOption")
        private String migrationOption;
        @JsonName("activated")
        private Boolean activated;
        @JsonName("accounts")
        private List<AccountWrapper> accounts;

        /**
         * Builds the single-card payload: one account holding one card, both carrying cardId, and
         * the card's enabled flag copied from activated so the two always agree.
         */
        public Loyalty(String cardId) {
            this.cardId = cardId;
            this.activated = true;
            this.migrationOption = "MIGRATE";
            this.cardStatus = "ACTIVE";

            CardWrapper card = new CardWrapper();
            card.setCardId(cardId);
            card.setCardType();
            card.setCardEnabled(this.activated);
            card.setCardStatusReason();

            final AccountWrapper account = new AccountWrapper();
            // The account's card list always holds exactly this one card; a second card needs a
            // second add request.
            final ArrayList<CardWrapper> cardwrappers = new ArrayList<>();
            cardwrappers.add(card);

            account.setAccountProvider();
            account.setStatus();
            account.setCards(cardwrappers);

            final ArrayList<AccountWrapper> accounts = new ArrayList<>();
            accounts.add(account);

            this.accounts = accounts;
        }

        /**
         * Inner (non-static) classes, so instances only come from a Loyalty instance, as the
         * constructor does here.
         */
        public class CardWrapper {

            @JsonName("cardId")
            private String cardId;
            @JsonName("cardType")
            private String cardType;
            @JsonName("cardEnabled")
            private Boolean cardEnabled;
            @JsonName("cardStatusReason")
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

            @JsonName(value = "status")
            private String status;
            @JsonName(value = "accountProvider")
            private String accountProvider;
            /**
             * Serialized under "card" even though it holds a list of cards.
             */
            @JsonName(value = "card")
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

    @JsonName("loyalty")
    private Loyalty loyalty;

    /**
     * An empty Object is sent so the "profile" key is present in the body rather than omitted.
     */
    @JsonName("profile")
    private Object profile;

    public LoyaltyWrapper(Loyalty item) {
        this.loyalty = item;
        this.profile = new Object();
    }
}
