/*
 * Mutable holder pairing a path string with its ChooseResultModel.
 */
package app.image;

import com.cyrovio.base.glide.ChooseResultModel;

public final class SelectedMedia {
    public String path;
    public ChooseResultModel result;
}
