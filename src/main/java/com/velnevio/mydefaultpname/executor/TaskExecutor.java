/*
 * Process-wide Executor, available through the static INSTANCE, that hands tasks to one thread
 * pool backed by an unbounded queue.
 */
package com.velnevio.mydefaultpname.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor implements Executor {

    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>();
    private ThreadPoolExecutor threadPool;
    public static TaskExecutor INSTANCE = new TaskExecutor();

    private TaskExecutor() {
        // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor adds threads beyond the core
        // three only when an offer to the queue fails. Extra tasks therefore wait in the queue,
        // and the maximum of five and the 120-second keep-alive never come into play.
        threadPool = new ThreadPoolExecutor(3, 5, 120, KEEP_ALIVE_UNIT, WORK_QUEUE);
    }

    @Override
    public final void execute(final Runnable runnable) {
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute can't be null");
        }
        // submit wraps the task in a Future that is thrown away here, so any exception the
        // runnable throws is stored in that Future.
        threadPool.submit(runnable);
    }
}
