package app.coroutines2

/**
 * Marks a flow whose body runs afresh on every collect call.
 */
interface SnapshotCall
