/*
 * Turns chosen phrases of the text already on the view into coloured, non-underlined clickable
 * spans and forwards taps to one callback. addStyle must run after setText, because it reads the
 * current text and replaces it with a spannable copy. The callback may be set before or after,
 * since each span reads the field only at tap time.
 */
package com.peldetec.libdata.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose given phrases become links; a tap reports the phrase's index in addStyle's
 * comma-separated list.
 */
public class AutoLinkStyleTextView extends AppCompatTextView {
    private static final int LINK_COLOR = Color.parseColor("#E2333C");
    private ClickCallBack mClickCallBack;

    public AutoLinkStyleTextView(Context context) {
        super(context);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marks each comma-separated phrase (its first occurrence in the current text) as a link.
     */
    public void addStyle(String phrases) {
        String text = getText().toString();
        SpannableString spannable = new SpannableString(text);
        // Phrases are split on bare commas with no trimming, so "a, b" searches for " b" with its
        // leading space. A phrase missing from the text is skipped but still uses up its index.
        String[] parts = phrases.split(",");
        for (int i = 0; i < parts.length; i++) {
            int start = text.indexOf(parts[i]);
            if (start < 0) {
                continue;
            }
            // Copied into a final local so each anonymous span captures its own position; for
            // "Terms,Privacy" a tap on Privacy reports 1.
            final int index = i;
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mClickCallBack != null) {
                        mClickCallBack.onClick(index);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(LINK_COLOR);
                    ds.setUnderlineText(false);
                }
            }, start, start + parts[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        // LinkMovementMethod routes touches to the ClickableSpans, and the transparent highlight
        // stops a tapped link from flashing a background.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setOnClickCallBack(ClickCallBack clickCallBack) {
        mClickCallBack = clickCallBack;
    }

    public interface ClickCallBack {
        void onClick(int index);
    }
}
