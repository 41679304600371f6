/*
 * Holds the fixed demo data as static constants: a profile, the work SIM slot, two SIM
 * descriptions and call lists. Each call gives its day as a count of days before today and its
 * time as a local clock string. In every list, a call with a zero duration has no recording
 * (NONE).
 */
package app.calls;

import app.agent.AgentProfile;
import app.agent.CallDirection;
import app.agent.RecordingStatus;
import app.agent.SimInfo;
import app.agent.SimSlot;

import java.util.List;

/** The demo data: the profile, the SIMs and the calls of each scenario. */
public final class SampleData {
    public static final AgentProfile profile = new AgentProfile("Анна Смирнова", "anna@example.com", "+79990000003",
            "demo.example.com", "ООО «Пример»");
    /** The work SIM. */
    public static final SimSlot sim = SimSlot.SIM_1;
    /**
     * The first argument, 0 here and 1 in secondSim, tells the two SIM descriptions apart.
     */
    public static final SimInfo defaultSim = new SimInfo(0, "МТС", "МТС");
    public static final SimInfo secondSim = new SimInfo(1, "life:) BY 1000002", "A1 BY - Orange");

    /** Today's calls. */
    public static final List<CallRecord> currentRecords = List.of(
            new CallRecord("+79991234567", CallDirection.INCOMING, 0, "09:15", 184, RecordingStatus.UPLOADED, false, false, null),
            new CallRecord("+79997654321", CallDirection.OUTGOING, 0, "10:40", 62, RecordingStatus.EXPECTED, true, false, null),
            new CallRecord("+79995550011", CallDirection.INCOMING, 0, "11:05", 0, RecordingStatus.NONE, true, false, null));

    /**
     * Two more calls beyond today's three. One is from today on the second SIM, with an attached
     * recording. The other is from a day back, shown without a SIM and with its recording not
     * found.
     */
    public static final List<CallRecord> extraRecords = List.of(
            new CallRecord("+375291112233", CallDirection.OUTGOING, 0, "12:30", 95, RecordingStatus.ATTACHED, false, false, secondSim),
            new CallRecord("+79993334455", CallDirection.INCOMING, 1, "17:20", 41, RecordingStatus.NOT_FOUND, false, true, null));

    /** Calls of the last days, none of today. */
    public static final List<CallRecord> olderRecords = List.of(
            new CallRecord("+79991234567", CallDirection.OUTGOING, 2, "15:45", 230, RecordingStatus.UPLOADED, false, false, null),
            new CallRecord("+79998887766", CallDirection.INCOMING, 3, "09:05", 0, RecordingStatus.NONE, false, false, null));

    /** Appended in every scenario. */
    public static final List<CallRecord> commonRecords = List.of(
            new CallRecord("+79990001122", CallDirection.INCOMING, 1, "14:05", 73, RecordingStatus.UPLOADED, false, false, null));

    /**
     * The private constructor prevents instances; only the static fields are used.
     */
    private SampleData() {
    }
}
