package ui.adapter;

import androidx.recyclerview.widget.t0_2;

public abstract class BaseHolder extends t0_2 {

    public abstract void refresh();
}
