package app.dialer;

import app.text.RegexPattern;

public abstract class PhoneNumbers {
    /**
     * An optional leading plus followed by 5 to 15 digits.
     */
    public static final RegexPattern phonePattern = new RegexPattern("\\+?[0-9]{5,15}");
}
