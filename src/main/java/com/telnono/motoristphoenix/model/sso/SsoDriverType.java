package com.telnono.motoristphoenix.model.sso;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One motorist type chosen for Drive, kept by its id. In JSON it is the bare number (see
 * SsoDriverTypeDeserializer) and is written back as its name, the id as text.
 */
@DatabaseTable
public class SsoDriverType implements Serializable
{
    @DatabaseField(generatedId = true)
    private transient int generatedId;

    @DatabaseField
    private int type;

    @DatabaseField(foreign = true)
    private transient SsoDrive drive;

    public SsoDriverType()
    {
    }

    public SsoDriverType(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return type;
    }

    public String getName()
    {
        return String.valueOf(type);
    }

    void setDrive(SsoDrive drive)
    {
        this.drive = drive;
    }
}
