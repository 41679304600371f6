/* Stand-in: androidx.compose.runtime.internal.ComposableLambdaImpl under its minified name (as lambdas.ComposeContent). */
package H0

class d_2(key: Int, block: Any, tracked: Boolean) : lambdas.ComposeContent(key, block, tracked)
