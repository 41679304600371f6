/*
 * Keeps click-to-call state as an immutable ledger: each operation returns a new ClickLedger in a
 * kotlin Pair with its outcome instead of changing this one. clickRun prunes old entries and
 * checks a command against refusal rules in a fixed order. On success it records the callId as
 * executed, sets lastDialAt and appends a PlacedCall. dial later matches a session to the earliest
 * placed call whose time and digits fit, consumes it and stores a CallLink, so the same session
 * gets the same call id again. onDialFailure withdraws a dial's executed and placed entries.
 */
package app.dialer;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.Pair;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ClickLedger {
    public static final Duration linkRetention;
    public static final Duration placedMaxAge;
    public static final Duration postDialSlack;
    public static final Duration preDialSlack;
    /** Dials allowed within Timeouts.resetInterval. */
    public static final int dialsPerInterval = 20;
    /**
     * Call id to the instant its command was dialed; it drives ALREADY_DONE and the per-interval
     * dial count.
     */
    public final Map<String, Instant> executed;
    /**
     * Null until the first dial; a later command within dialCooldown of it is refused as
     * TOO_OFTEN.
     */
    public final Instant lastDialAt;
    /**
     * Session id to the call that dial linked it to.
     */
    public final Map<String, CallLink> links;
    /**
     * Dialed calls not yet claimed by a session, kept for under placedMaxAge.
     */
    public final List<PlacedCall> placed;

    static {
        // A session started from 2 s before to 15 s after a placement can match it. Placed calls
        // live for 60 s, and links and executed ids live for 3 days.
        linkRetention = Duration.ofDays(3L);
        preDialSlack = Duration.ofSeconds(2L);
        postDialSlack = Duration.ofSeconds(15L);
        placedMaxAge = Duration.ofSeconds(60L);
    }

    public ClickLedger(Map<String, Instant> executed, Instant lastDialAt, List<PlacedCall> placed, Map<String, CallLink> links) {
        this.executed = executed;
        this.lastDialAt = lastDialAt;
        this.placed = placed;
        this.links = links;
    }

    /**
     * Rebuilds the ledger, taking executed from the original when mask bit 1 is set, lastDialAt
     * when bit 2 is set and links when bit 8 is set; placed always comes from the argument. For
     * example, mask 3 keeps executed and lastDialAt, and mask 2 keeps only lastDialAt.
     */
    public static ClickLedger copy$default(ClickLedger clickLedger, Map<String, Instant> executed, Instant lastDialAt, ArrayList<PlacedCall> placed, Map<String, CallLink> links, int mask) {
        if ((mask & 1) != 0) {
            executed = clickLedger.executed;
        }
        if ((mask & 2) != 0) {
            lastDialAt = clickLedger.lastDialAt;
        }
        if ((mask & 8) != 0) {
            links = clickLedger.links;
        }
        return new ClickLedger(executed, lastDialAt, placed, links);
    }

    /**
     * Returns the ledger and the session's call id, or null as the id when no placed call matches.
     * A session already linked gets its old id and the ledger is unchanged. Otherwise the earliest
     * matching placed call is consumed and linked.
     */
    public final Pair dial(String sessionUuid, String number, Instant startedAt) {
        CallLink callLink = this.links.get(sessionUuid);
        if (callLink != null) {
            return new Pair(this, callLink.callId);
        }
        ArrayList<PlacedCall> inWindow = new ArrayList<>();
        for (PlacedCall placedCall : this.placed) {
            // The start must lie within placedAt minus 2 s to placedAt plus 15 s, both ends
            // included. Example: for a call placed at 10:00:00, a start at 10:00:12 matches and
            // one at 10:00:16 does not.
            if (!startedAt.isBefore(placedCall.placedAt.minus(preDialSlack)) && !startedAt.isAfter(placedCall.placedAt.plus(postDialSlack))) {
                inWindow.add(placedCall);
            }
        }
        ArrayList<PlacedCall> matching = new ArrayList<>();
        for (PlacedCall placedCall : inWindow) {
            // A blank number skips the number test, so every call in the window matches.
            if (!StringsKt.isBlank(number)) {
                Regex phonePattern = PhoneNumbers.phonePattern;
                String placedNumber = placedCall.number;
                StringBuilder wantedBuilder = new StringBuilder();
                // Only digits are compared, so "+49 30 1234" and "49301234" reduce to the same
                // string.
                for (int i = 0; i < number.length(); i++) {
                    char c = number.charAt(i);
                    if (Character.isDigit(c)) {
                        wantedBuilder.append(c);
                    }
                }
                String wantedDigits = wantedBuilder.toString();
                StringBuilder placedBuilder = new StringBuilder();
                for (int i = 0; i < placedNumber.length(); i++) {
                    char c = placedNumber.charAt(i);
                    if (Character.isDigit(c)) {
                        placedBuilder.append(c);
                    }
                }
                String placedDigits = placedBuilder.toString();
                // Numbers match when their digits are equal or share the same last 9 digits
                if (wantedDigits.length() == 0 || placedDigits.length() == 0 || !wantedDigits.equals(placedDigits)
                        && (wantedDigits.length() < 9 || placedDigits.length() < 9 || !StringsKt.takeLast(wantedDigits, 9).equals(StringsKt.takeLast(placedDigits, 9)))) {
                    // Also rejects a call when either digit string is empty. Example: 0301234567
                    // and 49301234567 share the last nine digits 301234567 and match, while 12345
                    // and 012345 differ and are under nine digits, so they don't.
                    continue;
                }
            }
            matching.add(placedCall);
        }
        // Picks the smallest placedAt; only a strictly earlier call replaces the current one, so
        // on ties the first in list order wins.
        Iterator<PlacedCall> iterator = matching.iterator();
        PlacedCall earliest;
        if (!iterator.hasNext()) {
            earliest = null;
        } else {
            earliest = iterator.next();
            if (iterator.hasNext()) {
                Instant earliestAt = earliest.placedAt;
                do {
                    PlacedCall next = iterator.next();
                    Instant nextAt = next.placedAt;
                    if (earliestAt.compareTo(nextAt) > 0) {
                        earliest = next;
                        earliestAt = nextAt;
                    }
                } while (iterator.hasNext());
            }
        }
        if (earliest == null) {
            return new Pair(this, null);
        }
        // Removes the claimed call so no later session can take the same call id.
        ArrayList<PlacedCall> remaining = (ArrayList<PlacedCall>) CollectionsKt.minus(this.placed, earliest);
        String callId = earliest.callId;
        CallLink newLink = new CallLink(callId, startedAt);
        Map<String, CallLink> newLinks;
        // An empty map gets a one-entry map; otherwise the links are copied first, so this
        // ledger's map is left as it was.
        if (this.links.isEmpty()) {
            newLinks = Collections.singletonMap(sessionUuid, newLink);
        } else {
            LinkedHashMap<String, CallLink> linksCopy = new LinkedHashMap<>(this.links);
            linksCopy.put(sessionUuid, newLink);
            newLinks = linksCopy;
        }
        // Mask 3 keeps executed and lastDialAt, while placed and links take the new values.
        return new Pair(copy$default(this, null, null, remaining, newLinks, 3), callId);
    }

    /**
     * Decides a click-to-call command on the pruned ledger. Returns the ledger to keep and the
     * decision: Refuse with the first rule the command breaks, or Dial, recorded as executed, as
     * the last dial and as a placed call for the call tracking to link.
     */
    public final Pair clickRun(Instant now, ClickCommand command, Instant dialAt, ClickPhone phone) {
        // Pruning first means an id older than linkRetention no longer counts as ALREADY_DONE, and
        // expired dials leave the hourly count.
        ClickLedger ledger = pruneExpired(now);
        RefuseReason reason = ledger.refuseReason(now, command, dialAt, phone);
        if (reason != null) {
            return new Pair(ledger, new Refuse(reason));
        }
        // Trimmed so the dialed number is the same text refuseReason matched against the pattern.
        String number = command.to.trim();
        // refuseReason has already limited slot to blank, "1" or "2", so parseInt cannot fail
        // here.
        int slot = isBlankOrNull(command.slot) ? 0 : Integer.parseInt(command.slot.trim());
        // Copies leave the pruned ledger untouched; the executed time and lastDialAt are both
        // `now`, not dialAt.
        LinkedHashMap<String, Instant> executed = new LinkedHashMap<>(ledger.executed);
        executed.put(command.callId, now);
        ArrayList<PlacedCall> placed = new ArrayList<>(ledger.placed);
        placed.add(new PlacedCall(command.callId, number, now));
        return new Pair(new ClickLedger(executed, now, placed, ledger.links), new Dial(slot, number, command.callId));
    }

    /**
     * Returns the first rule broken, in this fixed order, or null when the command may dial.
     * Reordering the checks changes which reason a command breaking several rules gets.
     */
    private RefuseReason refuseReason(Instant now, ClickCommand command, Instant dialAt, ClickPhone phone) {
        if (isBlankOrNull(command.callId)) {
            return RefuseReason.NO_CALL_ID;
        }
        // Regex.matches needs the whole trimmed text to fit the pattern: an optional plus, then 5
        // to 15 digits.
        if (command.to == null || !PhoneNumbers.phonePattern.matches(command.to.trim())) {
            return RefuseReason.BAD_NUMBER;
        }
        if (!isBlankOrNull(command.slot) && !command.slot.trim().equals("1") && !command.slot.trim().equals("2")) {
            return RefuseReason.BAD_SLOT;
        }
        if (dialAt == null) {
            return RefuseReason.NO_SEND_TIME;
        }
        // Example: a command sent 31 s before now exceeds the 30 s commandTimeout and is TOO_OLD,
        // while exactly 30 s passes.
        if (Duration.between(dialAt, now).compareTo(Timeouts.commandTimeout) > 0) {
            return RefuseReason.TOO_OLD;
        }
        // A send time up to pushWindow (1 minute) after now is tolerated; any later time is
        // FROM_FUTURE.
        if (Duration.between(now, dialAt).compareTo(Timeouts.pushWindow) > 0) {
            return RefuseReason.FROM_FUTURE;
        }
        if (this.executed.containsKey(command.callId)) {
            return RefuseReason.ALREADY_DONE;
        }
        if (!phone.idle) {
            return RefuseReason.PHONE_BUSY;
        }
        if (!phone.callPermission) {
            return RefuseReason.NO_PERMISSION;
        }
        // With the 5 s cooldown, a command 4 s after the last dial is TOO_OFTEN, while exactly 5 s
        // passes.
        if (this.lastDialAt != null && Duration.between(this.lastDialAt, now).compareTo(Timeouts.dialCooldown) < 0) {
            return RefuseReason.TOO_OFTEN;
        }
        // Counts executed dials younger than resetInterval. With 20 already there, the next
        // command is TOO_MANY.
        int recent = 0;
        for (Instant at : this.executed.values()) {
            if (Duration.between(at, now).compareTo(Timeouts.resetInterval) < 0) {
                recent++;
            }
        }
        return recent >= dialsPerInterval ? RefuseReason.TOO_MANY : null;
    }

    private static boolean isBlankOrNull(String text) {
        return text == null || StringsKt.isBlank(text);
    }

    /** The system did not start the call: the command's dial is taken back, so a repeat may run. */
    public final Pair onDialFailure(Dial dial) {
        LinkedHashMap<String, Instant> executed = new LinkedHashMap<>(this.executed);
        executed.remove(dial.callId);
        // Drops every placed call with this callId. lastDialAt and links stay, so a retry still
        // waits out the cooldown.
        ArrayList<PlacedCall> placed = new ArrayList<>();
        for (PlacedCall placedCall : this.placed) {
            if (!placedCall.callId.equals(dial.callId)) {
                placed.add(placedCall);
            }
        }
        // The Pair's second element is always null.
        return new Pair(new ClickLedger(executed, this.lastDialAt, placed, this.links), null);
    }

    /**
     * Keeps executed ids and links younger than linkRetention, and placed calls younger than
     * placedMaxAge. An entry exactly at its limit is dropped, because compareTo must be below
     * zero. Example: a call placed 60 s ago goes, while one placed 59 s ago stays.
     */
    public final ClickLedger pruneExpired(Instant now) {
        LinkedHashMap<String, Instant> keptExecuted = new LinkedHashMap<>();
        for (Map.Entry<String, Instant> entry : this.executed.entrySet()) {
            if (Duration.between(entry.getValue(), now).compareTo(linkRetention) < 0) {
                keptExecuted.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList<PlacedCall> keptPlaced = new ArrayList<>();
        for (PlacedCall placedCall : this.placed) {
            if (Duration.between(placedCall.placedAt, now).compareTo(placedMaxAge) < 0) {
                keptPlaced.add(placedCall);
            }
        }
        LinkedHashMap<String, CallLink> keptLinks = new LinkedHashMap<>();
        for (Map.Entry<String, CallLink> entry : this.links.entrySet()) {
            if (Duration.between(entry.getValue().at, now).compareTo(linkRetention) < 0) {
                keptLinks.put(entry.getKey(), entry.getValue());
            }
        }
        // Mask 2 keeps lastDialAt; executed, placed and links take the pruned copies.
        return copy$default(this, keptExecuted, null, keptPlaced, keptLinks, 2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickLedger)) {
            return false;
        }
        ClickLedger clickLedger = (ClickLedger) other;
        return Objects.equals(this.executed, clickLedger.executed) && Objects.equals(this.lastDialAt, clickLedger.lastDialAt)
                && Objects.equals(this.placed, clickLedger.placed) && Objects.equals(this.links, clickLedger.links);
    }

    @Override
    public final int hashCode() {
        // Only lastDialAt is hashed null-safely; it counts as 0 when null.
        int hash = this.executed.hashCode() * 31;
        Instant lastDialAt = this.lastDialAt;
        int hash2 = (hash + (lastDialAt == null ? 0 : lastDialAt.hashCode())) * 31;
        int hash3 = (this.placed.hashCode() + hash2) * 31;
        return this.links.hashCode() + hash3;
    }

    @Override
    public final String toString() {
        return "ClickLedger(executed=" + this.executed + ", lastDialAt=" + this.lastDialAt + ", placed=" + this.placed + ", links=" + this.links + ')';
    }
}
