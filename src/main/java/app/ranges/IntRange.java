package app.ranges;

public final class IntRange extends IntProgression {
	/**
	 * first 1 and last 0 make this range empty.
	 */
	public static final IntRange EMPTY = new IntRange(1, 0, 1);

	public IntRange(int first, int last, int step) {
		super(first, last, step);
	}

	@Override
	public final boolean equals(Object o) {
		if (o instanceof IntRange) {
			// Two empty ranges are equal whatever their bounds; otherwise first and last must
			// match, and step is not compared.
			if (!this.isEmpty() || !((IntRange) o).isEmpty()) {
				if (this.first != ((IntRange) o).first) {
					return false;
				}

				if (this.last != ((IntRange) o).last) {
					return false;
				}

				return true;
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		if (this.isEmpty()) {
			return -1;
		} else {
			int hash = this.first;
			// Example: 2..5 hashes to 2*31+5 = 67, and every empty range hashes to -1.
			hash = this.last + hash * 31;
			return hash;
		}
	}

	@Override
	public final boolean isEmpty() {
		if (this.first > this.last) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final String toString() {
		return this.first + ".." + this.last;
	}
}
