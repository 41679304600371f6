/*
 * Implements a one-argument callback whose behaviour is chosen by mode. The three captured objects
 * first, second and third mean something different in each mode. Mode 0 edits a preferences store
 * to record an id under a set key, keeps a last-id entry, and holds a running count at 29 by
 * evicting the smallest stored id. Modes 1 to 3 serve UI work: reacting to a
 * notification-permission result, binding and starting a camera controller inside a disposable
 * effect, and watching that controller's initialization. Any other mode scores a recording file
 * against a call session, using the times and number in its name, its folder, its modification
 * time and its length.
 */
package app.otp;

import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.agent.CallSession;
import app.calls.SimSlotComparator;
import app.permissions.SetupHelpersKt;
import app.ranges.IntProgression;
import app.ranges.IntRange;

import kotlin.Pair;
import kotlin.Unit;

import call.recording.Comparison;
import call.recording.Evidence;
import call.recording.NameTime;
import call.recording.RecordingFile;
import call.recording.RecordingFileName;
import call.recording.RecordingMatcher;
import call.recording.ScoredCandidate;
import call.recording.TimePattern;

import androidx.camera.view.LifecycleCameraController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import androidx.core.app.ActivityCompat;

import androidx.camera.core.impl.utils.Threads;

import effects.DisposableResult;
import effects.ReleaseAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.google.common.util.concurrent.ListenableFuture;


import androidx.datastore.preferences.core.PreferencesKeys;

import lambdas.SequenceStep;

import androidx.activity.result.ActivityResultLauncher;

import mapping.RecordingMapper;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;

import com.google.firebase.datastorage.JavaDataStorageKt;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import tasks.ListenerTask;

import text.RegexMatch;
import kotlin.text.StringsKt;

import util.HashCodes;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.chrono.ChronoZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Each instance is built for one mode. invoke casts arg and the captured objects to the types that
 * mode expects, so objects of other types fail with ClassCastException only when the callback
 * runs.
 */
public final class OtpFunction implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 3 pick the numbered cases, and any other value runs the
     * recording-scoring branch.
     */
    public final int mode;
    /**
     * In the scoring branch these three are the CallSession, the Instant the call ended, and the
     * ZoneId used to read local times from file names.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds a mode 0 callback. The storage argument is not kept; only the id to record, the name
     * compared against the key found for that id, and the set key the id is added to are stored.
     */
    public OtpFunction(HeartBeatInfoStorage storage, String id, String name, Preferences.Key storeKey) {
        this.mode = 0;
        this.first = id;
        this.second = name;
        this.third = storeKey;
    }

    /**
     * Used for every other mode; the arguments are stored as given and are only interpreted when
     * invoke runs.
     */
    public OtpFunction(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Mode 0 edits the store in place and returns null. Modes 1 to 3 return Unit or a disposal
     * object. The scoring branch returns a ScoredCandidate, or null when the file is rejected.
     */
    @Override
    public final Object invoke(Object arg) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.mode) {
            case 0:
                {
                    MutablePreferences mutableStore = (MutablePreferences) arg;
                    Preferences.Key<String> lastIdKey = HeartBeatInfoStorage.lastIdKey;
                    // A missing last-id entry is read as an empty string.
                    String lastId = (String) JavaDataStorageKt.getOrDefault(mutableStore, lastIdKey, "");
                    String id = (String) first;
                    boolean equals = lastId.equals(id);
                    Preferences.Key setKey = (Preferences.Key) third;
                    // Repeating the last id neither adds nor counts it again. It only re-files the
                    // id under setKey, when the key found for it has a name other than second.
                    if (equals) {
                        Preferences.Key existingKey = HeartBeatInfoStorage.keyOf(mutableStore, id);
                        if (existingKey != null) {
                            String name = (String) second;
                            if (!existingKey.getName().equals(name)) {
                                HeartBeatInfoStorage.remove(mutableStore, id);
                                // The stored set is copied into a new HashSet before the add, so
                                // the value read from the store is not changed in place; the copy
                                // is written back with set.
                                HashSet ids = new HashSet<>((Collection) JavaDataStorageKt.getOrDefault(mutableStore, setKey, new HashSet<>()));
                                ids.add(id);
                                mutableStore.set(setKey, ids);
                            }
                        }
                    } else {
                        Long zero = 0L;
                        Preferences.Key<Long> countKey = HeartBeatInfoStorage.countKey;
                        // A fresh store has no counter, so it is read as 0.
                        long count = (Long) JavaDataStorageKt.getOrDefault(mutableStore, countKey, zero);
                        // At the limit, the smallest stored id across all set entries is evicted.
                        if (count + 1L == 30L) {
                            long storedCount = (Long) JavaDataStorageKt.getOrDefault(mutableStore, countKey, 0L);
                            HashSet emptySet = new HashSet<>();
                            Iterator iterator = mutableStore.asMap().entrySet().iterator();
                            Set oldestSet = emptySet;
                            String oldestKeyName = "";
                            String oldestId = null;
                            while (iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                if (entry.getValue() instanceof Set) {
                                    Set value = (Set) entry.getValue();
                                    for (String storedId : (Set<String>) value) {
                                        // The comparison is String order, so "10" sorts before
                                        // "9". Equal ids are skipped, so the first smallest id
                                        // seen is kept and only one entry loses an id.
                                        if (oldestId != null && oldestId.compareTo(storedId) <= 0) {
                                            continue;
                                        }
                                        oldestKeyName = ((Preferences.Key) entry.getKey()).getName();
                                        oldestId = storedId;
                                        oldestSet = value;
                                    }
                                }
                            }
                            HashSet remaining = new HashSet<>(oldestSet);
                            remaining.remove(oldestId);
                            // The reduced copy is written back under a string-set key rebuilt from
                            // the chosen entry's name, replacing that entry's value.
                            mutableStore.set(PreferencesKeys.stringSetKey(oldestKeyName), remaining);
                            // Example: with 29 counted, 29 + 1 is 30, so one id is evicted, count
                            // becomes 28 here, and the final write stores 29 again.
                            count = storedCount - 1L;
                            mutableStore.set(countKey, count);
                        }
                        // The id is added to a copy of the current set, then the count goes up and
                        // the id becomes the last id, so the next call with the same id takes the
                        // repeat branch.
                        HashSet ids = new HashSet<>((Collection) JavaDataStorageKt.getOrDefault(mutableStore, setKey, new HashSet<>()));
                        ids.add(id);
                        mutableStore.set(setKey, ids);
                        mutableStore.set(countKey, count + 1L);
                        mutableStore.set(lastIdKey, id);
                    }
                    return null;
                }
            case 1:
                {
                    // Here arg is the permission-request result, first the Context, second the
                    // launcher for the settings screen, and third a state holding the callback to
                    // run otherwise.
                    boolean granted = (Boolean) arg;
                    Context context = (Context) first;
                    // When findActivity returns null the settings screen is not opened and the
                    // callback runs instead.
                    Activity activity = SetupHelpersKt.findActivity(context);
                    // Without the permission and no rationale to show, open the app's notification settings.
                    if (!granted && activity != null && Build.VERSION.SDK_INT >= 33
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                        ((ActivityResultLauncher) second).launch(intent);
                    } else {
                        ((Function0) ((MutableState) third).getValue()).invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
                    LifecycleCameraController controller = (LifecycleCameraController) first;
                    controller.getClass();
                    // checkMainThread throws off the main thread, so the owner is only assigned
                    // and the camera only started on the main thread.
                    Threads.checkMainThread();
                    controller.lifecycleOwner = (LifecycleOwner) second;
                    // The camera starts after the owner is set, so it binds to that owner. The
                    // returned ReleaseAction carries the controller and the executor from third as
                    // the effect's disposal object.
                    controller.startCamera(null);
                    return new ReleaseAction(controller, 2, (ExecutorService) third);
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
                    ListenableFuture future = ((LifecycleCameraController) first).initializationFuture;
                    Intrinsics.checkNotNullExpressionValue(future, "getInitializationFuture(...)");
                    // The ListenerTask holds the future and the state from third, and runs on the
                    // executor from second once initialization completes. A future that is already
                    // done runs the listener without waiting.
                    future.addListener(new ListenerTask(future, 14, (MutableState) third), (Executor) second);
                    return new DisposableResult(1);
                }
            default:
                {
                    // Scoring branch: first is the CallSession, second the Instant the call ended,
                    // and third the ZoneId for name times that carry no zone.
                    RecordingFile recordingFile = (RecordingFile) arg;
                    Intrinsics.checkNotNullParameter(recordingFile, "it");
                    IntRange baseRange = RecordingFileName.baseRange;
                    String baseName = recordingFile.name;
                    Intrinsics.checkNotNullParameter(baseName, "fileName");
                    // Searching back from the last index finds the final dot, so only the last
                    // extension is dropped: "a.b.m4a" becomes "a.b", and a name without a dot is
                    // kept whole.
                    int dotIndex = StringsKt.lastIndexOf(baseName, '.', StringsKt.getLastIndex(baseName), false);
                    if (dotIndex != -1) {
                        baseName = baseName.substring(0, dotIndex);
                        Intrinsics.checkNotNullExpressionValue(baseName, "substring(...)");
                    }
                    ArrayList nameTimes = new ArrayList<>();
                    // Patterns are tried in list order and a later overlapping match is dropped,
                    // so where matches collide the earlier pattern wins.
                    for (TimePattern timePattern : (List<TimePattern>) RecordingFileName.timePatterns) {
                        Sequence matches = RegexMatch.findAll(timePattern.regex, baseName);
                        Iterator cursor = matches.iterator();
                        matchLoop:
                        while (cursor.hasNext()) {
                            RegexMatch match = (RegexMatch) cursor.next();
                            // Skip matches overlapping a time already taken from the name.
                            if (!nameTimes.isEmpty()) {
                                for (NameTime taken : (ArrayList<NameTime>) nameTimes) {
                                    // Ranges are inclusive at both ends. Taken 3..10 and a match
                                    // 10..14 share index 10 and overlap; 3..10 and 11..14 do not.
                                    if (taken.range.first <= match.range().last && match.range().first <= taken.range.last) {
                                        continue matchLoop;
                                    }
                                }
                            }
                            // Group 0 is the whole match, so only the capture groups reach the
                            // parser. A null result means the text matched the pattern but did not
                            // parse as a time.
                            List groups = CollectionsKt.drop(match.groupValues(), 1);
                            Pair parsed = (Pair) timePattern.parser.invoke(groups);
                            if (parsed == null) {
                                continue;
                            }
                            LocalDateTime dateTime = (LocalDateTime) parsed.getFirst();
                            Instant parsedInstant = (Instant) parsed.getSecond();
                            // Only the digits of the matched text are kept, so "12:30:05" gives
                            // "123005". These digits are compared with the found number later.
                            String matched = match.matcher.group();
                            StringBuilder builder = HashCodes.newBuilder(matched, "group(...)");
                            int length = matched.length();
                            for (int i = 0; i < length; i++) {
                                char charAt = matched.charAt(i);
                                if (Character.isDigit(charAt)) {
                                    builder.append(charAt);
                                }
                            }
                            String digits = builder.toString();
                            IntRange range = match.range();
                            nameTimes.add(new NameTime(dateTime, parsedInstant, digits, range));
                        }
                    }
                    // The full sorted list is stored on the file name. Only times without an
                    // Instant are blanked out below.
                    List sortedTimes = CollectionsKt.sortedWith(nameTimes, new SimSlotComparator(4));
                    ArrayList localTimes = new ArrayList<>();
                    Iterator iterator = sortedTimes.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((NameTime) next).instant != null) {
                            continue;
                        }
                        localTimes.add(next);
                    }
                    // Blank out local times so their digits are not read as a phone number.
                    Iterator blankIterator = CollectionsKt.sortedWith(localTimes, new SimSlotComparator(3)).iterator();
                    while (blankIterator.hasNext()) {
                        IntProgression range = ((NameTime) blankIterator.next()).range;
                        Intrinsics.checkNotNullParameter(baseName, "<this>");
                        Intrinsics.checkNotNullParameter(range, "range");
                        int end = range.last + 1;
                        // Each range becomes one space, so the name shrinks by the range length
                        // minus one. Ranges applied afterwards are located in the shrunk text,
                        // which is why the comparator's order matters here.
                        baseName = StringsKt.replaceRange(baseName, range.first, end, " ").toString();
                    }
                    Iterator numberIterator = RegexMatch.findAll(RecordingFileName.numberPattern, baseName).iterator();
                    String numberDigits;
                    // The first match whose first group holds at least 7 digits wins, and shorter
                    // ones are skipped. Example: "12-34" gives 4 digits and is skipped; "98 7654
                    // 321" gives 9 and is taken. If none qualifies, numberDigits ends as null.
                    do {
                        if (!numberIterator.hasNext()) {
                            numberDigits = null;
                            break;
                        }
                        RegexMatch match = (RegexMatch) numberIterator.next();
                        Intrinsics.checkNotNullParameter(match, "it");
                        String group = (String) match.groupValues().get(1);
                        StringBuilder builder = new StringBuilder();
                        int length = group.length();
                        for (int i = 0; i < length; i++) {
                            char charAt = group.charAt(i);
                            if (Character.isDigit(charAt)) {
                                builder.append(charAt);
                            }
                        }
                        numberDigits = builder.toString();
                    } while (numberDigits.length() < 7);
                    // Fallback candidates are built even when a number was found, but they are
                    // only used when numberDigits is null.
                    Sequence fallbackMatches = RegexMatch.findAll(RecordingFileName.fallbackPattern, baseName);
                    SequenceStep mapStep = new SequenceStep(8);
                    TransformingSequence mapped = new TransformingSequence(fallbackMatches, mapStep);
                    SequenceStep filterStep = new SequenceStep(9);
                    FilteringSequence filtered = new FilteringSequence(mapped, true, filterStep);
                    Iterator candidates = filtered.iterator();
                    // Longest remaining candidate.
                    Object longest;
                    if (!candidates.hasNext()) {
                        longest = null;
                    } else {
                        longest = candidates.next();
                        // Only a strictly longer candidate replaces the current one, so the
                        // earliest wins among equal lengths: lengths 5, 8, 8 pick the first 8.
                        if (candidates.hasNext()) {
                            int length = ((String) longest).length();
                            do {
                                Object next = candidates.next();
                                int nextLength = ((String) next).length();
                                if (length < nextLength) {
                                    longest = next;
                                    length = nextLength;
                                }
                            } while (candidates.hasNext());
                        }
                    }
                    String fallback = (String) longest;
                    // The number is either the qualifying digits or the longest fallback, which
                    // may be null.
                    RecordingFileName recordingFileName = new RecordingFileName(numberDigits == null ? fallback : numberDigits, sortedTimes);
                    ArrayList matchingTimes = new ArrayList<>();
                    Iterator timeIterator = sortedTimes.iterator();
                    Duration window;
                    CallSession callSession;
                    Instant end;
                    timeLoop:
                    while (true) {
                        // These are assigned on every pass, including the final one that breaks,
                        // so they are set for the code after the loop.
                        boolean hasNext = timeIterator.hasNext();
                        window = RecordingMatcher.timeTolerance;
                        callSession = (CallSession) first;
                        end = (Instant) second;
                        if (!hasNext) {
                            break;
                        }
                        Object next = timeIterator.next();
                        NameTime nameTime = (NameTime) next;
                        Instant nameInstant = nameTime.instant;
                        if (nameInstant != null) {
                            // A time with an Instant matches if it lies within instantTolerance of
                            // the call's start or end, whichever are present. If both are null the
                            // time is skipped.
                            ArrayList callInstants = (ArrayList) ArraysKt.filterNotNull(new Instant[]{callSession.startedAt, callSession.endedAt});
                            if (callInstants.isEmpty()) {
                                continue;
                            }
                            Iterator instantIterator = callInstants.iterator();
                            // The loop moves on while the gap is larger than the tolerance.
                            // Running out of call instants without a close one moves on to the
                            // next name time.
                            do {
                                if (!instantIterator.hasNext()) {
                                    continue timeLoop;
                                }
                            } while (Duration.between((Instant) instantIterator.next(), nameInstant).abs().compareTo(RecordingMatcher.instantTolerance) > 0);
                        } else {
                            LocalDateTime dateTime = nameTime.dateTime;
                            if (dateTime == null) {
                                continue;
                            }
                            // A local time is read in the zone from third and must fall between
                            // the start minus timeTolerance and the end plus timeTolerance, both
                            // ends inclusive.
                            ChronoZonedDateTime zoned = dateTime.atZone((ZoneId) third);
                            if (zoned == null) {
                                continue;
                            }
                            Instant localInstant = zoned.toInstant();
                            if (localInstant == null) {
                                continue;
                            }
                            // Example: if timeTolerance were 2 minutes, a call from 10:00 to 10:05
                            // would accept local times from 09:58 to 10:07.
                            Instant earliest = callSession.startedAt.minus(window);
                            Instant latest = end.plus(window);
                            Intrinsics.checkNotNullExpressionValue(latest, "plus(...)");
                            if (localInstant.compareTo(latest) > 0
                                    || localInstant.compareTo(earliest) < 0) {
                                continue;
                            }
                        }
                        matchingTimes.add(next);
                    }
                    // The name's number is kept unless it equals the digits of a matched time; if
                    // it is dropped, or there was none, the folder name is tried.
                    String nameNumber = recordingFileName.numberDigits;
                    resolve: {
                        if (nameNumber != null) {
                            check: {
                                // A number equal to a matched time's digits is not a phone number.
                                if (!matchingTimes.isEmpty()) {
                                    Iterator matchIterator = matchingTimes.iterator();
                                    do {
                                        if (!matchIterator.hasNext()) {
                                            break check;
                                        }
                                    } while (!Intrinsics.areEqual(((NameTime) matchIterator.next()).digits, nameNumber));
                                    nameNumber = null;
                                }
                            }
                            if (nameNumber != null) {
                                break resolve;
                            }
                        }
                        // The folder only supplies a number when its trimmed text matches
                        // folderPattern and holds at least 7 digits; otherwise there is no number.
                        String folder = recordingFile.folder;
                        if (folder != null) {
                            String trimmed = StringsKt.trim(folder).toString();
                            if (trimmed != null) {
                                if (!RecordingFileName.folderPattern.matches(trimmed)) {
                                    trimmed = null;
                                }
                                if (trimmed != null) {
                                    StringBuilder builder = new StringBuilder();
                                    int length = trimmed.length();
                                    for (int i = 0; i < length; i++) {
                                        char charAt = trimmed.charAt(i);
                                        if (Character.isDigit(charAt)) {
                                            builder.append(charAt);
                                        }
                                    }
                                    nameNumber = builder.toString();
                                    if (nameNumber.length() < 7) {
                                        nameNumber = null;
                                    }
                                } else {
                                    nameNumber = null;
                                }
                            } else {
                                nameNumber = null;
                            }
                        } else {
                            nameNumber = null;
                        }
                    }
                    // Only the counterparty's digits are compared, so spaces, dashes or a plus
                    // sign make no difference.
                    String counterpart = callSession.counterparty;
                    StringBuilder counterpartBuilder = new StringBuilder();
                    int counterpartLength = counterpart.length();
                    for (int i = 0; i < counterpartLength; i++) {
                        char charAt = counterpart.charAt(i);
                        if (Character.isDigit(charAt)) {
                            counterpartBuilder.append(charAt);
                        }
                    }
                    String counterpartDigits = counterpartBuilder.toString();
                    Comparison different = Comparison.DIFFERENT;
                    Comparison same = Comparison.SAME;
                    Comparison comparison;
                    // Fewer than 7 digits on either side, or no number at all, gives UNKNOWN
                    // instead of a verdict.
                    if (nameNumber != null && counterpartDigits.length() >= 7 && nameNumber.length() >= 7) {
                        // Both lengths are at least 7 here, so min is always 7. Example:
                        // 89161234567 and +79161234567 end in 1234567 and compare as SAME.
                        int min = Math.min(7, Math.min(counterpartDigits.length(), nameNumber.length()));
                        if (StringsKt.takeLast(counterpartDigits, min).equals(StringsKt.takeLast(nameNumber, min))) {
                            comparison = same;
                        } else {
                            comparison = different;
                        }
                    } else {
                        comparison = Comparison.UNKNOWN;
                    }
                    // Only a DIFFERENT number rejects the file outright; SAME and UNKNOWN go on to
                    // the time checks.
                    if (comparison != different) {
                        if (!matchingTimes.isEmpty()) {
                            // A name time that matches the call is the first evidence accepted.
                            // The flag records whether the number was also the same.
                            return new ScoredCandidate(recordingFile, Evidence.NAME_TIME, comparison == same);
                        }
                        // With no matching time, any local time in the name rejects the file,
                        // since that time fell outside the call window. Names with no times, or
                        // only zoned times, fall through to the modification-time check.
                        List times = recordingFileName.times;
                        if (!times.isEmpty()) {
                            Iterator timesIterator = times.iterator();
                            while (timesIterator.hasNext()) {
                                if (((NameTime) timesIterator.next()).instant == null) {
                                    return null;
                                }
                            }
                        }
                        // The modification time may be from timeTolerance before the start up to
                        // lateTolerance after the end, both ends inclusive.
                        Instant earliest = callSession.startedAt.minus(window);
                        Instant latest = end.plus(RecordingMatcher.lateTolerance);
                        Intrinsics.checkNotNullExpressionValue(latest, "plus(...)");
                        Instant lastModified = recordingFile.lastModified;
                        if (lastModified.compareTo(earliest) >= 0
                                && lastModified.compareTo(latest) <= 0) {
                            Duration fileDuration = recordingFile.duration;
                            if (fileDuration != null) {
                                // When the file's length is known, it must be within the larger of
                                // minDurationTolerance and a quarter of the talk time. Example: a
                                // 120 s call allows 30 s if the minimum is smaller, so a 100 s
                                // file passes and an 80 s file fails. An unknown length skips this
                                // check.
                                Duration callDuration = callSession.talkDuration;
                                Duration quarter = callDuration.dividedBy(4L);
                                Intrinsics.checkNotNullExpressionValue(quarter, "dividedBy(...)");
                                Duration tolerance = (Duration) RecordingMapper.coerceAtLeast(RecordingMatcher.minDurationTolerance, quarter);
                                if (fileDuration.minus(callDuration).abs().compareTo(tolerance) > 0) {
                                    return null;
                                }
                            }
                            // Without a name time, a SAME number gives NUMBER evidence and UNKNOWN
                            // gives TIME_ONLY.
                            return new ScoredCandidate(recordingFile, comparison == same ? Evidence.NUMBER : Evidence.TIME_ONLY, comparison == same);
                        }
                    }
                    // Reached when the number is DIFFERENT or the modification time is outside its
                    // window.
                    return null;
                }
        }
    }
}
