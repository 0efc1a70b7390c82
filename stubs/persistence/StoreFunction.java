package persistence;

/** Stand-in for datatransport's store function: one step run on the database (or a cursor) inside a transaction. */
public interface StoreFunction {
    Object apply(Object obj);
}
