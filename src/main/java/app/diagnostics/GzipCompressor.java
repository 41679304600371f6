package app.diagnostics;

import app.autolog.LogSlice;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;
import kotlin.text.Charsets;

/**
 * Gzips the text of one LogSlice and returns the compressed bytes, building a fresh instance for
 * each invocation.
 */
public final class GzipCompressor extends I5.i_2 implements P5.e_2 {
    public final LogUploader owner;

    public final LogSlice textHolder;

    public GzipCompressor(LogUploader owner, LogSlice slice, G5.d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
        this.textHolder = slice;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((GzipCompressor) m((G5.d_2) obj2, coroutineScope)).p(C5.C_2.a);
    }

    @Override
    public final G5.d_2 m(G5.d_2 continuation, Object obj) {
        return new GzipCompressor(owner, textHolder, continuation);
    }

    @Override
    public final Object p(Object obj) {
        try {
            C5.a_2.e(obj);
            String str = textHolder.text;
            owner.getClass();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            OutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            try {
                // The text is encoded as UTF-8 before compression; an empty
                // string still produces a valid gzip header and trailer.
                byte[] bytes = str.getBytes(Charsets.UTF_8);
                Q5.i_2.e(bytes, "getBytes(...)");
                gZIPOutputStream.write(bytes);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    u3.a_2.m(gZIPOutputStream, th);
                }
            }
            u3.a_2.m(gZIPOutputStream, null);
            // Read the buffer only after the gzip stream is finished, because GZIPOutputStream
            // writes its trailer on finish or close.
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Q5.i_2.e(byteArray, "toByteArray(...)");
            return byteArray;
        } catch (Throwable th) {
            // Any failure, including a checked IOException, reaches the caller unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
