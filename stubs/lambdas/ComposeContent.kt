/* Stand-in: androidx.compose.runtime.internal.ComposableLambdaImpl under an invented name; a real ComposableLambda over the compiled block. */
package lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase

open class ComposeContent private constructor(arguments: ComposerArguments, key: Int, tracked: Boolean) :
    ComposableLambda by composableLambdaInstance(key, tracked, arguments), FunctionBase<Any?> {
    constructor(key: Int, block: Any, tracked: Boolean) : this(ComposerArguments(block), key, tracked)

    /** The block's arity, which Kotlin checks when the lambda is cast to a composable function type. */
    override val arity: Int = arguments.arity
}
