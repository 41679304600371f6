/*
 * Checks that SignedInCheck, used as the predicate of Flow.first, skips LOADING and accepts
 * SIGNED_OUT once a launched coroutine sets it.
 */
package app.signin

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class SignedInCheckTest {
    @Test
    fun waitsUntilTheStatusIsKnown() = runBlocking {
        val status = MutableStateFlow(SignInStatus.LOADING)
        @Suppress("UNCHECKED_CAST")
        val known = SignedInCheck(2, null) as suspend (SignInStatus) -> Boolean
        launch {
            // first suspends on LOADING before this coroutine runs, and the yield delays the
            // change further.
            yield()
            status.value = SignInStatus.SIGNED_OUT
        }
        assertEquals(SignInStatus.SIGNED_OUT, status.first(known))
    }
}
