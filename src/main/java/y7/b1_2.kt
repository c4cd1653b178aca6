package y7

/**
 * Wall-clock time source; [a] reads the current time.
 */
open class b1_2 {
    open fun a(): Time = Time(System.currentTimeMillis() / 1000)
}

/**
 * A point in time; [c] counts seconds since the epoch.
 */
class Time(@JvmField val c: Long)
