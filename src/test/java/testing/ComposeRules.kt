package testing

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf

/**
 * The compose rule's host activity is not in the app's manifest: register it before the rule starts it. Once the activity
 * has ended (its view models' work with it), the app's stores are settled and [closing] runs, e.g. to close the database
 * the view models read.
 */
fun composeRuleChain(
    compose: ComposeContentTestRule = createComposeRule(),
    activity: Class<out ComponentActivity> = ComponentActivity::class.java,
    closing: () -> Unit = {},
): RuleChain =
    RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, activity))
        }

        override fun after() {
            settleStores(ApplicationProvider.getApplicationContext())
            closing()
        }
    }).around(compose)

/** The view models [HostActivity] hands out; a test sets it before the rule starts the activity. */
lateinit var hostFactory: ViewModelProvider.Factory

/** A screen test's host activity hands out the view models, as MainActivity does with the app's component. */
class HostActivity : ComponentActivity() {
    override val defaultViewModelProviderFactory get() = hostFactory
}
