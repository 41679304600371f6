package app.session;

/**
 * Declaration order fixes each value's ordinal; reordering changes ordinal().
 */
public enum RegisterOutcome {
	SUCCESSFUL,
	REREGISTER,
	CANCELLED,
	ALREADY_SELECTED
}
