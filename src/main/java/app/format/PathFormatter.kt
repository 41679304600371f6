package app.format

/** Addresses and paths as the settings show them. */
object PathFormatter {
    /** The server's address without its scheme and trailing slashes: "https://pbx.example.ru/" shows as "pbx.example.ru". */
    @JvmStatic
    fun formatPath(value: String?): String? = value?.substringAfter("://")?.trimEnd('/')
}
