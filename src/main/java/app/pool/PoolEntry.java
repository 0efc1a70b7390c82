package app.pool;

/**
 * An entry of a recycled pool: a key and the data stored under it; both are cleared before the
 * entry goes back to its pool.
 */
public final class PoolEntry {
    public Object key;
    public Object data;
}
