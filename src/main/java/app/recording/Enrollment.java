package app.recording;

import app.agent.AgentProfile;
import app.agent.UploadSettings;

/**
 * What the server hands back when the phone connects: the employee profile, the upload settings,
 * the device token in clear, the device id and whether the server already holds the push token.
 */
public final class Enrollment {
    public final AgentProfile profile;
    public final UploadSettings uploadSettings;
    public final String plainToken;
    public final String deviceId;
    public final boolean pushTokenSaved;

    public Enrollment(AgentProfile profile, UploadSettings uploadSettings, String plainToken, String deviceId, boolean pushTokenSaved) {
        this.profile = profile;
        this.uploadSettings = uploadSettings;
        this.plainToken = plainToken;
        this.deviceId = deviceId;
        this.pushTokenSaved = pushTokenSaved;
    }
}
