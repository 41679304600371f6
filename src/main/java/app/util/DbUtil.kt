package app.util

/** Log helpers. */
object DbUtil {
    /** A file name for the log: digit runs that could be a phone number keep only their last two digits. */
    fun mask(name: String): String =
        Regex("\\d{5,}").replace(name) { "*".repeat(it.value.length - 2) + it.value.takeLast(2) }
}
