/* Stand-in: androidx.compose.foundation.layout.ColumnScope under its minified name; a real ColumnScope handing on to the Column's own. */
package k0

import androidx.compose.foundation.layout.ColumnScope

interface w : ColumnScope {
    private class Of(real: ColumnScope) : w, ColumnScope by real

    companion object {
        /** The scope a real Column gives, as the compiled code takes it. */
        @JvmStatic
        fun of(scope: ColumnScope): w = scope as? w ?: Of(scope)
    }
}
