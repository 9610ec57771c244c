/*
 * Holds one card as read from JSON or loaded by ORMLite; it offers only getters, so its values
 * come from those two sources.
 */
package com.telnono.motoristphoenix.model.sso;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One card of a loyalty account: its id, type (physical or digital) and whether it is enabled.
 */
@DatabaseTable
public class SsoLoyaltyAccountCard implements Serializable
{
    public enum CardType
    {
        PHYSICAL, DIGITAL
    }

    @DatabaseField(generatedId = true)
    private transient int generatedId;

    @SerializedName("cardId")
    @DatabaseField
    private String cardId;

    /**
     * Gson maps the JSON text to the constant of the same name; a value that matches no constant
     * leaves this null.
     */
    @SerializedName("type")
    @DatabaseField
    private CardType type;

    /**
     * False when the JSON leaves it out.
     */
    @SerializedName("enabled")
    @DatabaseField
    private boolean enabled;

    @DatabaseField(foreign = true)
    private transient SsoLoyaltyAccount account;

    public SsoLoyaltyAccountCard()
    {
    }

    public String getCardId()
    {
        return cardId;
    }

    public CardType getType()
    {
        return type;
    }

    public boolean isEnabled()
    {
        return enabled;
    }
}
