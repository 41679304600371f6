/* Stand-in: android.hardware.camera2.CameraCaptureSession.StateCallback under an invented name. */
package capture;

import android.hardware.camera2.CameraCaptureSession;

public abstract class SessionStateCallback extends CameraCaptureSession.StateCallback {
}
