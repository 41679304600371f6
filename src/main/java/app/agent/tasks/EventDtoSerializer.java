package app.agent.tasks;

import p6.B_2;
import p6.I_2;
import p6.N_2;
import p6.c0_2;
import p6.o0_2;
import Q5.i_2;

/** Serializer for the {@link EventDto} */
public final class EventDtoSerializer implements B_2 {
	public static final EventDtoSerializer INSTANCE;
	private static final n6.g descriptor;
	static {
		EventDtoSerializer instance = new EventDtoSerializer();
		INSTANCE = instance;
		// The 9 matches the nine fields declared below, and each field's index is its position in
		// that list; a, b and c all depend on that order.
		c0_2 classDescriptor = new c0_2("io.lormevan.agent.lifecycle.LiveEventWorker.EventDto", instance, 9);
		classDescriptor.m("uuid", false);
		classDescriptor.m("type", false);
		classDescriptor.m("at", false);
		classDescriptor.m("number", false);
		classDescriptor.m("direction", false);
		// The last four fields are declared with true. They are the four that the EventDto mask
		// constructor lets be absent.
		classDescriptor.m("simSlot", true);
		classDescriptor.m("simLabel", true);
		classDescriptor.m("simOperator", true);
		classDescriptor.m("raw", true);
		descriptor = classDescriptor;
	}
	@Override
	public final Object a(o6.b_2 decoder) {
		n6.g desc = descriptor;
		o6.a_2 input = decoder.t(desc);
		boolean reading = true;
		// Bit n is set when field n is read. Bits 0 to 4 (mask 31) must all be set, or the
		// EventDto constructor rejects the input.
		int mask = 0;
		Object uuid = null;
		Object simSlot = null;
		Object raw = null;
		Object type = null;
		Object number = null;
		Object direction = null;
		Object simLabel = null;
		Object simOperator = null;
		long at = 0L;
		while (reading) {
			int index = input.l(desc);
			switch (index) {
				case -1:
					reading = false;
					break;
				case 0:
					uuid = input.r(desc, 0);
					mask |= 1;
					break;
				case 1:
					type = input.r(desc, 1);
					mask |= 2;
					break;
				case 2:
					at = input.a(desc, 2);
					mask |= 4;
					break;
				case 3:
					number = input.r(desc, 3);
					mask |= 8;
					break;
				case 4:
					direction = input.r(desc, 4);
					mask |= 16;
					break;
				case 5:
					simSlot = input.y(desc, 5, I_2.a, simSlot);
					mask |= 32;
					break;
				case 6:
					simLabel = input.y(desc, 6, o0_2.a, simLabel);
					mask |= 64;
					break;
				case 7:
					simOperator = input.y(desc, 7, o0_2.a, simOperator);
					mask |= 128;
					break;
				case 8:
					raw = input.r(desc, 8);
					mask |= 256;
					break;
				default:
					// An index outside 0 to 8 throws rather than being skipped.
					throw new l6.i_2(index);
			}
		}
		input.g(desc);
		return new EventDto(mask, (String) uuid, (String) type, at, (String) number, (String) direction, (Integer) simSlot, (String) simLabel, (String) simOperator, (String) raw);
	}
	@Override
	public final l6.a_2[] b() {
		o0_2 stringSerializer = o0_2.a;
		// The order must match field indexes 0 to 8: index 2 is the long, and 5 to 7 are the
		// nullable ones.
		return new l6.a_2[]{stringSerializer, stringSerializer, N_2.a, stringSerializer, stringSerializer, C.e_2.u(I_2.a), C.e_2.u(stringSerializer), C.e_2.u(stringSerializer), stringSerializer};
	}
	@Override
	public final void c(B6.l_2 encoder, Object value) {
		EventDto dto = (EventDto) value;
		i_2.f(dto, "value");
		n6.g desc = descriptor;
		B6.l_2 output = encoder.g(desc);
		output.H(desc, 0, dto.uuid);
		output.H(desc, 1, dto.type);
		output.A(desc, 2, dto.at);
		output.H(desc, 3, dto.number);
		output.H(desc, 4, dto.direction);
		boolean encodeSimSlot = output.e0(desc);
		Integer simSlot = dto.simSlot;
		// A null optional field is left out unless e0 returns true, and a decoder then restores it
		// to null.
		if (encodeSimSlot || simSlot != null) {
			output.C(desc, 5, I_2.a, simSlot);
		}
		boolean encodeSimLabel = output.e0(desc);
		String simLabel = dto.simLabel;
		if (encodeSimLabel || simLabel != null) {
			output.C(desc, 6, o0_2.a, simLabel);
		}
		boolean encodeSimOperator = output.e0(desc);
		String simOperator = dto.simOperator;
		if (encodeSimOperator || simOperator != null) {
			output.C(desc, 7, o0_2.a, simOperator);
		}
		boolean encodeRaw = output.e0(desc);
		String raw = dto.raw;
		// raw is left out when it matches "", the same value the mask constructor fills in when
		// raw is absent, so a round trip keeps it.
		if (encodeRaw || !i_2.a(raw, "")) {
			output.H(desc, 8, raw);
		}
		output.J(desc);
	}
	@Override
	public final n6.g d() {
		return descriptor;
	}
}
