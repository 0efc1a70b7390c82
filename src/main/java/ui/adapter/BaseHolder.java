/*
 * Base RecyclerView view holder whose subclasses must implement refresh to update their item view.
 */
package ui.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void refresh();
}
