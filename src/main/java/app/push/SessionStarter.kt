package app.push

class SessionStarter(private val session: CallLogRecord) {

    /**
     * Suspends until the session's response is awaited.
     */
    suspend operator fun invoke() = session.response.await()
}
