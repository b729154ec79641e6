package app.storage;

/**
 * Source a {@link TaskCache} loads its result from.
 */
public interface TaskLoader
{

    /**
     * Load the result.
     *
     * @return loaded result
     * @throws Exception when loading fails
     */
    TaskResult load() throws Exception;

}
