/*
 * Checks BlockFlow, a flow built from a block that receives the collector. Each collect runs the
 * block again, and the collector handed to the block stops accepting values once that collection
 * ends, whether normally or through an exception.
 */
package app.coroutines2

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BlockFlowTest {
    @Test
    fun runsTheBlockPerCollectAndReleasesItsWrapper() = runBlocking {
        var runs = 0
        var leaked: FlowCollector<Any?>? = null
        // runs counts executions, so 1 then 2 shows the block reruns on each collect. leaked keeps
        // the collector for use after collection.
        val flow = BlockFlow { collector -> leaked = collector; collector.emit("a"); collector.emit(++runs) }
        assertEquals(listOf("a", 1), flow.toList())
        assertEquals(listOf("a", 2), flow.toList())
        // Emitting through the kept collector after its collection ended throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { runBlocking { leaked!!.emit("late") } }

        val failing = BlockFlow { collector -> leaked = collector; throw IOException("boom") }
        // The block's IOException reaches the collector unchanged, and the collector is released
        // on this path too.
        assertThrows(IOException::class.java) { runBlocking { failing.collect {} } }
        assertThrows(IllegalStateException::class.java) { runBlocking { leaked!!.emit("late") } }
        // Unit keeps runBlocking's result Unit, which JUnit needs for a test method.
        Unit
    }
}
