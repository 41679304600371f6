/*
 * Lists the two sources a Candidate can record.
 */
package app.dialer;

public enum CandidateSource {
    COMMAND,
    WORK_SIM;

    CandidateSource() {
    }
}
