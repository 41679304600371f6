package app.monitor;

/** Экран настроек прошивки, который открыть: автозапуск или ограничения фона (скрытые приложения, питание). */
public enum SettingItem {
    AUTOSTART,
    BACKGROUND
}
