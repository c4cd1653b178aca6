package io.bidmachine.util.conversion;

import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine-context helpers that R8 merged here: the default get, minusKey and plus of a
 * CoroutineContext.Element, handed on to the Kotlin standard library.
 */
public final class a_2 {

    public static CoroutineContext.Element s(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static CoroutineContext v(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    public static CoroutineContext w(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }
}
