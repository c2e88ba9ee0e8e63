/*
 * Context wrapper that keeps a Throwable next to a wrapped CoroutineContext. fold, get, minusKey and plus all
 * delegate to the wrapped context and return its results directly. As a result, plus and minusKey
 * return contexts that no longer carry the cause.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextWithError implements CoroutineContext {
    public final CoroutineContext context;
    public final Throwable cause;

    public ContextWithError(Throwable cause, CoroutineContext context) {
        this.context = context;
        this.cause = cause;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return this.context.fold(initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.context.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.context.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return this.context.plus(coroutineContext);
    }
}
