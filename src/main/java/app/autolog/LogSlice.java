/*
 * Immutable result of LogSlicer.sliceTail. It holds the joined text of the kept lines, the first
 * and last timestamps among them, how many lines were kept, and whether older lines were dropped.
 * equals and hashCode cover all five fields.
 */
package app.autolog;

import format.BuilderFormat;

import hashing.HashCodes;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;

public final class LogSlice {
    public final String text;
    /**
     * from and to are null when no kept line carries a time, which includes an empty slice.
     */
    public final Instant from;
    public final Instant to;
    public final int lines;
    /**
     * True when sliceTail stopped before reaching the first input line.
     */
    public final boolean cutToTail;

    public LogSlice(String text, Instant from, Instant to, int lines, boolean cutToTail) {
        this.text = text;
        this.from = from;
        this.to = to;
        this.lines = lines;
        this.cutToTail = cutToTail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogSlice)) {
            return false;
        }
        LogSlice slice = (LogSlice) other;
        if (!Intrinsics.areEqual(text, slice.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(from, slice.from)) {
            return false;
        }
        if (!Intrinsics.areEqual(to, slice.to)) {
            return false;
        }
        if (lines != slice.lines) {
            return false;
        }
        return cutToTail == slice.cutToTail;
    }

    @Override
    public final int hashCode() {
        // text is hashed without a null check, so it must not be null; the nullable instants hash
        // as 0 when absent.
        int result = text.hashCode() * 31;
        result = (result + (from == null ? 0 : from.hashCode())) * 31;
        result = (result + (to != null ? to.hashCode() : 0)) * 31;
        result = HashCodes.combine(lines, result, 31);
        return Boolean.hashCode(cutToTail) + result;
    }

    @Override
    public final String toString() {
        return BuilderFormat.appendAndBuild(new StringBuilder("LogSlice(text=").append(text).append(", from=")
                .append(from).append(", to=").append(to).append(", lines=").append(lines)
                .append(", cutToTail="), cutToTail, ')');
    }
}
