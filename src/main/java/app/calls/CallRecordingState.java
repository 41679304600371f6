package app.calls;

import J5.a_2;

/** The demo scenario the screens are shown with (launch extra demo_scenario). */
public enum CallRecordingState {
    /** Every call of the day sent, the checks green. */
    READY,
    /** Some calls wait to be sent and the recordings go over Wi-Fi only. */
    ATTENTION,
    /** Only calls of the last days, none today. */
    OLDER;

    public static final a_2 ENTRIES = new a_2(values());
}
