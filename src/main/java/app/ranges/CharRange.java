package app.ranges;

import Q5.i_2;

public final class CharRange extends CharProgression {
	static {
		new CharRange('\u0001', '\u0000');
	}

	public CharRange(char first, char last) {
		super(first, last);
	}

	@Override
	public final boolean equals(Object o) {
		if (o instanceof CharRange) {
			char start = this.first;
			char end = this.last;
			if (i_2.g(start, end) > 0) {
				start = ((CharRange) o).first;
				end = ((CharRange) o).last;
				if (i_2.g(start, end) > 0) {
					return true;
				}
			}

			if (this.first == ((CharRange) o).first && this.last == ((CharRange) o).last) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final int hashCode() {
		char start = this.first;
		char end = this.last;
		int hash;
		if (i_2.g(start, end) > 0) {
			hash = -1;
		} else {
			hash = end + start * 31;
		}

		return hash;
	}

	@Override
	public final String toString() {
		return this.first + ".." + this.last;
	}
}
