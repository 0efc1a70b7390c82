/*
 * Bottom sheet showing who reacted to a message, with a horizontal tab row on top and one
 * swipeable page per tab. Setup in n reads the message's reactions once and builds the tab items
 * and a matching fragment list in the same order. It then wires the pager and tab row to follow
 * each other: swiping enables the matching tab, and tapping a tab moves the pager. Position i in
 * the tab adapter and in the fragment list describe the same tab. On close, o removes the reaction
 * pages from the host activity's fragment manager.
 */
package com.cyrovio.advanced.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrovio.droid.R;
import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKMsgReaction;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class AllMsgReactionsPopupView extends BottomPopupView {
    private final String msgID;

    public AllMsgReactionsPopupView(Context context, String msgID) {
        super(context);
        this.msgID = msgID;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 0.85 times the value returned for this context, truncated to an int.
        return(int) (com.lxj.xpopup.util.a_2.o(getContext()) * 0.85f);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.all_msg_reactions_popup_view;
    }

    @Override
    public final void n(){
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getPopupContentView().getLayoutParams();
        getPopupContentView().setLayoutParams(layoutParams);
        ViewPager2 viewPager2 = findViewById(R.id.viewPage);
        RecyclerView recyclerView = findViewById(R.id.topRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        ReactionAdapter adapter = new ReactionAdapter(this);
        recyclerView.setAdapter(adapter);
        List<Fragment> fragments = new ArrayList<>();
        // Tabs: 全部, then each emoji in the order first used, with their counts; a tab's page lists who reacted.
        List<WKMsgReaction> reactions = WKIM.getInstance().getMsgManager().getMsgReactions(msgID);
        // Insertion order gives tab order; for reactions A, B, A this yields all=3, A=2, B=1.
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put(getContext().getString(R.string.str_all), reactions.size());
        for (WKMsgReaction reaction : reactions) counts.merge(reaction.emoji, 1, Integer::sum);
        for (Map.Entry<String, Integer> tab : counts.entrySet()) {
            // Only the first entry sees an empty fragment list, so only the all tab is flagged and
            // gets -1 in place of the emoji-derived value.
            boolean all = fragments.isEmpty();
            adapter.data.add(new ReactionItem(all ? -1 : androidx.camera.core.impl.utils.e_2.o(tab.getKey()), tab.getValue(), all, tab.getKey()));
            Bundle bundle = new Bundle();
            bundle.putString("text", tab.getKey());
            bundle.putString("msgID", msgID);
            // Each page gets its own arguments, with the tab label under "text" and the message id
            // under "msgID", the keys the page's getDataBundle reads.
            fragments.add(new AllMsgReactionsFragment());
            fragments.get(fragments.size() - 1).setArguments(bundle);
        }
        // The cast requires the sheet's context to be a FragmentActivity; pages are handed out as
        // the prebuilt instances rather than created on demand.
        viewPager2.setAdapter(new FragmentStateAdapter((FragmentActivity) getContext()) {
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            public int getItemCount() {
                return fragments.size();
            }
        });
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public void onPageSelected(int position) {
                // Enables only the tab at the selected page and redraws the whole row.
                for (int i = 0; i < adapter.data.size(); i++) ((ReactionItem) adapter.data.get(i)).enabled = i == position;
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            public void onChildViewAttachedToWindow(View view) {
                // A tapped tab's adapter position is used directly as the page index, relying on
                // tabs and pages sharing indices.
                view.setOnClickListener(v -> viewPager2.setCurrentItem(recyclerView.getChildAdapterPosition(v)));
            }

            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    @Override
    public final void o() {
        super.o();
        // The pages leave the activity's fragments with the sheet.
        FragmentManager manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment page : manager.getFragments()) if (page instanceof AllMsgReactionsFragment) transaction.remove(page);
        // Allowing state loss keeps the removal from throwing when the activity state was already
        // saved.
        transaction.commitAllowingStateLoss();
    }
}
