package app.ranges;

public final class ZeroDoubleRange {
	@Override
	public final boolean equals(Object o) {
		boolean result;
		// Every instance equals every other, which fits the constant hashCode and toString.
		if (o instanceof ZeroDoubleRange) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public final int hashCode() {
		return Float.hashCode(0.0F) * 31 + Float.hashCode(0.0F);
	}

	@Override
	public final String toString() {
		return "0.0..0.0";
	}
}
