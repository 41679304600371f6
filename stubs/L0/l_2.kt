/* Stand-in: androidx.compose.ui.Modifier.Companion (the empty Modifier) under its minified name; it is a real Modifier. */
package L0

import androidx.compose.ui.Modifier

class l_2 private constructor() : Modifier by Modifier {
    override fun then(other: Modifier): Modifier = other

    companion object {
        @JvmField
        val a = l_2()
    }
}
