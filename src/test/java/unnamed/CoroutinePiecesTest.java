/*
 * Tests small helpers around kotlinx.coroutines: creating a main dispatcher from a factory, the
 * missing-dispatcher path, a context that answers as its wrapped context, the shared dispatcher
 * key, and a handler that restores the interrupt flag. factory() builds a MainDispatcherFactory
 * that either throws or returns a given dispatcher. Dispatcher counts its getImmediate calls so
 * the test can see how often the helpers probe it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import org.junit.Test;

public class CoroutinePiecesTest {
    /**
     * When failure is non-null, createDispatcher throws it instead of returning the dispatcher.
     * The hint and load priority are fixed values.
     */
    private static MainDispatcherFactory factory(RuntimeException failure, MainCoroutineDispatcher dispatcher) {
        return new MainDispatcherFactory() {
            @Override public MainCoroutineDispatcher createDispatcher(List factories) {
                if (failure != null) throw failure;
                return dispatcher;
            }

            @Override public String hintOnError() {
                return "hint";
            }

            @Override public int getLoadPriority() {
                return 0;
            }
        };
    }

    /**
     * A minimal dispatcher: dispatch, delay and timeout methods do nothing, and getImmediate
     * returns the dispatcher itself while counting each call.
     */
    private static final class Dispatcher extends AbstractTaskBase {
        int immediateAsked;

        @Override public MainCoroutineDispatcher getImmediate() {
            immediateAsked++;
            return this;
        }

        @Override public void dispatch(CoroutineContext context, Runnable block) {
        }

        @Override public Object delay(long time, Continuation<? super Unit> continuation) {
            return null;
        }

        @Override public void scheduleResumeAfterDelay(long time, CancellableContinuation<? super Unit> continuation) {
        }

        @Override public DisposableHandle invokeOnTimeout(long time, Runnable block, CoroutineContext context) {
            return null;
        }
    }

    @Test
    public void mainDispatcherIsMadeOrFailureRethrown() {
        Dispatcher dispatcher = new Dispatcher();
        // createSafely returns the factory's dispatcher as is, and rethrows the factory's
        // exception as the same object.
        assertSame(dispatcher, DispatcherUtils.createSafely(factory(null, dispatcher), List.of()));
        RuntimeException boom = new RuntimeException("boom");
        assertSame(boom, assertThrows(RuntimeException.class,
                () -> DispatcherUtils.createSafely(factory(boom, dispatcher), List.of())));
        // isMissing answers false for a working dispatcher. Across createSafely and isMissing,
        // getImmediate is asked exactly once.
        assertFalse(DispatcherUtils.isMissing(dispatcher));
        assertEquals(1, dispatcher.immediateAsked);
    }

    @Test
    public void missingDispatcherWhenNoCause() {
        Exception cause = new Exception("checked");
        // With 2 as the third argument, the cause is rethrown unchanged. With 3, an
        // IllegalStateException about the missing Main dispatcher module is thrown instead.
        assertSame(cause, assertThrows(Exception.class,
                () -> DispatcherUtils.rethrowOrMissingDispatcherOpt(cause, "h", 2, null)));
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> DispatcherUtils.rethrowOrMissingDispatcherOpt(cause, "h", 3, null));
        assertTrue(missing.getMessage().startsWith("Module with the Main dispatcher is missing"));
    }

    @Test
    public void contextWithErrorAnswersAsWrappedContext() {
        // In this proxy context, fold returns its initial value and every other method returns the
        // proxy itself. That makes each result traceable to the inner context.
        CoroutineContext inner = (CoroutineContext) Proxy.newProxyInstance(CoroutineContext.class.getClassLoader(),
                new Class<?>[] {CoroutineContext.Element.class},
                (proxy, method, args) -> method.getName().equals("fold") ? args[0] : proxy);
        ContextWithError context = new ContextWithError(new Exception(), inner);
        // plus, minusKey and get all answer with the inner context. fold gives back the initial
        // value even with a null operation.
        assertSame(inner, context.plus(context));
        assertSame(inner, context.minusKey(AbstractDispatcher.KEY));
        assertSame(inner, context.get(AbstractDispatcher.KEY));
        assertEquals("initial", context.fold("initial", null));
    }

    @Test
    public void subclassIsMadeWithTheSharedKey() {
        // An anonymous subclass reports the same KEY object as AbstractDispatcher.KEY.
        assertSame(AbstractDispatcher.KEY, new AbstractDispatcher() {}.getKey());
    }

    @Test
    public void handlerRestoresInterruptOnlyForInterruption() {
        // A non-interruption exception leaves the flag clear. An InterruptedException sets it
        // again. Thread.interrupted() both checks the flag and clears it, so later tests start
        // uninterrupted.
        ExceptionHandlers.logAndInterrupt(new IllegalStateException("not interrupted"));
        assertFalse(Thread.currentThread().isInterrupted());
        ExceptionHandlers.logAndInterrupt(new InterruptedException());
        assertTrue(Thread.interrupted());
    }
}
