package app.sims

import app.agent.HealthCheckResult

/** The checks as the settings list them: by [SimCardComposables.slotOrder] of their status, each status in the checks' own order. */
class SimOrderComparator : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        SimCardComposables.slotOrder.indexOf((first as HealthCheckResult).getStatus()) -
            SimCardComposables.slotOrder.indexOf((second as HealthCheckResult).getStatus())
}
