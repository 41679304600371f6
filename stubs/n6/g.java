/* Stand-in: kotlinx.serialization.descriptors.SerialDescriptor under its minified name; it extends the real type. */
package n6;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface g extends SerialDescriptor {
}
