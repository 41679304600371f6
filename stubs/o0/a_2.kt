/* Stand-in: the semantics block of androidx.compose.foundation.selection's Modifier.selectableGroup under a minified name (M). */
package o0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

object a_2 {
    @JvmField
    val M: Function1<SemanticsPropertyReceiver, Unit> = { it.selectableGroup() }
}
