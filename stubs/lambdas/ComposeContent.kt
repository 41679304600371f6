/* Stand-in: androidx.compose.runtime.internal.ComposableLambdaImpl under an invented name; a real ComposableLambda over the compiled block. */
package lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase

open class ComposeContent(lambda: ComposableLambda, block: Any) : ComposableLambda by lambda, FunctionBase<Any?> {
    constructor(key: Int, block: Any, tracked: Boolean) : this(instance(key, block, tracked), block)

    /** The block's arity, which Kotlin checks when the lambda is cast to a composable function type. */
    override val arity: Int = ComposerArguments(block).arity

    companion object {
        /** A real composable lambda over the block, not remembered. */
        fun instance(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, ComposerArguments(block))
    }
}
