package pairing

import app.agent.HealthCode
import app.keys.KeyFormat
import app.keys.KeyFormats
import app.keys.ParseResult
import app.keys.ParsedKey

/** A parsed pairing key: the server [address] and the connection code ([token]) sent to it. */
data class PairingKey(val address: String, val token: String, @JvmField val raw: String) {
    companion object {
        val format: KeyFormat = KeyFormats.standard
    }
}

sealed interface KeyResult : ParseResult

class ValidKey(val key: PairingKey) : ParsedKey(key), KeyResult

data class InvalidKey(val code: HealthCode) : KeyResult
