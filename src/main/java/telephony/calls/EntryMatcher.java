package telephony.calls;

import app.agent.CallDirection;
import app.agent.CallSession;

import app.calllog.TrackerSnapshot;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Function chosen by kind: 0 tests whether a call log row's direction matches the session, 1 tests
 * whether the row's number matches the session's, and any other kind removes the session from a
 * tracker snapshot's ended list.
 */
public final class EntryMatcher implements Function1 {
    public final int kind;
    public final CallSession session;

    public EntryMatcher(CallSession session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    CallLogRow row = (CallLogRow) o;
                    Intrinsics.checkNotNullParameter(row, "it");
                    // Every row type other than OUTGOING, including MISSED and REJECTED, counts as
                    // incoming here.
                    return (row.type == CallType.OUTGOING ? CallDirection.OUTGOING : CallDirection.INCOMING)
                            == session.direction;
                }
            case 1:
                {
                    CallLogRow row = (CallLogRow) o;
                    Intrinsics.checkNotNullParameter(row, "it");
                    String sessionNumber = session.counterparty;
                    Intrinsics.checkNotNullParameter(sessionNumber, "a");
                    String rowNumber = row.number;
                    Intrinsics.checkNotNullParameter(rowNumber, "b");
                    StringBuilder builder = new StringBuilder();
                    int length = sessionNumber.length();
                    int index = 0;
                    // Only digits are kept, so "+1 (555) 010-2345" becomes "15550102345".
                    for (int i = 0; i < length; i++) {
                        char charAt = sessionNumber.charAt(i);
                        if (Character.isDigit(charAt)) {
                            builder.append(charAt);
                        }
                    }
                    String sessionDigits = builder.toString();
                    StringBuilder builder1 = new StringBuilder();
                    int length1 = rowNumber.length();
                    for (; index < length1; index++) {
                        char charAt = rowNumber.charAt(index);
                        if (Character.isDigit(charAt)) {
                            builder1.append(charAt);
                        }
                    }
                    // For example, 442079460018 and 02079460018 both end in 9460018 and match; if
                    // either side has fewer than 7 digits, the full digit strings must be equal.
                    String rowDigits = builder1.toString();
                    // Numbers without digits always match; long numbers are compared by their last 7 digits.
                    return sessionDigits.length() == 0 || rowDigits.length() == 0 ? true
                            : sessionDigits.length() >= 7 && rowDigits.length() >= 7
                                    ? StringsKt.takeLast(sessionDigits, 7).equals(StringsKt.takeLast(rowDigits, 7))
                            : sessionDigits.equals(rowDigits);
                }
            default:
                {
                    TrackerSnapshot snapshot = (TrackerSnapshot) o;
                    Intrinsics.checkNotNullParameter(snapshot, "it");
                    ArrayList list = new ArrayList<>();
                    Iterator iterator = snapshot.ended.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        // Every ended session with this id is dropped, not only the first; the
                        // tracker itself is carried over unchanged.
                        if (!Intrinsics.areEqual(((CallSession) element).uuid, session.uuid)) {
                            list.add(element);
                        }
                    }
                    CallTracker tracker = snapshot.tracker;
                    Intrinsics.checkNotNullParameter(tracker, "tracker");
                    // A new snapshot is built and the one passed in is left as it was.
                    TrackerSnapshot updated = new TrackerSnapshot(tracker, list);
                    Unit unit = Unit.INSTANCE;
                    return new Pair(updated, unit);
                }
        }
    }
}
