package app.coroutines

class SamplingRate(val primaryRatio: SettingsProvider, val fallbackRatio: SettingsProvider) {
    /**
     * Safely get the sampling rate.
     *
     * Returns the first configured rate within [0, 1], or 1.0 if neither is valid.
     */
    fun resolveRate(): Double =
        primaryRatio.samplingRate?.toDouble()?.takeIf { it in 0.0..1.0 }
            ?: fallbackRatio.samplingRate?.toDouble()?.takeIf { it in 0.0..1.0 }
            ?: 1.0

    /**
     * Refreshes both sources in turn; the fallback update starts only after the primary one
     * returns.
     */
    suspend fun resolveRateAsync() {
        primaryRatio.updateSettings()
        fallbackRatio.updateSettings()
    }
}
