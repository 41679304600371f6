package app.push2

/** No check result to show: none has run, or nobody waited for it. */
object Ignored : CollectLambda {
    override fun toString() = "Ignored"
}
