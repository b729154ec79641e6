package app.storage;

/**
 * Result a {@link TaskLoader} loads and a {@link TaskCache} keeps.
 */
public class TaskResult
{
}
