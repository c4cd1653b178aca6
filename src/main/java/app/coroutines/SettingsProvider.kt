package app.coroutines

/**
 * A source of session settings that can refresh itself.
 */
interface SettingsProvider {
    /** Share of sessions to sample, meant to lie within [0, 1]; null when not configured. */
    val samplingRate: Number?

    /** Refreshes the settings from their source. */
    suspend fun updateSettings()
}
