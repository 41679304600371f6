package app.session;

import A2.a_2;

/**
 * Each marker is created once per class load and shared by all users.
 */
public abstract class StateConstants {

	public static final a_2 REG_MARKER = new a_2("STATE_REG", 1);

	public static final a_2 COMPLETED_MARKER = new a_2("STATE_COMPLETED", 1);

	public static final a_2 CANCELLED_MARKER = new a_2("STATE_CANCELLED", 1);

	public static final a_2 NO_RESULT_MARKER = new a_2("NO_RESULT", 1);

	public static final a_2 PARAM_CLAUSE_MARKER = new a_2("PARAM_CLAUSE_0", 1);

}
