package app.ranges;

import Q5.i_2;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class CharProgressionIterator implements Iterator, KMappedMarker {
	public boolean hasNextValue;
	public final int finalValue;
	public int nextValue;
	public final int step;

	public CharProgressionIterator(char first, char last, int step) {
		this.step = step;
		this.finalValue = last;
		boolean hasNext = true;
		// If first is already past last in the step's direction, the iterator starts empty and
		// nextValue holds last.
		if (step > 0 ? i_2.g(first, last) > 0 : i_2.g(first, last) < 0) {
			hasNext = false;
		}

		this.hasNextValue = hasNext;
		char start;
		if (hasNext) {
			start = first;
		} else {
			start = last;
		}

		this.nextValue = start;
	}

	@Override
	public final boolean hasNext() {
		return this.hasNextValue;
	}

	@Override
	public final Object next() {
		int value = this.nextValue;
		// Reaching finalValue ends iteration instead of stepping past it. Example: 'a' to 'c'
		// yields a, b, c, and one more call throws.
		if (value == this.finalValue) {
			if (this.hasNextValue) {
				this.hasNextValue = false;
			} else {
				throw new NoSuchElementException();
			}
		} else {
			this.nextValue = this.step + value;
		}

		return (char) value;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
