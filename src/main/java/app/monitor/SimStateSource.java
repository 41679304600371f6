package app.monitor;

/**
 * Источник состояния SIM: поток изменений, запрос обновления и текущий снимок.
 */
public interface SimStateSource {
    e6.h_2 updates();

    void refresh();

    /**
     * May return an unknown result instead of KnownSims, for example without permission.
     */
    CollectLambda current();
}
