/*
 * Suspends on the session channel's await and returns what it yields.
 */
package app.push

class SessionStarter(private val session: PushSession) {

    suspend operator fun invoke() = session.channel.await()
}
