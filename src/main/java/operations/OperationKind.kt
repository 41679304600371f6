package operations

/** Which exchange with the server a result belongs to; HttpResults reads the error codes by it. */
enum class OperationKind {
    CONNECT,
    DISCONNECT,
    SUMMARY,
    EVENT,
    RECORDING,
    HEALTH,
    PUSH_TOKEN,
    PING,
    LOGS,
}
