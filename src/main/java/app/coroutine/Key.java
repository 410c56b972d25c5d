package app.coroutine;

/**
 * The key of an Element in a CoroutineContext.
 */
public interface Key {
}
