package effects;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.camera.view.LifecycleCameraController;

import java.util.concurrent.ExecutorService;

/**
 * onDispose blocks merged by kind. Kind 2 ends the camera preview: the controller lets go of the
 * lifecycle and the analysis executor stops.
 */
public final class ReleaseAction implements DisposableEffectResult {
    public final Object first;
    public final int kind;
    public final Object second;

    public ReleaseAction(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 2:
                ((LifecycleCameraController) this.first).unbind();
                ((ExecutorService) this.second).shutdown();
                break;
            default:
                break;
        }
    }
}
