package domain

import app.agent.DiagnosticsTrigger
import app.recording.SaveResult
import kotlinx.coroutines.flow.Flow

/** Diagnostics as the screens use them: the report sent on demand and the automatic-diagnostics switch (implemented by DiagnosticsReporter). */
interface UploadSource {
    val autoDiagnostics: Flow<Boolean>

    suspend fun sendReport(reason: DiagnosticsTrigger?, fromPush: Boolean): SaveResult<Any?>

    suspend fun setAutoDiagnostics(enabled: Boolean)
}
