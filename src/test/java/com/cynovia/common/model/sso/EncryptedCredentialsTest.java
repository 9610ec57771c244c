package com.cynovia.common.model.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.cynovia.common.util.CipherKeyProvider;
import com.cynovia.common.util.StringCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sign-in data is held encrypted: it reads back only under the key it was stored with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EncryptedCredentialsTest {

    @Test
    public void credentialsReadBackOnlyUnderTheirKey() {
        EncryptedCredentials credentials = new EncryptedCredentials("anna.driver@example.com", "Motorist1!", 1000.0);
        assertEquals("anna.driver@example.com", credentials.getEmail());
        assertEquals("Motorist1!", credentials.getPassword());

        // Another time gives another key, so the stored text no longer decrypts.
        credentials.setTime(2000.0);
        assertNull(credentials.getEmail());
    }

    @Test
    public void tokensAreStoredAsCipherText() {
        String key = CipherKeyProvider.getKey("446f83e434ffec4daca69be9128eff0e877e5880fba5c903bca43d08f98ba437");
        String first = StringCipher.encrypt(key, "at-123");
        String second = StringCipher.encrypt(key, "at-123");
        // A fresh IV each time: the same token never gives the same stored text.
        assertNotEquals(first, second);
        assertNotEquals("at-123", first);
        assertEquals("at-123", StringCipher.decrypt(key, first));
        assertEquals("at-123", StringCipher.decrypt(key, second));
    }
}
