/* Stand-in: androidx.compose.ui.semantics.Role (a value class) under an invented name, built from its int value. */
package semantics

import androidx.compose.ui.semantics.Role as RealRole

class Role(value: Int) {
    val real: RealRole = when (value) {
        0 -> RealRole.Button
        1 -> RealRole.Checkbox
        2 -> RealRole.Switch
        3 -> RealRole.RadioButton
        4 -> RealRole.Tab
        5 -> RealRole.Image
        else -> RealRole.DropdownList
    }
}
