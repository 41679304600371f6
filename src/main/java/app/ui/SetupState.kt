package app.ui

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat

/** State of the setup steps: the permissions they ask for. */
class SetupState(context: Context, names: List<String>) {
    @JvmField
    val permissions = PermissionsState(context, names)
}

/** Which of the named permissions are granted; refresh re-reads them after a permission result. */
class PermissionsState(private val context: Context, private val names: List<String>) {
    var granted by mutableStateOf(read())
        private set

    fun refresh() {
        granted = read()
    }

    private fun read(): Set<String> =
        names.filter { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }.toSet()
}
