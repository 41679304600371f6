/* Stand-in: kotlinx.serialization.descriptors.SerialDescriptor under its minified name; it extends the real type. */
package n6;

import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public interface g extends SerialDescriptor {
    /** getElementName */
    default String a(int index) {
        return getElementName(index);
    }

    /** getElementAnnotations */
    default List g(int index) {
        return getElementAnnotations(index);
    }

    /** getKind */
    default SerialKind i() {
        return getKind();
    }

    /** getElementsCount */
    default int l() {
        return getElementsCount();
    }
}
