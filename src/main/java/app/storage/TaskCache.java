package app.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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
    public Task<TaskResult> task;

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
    public synchronized Task<TaskResult> getTask()
    {
        // Synchronized so that concurrent callers share one task instead of each creating their
        // own.
        Task<TaskResult> currentTask = task;
        // A new task is made only when none exists, or the last one ended unsuccessfully. In every
        // other case the same task is returned.
        if ((currentTask == null) || (currentTask.isComplete() && !currentTask.isSuccessful()))
        {
            task = Tasks.call(executor, loader::load);
        }

        return task;
    }

}
