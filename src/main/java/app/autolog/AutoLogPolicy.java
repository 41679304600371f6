/*
 * Decides when logs are sent automatically and how the send state changes afterwards. shouldSend
 * reads an AutoLogState and the current instant and returns a SendReason or null. recordTrouble
 * and recordSend never mutate their input; each returns a new state built through
 * AutoLogState.copy, so callers must keep the returned value.
 */
package app.autolog;

import kotlin.collections.CollectionsKt;


import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public final class AutoLogPolicy {
    public static final AutoLogPolicy INSTANCE = new AutoLogPolicy();
    public static final Duration SEND_SPACING = Duration.ofHours(24L);
    public static final Duration FAILURE_WINDOW = Duration.ofHours(1L);
    public static final Duration TROUBLE_DELAY = Duration.ofMinutes(30L);
    public static final Duration HEALTH_REPORT_INTERVAL = Duration.ofHours(6L);

    /**
     * Null means do not send. The disabled flag and a pause (now before laterUntil) are checked
     * first. After that, a recorded trouble may allow a FAILURE send. Otherwise a SCHEDULED send
     * needs no earlier send or at least 24 hours since lastSentAt.
     */
    public static SendReason shouldSend(boolean enabled, AutoLogState state, Instant now) {
        if (!enabled) {
            return null;
        }
        Instant laterUntil = state.laterUntil;
        if (laterUntil != null && now.isBefore(laterUntil)) {
            return null;
        }
        TroubleKind trouble = state.trouble;
        Duration spacing = SEND_SPACING;
        if (trouble != null) {
            // Failure sends from the last day; fewer than three allows another one
            ArrayList recentFailures = new ArrayList<>();
            for (Object sent : state.failureSends) {
                if (Duration.between((Instant) sent, now).compareTo(spacing) < 0) {
                    recentFailures.add(sent);
                }
            }
            if (recentFailures.size() < 3) {
                // The list's last element is taken as the newest, which holds for lists built by
                // recordSend appending in time order. Example: failure sends five hours and thirty
                // minutes ago make two recent entries. The newer one is younger than
                // FAILURE_WINDOW, so no FAILURE is returned and the scheduled check runs instead.
                Instant lastFailure = (Instant) CollectionsKt.lastOrNull(recentFailures);
                if (lastFailure == null || Duration.between(lastFailure, now).compareTo(FAILURE_WINDOW) >= 0) {
                    return SendReason.FAILURE;
                }
            }
        }
        Instant lastSentAt = state.lastSentAt;
        if (lastSentAt == null) {
            return SendReason.SCHEDULED;
        }
        return Duration.between(lastSentAt, now).compareTo(spacing) >= 0 ? SendReason.SCHEDULED : null;
    }

    /**
     * Mask 243 sets every bit except 4 and 8. Only trouble and troubleAt are replaced, and every
     * other field is kept from state.
     */
    public static AutoLogState recordTrouble(AutoLogState state, TroubleKind trouble, Instant atTime) {
        // Only the first trouble is remembered until the next send
        return state.trouble == null
                ? AutoLogState.copy(state, null, null, trouble, atTime, null, null, null, false, 243)
                : state;
    }

    /**
     * Mask 224 keeps only the three health fields. lastSentAt becomes atTime, and failureSends
     * becomes the old list plus atTime for a FAILURE send, pruned to entries less than 24 hours
     * older than atTime.
     */
    public static AutoLogState recordSend(AutoLogState state, SendReason reason, Instant atTime) {
        Instant failedAt;
        if (reason == SendReason.FAILURE) {
            failedAt = atTime;
        } else {
            failedAt = null;
        }
        List added = failedAt != null ? CollectionsKt.listOf(failedAt) : CollectionsKt.emptyList();
        List allFailures = CollectionsKt.plus(state.failureSends, added);
        ArrayList recentFailures = new ArrayList<>();
        for (Object sent : allFailures) {
            if (Duration.between((Instant) sent, atTime).compareTo(SEND_SPACING) < 0) {
                recentFailures.add(sent);
            }
        }
        // A send clears the trouble and any pause
        return AutoLogState.copy(state, atTime, recentFailures, null, null, null, null, null, false, 224);
    }
}
