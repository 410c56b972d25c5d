package app.coroutine;

/**
 * An element of a CoroutineContext, itself a context of one element, found by its key.
 */
public interface Element extends CoroutineContext {
    Key getKey();
}
