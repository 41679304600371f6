/*
 * Keeps a ClickLedger as a single JSON string under the "click_ledger" key of a Preferences
 * DataStore. Reads decode the current snapshot and fall back to an empty ledger. runEdit decodes,
 * runs the caller's block and re-encodes, all within one DataStore edit. Instants are stored as
 * epoch milliseconds.
 */
package app.calls.originate

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.dialer.ClickLedger
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

class ClickLedgerStore(
    private val prefs: DataStore<Preferences>,
) {
    /**
     * ignoreUnknownKeys lets stored JSON that has extra fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Returns the callId linked to the given session uuid, or null when there is no link.
     */
    suspend fun readSessionValue(sessionUuid: String): String? =
        loadSession().links[sessionUuid]?.callId

    suspend fun loadSession(): ClickLedger = decodeSession(
        prefs
            .data
            .first()[clickLedgerKey]
    )

    /**
     * A null string or any decode failure gives an empty ledger. That empty ledger replaces the
     * stored value the next time runEdit writes.
     */
    fun decodeSession(raw: String?): ClickLedger = raw
        ?.let { runCatching { json.decodeFromString(LedgerDto.serializer(), it).toModel() }.getOrNull() }
        ?: ClickLedger(emptyMap(), null, emptyList(), emptyMap())

    /**
     * If the block returns Pair(ledger, value), the ledger is saved and value is returned. Any
     * other result is returned as it is, with nothing written. A Pair whose first element is not a
     * ClickLedger is not written either.
     */
    suspend fun runEdit(block: ClickLedger.() -> Any?): Any? {
        var result: Any? = null
        prefs.edit { preferences ->
            val out = decodeSession(preferences[clickLedgerKey]).block()
            // The block gives back (new ledger, result): the ledger is written, the result passed back.
            val (ledger, value) = when (out) {
                is Pair<*, *> -> out.first to out.second
                else -> null to out
            }
            if (ledger is ClickLedger) preferences[clickLedgerKey] = encodeSession(ledger)
            result = value
        }
        return result
    }

    fun encodeSession(ledger: ClickLedger): String = json.encodeToString(
        LedgerDto.serializer(),
        LedgerDto(
            ledger.executed.mapValues { it.value.toEpochMilli() },
            ledger.lastDialAt?.toEpochMilli(),
            ledger.placed.map { PlacedDto(it.callId, it.number, it.placedAt.toEpochMilli()) },
            ledger.links.mapValues { LinkDto(it.value.callId, it.value.at.toEpochMilli()) },
        ),
    )

    companion object {
        private val clickLedgerKey = stringPreferencesKey("click_ledger")
    }
}
