package motion;

/**
 * Listener handed to FontSizeView.setChangeCallbackListener for a picked font size step; the view
 * keeps no listener (its setter is empty), so nothing is called on it.
 */
public interface AmountFieldContent {
}
