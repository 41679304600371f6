/*
 * Turns text into a KeyResult. A valid input gives a ValidKey with the server address, the
 * upper-cased code and the trimmed input; anything else gives an InvalidKey with a HealthCode.
 * Bare codes and links without a server fall back to DefaultServer.address, and fail with
 * KEY_NO_DEFAULT_SERVER when it is null.
 */
package parsing

import app.agent.HealthCode
import app.keys.KeyFormat
import java.net.URI
import java.net.URLDecoder
import java.util.Locale
import pairing.InvalidKey
import pairing.KeyResult
import pairing.PairingKey
import pairing.ValidKey

/**
 * Reads a pairing key. Two forms:
 * - a connection code alone, e.g. "ABCD-2345", for the default server (`DefaultServer.address`);
 * - a link `callagent://connect?server=<address>&code=<code>[&v=<version>]` (URL-encoded values);
 *   without `server` it too goes to the default server.
 */
object KeyParser {
    private val CODE = Regex("[A-Z0-9]+(-[A-Z0-9]+)*")

    fun parse(text: String, format: KeyFormat): KeyResult {
        val raw = text.trim()
        val isLink = raw.contains("://") || raw.startsWith(format.scheme, ignoreCase = true)
        if (!isLink) {
            val code = raw.uppercase(Locale.ROOT)
            if (!isCode(code)) return InvalidKey(HealthCode.KEY_INVALID)
            val server = DefaultServer.address ?: return InvalidKey(HealthCode.KEY_NO_DEFAULT_SERVER)
            return ValidKey(PairingKey(server, code, raw))
        }
        if (!raw.startsWith(format.scheme + ":", ignoreCase = true)) return InvalidKey(HealthCode.LINK_INVALID)
        // The query after '?' is split on '&'. A pair without '=' gets an empty value, and a
        // repeated key keeps its last value.
        val params = raw.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.associate {
            decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
        }
        // An absent v means version 1, and a non-number returns LINK_INVALID from parse. For
        // example, v=2 against format version 1 gives KEY_NEWER_VERSION.
        val version = params["v"]?.let { it.toIntOrNull() ?: return InvalidKey(HealthCode.LINK_INVALID) } ?: 1
        if (version > format.version) return InvalidKey(HealthCode.KEY_NEWER_VERSION)
        val code = params["code"]?.uppercase(Locale.ROOT)
        if (code == null || !isCode(code)) return InvalidKey(HealthCode.LINK_INVALID)
        val server = params["server"]
        if (server != null && !isServer(server)) return InvalidKey(HealthCode.LINK_INVALID)
        val address = server ?: DefaultServer.address ?: return InvalidKey(HealthCode.KEY_NO_DEFAULT_SERVER)
        return ValidKey(PairingKey(address, code, raw))
    }

    /**
     * Checks the length 4 to 64 first, then requires dash-separated groups of A-Z and 0-9.
     * "ABCD-2345" passes, while "AB--CD" and "-ABCD" fail.
     */
    private fun isCode(code: String) = code.length in 4..64 && CODE.matches(code)

    private fun isServer(address: String): Boolean {
        val uri = runCatching { URI(address) }.getOrNull() ?: return false
        return (uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrEmpty()
    }

    // A malformed escape gives null, so the link does not parse.
    private fun decode(part: String): String? = runCatching { URLDecoder.decode(part, "UTF-8") }.getOrNull()
}
