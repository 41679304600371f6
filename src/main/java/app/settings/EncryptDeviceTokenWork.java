/*
 * Encrypts the enrollment's plain token with AES-GCM under the keystore key. It returns NO_WRAP
 * Base64 of the IV followed by the ciphertext and tag, the layout DecryptDeviceTokenWork expects.
 * Unlike decryption, failures are not turned into null. Every throwable, checked ones included,
 * leaves invokeSuspend through sneakyThrow.
 */
package app.settings;

import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;

import app.recording.Enrollment;
import continuations.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.Charsets;

public final class EncryptDeviceTokenWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsStore owner;
    public final Enrollment enrollment;

    public EncryptDeviceTokenWork(SettingsStore settingsStore, Enrollment enrollment, Continuation continuation2) {
        super(2, continuation2);
        this.owner = settingsStore;
        this.enrollment = enrollment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((EncryptDeviceTokenWork) this.create((Continuation) object2, (CoroutineScope) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation2, Object object) {
        return new EncryptDeviceTokenWork(this.owner, this.enrollment, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            ResultKt.throwOnFailure(object);
            DeviceTokenCrypto crypto = this.owner.cipher;
            String plain = this.enrollment.plainToken;
            crypto.getClass();
            // A null plain token throws here, before any keystore access.
            Intrinsics.checkNotNullParameter(plain, "plain");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is encrypt. No IV is passed, so the cipher makes a fresh one on each call and
            // getIV reads it back; two encryptions of the same token therefore give different
            // text.
            cipher.init(1, DeviceTokenCrypto.getOrCreateAesKey());
            byte[] iv = cipher.getIV();
            Intrinsics.checkNotNullExpressionValue(iv, "getIV(...)");
            byte[] bytes = plain.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // The output length is the plaintext length plus the 16-byte tag, since the keystore's
            // GCM tag is 128 bits.
            byte[] encrypted = cipher.doFinal(bytes);
            Intrinsics.checkNotNullExpressionValue(encrypted, "doFinal(...)");
            // Stored as the IV followed by the ciphertext.
            int ivLength = iv.length;
            int encryptedLength = encrypted.length;
            // For example, a 5-byte token gives 21 encrypted bytes. copyOf grows the 12-byte IV to
            // 33 bytes, arraycopy fills bytes 12 to 32, and the result is 44 Base64 characters.
            byte[] combined = Arrays.copyOf(iv, ivLength + encryptedLength);
            System.arraycopy(encrypted, 0, combined, ivLength, encryptedLength);
            Intrinsics.checkNotNull(combined);
            String encoded = Base64.encodeToString(combined, 2);
            Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
            return encoded;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so the caller's coroutine sees the real
            // cause and not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so the throwable is thrown as it is while the
        // compiler treats it as unchecked.
        throw (T) thrown;
    }
}
