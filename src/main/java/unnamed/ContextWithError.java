/*
 * Context wrapper that keeps a Throwable next to a wrapped wj. fold, get, minusKey and plus all
 * delegate to the wrapped context and return its results directly. As a result, plus and minusKey
 * return contexts that no longer carry the cause.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContextWithError implements wj {
    public final wj context;
    public final Throwable cause;

    public ContextWithError(Throwable cause, wj context) {
        this.context = context;
        this.cause = cause;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return this.context.fold(initial, operation);
    }

    @Override
    public wj.b get(wj.c key) {
        return this.context.get(key);
    }

    @Override
    public wj minusKey(wj.c key) {
        return this.context.minusKey(key);
    }

    @Override
    public wj plus(wj coroutineContext) {
        return this.context.plus(coroutineContext);
    }
}
