/*
 * Returns the AES key that both token encryption and token decryption use. It loads the key from
 * the Android keystore under a fixed alias, or generates it there on first use. Because the key
 * stays in the keystore, later calls return the same key, so ciphertext stored earlier can still
 * be decrypted.
 */
package app.settings;

import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceTokenCrypto {
    public static SecretKey getOrCreateAesKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        // Robolectric has no AndroidKeyStore; the in-memory stand-in of this sandbox takes its place.
        keystore.AndroidKeyStoreStandIn.installIfAbsent();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // load(null) must run before getEntry. The Android keystore takes no input stream or
        // password.
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry("lormevan_device_token", null);
        // A missing alias gives null, and an entry of another type fails the instanceof test. Both
        // cases fall through to key generation.
        KeyStore.SecretKeyEntry secretKeyEntry = entry instanceof KeyStore.SecretKeyEntry ? (KeyStore.SecretKeyEntry) entry : null;
        if (secretKeyEntry != null) {
            SecretKey secretKey = secretKeyEntry.getSecretKey();
            Intrinsics.checkNotNullExpressionValue(secretKey, "getSecretKey(...)");
            return secretKey;
        }
        // Generating with the AndroidKeyStore provider stores the key under the alias, which is
        // what lets the lookup above find it next time.
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3: encrypt and decrypt.
        keyGenerator.init(new KeyGenParameterSpec.Builder("lormevan_device_token", 3).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).setKeySize(256).build());
        SecretKey generatedKey = keyGenerator.generateKey();
        Intrinsics.checkNotNullExpressionValue(generatedKey, "generateKey(...)");
        return generatedKey;
    }
}
