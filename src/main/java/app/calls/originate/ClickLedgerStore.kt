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
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Null when no link is stored for this session.
     */
    suspend fun readSessionValue(sessionUuid: String): String? =
        loadSession().links[sessionUuid]?.callId

    suspend fun loadSession(): ClickLedger = decodeSession(
        prefs
            .data
            .first()[clickLedgerKey]
    )

    /**
     * Missing or undecodable JSON yields an empty ledger instead of throwing. Unknown fields are
     * ignored.
     */
    fun decodeSession(raw: String?): ClickLedger = raw
        ?.let { runCatching { json.decodeFromString(LedgerDto.serializer(), it).toModel() }.getOrNull() }
        ?: ClickLedger(emptyMap(), null, emptyList(), emptyMap())

    /**
     * The block sees the ledger read inside the DataStore edit transaction, so concurrent runEdit
     * calls run one after another. The block's return value is passed back.
     */
    suspend fun runEdit(block: ClickLedger.() -> Any?): Any? {
        var result: Any? = null
        prefs.edit { preferences ->
            result = decodeSession(preferences[clickLedgerKey]).block()
        }
        return result
    }

    companion object {
        private val clickLedgerKey = stringPreferencesKey("click_ledger")
    }
}
