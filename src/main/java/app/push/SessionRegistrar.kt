package app.push

import android.util.Log
import app.logging.LogLines.format as formatLogLine
import app.push2.Done
import app.push2.Ignored
import app.push2.PushProbe
import app.push2.StandardResult
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CancellationException
import timber.log.Timber

class SessionRegistrar(private val service: PushService) {

    // Пока идёт проверка, запись о ней доступна как текущая; после проверки сбрасывается.
    suspend operator fun invoke() {
        val record = PushSession(testId = UUID.randomUUID().toString(), startedAt = Instant.now(service.clock))
        service.session = record
        val result = try {
            PushProbe.run({ service.awaitCall(record) }, record.testId)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            StandardResult.FAILED
        } finally {
            // Runs on every exit, including cancellation, so session never stays set after the
            // check.
            service.session = null
        }
        val line = formatLogLine("проверка push: ${result.message}")
        Timber.i(line)
        Log.i("RingbirdPush", line)
        // noCall is read and checkState is written in one step under the service's monitor.
        synchronized(service) {
            // When noCall is set, the result is dropped and Ignored is published instead.
            val state = if (service.noCall) Ignored else Done(result)
            service.checkState.value = state
        }
    }
}
