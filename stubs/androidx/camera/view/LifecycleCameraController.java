/* Stand-in: CameraX's LifecycleCameraController (CameraX is not served); the camera sees a still image read from a file. */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.util.concurrent.Executor;

public final class LifecycleCameraController {
    /** What the image analysis is given. */
    public interface Analyzer {
        void analyze(Bitmap frame);
    }

    /** The picture in front of the camera: the file the system property lormevan.camera.image names, unless set. */
    public static volatile File stillImage = System.getProperty("lormevan.camera.image") == null
            ? null : new File(System.getProperty("lormevan.camera.image"));

    public LifecycleOwner lifecycleOwner;
    /** Done once the camera is set up, which here is at once. */
    public final ListenableFuture<Void> initializationFuture;
    private Executor analyzerExecutor;
    private Analyzer analyzer;

    public LifecycleCameraController(Context context) {
        ResolvableFuture<Void> future = ResolvableFuture.create();
        future.set(null);
        initializationFuture = future;
    }

    public void setImageAnalysisAnalyzer(Executor executor, Analyzer analyzer) {
        this.analyzerExecutor = executor;
        this.analyzer = analyzer;
    }

    /**
     * Binds to the lifecycle owner: while it is started, the analyzer gets the still image. A
     * missing or unreadable file shows nothing, as a covered lens would.
     */
    public void startCamera(Object unused) {
        LifecycleOwner owner = lifecycleOwner;
        File file = stillImage;
        if (owner == null || analyzer == null || file == null
                || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        Bitmap frame = BitmapFactory.decodeFile(file.getPath());
        if (frame != null) {
            Analyzer target = analyzer;
            analyzerExecutor.execute(() -> target.analyze(frame));
        }
    }

    public void unbind() {
        lifecycleOwner = null;
    }
}
