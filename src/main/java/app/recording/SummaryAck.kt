package app.recording

/** The call-summary acknowledgement: whether the server already holds the call's recording. */
class SummaryAck(val recordingReceived: Boolean)
