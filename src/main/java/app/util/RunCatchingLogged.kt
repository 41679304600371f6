package app.util

import kotlin.coroutines.cancellation.CancellationException

/** Runs [block]; a failure is written to [log] under [label] and gives [fallback]. Cancellation passes through. */
inline fun <T> runCatchingLogged(label: String, fallback: T, log: (String) -> Unit, block: () -> T): T =
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        log("$label: ошибка ${e.javaClass.simpleName}")
        fallback
    }
