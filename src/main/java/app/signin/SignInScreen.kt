/*
 * Draws the pairing flow as one of two steps, chosen by the model's step flow. The welcome step
 * shows the framed alert, the outcome title for any problemStatus code and a button to the connect
 * step. The connect step first checks model.problem and, for a confirm, invalid or failed state,
 * draws only that panel; otherwise it offers QR scanning or a typed or pasted key. Each event from
 * eventsView calls the newest onSignedIn.
 */
package app.signin

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.R
import app.agent.HealthCode
import app.monitor.BackgroundAction
import app.paste.PasteResult
import app.paste.PasteState
import app.ui.components.ContainedButton
import app.ui.components.Header
import app.ui.components.OutlinedButton
import app.ui.components.TextButton
import app.ui.components.TextStyles
import app.ui.theme.BrandColor
import app.ui.theme.OutlineColor
import checks.CheckOutcome

/** The text telling why a key was not accepted. */
@Composable
fun codeText(code: HealthCode): String = when (code) {
    // Seven key and link codes have their own strings; any other HealthCode falls to the last
    // branch, which puts code.name into a generic message.
    HealthCode.KEY_INVALID -> stringResource(R.string.sign_in_code_key_invalid)
    HealthCode.KEY_EXPIRED -> stringResource(R.string.sign_in_code_key_expired)
    HealthCode.KEY_ALREADY_USED -> stringResource(R.string.sign_in_code_key_used)
    HealthCode.LINK_INVALID -> stringResource(R.string.sign_in_code_link_invalid)
    HealthCode.KEY_NEWER_VERSION -> stringResource(R.string.sign_in_code_newer_version)
    HealthCode.KEY_NO_DEFAULT_SERVER -> stringResource(R.string.sign_in_code_no_server)
    HealthCode.SERVER_UNREACHABLE -> stringResource(R.string.sign_in_code_unreachable)
    else -> stringResource(R.string.sign_in_code_other, code.name)
}

/** Pairing the phone: the welcome text (and why the phone was unpaired), then the key scanned, typed or pasted; [onSignedIn] once connected. */
@Composable
fun SignInScreen(model: SignInViewModel, onSignedIn: () -> Unit) {
    val step by model.step.collectAsState()
    val signedIn = rememberUpdatedState(onSignedIn)
    // Keyed on model, the collection starts once per model and survives recomposition, while
    // rememberUpdatedState lets it call the newest onSignedIn instead of the one captured when it
    // launched.
    LaunchedEffect(model) { model.eventsView.collect { signedIn.value() } }
    Column(modifier = Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Header(stringResource(R.string.sign_in_title))
        // Any step other than WELCOME draws the connect step.
        if (step == SignInStep.WELCOME) {
            @Suppress("UNCHECKED_CAST")
            LormevanAlert(AlertComposables.alertContent as @Composable ColumnScope.() -> Unit)
            // Why the phone was unpaired, as the checks name the code.
            (model.problemStatus.collectAsState().value as HealthCode?)?.let {
                Text(stringResource(CheckOutcome.forCode(it).titleRes), style = TextStyles.body)
            }
            TextButton(stringResource(R.string.sign_in_start), { model.showStep(SignInStep.CONNECT) })
        } else {
            ConnectStep(model)
        }
    }
}

@Composable
private fun ConnectStep(model: SignInViewModel) {
    // The value is cast to a non-null SignInUiState, so a null value throws here.
    val ui = model.uiState.collectAsState().value as SignInUiState
    val method by model.method.collectAsState()
    // Each return ends ConnectStep after its panel, so a confirm or failure state hides the method
    // buttons, the key field and submit; any other problem value, null included, falls through to
    // them.
    when (val problem = model.problem.collectAsState().value) {
        is ConfirmState -> return ConfirmStep(model, problem)
        // The failure panel, drawn as its compiled restart block draws it.
        is InvalidCodeState -> return failurePanel(ContentLambda(problem.code, { model.cancelConfirm() }, 0, 0))
        is FailedCodeState -> return failurePanel(ContentLambda(problem.code, { model.cancelConfirm() }, 0, 0))
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // One button per SignInMethod constant; the one equal to the current method gets the brand
        // border.
        for (choice in SignInMethod.values()) {
            val label = if (choice == SignInMethod.QR) R.string.sign_in_method_qr else R.string.sign_in_method_key
            OutlinedButton(stringResource(label), { model.selectMethod(choice) }, borderColor = if (choice == method) BrandColor else app.ui.theme.OutlineColor)
        }
    }
    if (method == SignInMethod.QR) {
        // model::onQrScanned receives each text the scanner posts.
        QrScanner(model::onQrScanned)
    } else {
        val clipboard = LocalClipboardManager.current
        // supportingText is null whenever keyLabel returns null, which drops that slot; Done on
        // the keyboard submits only when canSubmit holds, like the submit button below.
        OutlinedTextField(
            value = ui.key,
            onValueChange = model::updateKey,
            modifier = Modifier.fillMaxWidth().testTag("sign_in_key"),
            label = { Text(stringResource(R.string.sign_in_key_label)) },
            supportingText = ui.keyLabel()?.let { label -> { Text(label) } },
            isError = ui.problem != null,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { if (ui.canSubmit()) model.submit() }),
        )
        // Each tap builds a BackgroundAction from the clipboard, kind 7 and model.paste, and
        // invokes it at once.
        ContainedButton(stringResource(R.string.sign_in_paste), { BackgroundAction(clipboard, 7, model.paste).invoke() })
        // The empty-clipboard note shows only while the paste state's result is PasteResult.EMPTY.
        if ((model.paste.state.collectAsState().value as PasteState).result == PasteResult.EMPTY) {
            Text(stringResource(R.string.sign_in_paste_empty), style = TextStyles.caption)
        }
    }
    TextButton(stringResource(R.string.sign_in_submit), model::submit, enabled = ui.canSubmit())
    ContainedButton(stringResource(R.string.sign_in_back), { model.showStep(SignInStep.WELCOME) })
}

@Composable
private fun failurePanel(panel: ContentLambda) {
    // Draws the panel by calling its j with the current composer wrapped by runtime.Composer.of
    // and changed flags 0.
    panel.j(runtime.Composer.of(currentComposer), 0)
}

/** The welcome alert: a framed column around the compiled alert content. */
@Composable
fun LormevanAlert(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().border(1.dp, OutlineColor, RoundedCornerShape(12.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // content runs in the Column's scope, so its children stack with 8 dp gaps inside the 1 dp
        // rounded border and 16 dp padding.
        content()
    }
}

/** A link to a server other than the app's own: connect only once the user agrees. */
@Composable
private fun ConfirmStep(model: SignInViewModel, state: ConfirmState) {
    Text(stringResource(R.string.sign_in_confirm_title), style = app.ui.components.SectionTitleStyle)
    Text(stringResource(R.string.sign_in_confirm_desc, state.host), style = TextStyles.body)
    // A failure kept in the confirm state appears as a panel whose action runs confirm again.
    state.failure?.let { failurePanel(ContentLambda(it, model::confirm, 0, 1)) }
    // Both buttons are disabled while state.busy is true, so neither confirm nor cancel can start
    // during a running attempt.
    TextButton(stringResource(R.string.sign_in_confirm), model::confirm, enabled = !state.busy)
    ContainedButton(stringResource(R.string.sign_in_cancel), model::cancelConfirm, enabled = !state.busy)
}
