/*
 * Reads one Timestamp through the references l_2.c and m_2.c, checks their names, and uses the two
 * read values as the primary and secondary keys of a sort.
 */
package com.google.firebase

import org.junit.Assert.assertEquals
import org.junit.Test

class TimestampKeysTest {
    @Test
    fun referencesReadSecondsAndNanosecondsForSorting() {
        val t = Timestamp(1700000000L, 250)
        assertEquals(1700000000L, l_2.c.get(t))
        assertEquals(250, m_2.c.get(t))
        assertEquals("seconds" to "nanoseconds", l_2.c.name to m_2.c.name)
        val times = listOf(Timestamp(2, 5), Timestamp(1, 9), Timestamp(2, 1))
        // Sorting goes by the first key and breaks ties with the second, so (1, 9) comes first and
        // then (2, 1) comes before (2, 5).
        val sorted = times.sortedWith(compareBy({ l_2.c.get(it) as Long }, { m_2.c.get(it) as Int }))
        assertEquals(listOf(times[1], times[2], times[0]), sorted)
    }
}
