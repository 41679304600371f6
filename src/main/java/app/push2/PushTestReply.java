/*
 * The seven codes a server can return for a test-push request, from SENT to UNAVAILABLE.
 */
package app.push2;

public enum PushTestReply { SENT, NO_TOKEN, TOKEN_INVALID, NOT_CONFIGURED, FCM_FAILED, TOO_OFTEN, UNAVAILABLE }
