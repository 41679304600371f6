package app.ranges;

import G3.b_2;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Chars from first to last with step always 1; iteration is empty when first is after last.
 */
public abstract class CharProgression implements Iterable, KMappedMarker {
	public final char first;
	public final char last;
	public final int step;

	public CharProgression(char first, char last) {
		this.first = first;
		this.last = (char) b_2.B(first, last, 1);
		this.step = 1;
	}

	@Override
	public final Iterator iterator() {
		return new CharProgressionIterator(this.first, this.last, this.step);
	}
}
