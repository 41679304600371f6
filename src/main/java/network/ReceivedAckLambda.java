package network;

/**
 * Turns a call-summary response into app.recording.SummaryAck. The flag is true only when the
 * acknowledgement's recording_state equals "received".
 */
public final class ReceivedAckLambda extends I5.i_2 implements P5.e_2 {
    public Object scope;

    public final CallsApi callsApi;

    public ReceivedAckLambda(CallsApi callsApi, G5.d_2 continuation) {
        super(2, continuation);
        this.callsApi = callsApi;
    }

    @Override
    public final Object j(Object receiver, Object continuation) {
        return ((ReceivedAckLambda) m((G5.d_2) continuation, (okhttp3.Response) receiver)).p(C5.C_2.a);
    }

    @Override
    public final G5.d_2 m(G5.d_2 continuation, Object receiver) {
        ReceivedAckLambda lambda = new ReceivedAckLambda(this.callsApi, continuation);
        // The response is stored in scope so that p can read it on this new instance.
        lambda.scope = receiver;
        return lambda;
    }

    @Override
    public final Object p(Object result) {
        Object decoded;
        C5.a_2.e(result);
        okhttp3.Response response = (okhttp3.Response) this.scope;
        CallsApi api = this.callsApi;
        // Any Throwable from reading the body or decoding it is captured here instead of being
        // propagated.
        try {
            q6.c_2 jsonCodec = api.jsonCodec;
            l6.a_2 serializer = CallSummaryAckDto.Companion.serializer();
            okhttp3.ResponseBody body = response.body();
            Q5.i_2.c(body);
            decoded = (CallSummaryAckDto) jsonCodec.a(body.string(), serializer);
        } catch (Throwable th) {
            decoded = C5.a_2.b(th);
        }
        // a failed decode counts as no acknowledgement
        if (decoded instanceof C5.n_2) {
            decoded = null;
        }
        CallSummaryAckDto callSummaryAckDto = (CallSummaryAckDto) decoded;
        String recordingState = callSummaryAckDto != null ? callSummaryAckDto.recordingState : null;
        // No acknowledgement, an absent recording_state or any other value all give false.
        return new app.recording.SummaryAck(Q5.i_2.a(recordingState, "received"));
    }
}
