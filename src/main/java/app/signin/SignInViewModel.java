package app.signin;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.agent.HealthCode;
import app.keys.KeyFormats;
import app.keys.ParseResult;
import app.parsing.KeyParser;
import app.paste.PasteModel;
import app.recording.ConnectResult;
import app.recording.FolderSource;
import app.settings.PrefsValueFlow;
import e6.Q_2;
import e6.V_2;
import e6.W_2;
import e6.j0_2;

import java.net.URI;
import java.util.Locale;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharingStarted;
import pairing.InvalidKey;
import pairing.PairingKey;
import pairing.ValidKey;

/**
 * The sign-in screen's state.
 */
public final class SignInViewModel extends ViewModel {

    /**
     * The sign-in status, LOADING until it is known.
     */
    public final Q_2 signInStatus;

    /**
     * Null until repository.savedProblem() yields a value.
     */
    public final Q_2 problemStatus;

    /** The tab the user is viewing. */
    public MainTab currentTab = MainTab.STATUS;

    public final j0_2 stepState;

    /**
     * The step part of the state.
     */
    public final Q_2 step;

    public final j0_2 uiStateFlow;

    /**
     * The UI part of the state.
     */
    public final Q_2 uiState;

    public final j0_2 keyFlow;
    public final Q_2 key;

    public final j0_2 methodFlow;
    public final Q_2 method;

    public final j0_2 problemFlow;
    public final Q_2 problem;

    public final V_2 eventsFlow;
    public final V_2 eventsView;

    public String lastKey;

    public long lastTime;

    public boolean codeSent;

    public final FolderSource repository;

    /** The key pasted from the clipboard goes into the key field. */
    public final PasteModel paste = new PasteModel(text -> {
        updateKey(text);
        return Unit.INSTANCE;
    });

    public SignInViewModel(final FolderSource repository) {
        this.repository = repository;

        PrefsValueFlow health = new PrefsValueFlow(repository.getRegistration(), 10);

        // Reads LOADING until the health flow's first value arrives.
        this.signInStatus = W_2.o(health, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), SignInStatus.LOADING);
        this.problemStatus = W_2.o(repository.getConnectionState(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), (Object) null);
        j0_2 stepFlow = W_2.b(SignInStep.WELCOME);

        this.stepState = stepFlow;
        this.step = new Q_2(stepFlow);

        j0_2 uiFlow = W_2.b(new SignInUiState());
        this.uiStateFlow = uiFlow;
        this.uiState = new Q_2(uiFlow);

        j0_2 keyStateFlow = W_2.b(null);
        this.keyFlow = keyStateFlow;
        this.key = new Q_2(keyStateFlow);

        j0_2 methodStateFlow = W_2.b(SignInMethod.QR);
        this.methodFlow = methodStateFlow;
        this.method = new Q_2(methodStateFlow);

        j0_2 problemStateFlow = W_2.b(null);
        this.problemFlow = problemStateFlow;
        this.problem = new Q_2(problemStateFlow);

        // Created with DROP_OLDEST, so once the buffer is full the oldest event is dropped.
        V_2 events = W_2.a(0, 1, BufferOverflow.DROP_OLDEST, 1);
        this.eventsFlow = events;
        this.eventsView = events;
    }

    /**
     * Stores the entered key with all whitespace removed. Unless it contains
     * "://" or starts with "callagent", it is upper-cased.
     */
    public final void updateKey(String string) {
        String key = string;
        Q5.i_2.f(key, "key");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < key.length(); i++) {
            char charAt = key.charAt(i);
            if (!G3.b_2.F(charAt)) {
                sb.append(charAt);
            }
        }
        String cleaned = sb.toString();
        // Text containing "://", or starting with "callagent", keeps its case; e.g. "abc-12"
        // becomes "ABC-12".
        boolean isLink = StringsKt.contains(cleaned, "://", false);
        if (!isLink) {
            boolean hasScheme = StringsKt.startsWith(cleaned, "callagent", true);
            if (!hasScheme) {
                // Locale.ROOT gives the same result on every device locale, e.g. 'i' stays 'I'
                // under a Turkish locale.
                cleaned = cleaned.toUpperCase(Locale.ROOT);
                Q5.i_2.e(cleaned, "toUpperCase(...)");
            }
        }
        j0_2 flow = this.uiStateFlow;
        // Loops until flow.i(value, ...) returns true, rereading the current value each time.
        while (true) {
            Object value = flow.getValue();
            SignInUiState signInUiState = (SignInUiState) value;
            // Mask 2 keeps the current busy flag; problem is always cleared to null.
            if (flow.i(value, SignInUiState.copy$default(signInUiState, cleaned, false, null, 2))) {
                return;
            }
        }
    }

    /** Moves to a step of the sign-in (the welcome text or the key). */
    public final void showStep(SignInStep step) {
        this.stepState.setValue(step);
    }

    /** Chooses how the key is given: scanned from a QR code or typed. */
    public final void selectMethod(SignInMethod method) {
        this.methodFlow.setValue(method);
    }

    public final void selectTab(MainTab tab) {
        this.currentTab = tab;
    }

    /** A key read from a QR code is entered and submitted at once. */
    public final void onQrScanned(String text) {
        updateKey(text);
        submit();
    }

    /**
     * Checks the key and connects: a malformed key gives InvalidCodeState, a link to a server
     * other than the app's own waits for confirm(), any other key connects at once.
     */
    public final void submit() {
        SignInUiState state = (SignInUiState) this.uiStateFlow.getValue();
        if (!state.canSubmit()) {
            return;
        }
        ParseResult result = KeyParser.parse(state.key, KeyFormats.standard);
        if (result instanceof InvalidKey) {
            HealthCode code = ((InvalidKey) result).getCode();
            this.problemFlow.setValue(new InvalidCodeState(code));
            this.uiStateFlow.setValue(SignInUiState.copy$default(state, null, false, new FailedCodeProblem(code), 3));
            return;
        }
        PairingKey key = ((ValidKey) result).getKey();
        if (!key.getAddress().equals(parsing.DefaultServer.address)) {
            String host = URI.create(key.getAddress()).getHost();
            this.problemFlow.setValue(new ConfirmState(state.key, host, false, null));
            return;
        }
        connect(state.key);
    }

    /** Connects through the link waiting for confirmation. */
    public final void confirm() {
        ConfirmState state = (ConfirmState) this.problemFlow.getValue();
        if (state == null || state.busy) {
            return;
        }
        this.problemFlow.setValue(ConfirmState.copy$default(state, true, null));
        connect(state.link);
    }

    /** Drops the link waiting for confirmation, back to the key. */
    public final void cancelConfirm() {
        this.problemFlow.setValue(null);
    }

    private void connect(String text) {
        this.uiStateFlow.setValue(SignInUiState.copy$default((SignInUiState) this.uiStateFlow.getValue(), null, true, null, 1));
        SignInConnection.connect(this, text, result -> {
            onConnectResult(result);
            return Unit.INSTANCE;
        });
    }

    /** A refusal shows its code; a connection is announced on the events flow. */
    private void onConnectResult(ConnectResult result) {
        SignInUiState state = (SignInUiState) this.uiStateFlow.getValue();
        Object waiting = this.problemFlow.getValue();
        if (result instanceof FailedCodeState) {
            HealthCode code = ((FailedCodeState) result).code;
            this.problemFlow.setValue(waiting instanceof ConfirmState
                    ? ConfirmState.copy$default((ConfirmState) waiting, false, code) : result);
            this.uiStateFlow.setValue(SignInUiState.copy$default(state, null, false, new FailedCodeProblem(code), 1));
            return;
        }
        this.problemFlow.setValue(null);
        this.uiStateFlow.setValue(SignInUiState.copy$default(state, null, false, null, 1));
        this.eventsFlow.q(result);
    }
}
