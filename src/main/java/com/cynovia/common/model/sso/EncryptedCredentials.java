/*
 * Keeps an email and a password only in encrypted form, keyed by the string of time minus 374, and
 * decrypts them on each read.
 */
package com.cynovia.common.model.sso;

import com.cynovia.common.util.StringCipher;

public class EncryptedCredentials
{
    private static final int ENC_OFFSET = 374;
    private String email;
    private String password;
    private double time;

    /**
     * time must be set before the two setters run, because both derive their key from it.
     */
    public EncryptedCredentials(String email, String password, double time)
    {
        setTime(time);
        setEmail(email);
        setPassword(password);
    }

    public String getEmail()
    {
        return StringCipher.decrypt(String.valueOf(this.time - 374.0D), this.email);
    }

    public String getPassword()
    {
        return StringCipher.decrypt(String.valueOf(this.time - 374.0D), this.password);
    }

    public double getTime()
    {
        return this.time;
    }

    public void setEmail(String email)
    {
        this.email = StringCipher.encrypt(String.valueOf(this.time - 374.0D), email);
    }

    public void setPassword(String password)
    {
        this.password = StringCipher.encrypt(String.valueOf(this.time - 374.0D), password);
    }

    /**
     * A later change alters the key (1000.0 gives "626.0"), so reads then use a key other than the
     * one that encrypted the stored values.
     */
    public void setTime(double time)
    {
        this.time = time;
    }
}
