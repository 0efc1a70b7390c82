// Stand-in for the cast library's shrunk session listener handed to the cast options builder
// (com.google.common.reflect.x_2, kind 8); the builder only keeps it.
package cast;

public interface CastListener {
}
