package reveal;

import com.google.android.material.circularreveal.CircularRevealWidget;

/** Where a circular reveal is centred and how far it reaches (radius). */
public class RevealInfo extends CircularRevealWidget.RevealInfo {
    public RevealInfo(float centerX, float centerY, float radius) {
        super(centerX, centerY, radius);
    }
}
