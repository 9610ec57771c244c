/*
 * Manages device-bound DESede keys in a password-protected key store file, plus hex-encoded random
 * values in SharedPreferences, for a challenge-response exchange with a host. wks_init picks and,
 * if needed, creates the key store file that every other method reads. wks_generate_initial_key
 * leaves a session initial key behind, and wks_insert_key uses it to unwrap and store the wallet
 * key. wks_make_cryptogram then records the host random, makes a card random and answers with it,
 * and wks_confirm_cryptogram checks the host's reply against both randoms and clears them. Each
 * public operation reloads the whole key store from the file and writes it back after changing it.
 */
package com.zenrevan.wallet.core.wks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.zenrevan.wallet.core.wks.crypto.Crypto;
import com.zenrevan.wallet.core.wks.model.WKSInitialDataSet;
import com.zenrevan.wallet.core.wks.util.HexString;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/***************************************************************
 *	WKS Manager
 *
 ****************************************************************/
public class WKSManager {            
    private static final String TAG = "WKSManager";
    
    /**
     * Entry aliases. The initial key is removed as soon as the initial session key is derived from
     * it. The initial session key is removed once the wallet key is inserted. The wallet session
     * key is deleted and re-derived on every wks_make_cryptogram call.
     */
    private static final String ALIAS_WKS_WALLET_KEY = "WKS_WALLET_KEY";
    private static final String ALIAS_WKS_INITIAL_KEY = "WKS_INITIAL_KEY";
    private static final String ALIAS_WKS_WALLET_SESSION_KEY = "WKS_WALLET_SESSION_KEY";
    private static final String ALIAS_WKS_INITIAL_SESSION_KEY = "WKS_INITIAL_SESSION_KEY";
        
    /**
     * Preference names under the PREF_WKS_PROFILE file; each value is stored as a hex string.
     */
    private static final String PREF_WKS_KEY_INITIAL_RANDOM = "WKS_INITIAL_RANDOM";
    private static final String PREF_WKS_KEY_HOST_RANDOM = "WKS_HOST_RANDOM";
    private static final String PREF_WKS_KEY_CARD_RANDOM = "WKS_CARD_RANDOM";   // WKS가 발생하여 reader에 보내는  Card Random Number (CRN)
    private static final String PREF_WKS_PROFILE = "WKS_PROFILE";
    
    /**
     * Used both for the SharedPreferences file and for choosing the key store directory.
     */
    private Context mContext;
    
    /**
     * Created by the first getInstance call and then reused, so the context passed to later calls
     * is ignored.
     */
    private static WKSManager instance = null;
    
    /**
     * Derived once from the device ID and used only to protect the key store file as a whole;
     * individual key entries are stored and read with a null password.
     */
    private char[] password;
    /**
     * Set by wks_init; every other method that loads or stores the key store relies on it.
     */
    private File keystoreFile;
    
    /**
     * Reads the telephony device ID and turns it into the key store password, so the same device
     * always yields the same password.
     */
    private WKSManager(Context context) {
        mContext = context;

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        String paswd = create_keystore_password(deviceId);

        this.password = paswd.toCharArray();    
    }
    
    /**
     * Hashes the device ID between a fixed prefix and suffix with SHA-256 and keeps the first 16
     * bytes. It folds the first half into the second half, then AES-CBC encrypts that single block
     * under a key made of beta repeated 16 times. Returns the 16-byte ciphertext, or null on any
     * crypto failure.
     */
    private byte[] create_initial_key(String deviceId, int beta) {
        MessageDigest md;        
        
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        
        md.update(("CORFIREMCSA" + deviceId + "MCSACORFIRE").getBytes());
        
        byte[] mdbytes = new byte[16];
        byte[] input = md.digest();
        
        System.arraycopy(input, 0, mdbytes, 0, 16);
        
        
        // Folding example: if byte 0 is 0x12 and byte 8 is 0x34, byte 8 becomes 0x26, while bytes
        // 0 to 7 stay unchanged.
        for (int i=0; i<8; i++) {
        	mdbytes[i+8] = (byte)(mdbytes[i] ^ mdbytes[i+8]);
        }    
        
        byte[] seed_data = new byte[16];
        
        // Each beta in 0 to 255 gives a different AES key; for example, beta 0x3A gives sixteen
        // 0x3A bytes.
        for (int i=0; i<16; i++) {
        	seed_data[i] = (byte) beta;
        }
        
        Cipher cipher;
        
		try {
			cipher = Cipher.getInstance("AES/CBC/NoPadding");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
            return null;
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
            return null;
		}
		
		// The IV is a fresh one-block array, 16 bytes for AES, left filled with zeros.
		byte[] ivData = new byte[cipher.getBlockSize()];
        IvParameterSpec iv = new IvParameterSpec(ivData);
        SecretKeySpec skeySpec = new SecretKeySpec(seed_data, "AES");
        
        try {
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
            return null;
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
            return null;
		}
        
        try {
			// The input is exactly one 16-byte block, as NoPadding requires, so the output is also
			// 16 bytes.
			input = cipher.doFinal(mdbytes);
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
            return null;
		} catch (BadPaddingException e) {
			e.printStackTrace();
            return null;
		}    
        
        return input;
    }
    
    /**
     * A null file makes KeyStore.load start an empty store, which is how wks_init builds a new
     * one. Any failure returns null, and the stream is closed in every case.
     */
    private KeyStore load_keystore(File file, char[] password) {
        FileInputStream fKeyStore;
        KeyStore istore;
        
        try {
            istore = KeyStore.getInstance(KeyStore.getDefaultType());
            fKeyStore = (file == null) ? null : new FileInputStream(file);

            try {
                istore.load(fKeyStore, password);
            } finally {
                if (fKeyStore != null) {
                    try {
                        fKeyStore.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (CertificateException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        
        return istore;
    }    
    
    /**
     * Wraps the raw bytes as a DESede SecretKeySpec with no certificate chain; an existing alias
     * is overwritten. This only changes the in-memory store, so store_keystore must follow for the
     * change to reach the file.
     */
    private boolean insert_key_into_keystore(KeyStore keystore, String alias, byte[] key, char[] password) {
        SecretKeySpec spec = new SecretKeySpec(key, "DESede");
        
        try {
            keystore.setKeyEntry(alias, spec, password, null);
            return true;
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return false;
        }
    }    
    
    /**
     * Writes the whole in-memory store over the file, encrypted under the given password. Returns
     * false on any failure instead of throwing.
     */
    private boolean store_keystore(KeyStore keystore, File file, char[] password) {
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            try {
                keystore.store(fos, password);
            } finally {
                fos.close();
            }
            
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }    
        return false;
    }
    
    /**
     * Deletes the entry only in memory; callers persist the change with store_keystore afterwards.
     */
    private boolean remove_key_from_keystore(KeyStore keystore, String alias) {
        try {
            keystore.deleteEntry(alias);
            return true;
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Returns false both when the alias is absent and when the key store throws.
     */
    private boolean check_key_available(KeyStore keystore, String alias) {
        try {
            return keystore.containsAlias(alias);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Uses the same SHA-256 and fold steps as create_initial_key but with a different fixed prefix
     * and suffix, then hex-encodes the 16 bytes. This gives each device one stable password for
     * the file.
     */
    private String create_keystore_password(String deviceId) {
        MessageDigest md;        
        
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        
        md.update(("CORFIREWKS" + deviceId + "WKSCORFIRE").getBytes());
        
        byte[] mdbytes = new byte[16];
        byte[] input = md.digest();
        
        System.arraycopy(input, 0, mdbytes, 0, 16);
        
        
        for (int i=0; i<8; i++) {
            mdbytes[i+8] = (byte)(mdbytes[i] ^ mdbytes[i+8]);
        }    
        
        String temp = HexString.bytesToHexString(mdbytes);

        return temp;
    }     
    
    /**
     * Lazily creates the single manager; the constructor reads the device ID only on this first
     * call.
     */
    public static WKSManager getInstance(Context context) {
        if (instance == null) {
            instance = new WKSManager(context);
        }
        return instance;
    }

    /**
     * Draws fresh random bytes from Crypto.generateRandomKey8 and commits them synchronously as
     * hex under the given name. It replaces any earlier value and returns false only if the random
     * algorithm is unavailable.
     */
    private boolean generateRandomAndSetPreference(String preferenceKey) throws WKSException {
        byte[] key = null;
        
        try {
            key = Crypto.generateRandomKey8();
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            return false;
        }
        
        SharedPreferences prefs = mContext.getSharedPreferences(PREF_WKS_PROFILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(preferenceKey, HexString.bytesToHexString(key));
        edit.commit();
        
        return true;
    }
    
    /**
     * A value cleared through setPreferenceKeyData with null counts as absent here, because
     * putString with null removes the entry.
     */
    private boolean checkPreferenceDataAvaiable(String preferenceKey) throws WKSException {
        SharedPreferences prefs = mContext.getSharedPreferences(PREF_WKS_PROFILE,
                Context.MODE_PRIVATE);
        
        String key = prefs.getString(preferenceKey, null);
        if (key != null) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Returns null when nothing is stored; otherwise it decodes the stored hex back into bytes.
     */
    private byte[] getPreferenceKeyData(String preferenceKey) throws WKSException {
        SharedPreferences prefs = mContext.getSharedPreferences(PREF_WKS_PROFILE,
                Context.MODE_PRIVATE);

        String hexKey = prefs.getString(preferenceKey, null);
        
        if (hexKey == null) {
            return null;
        } else {
            return HexString.hexStringToBytes(hexKey);
        }
    }
    
    /**
     * Passing null removes the entry, which is how the host and card randoms are reset. The result
     * is always true.
     */
    private boolean setPreferenceKeyData(String preferenceKey, byte[] value) throws WKSException {
        SharedPreferences prefs = mContext.getSharedPreferences(PREF_WKS_PROFILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        
        if (value == null) {
            edit.putString(preferenceKey, null);
        } else {
            edit.putString(preferenceKey, HexString.bytesToHexString(value));
        }
        edit.commit();
        
        return true;
    }
    
    /**
     * Builds a 16-byte block from the random: the first 8 bytes copied once, then again with every
     * bit inverted. It then encrypts that block with the key under alias using
     * DESede/CBC/NoPadding. initial_random must hold at least 8 bytes.
     */
    private byte[] create_session_initial_key (KeyStore keystore, String alias, byte[] initial_random) {
        byte[] wks_session_initial_key = new byte[16];
        
        System.arraycopy(initial_random, 0, wks_session_initial_key, 0, 8);     // RANDOM
        System.arraycopy(initial_random, 0, wks_session_initial_key, 8, 8);     // RANDOM
        for (int i=0; i<8; i++) {
            // The byte is widened to int, XORed and narrowed back, which flips all 8 bits; for
            // example, 0x5A becomes 0xA5.
            wks_session_initial_key[i+8] ^= 0xFFFFFFFF;
        }
        
        return encrypt_data(keystore, alias, wks_session_initial_key);
    }

    /**
     * Reads the key with a null entry password and encrypts with DESede/CBC/NoPadding, so data
     * must be a whole number of 8-byte blocks. Any failure returns null.
     */
    private byte[] encrypt_data(KeyStore keystore, String alias, byte[] data) {
        SecretKey key = null;
        
        try {
            key = (SecretKey) keystore.getKey(alias, null);
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
            return null;
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        
        try {
            return Crypto.encrypt(key, "DESede", data, "DESede/CBC/NoPadding");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }        
    }
    
    /**
     * Mirrors encrypt_data with the same key lookup and transformation, returning null on any
     * failure.
     */
    private byte[] decrypt_data(KeyStore keystore, String alias, byte[] data) {
        SecretKey key = null;
        
        try {
            key = (SecretKey) keystore.getKey(alias, null);
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
            return null;
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        
        try {
            return Crypto.decrypt(key, "DESede", data, "DESede/CBC/NoPadding");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }        
    }
    
    /**
     * Uses a keystore folder under the app files directory when external storage reports mounted,
     * and the cache directory otherwise. An existing wks.jce file is left untouched. Returns false
     * only when creating or first writing the file fails.
     */
    public boolean wks_init() throws WKSException {
        File storageDir = null;
        String storageStr = Environment.getExternalStorageState();

        if (storageStr.equals(Environment.MEDIA_MOUNTED)) {
            File parentDir = new File(mContext.getFilesDir().getAbsolutePath(), "keystore");
            storageDir = parentDir;
        } else {
            storageDir = mContext.getCacheDir();
        }

        if (storageDir.exists() == false) {
            storageDir.mkdirs();
        }
        
        keystoreFile = new File(storageDir, "wks.jce");
        
        if (keystoreFile.exists() == false) {
            try {
                // The new file is empty, so an empty key store is written into it right away;
                // later loads then read a stored key store rather than zero bytes.
                keystoreFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            
            KeyStore keystore = load_keystore(null, password);
            if (keystore == null)
                return false;
            
            if (store_keystore(keystore, keystoreFile, password) == false) {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Creates the initial key from deviceID and a random beta, draws and saves the initial random,
     * and derives the initial session key from both. It then removes the initial key before
     * persisting, so only the session key reaches the file. Returns the random and beta, or null
     * if any step fails.
     */
    public WKSInitialDataSet wks_generate_initial_key(String deviceID) throws WKSException {

        KeyStore keystore = load_keystore(keystoreFile, password);
        if (keystore == null)
            return null;
        
        SecureRandom rand = new SecureRandom();
        // beta ranges from 0 to 255, and it is returned to the caller alongside the random.
        int beta = rand.nextInt(256);
        byte[] initial_key = create_initial_key(deviceID, beta);
        
        if (initial_key == null)
            return null;

        if (insert_key_into_keystore(keystore, ALIAS_WKS_INITIAL_KEY, initial_key, null) == false) {
            return null;
        }
        // Generate INITIAL_RANDOM and insert into Preference
        if (generateRandomAndSetPreference(PREF_WKS_KEY_INITIAL_RANDOM) == false) {
            return null;
        }
        
        // The random is read back from preferences, so the bytes used and returned are the stored
        // ones.
        byte[] initial_random = getPreferenceKeyData(PREF_WKS_KEY_INITIAL_RANDOM);
        
        // Generate WKS_SESSION_INITIAL_KEY and insert into Keystore
        byte[] wks_session_initial_key = create_session_initial_key(keystore, ALIAS_WKS_INITIAL_KEY, initial_random);
        if (insert_key_into_keystore(keystore, ALIAS_WKS_INITIAL_SESSION_KEY, wks_session_initial_key, null) == false) {
            return null;
        }
        // Removing before store_keystore means the initial key exists only in memory and is never
        // written to the file.
        if (remove_key_from_keystore(keystore, ALIAS_WKS_INITIAL_KEY) == false) {
            return null;
        }
        
        if (store_keystore(keystore, keystoreFile, password) == false)
            return null;
        
        WKSInitialDataSet output = new WKSInitialDataSet(initial_random, beta);
        
        return output;
    }
    
    /**
     * Expects exactly 16 bytes, which is two DESede blocks. It decrypts them with the initial
     * session key, stores the plaintext as the wallet key, and drops the initial session key.
     * After a successful call, that key is gone, so the same wrapped key cannot be unwrapped
     * again.
     */
    public boolean wks_insert_key(byte[] wks_key) throws WKSException {
        int klen = 0;

        klen = wks_key.length;
        
        if (klen != 16) {
            return false;
        }
        
        KeyStore keystore = load_keystore(keystoreFile, password);
        if (keystore == null)
            return false;
        
        // Decrypt the received wallet key with the WKS session initial key
        byte[] plain = decrypt_data(keystore, ALIAS_WKS_INITIAL_SESSION_KEY, wks_key);
        if (plain == null)
            return false;
        
        if (insert_key_into_keystore(keystore, ALIAS_WKS_WALLET_KEY, plain, null) == false) {
            return false;
        }
        if (remove_key_from_keystore(keystore, ALIAS_WKS_INITIAL_SESSION_KEY) == false) {
            return false;
        }
        
        if (store_keystore(keystore, keystoreFile, password) == false)
            return false;

        return true;
    }    
    
    /**
     * Needs an 8-byte host random and an existing wallet key, and throws WALLET_KEY_DOES_NOT_EXIST
     * otherwise. The reply is the new card random followed by bytes 8 to 15 of the cryptogram. It
     * calls wks_init first so keystoreFile is set, and ignores that call's result.
     */
    public byte[] wks_make_cryptogram(byte[] hrn) throws WKSException {
        
        byte[] wks_resp = new byte[16];

        wks_init();
        
        int hlen = 0;
        hlen = hrn.length;
        if (hlen != 8) {
            return null;
        }
 
        KeyStore keystore = load_keystore(keystoreFile, password);
        if (keystore == null)
            return null;
        
        if (check_key_available(keystore, ALIAS_WKS_WALLET_KEY) == false) {
            throw new WKSException(WKSExceptionInfo.WALLET_KEY_DOES_NOT_EXIST);
        }

        // Set HRN
        setPreferenceKeyData(PREF_WKS_KEY_HOST_RANDOM, null);
        setPreferenceKeyData(PREF_WKS_KEY_CARD_RANDOM, null);
        if (remove_key_from_keystore(keystore, ALIAS_WKS_WALLET_SESSION_KEY) == false) {
            return null;
        }
        
        setPreferenceKeyData(PREF_WKS_KEY_HOST_RANDOM, hrn);
        generateRandomAndSetPreference(PREF_WKS_KEY_CARD_RANDOM);
        byte[] crn = getPreferenceKeyData(PREF_WKS_KEY_CARD_RANDOM);

        // Session key input, 16 bytes: 0x01 0x01, then the 8 card random bytes at offsets 2 to 9,
        // then six zero bytes. Encrypted under the wallet key, it gives a 16-byte wallet session
        // key.
        byte[] temp = new byte[16];
        temp[0] = (byte) 0x01; // Function Code
        temp[1] = (byte) 0x01; 
        System.arraycopy(crn, 0, temp, 2, 8);
        
        // Derive the wallet session key from the CRN with the wallet key
        byte[] wks_session_key = encrypt_data(keystore, ALIAS_WKS_WALLET_KEY, temp);
        if (wks_session_key == null)
            return null;
        if (insert_key_into_keystore(keystore, ALIAS_WKS_WALLET_SESSION_KEY, wks_session_key, null) == false) {
            return null;
        }
        
        // Generate CRYPTOGRAM
        System.arraycopy(hrn, 0, temp, 0, 8);   // HRN
        System.arraycopy(crn, 0, temp, 8, 8);   // Concatenation of CRN
        byte[] cryptogram = encrypt_data(keystore, ALIAS_WKS_WALLET_SESSION_KEY, temp);
        if (cryptogram == null)
            return null;

        // Response: CRN followed by the second half of the cryptogram
        System.arraycopy(crn, 0, wks_resp, 0, 8);
        System.arraycopy(cryptogram, 8, wks_resp, 8, 8);
        
        // The key store is written only after the reply is built. If the write fails, the method
        // returns null, but the new randoms are already saved in preferences.
        if (store_keystore(keystore, keystoreFile, password) == false)
            return null;
        
        return wks_resp;
    }
    
    /**
     * Must follow wks_make_cryptogram, which leaves the randoms and wallet session key it needs.
     * It encrypts card random then host random, in the opposite order to the cryptogram. True only
     * if wks_resp is exactly 8 bytes equal to bytes 8 to 15 of that result. Missing state raises
     * the matching WKSExceptionInfo code, checked in this order.
     */
    public boolean wks_confirm_cryptogram(byte[] wks_resp) throws WKSException {
        
        byte crn_half[] = new byte[8];
        byte octet_buf[] = new byte[16];
        
        KeyStore keystore = load_keystore(keystoreFile, password);
        if (keystore == null)
            return false;

        if (check_key_available(keystore, ALIAS_WKS_WALLET_KEY) == false) {
            throw new WKSException(WKSExceptionInfo.WALLET_KEY_DOES_NOT_EXIST);
        }
        if (checkPreferenceDataAvaiable(PREF_WKS_KEY_HOST_RANDOM) == false) {
            throw new WKSException(WKSExceptionInfo.HRN_DOES_NOT_EXIST);
        }
        if (checkPreferenceDataAvaiable(PREF_WKS_KEY_CARD_RANDOM) == false) {
            throw new WKSException(WKSExceptionInfo.CRN_DOES_NOT_EXIST);
        }
        if (check_key_available(keystore, ALIAS_WKS_WALLET_SESSION_KEY) == false) {
            throw new WKSException(WKSExceptionInfo.WALLET_SESSION_KEY_DOES_NOT_EXIST);
        }
        
        // Generate Response
        byte[] crn = getPreferenceKeyData(PREF_WKS_KEY_CARD_RANDOM);
        byte[] hrn = getPreferenceKeyData(PREF_WKS_KEY_HOST_RANDOM);
        
        System.arraycopy(crn, 0, octet_buf, 0, 8);              // CRN
        System.arraycopy(hrn, 0, octet_buf, 8, 8);              // HRN
        
        // WKS Session
        byte[] resp = encrypt_data(keystore, ALIAS_WKS_WALLET_SESSION_KEY, octet_buf);
        
        if (resp == null)
            return false;
        
        // Clear the randoms and compare the second half of the response
        setPreferenceKeyData(PREF_WKS_KEY_HOST_RANDOM, null);
        setPreferenceKeyData(PREF_WKS_KEY_CARD_RANDOM, null);
        
        System.arraycopy(resp, 8, crn_half, 0, 8);
        
        boolean result = Arrays.equals(wks_resp, crn_half);
        
        return result;
    }
    
    /**
     * Deletes only the key store file. Stored preference values remain, and true is returned
     * whether or not the delete succeeded.
     */
    public boolean wks_remove() throws WKSException {
        
        keystoreFile.delete();
        
        return true;
    }
}
