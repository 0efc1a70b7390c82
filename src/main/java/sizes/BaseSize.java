// The size an extended floating action button falls back to when its stored width or height is -1
// (Material's shrunk base size strategy): the app's SizeSpec under the name the copied callbacks import.
package sizes;

public interface BaseSize extends app.fab.SizeSpec {
}
