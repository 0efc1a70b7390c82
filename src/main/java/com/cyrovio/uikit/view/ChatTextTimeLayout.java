/*
 * Lays out a chat bubble's message text and time label so that the time sits at the bottom-right,
 * either beside the last text line or on a row of its own. onMeasure first lets FrameLayout
 * measure the children. It then caches the first child as the TextView and the last child as the
 * time view, and picks a width and height from how the last line and the time fit. onLayout places
 * both children from those cached views and sizes. onMeasure must run before onLayout, because the
 * children and timeWidth/timeHeight are only set there.
 */
package com.cyrovio.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatTextTimeLayout extends FrameLayout {
    public TextView messageText;
    public View timeView;

    /**
     * Margin-inclusive size of the time view, written in onMeasure and read by onLayout to place
     * it.
     */
    public int timeWidth = 0;
    public int timeHeight = 0;

    public ChatTextTimeLayout(@NonNull Context context) {
        super(context);
    }

    public ChatTextTimeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatTextTimeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The message keeps its measured size and sits at the top-left inside the padding; its
        // margins are not added to the position.
        messageText.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + messageText.getWidth(), getPaddingTop() + messageText.getHeight());
        // The time view is pinned to the bottom-right corner
        timeView.layout(right - left - timeWidth - getPaddingRight(), bottom - top - timeHeight - getPaddingBottom(), right - left - getPaddingRight(), bottom - top - getPaddingBottom());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Cache child views
        messageText = (TextView) getChildAt(0);
        timeView = getChildAt(getChildCount() - 1);

        // Cache child view margins
        LayoutParams mTextLayoutParams = (LayoutParams) messageText.getLayoutParams();
        LayoutParams mTimeLayoutParams = (LayoutParams) timeView.getLayoutParams();

        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // When the width spec has size 0, the FrameLayout result from super stands, and timeWidth
        // and timeHeight keep their values from the last full pass.
        if (maxWidth <= 0) {
            return;
        }

        // 计算最大宽度（消息视图最大宽度减去填充）
        maxWidth -= getPaddingLeft() + getPaddingRight();

        // 测量消息文本尺寸
        int messageWidth = messageText.getMeasuredWidth() + mTextLayoutParams.leftMargin + mTextLayoutParams.rightMargin;
        int messageHeight = messageText.getMeasuredHeight() + mTextLayoutParams.topMargin + mTextLayoutParams.bottomMargin;

        // 测量时间视图尺寸
        timeWidth = timeView.getMeasuredWidth() + mTimeLayoutParams.leftMargin + mTimeLayoutParams.rightMargin;
        timeHeight = timeView.getMeasuredHeight() + mTimeLayoutParams.topMargin + mTimeLayoutParams.bottomMargin;

        float lastLineWidth = 0;
        int lineCount = messageText.getLineCount();
        if (lineCount > 0) {
            // Pixel width of the last wrapped line, used to check whether the time fits on that
            // line.
            lastLineWidth = messageText.getLayout().getLineWidth(lineCount - 1);
        }

        // Calculate the width of the view
        // 计算视图宽度
        final int width;
        // A multi-line text whose last line plus the time is at least the text width but still
        // below maxWidth matches neither multi-line branch below and ends in the last branch,
        // which places the time beside the text.
        final int height;

        int paddingLeftRight = getPaddingLeft() + getPaddingRight();
        int paddingTopBottom = getPaddingTop() + getPaddingBottom();

         if (lineCount > 1 && (lastLineWidth + timeWidth) < messageText.getMeasuredWidth()) {
            //三、最后一行文字宽度+时间小于消息最大宽度
            //最终显示：文字换行，时间右对齐
            //计算view宽度
            width = messageWidth + paddingLeftRight ;
            //计算view高度
            height = messageHeight +  paddingTopBottom;
        } else if (lineCount > 1 && (lastLineWidth + timeWidth) >= maxWidth) {
            //四、多行，最后一行文字宽度+时间宽度 >= 消息最大宽度
            //最终显示：文字换行，时间新起一行右对齐
            //计算view宽度
            width = messageWidth + paddingLeftRight;
            //计算view高度
            height = messageHeight + timeHeight + paddingTopBottom;
        } else if (lineCount == 1 && (messageWidth + timeWidth) >= maxWidth) {
            //二、一行，文字宽度+右侧内容宽度 >= 消息最大宽度
            //最终显示：文字换行，时间新起一行右对齐
            //计算view宽度
            width = messageText.getMeasuredWidth() +paddingLeftRight;
            //计算view高度
            height = messageHeight + timeHeight + paddingTopBottom;
        } else {
            //计算view宽度
            width = paddingLeftRight + messageWidth + timeWidth;
            //计算view高度
            height = paddingTopBottom + messageHeight;
        }

        // The parent is cast to LinearLayout, so this view must sit inside one; the measured width
        // of the parent's first child becomes a floor for the bubble width.
        View parent = ((LinearLayout) this.getParent()).getChildAt(0);
        int defaultWidth = parent.getMeasuredWidth();
        int msgminWidth = messageWidth + timeWidth;
        // For example, a first child 700 wide beats a text of 400 plus a time of 120, so the
        // bubble takes 700 and the branch widths are ignored.
        if (defaultWidth > msgminWidth) {
            //如果消息视图比消息+时间宽
            setMeasuredDimension(defaultWidth, height);
            // Measuring again with EXACTLY specs makes FrameLayout re-measure the children at the
            // final size.
            super.onMeasure(MeasureSpec.makeMeasureSpec(defaultWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            int maxMinWidth = Math.max(messageWidth, timeWidth);
            // width can only fall below max(messageWidth, timeWidth) through the single-line wrap
            // branch, which drops the text margins.
            if (width >= maxMinWidth) {
                //在测量宽度足够大的情况下
                setMeasuredDimension(width, height);
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

            } else {
                //测量宽度过小的情况下，重新设置最小
                int minwidth = Math.max(messageWidth, timeWidth);
                setMeasuredDimension(minwidth, height);
                super.onMeasure(MeasureSpec.makeMeasureSpec(minwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }

        }

    }

}
