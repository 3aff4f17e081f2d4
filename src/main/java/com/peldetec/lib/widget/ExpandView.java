/*
 * Holds an inflated panel with two text fields and shows or hides it, keeping the expanded state
 * in a flag. expand and collapse change visibility only when the state changes. setContent fills
 * the two fields.
 */
package com.peldetec.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peldetec.lib.R;

public class ExpandView extends FrameLayout {

    private TextView tvTake;
    private TextView tvOrder;
    private boolean mIsExpand;

    public ExpandView(Context context) {
        this(context, null);
    }

    public ExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView();
    }

    private void setContentView() {
        // Inflating with no parent drops the layout root's own layout params, and addView then
        // gives it FrameLayout defaults.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_expand, null);
        tvTake = (TextView) view.findViewById(R.id.tv_take);
        tvOrder = (TextView) view.findViewById(R.id.tv_order);
        addView(view);
    }

    public void collapse() {
        // The flag starts false, so a view that is still visible is hidden here as well.
        if (mIsExpand || getVisibility() != View.GONE) {
            mIsExpand = false;
            setVisibility(View.GONE);
        }
    }

    public void expand() {
        if (!mIsExpand) {
            mIsExpand = true;
            setVisibility(View.VISIBLE);
        }
    }

    public boolean isExpand() {
        return mIsExpand;
    }

    public void setContent(String take, String order){
        if(null == tvOrder || null == tvOrder){
            return;
        }
        // Concatenating with "" turns a null argument into the text "null".
        tvTake.setText(""+take);
        tvOrder.setText(""+order);
    }
}
