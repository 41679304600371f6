/* Stand-in: kotlin.jvm.internal.markers.KMappedMarker under its minified name. */
package R5;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface a_2 extends KMappedMarker {
}
