package app.agent;

/** Сеть для отправки записей. */
public enum SaveRequest {
    ANY,
    CELLULAR,
    WIFI,
}
