/*
 * Which way a call goes; CallEvent accepts ANSWER events only for INCOMING.
 */
package app.agent;

public enum CallDirection {
    INCOMING,
    OUTGOING,
    ;
}
