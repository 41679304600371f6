package app.agent.tasks;

import A.h_2;
import e0.M_2;
import p6.a0_2;
import Q5.i_2;

/** Serializable event record; the last four fields are optional when decoding. */
@l6.e_2
public final class EventDto {
	public final String uuid;
	public final String type;
	public final long at;
	public final String number;
	public final String direction;
	public final Integer simSlot;
	public final String simLabel;
	public final String simOperator;
	public final String raw;
	public static final EventDtoCompanion Companion = new EventDtoCompanion();

	/**
	 * simSlot, simLabel and simOperator are taken as given and may be null; the other object
	 * fields go through i_2.f first.
	 */
	public EventDto(String uuid, String type, long at, String number, String direction, Integer simSlot, String simLabel, String simOperator, String raw) {
		i_2.f(uuid, "uuid");
		i_2.f(type, "type");
		i_2.f(number, "number");
		i_2.f(direction, "direction");
		i_2.f(raw, "raw");
		this.uuid = uuid;
		this.type = type;
		this.at = at;
		this.number = number;
		this.direction = direction;
		this.simSlot = simSlot;
		this.simLabel = simLabel;
		this.simOperator = simOperator;
		this.raw = raw;
	}

	/** Used by the serializer; {@code mask} flags which fields were present. */
	public EventDto(int mask, String uuid, String type, long at, String number, String direction, Integer simSlot, String simLabel, String simOperator, String raw) {
		// Bits 0 to 4 (uuid, type, at, number, direction) are required, and if one is clear
		// nothing is assigned. Example: mask 31 passes, but mask 30 (no uuid) does not.
		if (31 != (mask & 31)) {
			a0_2.j(mask, 31, EventDtoSerializer.INSTANCE.d());
			throw null;
		}

		this.uuid = uuid;
		this.type = type;
		this.at = at;
		this.number = number;
		this.direction = direction;
		// A missing optional field gets its default rather than the value passed in, which is null
		// for the first three.
		if ((mask & 32) == 0) {
			this.simSlot = null;
		} else {
			this.simSlot = simSlot;
		}

		if ((mask & 64) == 0) {
			this.simLabel = null;
		} else {
			this.simLabel = simLabel;
		}

		if ((mask & 128) == 0) {
			this.simOperator = null;
		} else {
			this.simOperator = simOperator;
		}

		// A missing raw becomes "", which matches the serializer omitting raw when it is "".
		if ((mask & 256) == 0) {
			this.raw = "";
		} else {
			this.raw = raw;
		}

	}

	/**
	 * Compares all nine fields: at by value, the rest through i_2.a.
	 */
	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof EventDto)) {
			return false;
		} else {
			EventDto other = (EventDto) o;
			if (!i_2.a(this.uuid, other.uuid)) {
				return false;
			} else if (!i_2.a(this.type, other.type)) {
				return false;
			} else if (this.at != other.at) {
				return false;
			} else if (!i_2.a(this.number, other.number)) {
				return false;
			} else if (!i_2.a(this.direction, other.direction)) {
				return false;
			} else if (!i_2.a(this.simSlot, other.simSlot)) {
				return false;
			} else if (!i_2.a(this.simLabel, other.simLabel)) {
				return false;
			} else if (!i_2.a(this.simOperator, other.simOperator)) {
				return false;
			} else {
				return i_2.a(this.raw, other.raw);
			}
		}
	}

	@Override
	public final int hashCode() {
		// Combines the nine fields in declaration order with factor 31, and a null optional field
		// counts as 0. uuid and raw are dereferenced directly, so a null in either throws here.
		int result = this.uuid.hashCode();
		result = M_2.b(result * 31, 31, this.type);
		result = M_2.d(this.at, result, 31);
		result = M_2.b(result, 31, this.number);
		result = M_2.b(result, 31, this.direction);
		Integer slot = this.simSlot;
		int fieldHash;
		if (slot == null) {
			fieldHash = 0;
		} else {
			fieldHash = slot.hashCode();
		}

		result = (result + fieldHash) * 31;
		String text = this.simLabel;
		if (text == null) {
			fieldHash = 0;
		} else {
			fieldHash = text.hashCode();
		}

		result = (result + fieldHash) * 31;
		text = this.simOperator;
		fieldHash = 0;
		if (text != null) {
			fieldHash = text.hashCode();
		}

		return (result + fieldHash) * 31 + this.raw.hashCode();
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("EventDto(uuid=");
		sb.append(this.uuid);
		sb.append(", type=");
		sb.append(this.type);
		sb.append(", at=");
		sb.append(this.at);
		sb.append(", number=");
		sb.append(this.number);
		sb.append(", direction=");
		sb.append(this.direction);
		sb.append(", simSlot=");
		sb.append(this.simSlot);
		sb.append(", simLabel=");
		sb.append(this.simLabel);
		sb.append(", simOperator=");
		sb.append(this.simOperator);
		sb.append(", raw=");
		return h_2.h(sb, this.raw, ")");
	}
}
