/*
 * Pairs a LinearLayout root with a RecyclerView, both supplied by the caller, and hands out the
 * root as the view behind RootBinding.getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base.RootBinding;

public final class RecyclerLayoutBinding implements RootBinding {
    public final LinearLayout root;

    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
