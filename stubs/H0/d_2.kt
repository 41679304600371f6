/* Stand-in: androidx.compose.runtime.internal.ComposableLambdaImpl under its minified name (as lambdas.ComposeContent). */
package H0

class d_2(key: Int, block: Any, tracked: Boolean) : lambdas.ComposeContent(key, block, tracked) {
    /** invoke(p1, composer, changed) */
    fun i(p1: Any?, composer: Any?, changed: Any?): Any? = invoke(p1, composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
}
