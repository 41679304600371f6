package call.recording

/** Семейство прошивки телефона: от него зависят папки записей звонков и шаги настройки фона. */
enum class PhoneFamily { XIAOMI, SAMSUNG, HUAWEI, OPPO, VIVO, OTHER }
