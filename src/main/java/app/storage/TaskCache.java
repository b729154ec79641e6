package app.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import u4.i_2;
import u4.l_2;

public class TaskCache
{

    public static final Map<String, TaskCache> instances = new HashMap<>();

    /**
     * Executor in which result task is run.
     */
    public final ExecutorService executor;

    /**
     * Loader used for result task creation.
     */
    public final TaskLoader loader;

    /**
     * Result task instance.
     */
    public i_2<TaskResult> task;

    /**
     * Create new cache.
     *
     * @param executor executor in which result task is run
     * @param loader loader used for result task creation
     */
    public TaskCache(final ExecutorService executor, final TaskLoader loader)
    {
        this.executor = executor;
        this.loader = loader;
        task = null;
    }


    /**
     * Retrieve existing result task or create new one.
     *
     * @return result task
     */
    public synchronized i_2<TaskResult> getTask()
    {
        // Synchronized so that concurrent callers share one task instead of each creating their
        // own.
        i_2<TaskResult> currentTask = task;
        // A new task is made only when none exists, or when k() holds and l() does not. In every
        // other case the same task is returned.
        if ((currentTask == null) || (currentTask.k() && !currentTask.l()))
        {
            task = l_2.c(executor, loader::load);
        }

        return task;
    }

}
