package telephony.calls;

import java.util.Set;

import call.recording.RecordingFile;
import call.recording.RecordingMatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 keeps call log rows whose id is not in {@link #ids}; any other kind keeps non-empty
 * recordings that are not in {@link #ids} and that the matcher accepts.
 */
public final class RowFilter implements Function1 {
    public final int kind;
    public final Set ids;

    public RowFilter(Set ids, int kind) {
        this.kind = kind;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object o) {
        boolean accepted = true;
        Set set = ids;
        // Any kind other than 0 casts the argument to RecordingFile, so kind must match the
        // element type being filtered or the cast fails.
        switch (kind) {
            case 0:
                {
                    CallLogRow row = (CallLogRow) o;
                    Intrinsics.checkNotNullParameter(row, "it");
                    return !set.contains(row.id);
                }
            default:
                {
                    RecordingFile file = (RecordingFile) o;
                    Intrinsics.checkNotNullParameter(file, "it");
                    // Zero-byte recordings are rejected even when their id is new and their name
                    // is supported.
                    if (!set.contains(file.id) && file.size > 0L) {
                        Set supported = RecordingMatcher.SUPPORTED;
                        if (!RecordingMatcher.isSupported(file.name)) {
                            accepted = false;
                        }
                    } else {
                        accepted = false;
                    }
                    return accepted;
                }
        }
    }
}
