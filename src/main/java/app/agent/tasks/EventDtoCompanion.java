package app.agent.tasks;

import l6.a_2;

public final class EventDtoCompanion {
	/**
	 * Returns the shared EventDtoSerializer.INSTANCE; no new serializer is made per call.
	 */
	public final a_2 serializer() {
		return EventDtoSerializer.INSTANCE;
	}
}
