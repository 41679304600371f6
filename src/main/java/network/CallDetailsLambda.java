/*
 * Turns an HTTP response from the connect call into an Enrollment. invoke takes the Response,
 * makes a fresh copy through m with the response stored in result, and runs invokeSuspend on that
 * copy. invokeSuspend reads the whole body as text, decodes it as ConnectResponseDto with the
 * repository's jsonCodec, and maps the employee, company, settings and device fields into
 * AgentProfile, UploadSettings and Enrollment. Each invocation works only on the response it is
 * given.
 */
package network;

import app.agent.AgentProfile;
import app.agent.UploadSettings;
import app.recording.Enrollment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import I5.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CallDetailsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Response set by m; invokeSuspend casts it back, so any other value stored here fails
     * with ClassCastException.
     */
    public Object result;
    public final CallsApi repository;
    public final String serverAddress;

    public CallDetailsLambda(CallsApi repository, String serverAddress, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.serverAddress = serverAddress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Response response = (Response) obj;
        return ((CallDetailsLambda) m((Continuation) obj2, response)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation m(Continuation completion, Object value) {
        CallDetailsLambda lambda = new CallDetailsLambda(this.repository, this.serverAddress, completion);
        lambda.result = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Response response = (Response) this.result;
        KSerializer serializer = ConnectResponseDto.Companion.serializer();
        CallsApi repository = this.repository;
        ResponseBody body = response.body();
        // A response with no body throws here, before any decoding starts.
        Intrinsics.checkNotNull(body);
        String json = kotlin.io.TextStreamsKt.readText(body.charStream());
        ConnectResponseDto dto = (ConnectResponseDto) repository.jsonCodec.decode(json, serializer);
        RecordingDetails details = dto.employee;
        // A missing email or work number becomes an empty string, so AgentProfile never receives
        // null for them. The server address comes from the constructor, not from the response.
        AgentProfile profile = new AgentProfile(
                details.employeeName,
                details.email == null ? "" : details.email,
                details.workNumber != null ? details.workNumber : "",
                this.serverAddress,
                dto.company.name
        );
        RecordingStatus s = dto.settings;
        UploadSettings uploadSettings = new UploadSettings(
                s.recordingsWifiOnly,
                s.callForegroundService,
                null,
                4
        );
        return new Enrollment(
                profile,
                uploadSettings,
                dto.deviceToken,
                dto.deviceId,
                dto.pushTokenSaved
        );
    }
}
