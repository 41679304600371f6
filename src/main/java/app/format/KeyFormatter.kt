package app.format

import app.keys.KeyFormats
import java.net.URLEncoder

object KeyFormatter {
    /** The pairing link for [code] at the server [address]. */
    @JvmStatic
    fun link(address: String, code: String): String =
        "${KeyFormats.standard.scheme}://connect?server=${URLEncoder.encode(address, "UTF-8")}&code=${URLEncoder.encode(code, "UTF-8")}"

    /** A short label for a key: a long key keeps its start and end around "…". */
    @JvmStatic
    fun shortLabel(raw: String): String = if (raw.length <= 24) raw else raw.take(14) + "…" + raw.takeLast(8)
}
