package app.calls;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The demo scenario the screens are shown with (launch extra demo_scenario). */
public enum CallRecordingState {
    /** Every call of the day sent, the checks green. */
    READY,
    /** Some calls wait to be sent and the recordings go over Wi-Fi only. */
    ATTENTION,
    /** Only calls of the last days, none today. */
    OLDER;

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
