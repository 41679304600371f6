package app.push2

import messages.PushRules

/** Runs one push check; a test id that a ping could not carry fails the check at once. */
object PushProbe {
    suspend fun run(block: suspend () -> PushResult, testId: String?): PushResult {
        val checked = testId != null && PushRules.TEST_ID_PATTERN.matches(testId)
        if (!checked) return StandardResult.FAILED
        return block()
    }
}
