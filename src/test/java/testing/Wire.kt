package testing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertThrows

/** JSON through a serializer as the Java DTOs hand it out (a raw KSerializer). */
@Suppress("UNCHECKED_CAST")
fun KSerializer<*>.encode(value: Any, json: Json = Json): String = json.encodeToString(this as KSerializer<Any>, value)

fun KSerializer<*>.decode(text: String): Any? = Json.decodeFromString(this, text)

/** The fields the library names when [text] lacks required ones. */
fun KSerializer<*>.missingFields(text: String): List<String> =
    assertThrows(MissingFieldException::class.java) { decode(text) }.missingFields
