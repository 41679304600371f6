package details

import android.content.Context

/** Where a call's details are read from: the app's context. */
class CallDetailsSource(val context: Context)
