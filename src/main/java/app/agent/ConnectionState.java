package app.agent;

/** Состояние подключения телефона: {@link Connected} или {@link Disconnected}. */
public interface ConnectionState {
}
