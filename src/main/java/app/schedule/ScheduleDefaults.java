/*
 * Exposes one shared TimeConverters instance as the default scheduler.
 */
package app.schedule;

import app.otp.TimeConverters;

public abstract class ScheduleDefaults {
    public static final TimeConverters defaultScheduler = new TimeConverters(25);
}
