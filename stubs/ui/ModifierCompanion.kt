/* Stand-in: androidx.compose.ui.Modifier.Companion (the empty Modifier) under an invented name; it is a real Modifier. */
package ui

import androidx.compose.ui.Modifier

class ModifierCompanion private constructor() : Modifier by Modifier {
    override fun then(other: Modifier): Modifier = other

    companion object {
        @JvmField
        val companion = ModifierCompanion()
    }
}
