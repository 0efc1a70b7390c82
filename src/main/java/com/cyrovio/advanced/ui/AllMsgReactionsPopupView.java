package com.cyrovio.advanced.ui;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrovio.droid.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a horizontal reaction strip above a ViewPager2.
 */
@SuppressLint("ViewConstructor")
public class AllMsgReactionsPopupView extends BottomPopupView {
    protected AllMsgReactionsPopupView() {
        super(null);
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 85% of what a_2.o returns for this context; for example, 2000 becomes
        // 1700, truncated toward zero.
        return(int) (com.lxj.xpopup.util.a_2.o(getContext()) * 0.85f);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.all_msg_reactions_popup_view;
    }

    @Override
    public final void n(){
        // Setting the same params again still makes the view request a new layout pass.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getPopupContentView().getLayoutParams();
        getPopupContentView().setLayoutParams(layoutParams);
        ViewPager2 viewPager2 = findViewById(R.id.viewPage);
        RecyclerView recyclerView = findViewById(R.id.topRecyclerView);
        // The reaction strip scrolls sideways in normal order, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        ReactionAdapter adapter = new ReactionAdapter(this);
        recyclerView.setAdapter(adapter);
        List<Fragment> fragments = new ArrayList<>();
        throw null;
    }

    @Override
    public final void o() {
        super.o();
        throw null;
    }
}
