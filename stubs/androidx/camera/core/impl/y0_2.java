// Stands in for androidx.camera.core.impl.y0_2, the shrunk name of CameraX's Identifier (the value a
// camera filter is told apart by); the real class is its base, so an instance is an Identifier.
package androidx.camera.core.impl;

public abstract class y0_2 extends Identifier {
}
