package com.telnono.motoristphoenix.model.sso;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import app.json.JsonFieldMarker;

/**
 * Loyalty section of the SSO account: activation, card id and status, migration choice and
 * fields, and the loyalty accounts per provider. The migration fields are kept as JSON text
 * (column fieldsStr), since ORMLite cannot store a JSON object.
 */
@DatabaseTable
public class SsoLoyalty implements Serializable
{
    public enum CardStatus
    {
        ACTIVE("ACTIVE"), BLOCKED("BLOCKED");

        private final String status;

        CardStatus(String status)
        {
            this.status = status;
        }

        public String getStatus()
        {
            return status;
        }
    }

    @DatabaseField(generatedId = true)
    @JsonFieldMarker
    private int generatedId;

    @SerializedName("activated")
    @DatabaseField
    private boolean activated;

    @SerializedName("cardId")
    @DatabaseField
    private String cardId;

    @SerializedName("cardStatus")
    @DatabaseField
    private String cardStatus;

    @SerializedName("migrationOption")
    @DatabaseField
    private String migrationOption;

    /**
     * Read from JSON only; Java serialization (the account travels in intents) keeps fieldsStr
     * instead, see serialPersistentFields.
     */
    @SerializedName("fields")
    private JsonObject fields;

    @DatabaseField
    @JsonFieldMarker
    private String fieldsStr;

    @SerializedName("accounts")
    @ForeignCollectionField(eager = true)
    private Collection<SsoLoyaltyAccount> accounts;

    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("generatedId", int.class),
            new ObjectStreamField("activated", boolean.class),
            new ObjectStreamField("cardId", String.class),
            new ObjectStreamField("cardStatus", String.class),
            new ObjectStreamField("migrationOption", String.class),
            new ObjectStreamField("fieldsStr", String.class),
            new ObjectStreamField("accounts", Collection.class)
    };

    public SsoLoyalty()
    {
    }

    /**
     * Copies the data fields; the row id stays 0, so saving the copy creates a new row.
     */
    public SsoLoyalty(final SsoLoyalty toCopy)
    {
        this.activated = toCopy.activated;
        this.cardId = toCopy.cardId;
        this.cardStatus = toCopy.cardStatus;
        this.migrationOption = toCopy.migrationOption;
        this.fields = toCopy.fields;
        this.fieldsStr = toCopy.fieldsStr != null ? toCopy.fieldsStr : (toCopy.fields != null ? toCopy.fields.toString() : null);
        this.accounts = toCopy.accounts != null ? new ArrayList<>(toCopy.accounts) : null;
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Brings fieldsStr in step with fields parsed from JSON before it is written.
        getMigrationFields();
        out.defaultWriteObject();
    }

    public boolean isActivated()
    {
        return activated;
    }

    public void setActivated(final boolean activated)
    {
        this.activated = activated;
    }

    public String getCardId()
    {
        return cardId;
    }

    public void setCardId(final String cardId)
    {
        this.cardId = cardId;
    }

    public String getCardStatus()
    {
        return cardStatus;
    }

    public void setCardStatus(final String cardStatus)
    {
        this.cardStatus = cardStatus;
    }

    public String getMigrationOption()
    {
        return migrationOption;
    }

    public void setMigrationOption(final String migrationOption)
    {
        this.migrationOption = migrationOption;
    }

    /**
     * The migration fields, read back from the stored text when the object came from the
     * database.
     */
    public JsonObject getMigrationFields()
    {
        if (fields != null && fieldsStr == null)
        {
            fieldsStr = fields.toString();
        }
        if (fields == null && fieldsStr != null)
        {
            fields = JsonParser.parseString(fieldsStr).getAsJsonObject();
        }
        return fields;
    }

    public void setMigrationFields(final JsonObject migrationFields)
    {
        this.fields = migrationFields;
        this.fieldsStr = migrationFields != null ? migrationFields.toString() : null;
    }

    public Collection<SsoLoyaltyAccount> getAccounts()
    {
        return accounts;
    }

    private SsoLoyaltyAccountCard findCard(SsoLoyaltyAccount.Provider provider, SsoLoyaltyAccountCard.CardType type)
    {
        if (accounts != null)
        {
            for (SsoLoyaltyAccount account : accounts)
            {
                if (account.getProvider() == provider)
                {
                    SsoLoyaltyAccountCard card = account.findCard(type);
                    if (card != null)
                    {
                        return card;
                    }
                }
            }
        }
        return null;
    }

    /**
     * True when the provider's account holds an enabled card of the given type.
     */
    public boolean isLoyaltyCardEnabled(SsoLoyaltyAccount.Provider provider, SsoLoyaltyAccountCard.CardType type)
    {
        SsoLoyaltyAccountCard card = findCard(provider, type);
        return card != null && card.isEnabled();
    }

    /**
     * The id of the provider's card of the given type, or null when there is none.
     */
    public String getLoyaltyCardId(SsoLoyaltyAccount.Provider provider, SsoLoyaltyAccountCard.CardType type)
    {
        SsoLoyaltyAccountCard card = findCard(provider, type);
        return card != null ? card.getCardId() : null;
    }
}
