package app.agent;

/** Телефон не подключён. */
public final class Disconnected implements ConnectionState {
    public static final Disconnected INSTANCE = new Disconnected();

    private Disconnected() {
    }

    @Override
    public String toString() {
        return "Disconnected";
    }
}
