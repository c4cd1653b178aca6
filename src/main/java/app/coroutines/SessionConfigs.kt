package app.coroutines

import kotlinx.serialization.Serializable

/**
 * Configurações de sessão. Todos os campos podem ser nulos.
 */
@Serializable
data class SessionConfigs(
    val sessionsEnabled: Boolean?,
    val sessionSamplingRate: Double?,
    val sessionTimeoutSeconds: Int?,
    val cacheDurationSeconds: Int?,
    val cacheUpdatedTimeSeconds: Long?
)
