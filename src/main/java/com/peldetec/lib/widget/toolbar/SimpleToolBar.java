/*
 * A horizontal bar, inflated from a fixed layout, that holds a left icon, a title, right-hand text
 * and a right icon, each set from XML attributes or from setters. Construction always runs
 * initView first, so the child views exist before the attributes are applied through the same
 * public setters that callers use later. Each setter that supplies content also makes its view
 * visible. The image and text setters install click handlers that read the stored
 * SimpleFuncListener only at tap time, so a listener can be set before or after the content, and a
 * null listener makes the tap do nothing.
 */
package com.peldetec.lib.widget.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;

import com.peldetec.lib.R;
import com.peldetec.lib.view.OnMultiClickListener;

public class SimpleToolBar extends LinearLayout {

    /**
     * content is the inflated root; bar is the child inside it whose background setBarBgColor
     * paints.
     */
    private View content,bar;
    private ImageView ivLeft,ivRight;
    private TextView tvTitle,tvRight;
    /**
     * Kept from the constructor so initView can get a LayoutInflater from it.
     */
    private Context mContext;


    /**
     * Package-private and read only when a tap happens, so replacing a listener takes effect on
     * the next tap without setting the views again.
     */
    SimpleFuncListener mLeftListener,mRightListener,mRightTextListener;

    public SimpleToolBar(Context context) {
        this(context,null);
    }

    /**
     * Chains with defStyle 0 to the three-argument constructor, which is the one that inflates the
     * layout and reads attributes.
     */
    public SimpleToolBar(Context context, AttributeSet attrs) {
        this(context,attrs,0);

    }

    public SimpleToolBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        // Must come before the attribute block, because every setter below does nothing while its
        // view field is still null.
        initView();

        if (attrs !=null){
            // defStyle is passed as the default style attribute with no default style resource;
            // the array is recycled at the end of this block.
            TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(getContext(),attrs,R.styleable.SimpleToolBar,defStyle,0);

            Drawable leftImg = typedArray.getDrawable(R.styleable.SimpleToolBar_toobarleftImg);//左边图片
            String title = typedArray.getString(R.styleable.SimpleToolBar_toobarTit1e);//标题
            String rightText = typedArray.getString(R.styleable.SimpleToolBar_toobarrightext);//右边文字
            Drawable rightImg = typedArray.getDrawable(R.styleable.SimpleToolBar_toobarrightImg);//右边图片

            //bar背景颜色
            int barBgColor = typedArray.getColor(R.styleable.SimpleToolBar_toobarBarBg,-1);
            //右边文字颜色
            int rightTextColor = typedArray.getColor(R.styleable.SimpleToolBar_toobarrighttextcolor,-1);
            // 标题颜色
            int titleColor = typedArray.getColor(R.styleable.SimpleToolBar_toobarTitletextcolor,-1);

            // Images and text are applied only when the attribute is present (non-null); otherwise
            // the layout's own state is left as it is.
            if (leftImg !=null){
                setLeftImg(leftImg);
            }

            if (rightText !=null ){
                setRightText(rightText);
            }

            if (title !=null){
                setTitle(title);
            }

            if (rightImg !=null){
                setRightImg(rightImg);
            }

            // A colour is applied only when its attribute is present in the layout.
            if (typedArray.hasValue(R.styleable.SimpleToolBar_toobarTitletextcolor)){
                setTitleColor(titleColor);
            }

            if (typedArray.hasValue(R.styleable.SimpleToolBar_toobarBarBg)){
                setBarBgColor(barBgColor);
            }

            if (typedArray.hasValue(R.styleable.SimpleToolBar_toobarrighttextcolor)){
                setRightColor(rightTextColor);
            }
            // Returns the array to the pool, so nothing may read typedArray after this line.
            typedArray.recycle();
        }
    }

    public void initView(){
        // Guarded by content == null, so a second call to this public method does not inflate and
        // add another copy.
        if (content == null ){
            // Inflated with a null parent, so the layout root's own params are dropped and
            // replaced by the ones passed to addView below.
            content = LayoutInflater.from(mContext).inflate(R.layout.base_widget_simple_toolbar,null);
            bar = content.findViewById(R.id.rl_root_base_widget_simple_toolbar);

            ivLeft = content.findViewById(R.id.iv_toolbar_left);
            tvTitle = content.findViewById(R.id.tv_toolbar_name);
            tvRight = content.findViewById(R.id.tv_toolbar_right);
            ivRight = content.findViewById(R.id.iv_toolbar_right);


            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                    Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL);
            addView(content, layoutParams);
        }
    }

    public void setBarBgColor(@ColorInt int bgColor) {
        if (bar != null) {
            bar.setBackgroundColor(bgColor);
        }
    }


    public void setLeftImg(Drawable img){
        if (ivLeft != null){
            ivLeft.setImageDrawable(img);
            // Setting an image forces the icon to VISIBLE, so an icon that the layout starts
            // hidden appears once an image is given.
            if (ivLeft.getVisibility() != View.VISIBLE){
                ivLeft.setVisibility(VISIBLE);
            }
            // Each call replaces the previous handler, and that handler calls whatever
            // mLeftListener holds at tap time.
            ivLeft.setOnClickListener(v -> {
                if (mLeftListener !=null){
                    mLeftListener.run();
                }
            });
        }
    }

    public void setRightImg(Drawable img){
        if (ivRight != null){
            ivRight.setImageDrawable(img);
            if (ivRight.getVisibility() != View.VISIBLE){
                ivRight.setVisibility(VISIBLE);
            }
            ivRight.setOnClickListener(v -> {
                if (mRightListener !=null){
                    mRightListener.run();
                }
            });
        }
    }

    /**
     * Switches only between VISIBLE and GONE, so hiding an icon that is INVISIBLE leaves it
     * INVISIBLE, since it is already not VISIBLE.
     */
    public void setRightIconVisible(boolean visible){
        if (ivRight != null){
            if (!visible){
                if (ivRight.getVisibility() == View.VISIBLE){
                    ivRight.setVisibility(View.GONE);
                }
            }else {
                if (ivRight.getVisibility() != View.VISIBLE){
                    ivRight.setVisibility(VISIBLE);
                }
            }
        }
    }

    public void setRightText(String text){
        if (tvRight != null){
            tvRight.setText(text);
            if (tvRight.getVisibility() != View.VISIBLE){
                tvRight.setVisibility(VISIBLE);
            }

            // Unlike the icons, the right text reacts through OnMultiClickListener's onMultiClick
            // rather than a plain lambda.
            tvRight.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (mRightTextListener!=null){
                        mRightTextListener.run();
                    }
                }
            });
        }
    }

    public void setRightColor(@ColorInt int color){
        if (tvRight !=null){
            tvRight.setTextColor(color);
        }
    }

    /**
     * res goes to setBackgroundResource, where 0 removes the background.
     */
    public void setRightTextBg(int res){
        if (tvRight !=null){
            tvRight.setBackgroundResource(res);
        }
    }

    public void setTitle(String title){
        if (tvTitle != null){
            tvTitle.setText(title);
            if (tvTitle.getVisibility() != VISIBLE){
                tvTitle.setVisibility(VISIBLE);
            }
        }
    }

    public void setTitleColor(@ColorInt int color){
        if (tvTitle !=null){
            tvTitle.setTextColor(color);
        }
    }

    /**
     * Only stores the listener. The handler that calls it is installed only by setLeftImg, so
     * without a left image from an attribute or setLeftImg, a tap never reaches it.
     */
    public void setLeftClickListener(SimpleFuncListener listener){
        mLeftListener = listener;
    }

    /**
     * As on the left, the icon calls this listener only after setRightImg has installed its
     * handler.
     */
    public void setRightClickListener(SimpleFuncListener listener){
        mRightListener = listener;
    }

    /**
     * Reached only after setRightText has installed the text's click handler.
     */
    public void setRightTextClickListener(SimpleFuncListener listener){
        mRightTextListener = listener;
    }
}
