/*
 * Checks the small lambdas that forward ad process events to an AdProcessCallback. It also checks
 * the key=value parser, which splits at the first '=', and the default scope factory. That factory
 * gives a new IO scope whose failing children do not cancel it.
 */
package io.bidmachine

import io.bidmachine.utils.AdError
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AdProcessLambdasTest {
    /**
     * JUnit creates a new test instance for each test, so this list starts empty in each one.
     */
    private val calls = mutableListOf<String>()
    private val callback = object : AdProcessCallback {
        override fun processLoadSuccess() { calls += "loadSuccess" }
        override fun processLoadFail(error: AdError) { calls += "loadFail:${error.message}" }
        override fun processFillAd() { calls += "fillAd" }
        override fun processShown() { calls += "shown" }
        override fun processShowFail(error: AdError) { calls += "showFail:${error.message}" }
        override fun processClosed() { calls += "closed" }
        override fun processExpired() { calls += "expired" }
        override fun processFinished() { calls += "finished" }
        override fun processDestroy() { calls += "destroy" }
        override fun onVisibilityTrackerViewabilityEvent(type: io.bidmachine.util.viewabilitytracker.model.a_2, error: io.bidmachine.utils.AdError?) { calls += "viewability" }
    }

    @Test
    fun lambdasForwardEachEventToTheCallback() {
        // The lambdas are invoked in list order, so the recorded names follow that order.
        AdProcessCallbackLambda.run { listOf(CLOSED, DESTROY, EXPIRED, FILL_AD, FINISHED, LOAD_SUCCESS, SHOWN) }
            .forEach { assertSame(Unit, it.invoke(callback)) }
        // Kind 0 sends the error to the load-failure method and kind 4 sends it to the
        // show-failure method. Each records the error's message.
        AdProcessFailLambda(AdError(2, "no fill"), 0).invoke(callback)
        AdProcessFailLambda(AdError(3, "expired"), 4).invoke(callback)
        assertEquals(
            listOf("closed", "destroy", "expired", "fillAd", "finished", "loadSuccess", "shown", "loadFail:no fill", "showFail:expired"),
            calls
        )
    }

    @Test
    fun keyValueParserSplitsAtTheFirstEquals() {
        val parser = AdProcessCallbackLambda.KEY_VALUE_PARSER
        // Only the first '=' splits the input, so later ones stay in the value. An empty key or
        // value is kept as an empty string, while input with no '=' gives null.
        assertEquals("a" to "b=c", parser.invoke("a=b=c"))
        assertEquals("" to "x", parser.invoke("=x"))
        assertEquals("k" to "", parser.invoke("k="))
        assertNull(parser.invoke("novalue"))
        // Built with kind 1, the class parses key=value input the same way the constant does.
        assertEquals("a" to "b", AdProcessCallbackLambda(1, 42).invoke("a=b"))
    }

    @Test
    fun defaultScopeIsAFreshSupervisedIoScope() = runBlocking {
        val scope = DeviceBuildInfoLambda.DEFAULT_SCOPE.invoke() as CoroutineScope
        assertNotSame(scope, DeviceBuildInfoLambda.DEFAULT_SCOPE.invoke())
        assertSame(Dispatchers.IO, scope.coroutineContext[ContinuationInterceptor])
        // Under a plain Job this failing child would cancel the scope. The scope staying active
        // shows a supervisor job, and the handler absorbs the exception.
        scope.launch(CoroutineExceptionHandler { _, _ -> }) { throw IllegalStateException("child") }.join()
        assertTrue(scope.isActive)
        // The scope is cancelled so it does not outlive the test.
        scope.cancel()
    }
}
