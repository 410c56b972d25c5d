// Stand-in for the default members of kotlin.coroutines.CoroutineContext.Element that app.coroutine's copy calls.
package util;

import app.coroutine.CoroutineContext;
import app.coroutine.Element;
import app.coroutine.EmptyCoroutineContext;
import app.coroutine.Key;

public final class ContextOps {
    private ContextOps() {}

    public static Element get(Element element, Key key) {
        return element.getKey().equals(key) ? element : null;
    }

    public static CoroutineContext minusKey(Element element, Key key) {
        return element.getKey().equals(key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    // Two elements of different keys would need a combined context, which the copy does not have: the added one is kept
    public static CoroutineContext plus(Element element, CoroutineContext context) {
        return context == EmptyCoroutineContext.INSTANCE ? element : context;
    }
}
