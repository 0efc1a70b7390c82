// One state's size of an extended floating action button as Material's shrunk size strategy gives
// it: width and height (app.fab.SizeSpec), layout params (app.fab.LayoutSpec), and the start/end
// offsets (its padding).
package sizing;

public interface SizeSpec extends app.fab.SizeSpec, app.fab.LayoutSpec {
    int getOffsetX();

    int getOffsetY();
}
