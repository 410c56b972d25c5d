/*
 * A context element that is itself a one-entry context. Its key is fixed at construction. Lookup,
 * removal by key and merging are delegated to ContextOps with this element as the receiver. fold
 * applies the operation once, to this element.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;
import util.ContextOps;

public abstract class AbstractCoroutineContextElement implements Element {
    public final Key key;

    @Override
    public final Key getKey() {
        return this.key;
    }

    public AbstractCoroutineContextElement(Key key) {
        this.key = key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ContextOps.plus(this, coroutineContext);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public Element get(Key key) {
        return ContextOps.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return ContextOps.minusKey(this, key);
    }
}
