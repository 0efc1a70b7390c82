package gldual;

import glrender.GlProcessor;

/** Stand-in for CameraX's dual-camera GL surface processor (a renderer, not rebuilt here): as {@link GlProcessor}. */
public class DualGlProcessor extends GlProcessor {
}
