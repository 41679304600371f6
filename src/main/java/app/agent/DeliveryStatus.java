/*
 * Delivery state of a call session; CallSession ties SENT to a sentAt and FAILED to a
 * deliveryError.
 */
package app.agent;

public enum DeliveryStatus {
    PENDING,
    SENT,
    FAILED,
    ;
}
