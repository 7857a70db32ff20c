// Stand-in for androidx.arch.core (runtime): the shared task executor.
package androidx.arch.core.executor;

public final class ArchTaskExecutor {
    private static final ArchTaskExecutor INSTANCE = new ArchTaskExecutor();

    public DefaultTaskExecutor a = new DefaultTaskExecutor();

    public static ArchTaskExecutor a() {
        return INSTANCE;
    }
}
