package app.keys

import pairing.PairingKey

/** What a pairing key may look like: the scheme of its links and the newest key version read. */
class KeyFormat(val scheme: String, val version: Int)

object KeyFormats {
    @JvmField
    val standard = KeyFormat("callagent", 1)

    @JvmField
    val all: Set<KeyFormat> = setOf(standard)
}

/** What parsing a key gives: a parsed key or the code telling why it did not parse. */
interface ParseResult

/** A key that parsed; [value] keeps the text it came from. */
open class ParsedKey(@JvmField val value: PairingKey) : ParseResult
