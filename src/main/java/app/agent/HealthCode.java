/*
 * Lists every agent state code, each with a HealthLevel and an optional AgentHealthCheck. The
 * codes in the server, call access, recordings folder and background groups carry their check, and
 * HealthCheckResult accepts them only for that check. Codes with a null check, apart from
 * CHECK_NOT_RUN, are rejected by HealthCheckResult. HealthCheckResult.getStatus maps the level to
 * a status.
 */
package app.agent;

/**
 * Код состояния агента: уровень важности [level] и проверка [check], к которой он относится
 * (null — код не относится ни к одной проверке).
 */
public enum HealthCode {
    /**
     * Connection state has no check, so these codes cannot be put into a HealthCheckResult.
     */
    NOT_CONNECTED(HealthLevel.INFO, null),
    CONNECTED(HealthLevel.OK, null),

    /**
     * Key and link failures are all ERROR level with no check attached.
     */
    KEY_INVALID(HealthLevel.ERROR, null),
    KEY_EXPIRED(HealthLevel.ERROR, null),
    KEY_ALREADY_USED(HealthLevel.ERROR, null),
    LINK_INVALID(HealthLevel.ERROR, null),
    KEY_NEWER_VERSION(HealthLevel.ERROR, null),
    KEY_NO_DEFAULT_SERVER(HealthLevel.ERROR, null),

    DEVICE_DISCONNECTED(HealthLevel.ERROR, null),

    // -- Сервер --------------------------------------------------------
    SERVER_OK(HealthLevel.OK, AgentHealthCheck.SERVER),
    /**
     * Both server failures are ERROR, while failures in the other checked groups are at most
     * ATTENTION.
     */
    SERVER_UNREACHABLE(HealthLevel.ERROR, AgentHealthCheck.SERVER),
    SERVER_ERROR(HealthLevel.ERROR, AgentHealthCheck.SERVER),

    // -- Доступ к звонкам ----------------------------------------------
    CALL_ACCESS_OK(HealthLevel.OK, AgentHealthCheck.CALL_ACCESS),
    CALL_ACCESS_DENIED(HealthLevel.ATTENTION, AgentHealthCheck.CALL_ACCESS),
    CALL_LOG_DENIED(HealthLevel.ATTENTION, AgentHealthCheck.CALL_ACCESS),

    // -- Папка записей -------------------------------------------------
    RECORDINGS_FOLDER_OK(HealthLevel.OK, AgentHealthCheck.RECORDINGS_FOLDER),
    RECORDINGS_FOLDER_NOT_CHOSEN(HealthLevel.ATTENTION, AgentHealthCheck.RECORDINGS_FOLDER),
    RECORDINGS_FOLDER_ACCESS_LOST(HealthLevel.ATTENTION, AgentHealthCheck.RECORDINGS_FOLDER),
    /**
     * This and RECORDINGS_FOLDER_SEARCHING are INFO, so getStatus reports them as UNKNOWN rather
     * than ATTENTION.
     */
    RECORDINGS_NOT_AVAILABLE_ON_PHONE(HealthLevel.INFO, AgentHealthCheck.RECORDINGS_FOLDER),
    RECORDINGS_AUTO_RECORD_OFF(HealthLevel.ATTENTION, AgentHealthCheck.RECORDINGS_FOLDER),
    RECORDINGS_FOLDER_SEARCHING(HealthLevel.INFO, AgentHealthCheck.RECORDINGS_FOLDER),
    RECORDINGS_NOT_FOUND(HealthLevel.ATTENTION, AgentHealthCheck.RECORDINGS_FOLDER),

    // -- Работа в фоне -------------------------------------------------
    BACKGROUND_OK(HealthLevel.OK, AgentHealthCheck.BACKGROUND),
    BACKGROUND_RESTRICTED(HealthLevel.ATTENTION, AgentHealthCheck.BACKGROUND),
    BACKGROUND_APP_RESTRICTED(HealthLevel.ATTENTION, AgentHealthCheck.BACKGROUND),
    BACKGROUND_DATA_SAVER(HealthLevel.ATTENTION, AgentHealthCheck.BACKGROUND),
    NOTIFICATIONS_DENIED(HealthLevel.ATTENTION, AgentHealthCheck.BACKGROUND),
    BACKGROUND_VENDOR_STEPS(HealthLevel.ATTENTION, AgentHealthCheck.BACKGROUND),

    /** Проверка не выполнялась; допустим для любой проверки. */
    CHECK_NOT_RUN(HealthLevel.INFO, null),

    /**
     * Queue and upload codes carry no check. Only QUEUE_EMPTY among them is OK.
     */
    QUEUE_EMPTY(HealthLevel.OK, null),
    QUEUE_WAITING_NETWORK(HealthLevel.INFO, null),
    QUEUE_RETRY_SCHEDULED(HealthLevel.INFO, null),
    SUMMARY_REJECTED(HealthLevel.ERROR, null),
    RECORDINGS_WAITING_WIFI(HealthLevel.INFO, null),
    RECORDINGS_WAITING_CELLULAR(HealthLevel.INFO, null),

    CALL_SIM_UNKNOWN(HealthLevel.INFO, null),
    RECORDINGS_FOLDER_UNUSUAL(HealthLevel.INFO, null),
    RECORDINGS_FOLDER_PICK_CANCELLED(HealthLevel.INFO, null),

    /**
     * Per-recording outcomes: a rejected, empty or missing file is ERROR, and a changed one is
     * INFO.
     */
    RECORDING_REJECTED(HealthLevel.ERROR, null),
    RECORDING_CHANGED(HealthLevel.INFO, null),
    RECORDING_EMPTY(HealthLevel.ERROR, null),
    RECORDING_FILE_GONE(HealthLevel.ERROR, null),

    DIAGNOSTICS_SENT(HealthLevel.OK, null),
    DIAGNOSTICS_FAILED(HealthLevel.ERROR, null),
    ;

    /**
     * Read by HealthCheckResult.getStatus to derive the status.
     */
    public final HealthLevel level;
    /**
     * Null means the code belongs to no check. HealthCheckResult compares this value with its own
     * check.
     */
    public final AgentHealthCheck check;

    HealthCode(HealthLevel level, AgentHealthCheck check) {
        this.level = level;
        this.check = check;
    }
}
