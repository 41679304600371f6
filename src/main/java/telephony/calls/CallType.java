package telephony.calls;

/**
 * EntryMatcher maps only OUTGOING to an outgoing direction; every other type counts as incoming.
 */
public enum CallType {
    INCOMING,
    OUTGOING,
    MISSED,
    VOICEMAIL,
    REJECTED,
    BLOCKED,
    ANSWERED_EXTERNALLY,
    OTHER
}
