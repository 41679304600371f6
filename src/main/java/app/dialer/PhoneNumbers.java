/*
 * Shared phone pattern: an optional plus, then 5 to 15 digits.
 */
package app.dialer;

import kotlin.text.Regex;

public abstract class PhoneNumbers {
    public static final Regex phonePattern = new Regex("\\+?[0-9]{5,15}");
}
