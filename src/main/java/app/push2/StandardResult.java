package app.push2;

/** Проверка не состоялась: нет связи с сервером или ошибка. */
public final class StandardResult extends PushResult {
    public static final StandardResult FAILED = new StandardResult("Не удалось проверить push", false);

    public StandardResult(String message, boolean success) {
        super(message, success);
    }

    @Override
    public String toString() {
        return "StandardResult(message=" + message + ")";
    }
}
