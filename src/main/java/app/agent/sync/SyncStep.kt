package app.agent.sync

/** Шаг синхронизации, который можно продолжить после приостановки. */
interface SyncStep {
    suspend fun run(input: Any?): Any?
}
