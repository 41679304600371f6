/* Stand-in: the kotlin.reflect.KMutableProperty1 of a delegated extension property ($$delegatedProperties) under an invented name; it is the real MutablePropertyReference1Impl. */
package reflect;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class PropertyRef extends MutablePropertyReference1Impl {
    public PropertyRef(Class<?> owner, String name, String signature) {
        super(owner, name, signature, 1);
    }
}
