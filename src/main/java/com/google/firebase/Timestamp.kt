package com.google.firebase

/**
 * A point in time as whole seconds since the epoch plus the nanoseconds within that second.
 */
class Timestamp(val seconds: Long, val nanoseconds: Int)
