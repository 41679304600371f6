package mapping;

/** kotlin.ranges coerceAtLeast, which R8 filed here beside the health check mapping. */
public final class RecordingMapper {
    private RecordingMapper() {
    }

    public static Comparable coerceAtLeast(Comparable minimum, Comparable value) {
        return value.compareTo(minimum) < 0 ? minimum : value;
    }

    /** The texts of a health code (its title and hint), as the status screen shows them. */
    public static checks.CheckOutcome map(app.agent.HealthCode code) {
        return checks.CheckOutcome.forCode(code);
    }
}
