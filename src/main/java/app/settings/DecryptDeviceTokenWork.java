/*
 * Decrypts a stored device token. The Base64 text is decoded, its first 12 bytes become the GCM
 * IV, and the rest is decrypted with the keystore AES key from DeviceTokenCrypto. It reverses the
 * layout that EncryptDeviceTokenWork writes, so the two must agree on IV length, tag length and
 * encoding. Any failure, from bad Base64 to a wrong key or altered bytes, is caught, logged
 * through Timber and turned into a null result instead of an exception.
 */
package app.settings;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import continuations.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Result;
import core.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.Charsets;

public final class DecryptDeviceTokenWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsStore owner;
    public final String value;

    public DecryptDeviceTokenWork(SettingsStore settingsStore, String string, Continuation continuation2) {
        super(2, continuation2);
        this.owner = settingsStore;
        this.value = string;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((DecryptDeviceTokenWork) this.create((Continuation) object2, (CoroutineScope) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation2, Object object) {
        return new DecryptDeviceTokenWork(this.owner, this.value, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        this.owner.cipher.getClass();
        String encoded = this.value;
        Object outcome;
        try {
            // Layout: 12-byte IV followed by the ciphertext.
            byte[] bytes = Base64.decode(encoded, 2);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is decrypt. The 128-bit tag length must match the one used to encrypt, or
            // doFinal fails authentication.
            cipher.init(2, DeviceTokenCrypto.getOrCreateAesKey(), new GCMParameterSpec(128, bytes, 0, 12));
            // For example, 33 decoded bytes split into 12 IV bytes and 21 bytes of ciphertext plus
            // tag, which give 5 plaintext bytes. With fewer than 12 decoded bytes the setup
            // throws, and the call ends in null.
            byte[] plain = cipher.doFinal(bytes, 12, bytes.length - 12);
            Intrinsics.checkNotNullExpressionValue(plain, "doFinal(...)");
            Charset charset = Charsets.UTF_8;
            outcome = new String(plain, charset);
        } catch (Throwable throwable) {
            // createFailure wraps the throwable as a Result failure, so outcome holds either the
            // decrypted string or the error.
            outcome = ResultKt.createFailure(throwable);
        }
        Throwable error = ResultUtils.exceptionOrNull(outcome);
        if (error != null) {
            Timber.Forest.e(error, "\u0422\u043e\u043a\u0435\u043d \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430 \u043d\u0435 \u0440\u0430\u0441\u0448\u0438\u0444\u0440\u043e\u0432\u0430\u043b\u0441\u044f");
        }
        // Returns the plaintext, or null on any failure. Callers must treat null as a token that
        // could not be read.
        return (String) (outcome instanceof Result.Failure ? null : outcome);
    }
}
