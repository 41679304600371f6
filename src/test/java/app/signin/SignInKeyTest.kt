/*
 * Tests how SignInViewModel treats a key before any connection, using a FolderSource whose connect
 * throws AssertionError, so a submit that reached the network would not return a normal result.
 * updateKey normalizes the text, and submit decides on a problem state. That state is null for an
 * empty key, InvalidCodeState for a malformed code and ConfirmState for a link naming a server.
 */
package app.signin

import app.agent.HealthCode
import app.recording.ConnectResult
import app.recording.FolderSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The key as the sign-in screen hands it in, before any connection is tried. */
@RunWith(RobolectricTestRunner::class)
class SignInKeyTest {
    private val model = SignInViewModel(object : FolderSource {
        override val connectionState: Flow<Any?> = flowOf(null)
        override val registration: Flow<Any?> = flowOf(null)
        override suspend fun connect(text: String): ConnectResult = throw AssertionError("no connection expected")
        override suspend fun disconnect() = Unit
    })

    /**
     * A getter, so every access rereads uiState and the assertions see the state left by the
     * latest call.
     */
    private val ui get() = model.uiState.value as SignInUiState

    @After
    fun noDefaultServer() {
        // DefaultServer.address is static state, so it is reset after each test to keep it from
        // reaching the next one.
        parsing.DefaultServer.address = null
    }

    @Test
    fun updateKeyDropsWhitespaceAndUpperCasesACodeButNotALink() {
        // Spaces, a newline and a tab are dropped and the letters upper-cased: " abcd -\n2345\t"
        // becomes "ABCD-2345".
        model.updateKey(" abcd -\n2345\t")
        assertEquals("ABCD-2345", ui.key)
        model.updateKey("callagent://connect?server=http%3A%2F%2Fpbx.example&code=abcd")
        assertEquals("callagent://connect?server=http%3A%2F%2Fpbx.example&code=abcd", ui.key)
    }

    @Test
    fun emptyMalformedAndForeignKeysNeverConnect() {
        // Even with a default server set, submitting the empty key leaves problem null.
        parsing.DefaultServer.address = "http://127.0.0.1:9"
        model.submit()
        assertNull(model.problem.value)

        model.updateKey("ab")
        model.submit()
        // The same KEY_INVALID code shows up in two types: InvalidCodeState in problem and
        // FailedCodeProblem in the ui state.
        assertEquals(InvalidCodeState(HealthCode.KEY_INVALID), model.problem.value)
        assertEquals(FailedCodeProblem(HealthCode.KEY_INVALID), ui.problem)

        model.updateKey("callagent://connect?server=http%3A%2F%2Fpbx.example&code=ABCD-2345")
        model.submit()
        // The link's host, pbx.example, is taken from the percent-encoded server parameter and
        // asked about before any connection.
        assertEquals(ConfirmState(ui.key, "pbx.example", false, null), model.problem.value)
        model.cancelConfirm()
        assertNull(model.problem.value)
    }
}
