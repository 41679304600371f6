/* Stand-in: kotlin.text's DelimitedRangesSequence (private in the library), read by MatchIterator. */
package app.text

class MatchInput(
    val text: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?,
)
