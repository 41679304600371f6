package app.agent;

/**
 * Состояние записи звонка.
 */
public enum RecordingStatus {
    NONE,

    EXPECTED,

    ATTACHED,

    UPLOADED,

    NOT_FOUND,

    UNAVAILABLE;

    /** Запись прикреплена или уже загружена. */
    public final boolean isAttachedOrUploaded() {
        // NONE, EXPECTED, NOT_FOUND and UNAVAILABLE all give false.
        return this == ATTACHED || this == UPLOADED;
    }

    /** Поиск записи окончен: она найдена, загружена, не найдена или недоступна. */
    public final boolean isFinal() {
        return this != NONE && this != EXPECTED;
    }
}
