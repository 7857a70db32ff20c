/*
 * Executor whose dispatch is chosen once by kind and never changes.
 */
package androidx.arch.core.executor;

import java.util.concurrent.Executor;

public final class TaskExecutorWrapper implements Executor {
    // 0 hands the task to the shared task executor; anything else runs it inline.
    public final int kind;
    public TaskExecutorWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // Looks up the shared ArchTaskExecutor on every call, so each task goes to
                // whatever executor it holds at that moment.
                ArchTaskExecutor.a().a.b.execute(runnable);
                return;
            default:
                // Runs on the caller's thread and finishes before execute returns.
                runnable.run();
                return;
        }
    }
}
