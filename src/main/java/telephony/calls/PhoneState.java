package telephony.calls;

public enum PhoneState {
    IDLE,
    RINGING,
    OFFHOOK
}
