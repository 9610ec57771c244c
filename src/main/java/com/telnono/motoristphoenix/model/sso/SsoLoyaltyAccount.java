/*
 * One row in the accounts collection of SsoLoyalty, read from JSON and loaded eagerly with its
 * cards, which sit in their own table. SsoLoyalty finds a card by first matching this account's
 * provider and then calling findCard.
 */
package com.telnono.motoristphoenix.model.sso;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Collection;

/**
 * A loyalty account held with one provider, with its cards.
 */
@DatabaseTable
public class SsoLoyaltyAccount implements Serializable
{
    public enum Provider
    {
        LION, GO_PLUS
    }

    /**
     * Transient fields stay out of both Java serialization and Gson.
     */
    @DatabaseField(generatedId = true)
    private transient int generatedId;

    @SerializedName("provider")
    @DatabaseField
    private Provider provider;

    @SerializedName("cards")
    @ForeignCollectionField(eager = true)
    private Collection<SsoLoyaltyAccountCard> cards;

    @DatabaseField(foreign = true)
    private transient SsoLoyalty loyalty;

    public SsoLoyaltyAccount()
    {
    }

    public Provider getProvider()
    {
        return provider;
    }

    public Collection<SsoLoyaltyAccountCard> getCards()
    {
        return cards;
    }

    /**
     * The first card of the given type, or null when the account has none.
     */
    public SsoLoyaltyAccountCard findCard(SsoLoyaltyAccountCard.CardType type)
    {
        // An account read without cards yields null for every type.
        if (cards != null)
        {
            for (SsoLoyaltyAccountCard card : cards)
            {
                // Enum identity compare; a null type matches only cards whose type is null.
                if (card.getType() == type)
                {
                    return card;
                }
            }
        }
        return null;
    }
}
