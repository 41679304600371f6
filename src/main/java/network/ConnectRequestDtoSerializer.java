package network;

/**
 * Serializer for ConnectRequestDto. connection_code, installation_id and device are required.
 * push_token, at index 3 with bit 8, is optional.
 */
public final class ConnectRequestDtoSerializer implements p6.B_2 {
    public static final ConnectRequestDtoSerializer INSTANCE = new ConnectRequestDtoSerializer();

    private static final n6.g descriptor;

    static {
        p6.c0_2 classDescriptor = new p6.c0_2("io.lormevan.agent.data.network.ConnectRequestDto", INSTANCE, 4);
        classDescriptor.m("connection_code", false);
        classDescriptor.m("installation_id", false);
        classDescriptor.m("device", false);
        classDescriptor.m("push_token", true);
        descriptor = classDescriptor;
    }

    @Override
    public final Object a(o6.b_2 decoder) {
        n6.g descriptor2 = descriptor;
        o6.a_2 composite = decoder.t(descriptor2);
        String connectionCode = null;
        String installationId = null;
        DeviceInfoDto deviceInfoDto = null;
        String pushToken = null;
        boolean reading = true;
        // bitmask of the elements read so far
        int seen = 0;
        while (reading) {
            int index = composite.l(descriptor2);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                connectionCode = composite.r(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                installationId = composite.r(descriptor2, 1);
                seen |= 2;
            } else if (index == 2) {
                deviceInfoDto = (DeviceInfoDto) composite.c(descriptor2, 2, DeviceInfoDtoSerializer.INSTANCE, deviceInfoDto);
                seen |= 4;
            } else {
                // Indices beyond 3 throw instead of being skipped.
                if (index != 3) {
                    throw new l6.i_2(index);
                }
                pushToken = (String) composite.y(descriptor2, 3, p6.o0_2.a, pushToken);
                seen |= 8;
            }
        }
        composite.g(descriptor2);
        // seen records which of the four elements were read. For example, reading all of them
        // except push_token gives 7.
        return new ConnectRequestDto(seen, connectionCode, installationId, deviceInfoDto, pushToken);
    }

    @Override
    public final l6.a_2[] b() {
        p6.o0_2 stringSerializer = p6.o0_2.a;
        l6.a_2 pushTokenSerializer = C.e_2.u(stringSerializer);
        // Order mirrors the descriptor. Only push_token is wrapped as nullable.
        return new l6.a_2[]{stringSerializer, stringSerializer, DeviceInfoDtoSerializer.INSTANCE, pushTokenSerializer};
    }

    @Override
    public final void c(B6.l_2 encoder, Object o) {
        ConnectRequestDto value = (ConnectRequestDto) o;
        Q5.i_2.f(value, "value");
        n6.g descriptor2 = descriptor;
        B6.l_2 composite = encoder.g(descriptor2);
        composite.H(descriptor2, 0, value.connectionCode);
        composite.H(descriptor2, 1, value.installationId);
        // device is always written. push_token follows the optional rule below.
        composite.D(descriptor2, 2, DeviceInfoDtoSerializer.INSTANCE, value.device);
        // the optional element is written when it is set or when the format asks for defaults
        if (composite.e0(descriptor2) || value.pushToken != null) {
            composite.C(descriptor2, 3, p6.o0_2.a, value.pushToken);
        }
        composite.J(descriptor2);
    }

    @Override
    public final n6.g d() {
        return descriptor;
    }
}
