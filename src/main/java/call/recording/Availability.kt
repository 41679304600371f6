package call.recording

/** Можно ли ждать на этом телефоне файлы записей звонков. */
enum class Availability { NOT_AVAILABLE, UNKNOWN, EXPECTED }
