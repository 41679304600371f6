/*
 * Checks KeyParser.parse with PairingKey.format. A link names both the server and the code. A bare
 * code falls back to DefaultServer.address. Malformed input gives InvalidKey with a health code.
 * DefaultServer.address is global, so it is reset to null after each test.
 */
package parsing

import app.agent.HealthCode
import app.format.KeyFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import pairing.InvalidKey
import pairing.PairingKey
import pairing.ValidKey
import pbx.PbxServer

class KeyParserTest {
    @After
    fun clearDefaultServer() {
        DefaultServer.address = null
    }

    private fun parse(text: String) = KeyParser.parse(text, PairingKey.format)

    @Test
    fun aLinkToACodeTheServerIssuedNamesTheServerAndTheCode() {
        PbxServer().start().use { server ->
            val code = server.issueCode()
            // A link built from a code the running server issued parses back to that server's
            // address and that code.
            val key = (parse(KeyFormatter.link(server.address, code)) as ValidKey).key
            assertEquals(server.address to code, key.address to key.token)
        }
    }

    @Test
    fun aCodeAloneGoesToTheDefaultServerAndNeedsOne() {
        DefaultServer.address = null
        assertEquals(InvalidKey(HealthCode.KEY_NO_DEFAULT_SERVER), parse("ABCD-2345"))
        DefaultServer.address = "https://pbx.example/api"
        assertEquals(PairingKey("https://pbx.example/api", "ABCD-2345", "ABCD-2345"), (parse("ABCD-2345") as ValidKey).key)
        // A callagent link with no server parameter uses the default server, and its lowercase
        // code comes back uppercase.
        assertEquals("ABCD-2345", (parse("callagent://connect?code=abcd-2345") as ValidKey).key.token)
    }

    @Test
    fun malformedKeysGiveTheirCodes() {
        val server = "server=http%3A%2F%2F127.0.0.1%3A8080"
        // An underscore in place of the hyphen gives KEY_INVALID.
        assertEquals(InvalidKey(HealthCode.KEY_INVALID), parse("ABCD_2345"))
        // An https link gives LINK_INVALID.
        assertEquals(InvalidKey(HealthCode.LINK_INVALID), parse("https://pbx.example/connect?code=ABCD-2345"))
        // A callagent link with a server but no code gives LINK_INVALID.
        assertEquals(InvalidKey(HealthCode.LINK_INVALID), parse("callagent://connect?$server"))
        // A callagent link whose server is an ftp address gives LINK_INVALID.
        assertEquals(InvalidKey(HealthCode.LINK_INVALID), parse("callagent://connect?server=ftp%3A%2F%2Fx&code=ABCD-2345"))
        // A complete link marked v=2 gives KEY_NEWER_VERSION.
        assertEquals(InvalidKey(HealthCode.KEY_NEWER_VERSION), parse("callagent://connect?v=2&$server&code=ABCD-2345"))
    }
}
