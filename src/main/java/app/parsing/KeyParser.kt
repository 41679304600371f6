package app.parsing

import app.keys.KeyFormat
import app.keys.ParseResult

/** The sign-in screen's name for [parsing.KeyParser]. */
object KeyParser {
    @JvmStatic
    fun parse(text: String, format: KeyFormat): ParseResult = parsing.KeyParser.parse(text, format)
}
