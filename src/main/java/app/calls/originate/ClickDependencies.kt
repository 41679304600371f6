package app.calls.originate

import android.Manifest
import app.dialer.PushStatus
import app.monitor.PermissionChecker
import app.push.TokenSource
import app.settings.SettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** What click-to-call rests on: Google's push services, the permission to place calls, and the push token at the server. */
class ClickDependencies(
    private val tokenSource: TokenSource,
    private val permissions: PermissionChecker,
    settings: SettingsStore
) {
    @JvmField
    val connection = PushConnection(settings)

    /** Click-to-call's state, given whether the push token reached the server. */
    fun pushStatus(tokenSent: Boolean): PushStatus = when {
        !tokenSource.isPlayServicesAvailable() -> PushStatus.NO_GOOGLE
        !permissions.isGranted(Manifest.permission.CALL_PHONE) -> PushStatus.NO_PERMISSION
        !tokenSent -> PushStatus.TOKEN_NOT_SENT
        else -> PushStatus.READY
    }
}

/** The push connection: whether the push token reached the server (the flag the token upload sets). */
class PushConnection(settings: SettingsStore) {
    @JvmField
    val status: Flow<Boolean> = settings.dispatcher.data
        .map { it[SettingsStore.PUSH_TOKEN_SENT_KEY] as Boolean? == true }
        .distinctUntilChanged()
}
