package app.signin;

/**
 * Enum for the MainTabs.
 */
public enum MainTab {
    /**
     * STATUS is the tab SignInViewModel starts on.
     */
    STATUS,
    CALLS,
    SETTINGS
}
