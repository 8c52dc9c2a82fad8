package hp.ov.libovw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** An application's ICallback that records each call: the method's name, then its arguments. */
class Recorder {
    final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<Object[]>();
    final ICallback callback = (ICallback) Proxy.newProxyInstance(ICallback.class.getClassLoader(),
        new Class<?>[] {ICallback.class}, (proxy, method, args) -> {
            Object[] call = new Object[args.length + 1];
            call[0] = method.getName();
            System.arraycopy(args, 0, call, 1, args.length);
            calls.add(call);
            return null;
        });

    /** The next call, which must be to the named method; its arguments from index 1. */
    Object[] next(String method) throws InterruptedException {
        Object[] call = calls.poll(5, TimeUnit.SECONDS);
        assertEquals(method, call == null ? "no call" : call[0]);
        return call;
    }

    void none() throws InterruptedException {
        Object[] call = calls.poll(300, TimeUnit.MILLISECONDS);
        assertNull(call == null ? null : call[0]);
    }
}
