/*
 * Kinds of problem that recordTrouble can store on an AutoLogState.
 */
package app.autolog;

public enum TroubleKind {
    CRASH,
    DELIVERY_REJECTED,
    HEALTH_PROBLEM
}
