// Stands in for androidx.compose.foundation.gestures.snapping.e_2, Compose's SnapLayoutInfoProvider
// under its shrunk name: j = calculateApproachOffset(velocity, decayOffset), d =
// calculateSnapOffset(velocity).
package androidx.compose.foundation.gestures.snapping;

public interface e_2 {
    float j(float velocity, float decayOffset);

    float d(float velocity);
}
