package notice

import app.agent.HealthCode

/** Извещение о том, что подключение завершено по причине [code] (служба агента при этом не работала). */
data class DisconnectNotice(val code: HealthCode)
