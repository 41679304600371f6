/* Stand-in: androidx.compose.runtime.internal.ComposableLambdaImpl under an invented name; a real ComposableLambda over the compiled block. */
package lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

open class ComposeContent(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by composableLambdaInstance(key, tracked, ComposerArguments(block))
