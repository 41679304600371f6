package app.monitor;

/** Снимок SIM: известный список ([KnownSims]) или «неизвестно» ([CollectContinuation]). */
public interface CollectLambda {
}
