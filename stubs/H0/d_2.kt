/* Stand-in: androidx.compose.runtime.internal.ComposableLambdaImpl under its minified name (as lambdas.ComposeContent). */
package H0

import androidx.compose.runtime.internal.ComposableLambda

class d_2(lambda: ComposableLambda, block: Any) : lambdas.ComposeContent(lambda, block) {
    constructor(key: Int, block: Any, tracked: Boolean) : this(lambdas.ComposeContent.instance(key, block, tracked), block)

    /** invoke(p1, composer, changed) */
    fun i(p1: Any?, composer: Any?, changed: Any?): Any? = invoke(p1, composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
}
