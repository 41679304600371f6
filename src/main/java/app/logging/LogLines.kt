package app.logging

/** One log line of the agent's logs: control characters (line breaks from a push or a server) become spaces. */
object LogLines {
    @JvmStatic
    fun format(line: String): String = buildString(line.length) {
        for (char in line) append(if (char.isISOControl()) ' ' else char)
    }.trim()
}
