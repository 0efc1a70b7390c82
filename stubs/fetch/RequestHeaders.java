// Stand-in for the image loader's shrunk request headers (the headers sent with a URL fetch); the
// URL key in com.google.common.reflect.x_2 (kind 16) only keeps them.
package fetch;

import java.util.Map;

public interface RequestHeaders {
    Map<String, String> getHeaders();
}
