package app.ranges;

import D5.C_2;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends C_2 {
	public boolean hasNextValue;
	public final int finalValue;
	public int nextValue;
	public final int step;

	public IntProgressionIterator(int first, int last, int step) {
		this.step = step;
		this.finalValue = last;
		boolean hasNext = true;
		// Empty when the step points away from last. Example: first 1, last 0, step 1 yields
		// nothing.
		if (step > 0 ? first > last : first < last) {
			hasNext = false;
		}

		this.hasNextValue = hasNext;
		int start;
		if (hasNext) {
			start = first;
		} else {
			start = last;
		}

		this.nextValue = start;
	}

	@Override
	public final int a() {
		int value = this.nextValue;
		// Reaching finalValue ends iteration without stepping past it. Example: 0 to 6 with step 3
		// yields 0, 3, 6.
		if (value == this.finalValue) {
			if (this.hasNextValue) {
				this.hasNextValue = false;
			} else {
				throw new NoSuchElementException();
			}
		} else {
			this.nextValue = this.step + value;
		}

		return value;
	}

	@Override
	public final boolean hasNext() {
		return this.hasNextValue;
	}
}
