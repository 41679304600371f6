package app.recording

/** The call-summary acknowledgement: whether the server already holds the call's recording. */
class J_2(val recordingReceived: Boolean)
