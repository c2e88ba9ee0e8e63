/*
 * Fetcher of one piece of data: d loads it and reports through the callback, b releases what d
 * opened, cancel stops a pending load.
 */
package unnamed;

public interface al {
    void d(w01 priority, a callback);

    void b();

    void cancel();

    el getDataSource();

    interface a {
        void f(Object data);

        void c(Exception e);
    }
}
