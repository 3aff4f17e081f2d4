/*
 * Lays the full text out at the width given to initWidth. When it runs past mMaxLines, it shows
 * either a cut copy ending in an ellipsis and the open suffix, or the full text ending in the
 * close suffix. setOriginalText resets to the collapsed state and renders; each tap on a suffix
 * flips mExpanded and renders again, with an optional fade-in. initWidth must be called before
 * setOriginalText, because without a positive width the text is shown as it is, with no suffix.
 */
package com.peldetec.libdata.widget.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text shown in maxLines lines with an open suffix when it is longer; the suffix opens the whole
 * text, which then ends with a close suffix (on its own line when closeInNewLine).
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private String mOpenSuffix = " 展开";
    private String mCloseSuffix = " 收起";
    private int mOpenSuffixColor = Color.GRAY;
    private int mCloseSuffixColor = Color.GRAY;
    private int mMaxLines = 3;
    private int mInitWidth;
    private boolean mHasAnimation;
    private boolean mCloseInNewLine;
    private boolean mExpanded;
    private CharSequence mOriginalText = "";

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A positive, finite maxLines taken from the attributes becomes the collapse limit;
        // otherwise the limit stays at 3.
        int maxLines = getMaxLines();
        if (maxLines > 0 && maxLines != Integer.MAX_VALUE) {
            mMaxLines = maxLines;
        }
    }

    public void initWidth(int width) {
        mInitWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Overridden so that it records the collapse limit. show calls super.setMaxLines directly,
        // so its unlimited setting does not overwrite mMaxLines.
        mMaxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setHasAnimation(boolean hasAnimation) {
        mHasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        mCloseInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int color) {
        mOpenSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        mCloseSuffixColor = color;
    }

    public void setOriginalText(CharSequence text) {
        mOriginalText = text == null ? "" : text;
        mExpanded = false;
        setMovementMethod(LinkMovementMethod.getInstance());
        show();
    }

    private void show() {
        int width = mInitWidth - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(mOriginalText);
            return;
        }
        Layout layout = new StaticLayout(mOriginalText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (layout.getLineCount() <= mMaxLines) {
            // Text that fits gets no suffix and no line cap.
            super.setMaxLines(Integer.MAX_VALUE);
            setText(mOriginalText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (mExpanded) {
            super.setMaxLines(Integer.MAX_VALUE);
            builder.append(mOriginalText).append(mCloseInNewLine ? "\n" : "");
            appendSuffix(builder, mCloseSuffix.trim(), mCloseSuffixColor);
        } else {
            super.setMaxLines(mMaxLines);
            // end is where the last allowed line stops. A trailing newline is dropped so the
            // ellipsis stays on that line.
            int end = layout.getLineEnd(mMaxLines - 1);
            if (end > layout.getLineStart(mMaxLines - 1) && mOriginalText.charAt(end - 1) == '\n') {
                end--;
            }
            float room = layout.getLineWidth(mMaxLines - 1);
            float need = getPaint().measureText(ELLIPSIS + mOpenSuffix);
            // Removes characters one at a time from the last line until its width plus the
            // ellipsis and open suffix fits. For example, with a width of 300, a last line of 280
            // and a need of 40, it trims until the remainder measures 260 or less. It never goes
            // back past the line start.
            while (end > layout.getLineStart(mMaxLines - 1) && room + need > width) {
                end--;
                room = getPaint().measureText(mOriginalText, layout.getLineStart(mMaxLines - 1), end);
            }
            builder.append(mOriginalText.subSequence(0, end)).append(ELLIPSIS);
            appendSuffix(builder, mOpenSuffix, mOpenSuffixColor);
        }
        setText(builder);
    }

    private void appendSuffix(SpannableStringBuilder builder, String suffix, int color) {
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Every tap rebuilds the text from mOriginalText, so toggling again and again
                // never compounds the truncation.
                mExpanded = !mExpanded;
                show();
                if (mHasAnimation) {
                    setAlpha(0f);
                    animate().alpha(1f).setDuration(200).start();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
