/* Stand-in: the kotlin.reflect.KProperty of a delegated property ($$delegatedProperties) under an invented name; it is the real PropertyReference1Impl. */
package specs;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClientSpec extends PropertyReference1Impl {
    public ClientSpec(Class<?> owner, String name, String signature) {
        super(owner, name, signature, 1);
    }
}
