/* Stand-in: androidx.compose.ui.semantics.Role under its minified name (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
package q1

import androidx.compose.ui.semantics.Role

class f_2(@JvmField val value: Int) {
    val real: Role
        get() = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[value]
}
