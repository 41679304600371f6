/* Stand-in: timber.log.Timber.Forest under an invented name (info = i, debug = d, warn/w = w, e = e). */
package app.logging

import timber.log.Timber

object AgentLogger {
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun w(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun e(error: Throwable, message: String, vararg args: Any?) = Timber.e(error, message, *args)
}
