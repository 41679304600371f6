/*
 * Splits input.text into the ranges between successive matches found by input.nextMatch, starting
 * at startIndex clamped into the text, and ends with the tail after the last match. hasNext and
 * next share one lookahead: nextState -1 means not yet computed, 1 means nextItem is ready, and 0
 * means exhausted.
 */
package app.text

import java.util.NoSuchElementException

/** Итератор диапазонов между совпадениями. */
class MatchIterator(private val input: MatchInput) : Iterator<IntRange> {
    private var nextState: Int = -1
    private var nextStart: Int = 0
    private var nextSearch: Int = 0
    private var nextItem: IntRange? = null
    private var counter: Int = 0

    init {
        nextSearch = input.startIndex.coerceIn(0, input.text.length)
        nextStart = nextSearch
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) { calcNext(); }
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) { calcNext(); }
        if (nextState == 0) { throw NoSuchElementException() }
        val result = nextItem as IntRange
        nextItem = null
        nextState = -1
        return result
    }

    private fun calcNext() {
        if (nextStart < 0) {
            nextState = 0
            nextItem = null
        } else {
            // With limit 3 the third range is the whole remaining text; a limit of zero or less
            // means no cap.
            if (input.limit > 0 && ++counter >= input.limit || nextStart > input.text.length) {
                nextItem = nextSearch..input.text.lastIndex
                nextStart = -1
            } else {
                val match = input.nextMatch(input.text, nextStart)
                if (match == null) {
                    nextItem = nextSearch..input.text.lastIndex
                    nextStart = -1
                } else {
                    val index = match.first
                    val length = match.second
                    // For "a,b" with a match (1, 1) this gives 0..0, and if no further match
                    // follows, the tail 2..2 comes next.
                    nextItem = nextSearch until index
                    nextSearch = index + length
                    // Пустое совпадение: следующий поиск сдвигается на один символ.
                    nextStart = nextSearch + if (length == 0) 1 else 0
                }
            }
            nextState = 1
        }
    }
}
