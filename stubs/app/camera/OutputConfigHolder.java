/* Stand-in: CameraX's OutputConfigurationCompat (CameraX is not served), holding its SDK-specific wrapper. */
package app.camera;

public final class OutputConfigHolder {
    public final OutputConfigWrapper wrapper;

    public OutputConfigHolder(OutputConfigWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
