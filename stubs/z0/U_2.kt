/* Stand-in: androidx.compose.runtime.MutableState under its minified name; it is the real type. */
package z0

interface U_2 : androidx.compose.runtime.MutableState<Any?>
