package drain

/** Что запустило выгрузку: периодическая задача, новый звонок или запись, включение экрана. */
enum class DrainTrigger {
    PERIODIC,
    NEW_ITEM,
    SCREEN_ON,
}
