/*
 * Shows a row of reaction strings on a rounded white bar. setReactions fills the reactions list
 * that the adapter reads, and each bound ReactionHolderView passes a tap to the shared listener
 * field. After layout, setReactions turns on the end fade when the last item is off screen. Both
 * fades are gradient drawables painted over the children in dispatchDraw at whatever alpha they
 * hold. setTransitionProgress drives scale and alpha of the whole bar from one value.
 */
package com.cyrovio.base.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.util.UiUtils;
import app.ui.ScrollVisibilityListener;
import app.ui.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar of reactions shown over a long-pressed message: a horizontal list of reaction emoji with
 * faded start and end edges that appear while there is more to scroll that way, and a transition
 * progress (0 hidden, 1 shown) that scales and fades the bar in.
 */
public class ReactionsContainerLayout extends FrameLayout {
    /** Told which reaction was tapped. */
    public interface ReactionListener {
        void onReaction(String reaction);
    }

    public final RecyclerView reactionsList;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * The adapter's only data source. setReactions refills this same list in place rather than
     * replacing it, so the adapter keeps reading the current reference.
     */
    public final List<String> reactions = new ArrayList<>();
    /** Reused for window positions by the scroll listeners. */
    public final int[] location = new int[2];
    public final Drawable startEdge;
    public final Drawable endEdge;
    /**
     * Kept beside each drawable's own 0–255 alpha; setReactions sets endEdgeAlpha and endEdge
     * together so the two agree.
     */
    public float startEdgeAlpha;
    public float endEdgeAlpha;
    /**
     * Starts at 1, fully shown, until setTransitionProgress is called.
     */
    public float transitionProgress = 1.0f;
    public ReactionListener listener;

    public ReactionsContainerLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        int background = 0xFFFFFFFF;
        GradientDrawable bar = new GradientDrawable();
        bar.setColor(background);
        bar.setCornerRadius(UiUtils.dp(22.0f));
        setBackground(bar);
        // Masking with 0x00FFFFFF keeps the colour and zeroes its alpha: 0xFFFFFFFF becomes
        // 0x00FFFFFF. Each strip therefore fades from opaque white at the bar's outer edge to
        // transparent white toward the middle.
        startEdge = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{background, background & 0x00FFFFFF});
        endEdge = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{background, background & 0x00FFFFFF});
        // Both fades start hidden.
        startEdge.setAlpha(0);
        endEdge.setAlpha(0);

        reactionsList = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        reactionsList.setLayoutManager(layoutManager);
        reactionsList.setClipToPadding(false);
        // Each holder gets this bar, so its tap can reach the listener. Binding reads reactions by
        // position, and the item count is the list's size.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ReactionHolderView view = new ReactionHolderView(ReactionsContainerLayout.this, parent.getContext());
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ReactionHolderView) holder.itemView).setReaction(reactions.get(position));
            }

            @Override
            public int getItemCount() {
                return reactions.size();
            }
        };
        reactionsList.setAdapter(adapter);
        reactionsList.addItemDecoration(new SpacingDecoration(this, 0));
        reactionsList.addOnScrollListener(new ScrollVisibilityListener(this));
        reactionsList.addOnScrollListener(new ReactionsScrollListener(this));
        // The list is 44dp high and centred vertically; each holder inside it is 40dp square.
        addView(reactionsList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp(44.0f), Gravity.CENTER_VERTICAL));
    }

    /** Shows these reactions, scrolled to the first. */
    public void setReactions(List<String> list) {
        reactions.clear();
        reactions.addAll(list);
        adapter.notifyDataSetChanged();
        reactionsList.scrollToPosition(0);
        // The end edge shows at once when the list is wider than the bar.
        reactionsList.post(() -> {
            // Posted so it runs after the new items are laid out. With 8 reactions and position 5
            // the last visible, 5 < 7 shows the end fade. An empty list gives NO_POSITION (-1),
            // and -1 < -1 is false, so the fade hides.
            boolean more = layoutManager.findLastVisibleItemPosition() < reactions.size() - 1;
            endEdgeAlpha = more ? 1.0f : 0.0f;
            endEdge.setAlpha(more ? 255 : 0);
            invalidate();
        });
    }

    public void setTransitionProgress(float progress) {
        transitionProgress = progress;
        // Maps progress 0..1 onto scale 0.6..1.0; for example, 0.5 gives 0.8.
        float scale = 0.6f + 0.4f * progress;
        // The pivot is the bottom-left corner, so the bar grows from there. Before layout,
        // getHeight() is 0.
        setPivotX(0.0f);
        setPivotY(getHeight());
        setScaleX(scale);
        setScaleY(scale);
        setAlpha(progress);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The fades are drawn after the children, so they cover the ends of the list.
        super.dispatchDraw(canvas);
        int edge = UiUtils.dp(24.0f);
        startEdge.setBounds(0, 0, edge, getHeight());
        startEdge.draw(canvas);
        endEdge.setBounds(getWidth() - edge, 0, getWidth(), getHeight());
        endEdge.draw(canvas);
    }

    /** One reaction of the bar: its emoji over an animated image; a tap hands it to the listener. */
    public static class ReactionHolderView extends FrameLayout {
        public final ReactionsContainerLayout layout;
        public final ReactionLottieView imageView;
        public final TextView emojiView;
        public String reaction;

        public ReactionHolderView(ReactionsContainerLayout layout, Context context) {
            super(context);
            this.layout = layout;
            imageView = new ReactionLottieView(this, context);
            addView(imageView, new LayoutParams(UiUtils.dp(34.0f), UiUtils.dp(34.0f), Gravity.CENTER));
            emojiView = new TextView(context);
            emojiView.setTextSize(24.0f);
            emojiView.setGravity(Gravity.CENTER);
            addView(emojiView, new LayoutParams(UiUtils.dp(34.0f), UiUtils.dp(34.0f), Gravity.CENTER));
            setLayoutParams(new RecyclerView.LayoutParams(UiUtils.dp(40.0f), UiUtils.dp(40.0f)));
            setOnClickListener(v -> {
                // Taps do nothing until setReaction has run and a listener is set.
                if (layout.listener != null && reaction != null) {
                    layout.listener.onReaction(reaction);
                }
            });
        }

        public void setReaction(String reaction) {
            this.reaction = reaction;
            emojiView.setText(reaction);
            setContentDescription(reaction);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Posted, so AnimationStarter runs on a later main-thread pass rather than inside the
            // attach call.
            post(new AnimationStarter(this));
        }
    }
}
