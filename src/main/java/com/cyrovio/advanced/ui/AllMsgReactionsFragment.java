/*
 * Page listing the users behind one message's reactions, either all of them or only those with one
 * emoji. getDataBundle reads the emoji label from "text" and the message id from "msgID", and
 * getViewBinding inflates a layout whose recycler view is required. initData relies on both
 * fields: it fetches the message's reactions from the IM SDK, filters them and hands them to a
 * ReactionUserAdapter.
 */
package com.cyrovio.advanced.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerLayoutBinding;

import com.cyrovio.base.base.WKBaseFragment;
import com.cyrovio.droid.R;
import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKMsgReaction;

import java.util.ArrayList;
import java.util.List;

public class AllMsgReactionsFragment extends WKBaseFragment<RecyclerLayoutBinding> {
    public String msgID = "";
    public String emoji = "";
    @Override
    public final void getDataBundle(Bundle bundle) {
        super.getDataBundle(bundle);
       emoji = bundle.getString("text");
       msgID = bundle.getString("msgID");
    }

    @Override
    public final RecyclerLayoutBinding getViewBinding() {
        // Inflated with no parent, so the root view is returned unattached and becomes the
        // binding's LinearLayout root.
        View view = getLayoutInflater().inflate(R.layout.frag_all_msg_reactions_layout, null, false);
        RecyclerView recyclerView = (RecyclerView) of.g_2.t(R.id.recyclerView, view);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new RecyclerLayoutBinding((LinearLayout) view, recyclerView);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void initData() {
        List<WKMsgReaction> reactions = WKIM.getInstance().getMsgManager().getMsgReactions(msgID);
        List<WKMsgReaction> list = new ArrayList<>();
        // When the label equals the localized all string, the SDK list is used unfiltered;
        // otherwise only reactions whose emoji equals the label exactly are kept.
        if (!emoji.equals(getString(R.string.str_all))) {
            for (WKMsgReaction reaction : reactions) {
                if (reaction.emoji.equals(emoji))
                    list.add(reaction);
            }
        } else {
            list = reactions;
        }
        ReactionUserAdapter adapter = new ReactionUserAdapter(emoji, new ArrayList<>());
        initAdapter(wkVBinding.recyclerView, adapter);
        if(list == adapter.data) return;
        // A null SDK list becomes an empty list, so the adapter never holds null before the
        // refresh.
        if (list == null) {
            adapter.data = new ArrayList<>();
        } else {
            adapter.data = list;
        }
        adapter.notifyDataSetChanged();
    }
}
