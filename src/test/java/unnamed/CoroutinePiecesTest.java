package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;

public class CoroutinePiecesTest {
    private static gk0 factory(RuntimeException failure, fk0 job) {
        return new gk0() {
            @Override public fk0 b(List factories) {
                if (failure != null) throw failure;
                return job;
            }

            @Override public String a() {
                return "hint";
            }
        };
    }

    private static final class Job extends AbstractTaskBase {
        int cancelled;

        @Override public void D() {
            cancelled++;
        }
    }

    @Test
    public void mainDispatcherIsMadeOrFailureRethrown() {
        Job job = new Job();
        assertSame(job, DispatcherUtils.createSafely(factory(null, job), List.of()));
        RuntimeException boom = new RuntimeException("boom");
        assertSame(boom, assertThrows(RuntimeException.class,
                () -> DispatcherUtils.createSafely(factory(boom, job), List.of())));
        assertFalse(DispatcherUtils.cancelJob(job));
        assertEquals(1, job.cancelled);
    }

    @Test
    public void missingDispatcherWhenNoCause() {
        Exception cause = new Exception("checked");
        assertSame(cause, assertThrows(Exception.class,
                () -> DispatcherUtils.rethrowOrMissingDispatcherOpt(cause, "h", 2, null)));
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> DispatcherUtils.rethrowOrMissingDispatcherOpt(cause, "h", 3, null));
        assertTrue(missing.getMessage().startsWith("Module with the Main dispatcher is missing"));
    }

    @Test
    public void contextWithErrorAnswersAsWrappedContext() {
        wj inner = (wj) Proxy.newProxyInstance(wj.class.getClassLoader(), new Class<?>[] {wj.b.class},
                (proxy, method, args) -> method.getName().equals("fold") ? args[0] : proxy);
        ContextWithError context = new ContextWithError(new Exception(), inner);
        assertSame(inner, context.plus(context));
        assertSame(inner, context.minusKey(AbstractDispatcher.KEY));
        assertSame(inner, context.get(AbstractDispatcher.KEY));
        assertEquals("initial", context.fold("initial", null));
    }

    @Test
    public void handlerRestoresInterruptOnlyForInterruption() {
        ExceptionHandlers.logAndInterrupt(new IllegalStateException("not interrupted"));
        assertFalse(Thread.currentThread().isInterrupted());
        ExceptionHandlers.logAndInterrupt(new InterruptedException());
        assertTrue(Thread.interrupted());
    }
}
