/* Stand-in: androidx.compose.foundation.selection.SelectableKt under a minified name (G = selectable) that also holds the app's time formatter (C). */
package S5

import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import java.time.Instant
import java.time.ZoneId
import app.format.DateFormats

object a_2 {
    @JvmStatic
    fun G(modifier: Modifier, selected: Boolean, role: q1.f_2, onClick: P5.a_2): Modifier =
        modifier.selectable(selected = selected, role = role.real, onClick = { onClick.invoke() })

    /** The time of day an instant shows (HH:mm, the phone's zone). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun C(composer: z0.o_2): P5.c_2 = P5.c_2 { at -> DateFormats.TIME.format((at as Instant).atZone(ZoneId.systemDefault())) }
}
