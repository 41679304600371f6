package messages

/** A data push as the messaging service reads it; every one is logged as one line. */
interface PushMessage {
    fun toLine(): String
}

/** The test push the server sends for a push check; [testId] names the check it answers. */
class PingMessage(@JvmField val sentAt: String?, @JvmField val testId: String?) : PushMessage {
    override fun toLine() = "push ping: проверка ${testId ?: "-"}, отправлен ${sentAt ?: "-"}"
}

/** Click-to-call: dial [to] for the PBX call [callId], on SIM [slot] when given. */
class OriginateMessage(@JvmField val to: String?, @JvmField val callId: String?, @JvmField val slot: String?) : PushMessage {
    // The number is private: only the call id's last four characters reach the log.
    override fun toLine() = "push originate: звонок ${callId?.let { "…${it.takeLast(4)}" } ?: "-"}, слот ${slot ?: "-"}"
}

/** A push of a type the agent does not act on. */
class TypedMessage(@JvmField val name: String, @JvmField val sentAt: String?) : PushMessage {
    override fun toLine() = "push $name, отправлен ${sentAt ?: "-"}"
}

object MessageKinds {
    /** A push without a usable type. */
    @JvmField
    val UNKNOWN: PushMessage = object : PushMessage {
        override fun toLine() = "push без типа"
    }
}

/** What the messaging service accepts from a push's fields. */
object PushRules {
    /** A test id: 1 to 64 ASCII letters, digits, underscores or hyphens (as app.push2.TagPattern). */
    @JvmField
    val TEST_ID_PATTERN = Regex("[A-Za-z0-9_-]{1,64}")

    /** The characters a type name keeps. */
    @JvmField
    val TYPE_CHARS: Set<Char> = (('a'..'z') + ('A'..'Z') + ('0'..'9') + '_' + '-').toSet()
}
