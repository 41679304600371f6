package network;

/**
 * Serializer for CompanyDto, with two required string elements: id at index 0 and name at index 1.
 */
public final class CompanyDtoSerializer implements p6.B_2 {
    public static final CompanyDtoSerializer INSTANCE = new CompanyDtoSerializer();

    private static final n6.g descriptor;

    static {
        p6.c0_2 classDescriptor = new p6.c0_2("io.lormevan.agent.data.network.CompanyDto", INSTANCE, 2);
        classDescriptor.m("id", false);
        classDescriptor.m("name", false);
        descriptor = classDescriptor;
    }

    @Override
    public final Object a(o6.b_2 decoder) {
        n6.g descriptor2 = descriptor;
        o6.a_2 composite = decoder.t(descriptor2);
        String id = null;
        boolean reading = true;
        // bitmask of the elements read so far
        int seen = 0;
        String name = null;
        while (reading) {
            int index = composite.l(descriptor2);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = composite.r(descriptor2, 0);
                seen |= 1;
            } else {
                // Only indices 0 and 1 are known. Any other index except -1 throws.
                if (index != 1) {
                    throw new l6.i_2(index);
                }
                name = composite.r(descriptor2, 1);
                seen |= 2;
            }
        }
        composite.g(descriptor2);
        return new CompanyDto(seen, id, name);
    }

    @Override
    public final l6.a_2[] b() {
        l6.a_2[] children = new l6.a_2[2];
        // Both elements share the same string serializer instance.
        children[1] = children[0] = p6.o0_2.a;
        return children;
    }

    @Override
    public final void c(B6.l_2 encoder, Object o) {
        CompanyDto value = (CompanyDto) o;
        Q5.i_2.f(value, "value");
        n6.g descriptor2 = descriptor;
        B6.l_2 composite = encoder.g(descriptor2);
        composite.H(descriptor2, 0, value.id);
        composite.H(descriptor2, 1, value.name);
        composite.J(descriptor2);
    }

    @Override
    public final n6.g d() {
        return descriptor;
    }
}
