package app.ui;

import android.view.View;

/**
 * Click on a link span of a text (ColoredLinkSpan hands its clicks on to it), e.g. the user
 * agreement and privacy policy links of the first-start dialog.
 */
public interface j0_2 {
    void onClick(View view);
}
