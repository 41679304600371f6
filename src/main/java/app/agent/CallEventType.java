/*
 * The kinds of call event; ANSWER is only valid with an incoming direction.
 */
package app.agent;

public enum CallEventType {
    START,
    ANSWER,
    END,
    ;
}
