package telephony.calls;

public enum SimRoute {
    SEND,
    OTHER_SIM,
    SIM_UNKNOWN;

    public static final T3.e_2 Companion = new T3.e_2(2);
}
