/*
 * Turns raw log text into LogLine entries and cuts the newest of them down to a size budget.
 * parseLines splits the text into non-blank lines and attaches a timestamp to each. sliceTail then
 * walks that list from the end and packs the kept lines into a LogSlice.
 */
package app.autolog;

import app.calls.originate.SwitchLambda;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import core.LogLine;

import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class LogSlicer {
    public static final LogSlicer INSTANCE = new LogSlicer();

    /**
     * Keeps the newest lines whose lengths, plus one for each line break, fit
     * within maxBytes. The time range only counts lines that carry a timestamp.
     */
    public static LogSlice sliceTail(int maxBytes, ArrayList lines) {
        // start is the first kept index. The loop breaks before decrementing, so the line that
        // overflows the budget is left out. Example: maxBytes 10 with line lengths 3, 4, 5. The
        // last line costs 6, and adding the middle one gives 11, so only the last line is kept and
        // cutToTail is true. If the newest line alone is too long, nothing is kept.
        int start = lines.size();
        int used = 0;
        for (; start > 0; start--) {
            used += ((String) ((LogLine) lines.get(start - 1)).text).length() + 1;
            if (used > maxBytes) {
                break;
            }
        }
        List kept = lines.subList(start, lines.size());
        String text = CollectionsKt.joinToString(kept, "", "", "", -1, "...", new SwitchLambda(28));
        Iterator iterator = kept.iterator();
        Instant from;
        // Scans forward for the first kept line that has a time; from is null if none has one.
        do {
            if (!iterator.hasNext()) {
                from = null;
                break;
            }
            from = (Instant) ((LogLine) iterator.next()).time;
        } while (from == null);
        // Mirror scan from the end, finding the newest timed line for to.
        ListIterator backwards = kept.listIterator(kept.size());
        Object last;
        do {
            if (!backwards.hasPrevious()) {
                last = null;
                break;
            }
            last = backwards.previous();
        } while (((LogLine) last).time == null);
        LogLine lastTimed = (LogLine) last;
        Instant to = lastTimed != null ? (Instant) lastTimed.time : null;
        return new LogSlice(text, from, to, kept.size(), start > 0);
    }

    // Lines without a timestamp of their own take the last one seen
    public static ArrayList parseLines(String text) {
        Iterable parts = StringsKt.split(text, new char[]{'\n'}, false, 0);
        ArrayList nonBlank = new ArrayList<>();
        for (Object part : parts) {
            if (!StringsKt.isBlank((String) part)) {
                nonBlank.add(part);
            }
        }
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlank, 10));
        Instant current = null;
        for (String line : (ArrayList<String>) nonBlank) {
            // A prefix is parsed as an Instant only when this space index is 20 or more. Shorter
            // or unparsable prefixes give no stamp, and lines before the first stamp get a null
            // time.
            int space = StringsKt.indexOf(line, ' ', 0, false);
            Instant stamp;
            if (space >= 20) {
                try {
                    stamp = Instant.parse(line.substring(0, space));
                } catch (DateTimeParseException e) {
                    stamp = null;
                }
            } else {
                stamp = null;
            }
            if (stamp != null) {
                current = stamp;
            }
            result.add(new LogLine(current, line));
        }
        return result;
    }
}
