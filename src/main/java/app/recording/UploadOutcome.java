package app.recording;

/** How a diagnostics send ended: {@code app.data.UploadSent} or {@link FailedCodeResult}. */
public interface UploadOutcome {
}
