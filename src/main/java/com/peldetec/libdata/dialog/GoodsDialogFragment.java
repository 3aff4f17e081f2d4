/*
 * Shows one goods item (cover, name, description and price) in a dialog fragment over a blurred
 * background, with a close area to dismiss it. newInstance packs the blur settings into the
 * arguments, onAttach unpacks them into fields, and the BlurDialogFragment base reads them back
 * through the overridden getters. The goods data comes from setShareBean and is bound to the views
 * in onStart, so it must be set before the fragment starts. The views already exist at that point
 * because onCreateView runs before onStart.
 */
package com.peldetec.libdata.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlideRoundedCornersTransform;
import com.peldetec.lib.widget.BlurDialog.BlurDialogFragment;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.home.GiftBoxGoodsInfo;

public class GoodsDialogFragment extends BlurDialogFragment implements View.OnClickListener{
    /**
     * Argument keys shared by newInstance, which writes them, and onAttach, which reads them, so
     * the two must match.
     */
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";

    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    protected View mRootView;
    private GiftBoxGoodsInfo.SelectGoodsBean mGiftBean;
    private LinearLayout ll_close;
    private ImageView iv_goods_img;
    private TextView tv_goods_name;
    private TextView tv_goods_des;
    private TextView tv_goods_price;

    public static GoodsDialogFragment newInstance (int radius,
                                                   float downScaleFactor,
                                                   boolean dimming,
                                                   boolean debug) {
        GoodsDialogFragment dialogFragment =new GoodsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        bundle.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        bundle.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        bundle.putBoolean(BUNDLE_KEY_DEBUG, debug);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getArguments() is null unless the fragment was built through newInstance, in which case
        // the reads below throw a NullPointerException.
        Bundle b = getArguments();
        mRadius = b.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = b.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = b.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = b.getBoolean(BUNDLE_KEY_DEBUG);
    }

    @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MyDialog theme is set in onCreate, before the dialog is built.
        setStyle(BlurDialogFragment.STYLE_NORMAL, R.style.MyDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are looked up once here, and onStart relies on them being non-null.
        mRootView = inflater.inflate(R.layout.dialog_goods_look, container, false);
        iv_goods_img = mRootView.findViewById(R.id.iv_goods_img);
        tv_goods_name=mRootView.findViewById(R.id.tv_goods_name);
        tv_goods_des=mRootView.findViewById(R.id.tv_goods_des);
        tv_goods_price=mRootView.findViewById(R.id.tv_goods_price);

        ll_close=mRootView.findViewById(R.id.ll_close);
        ll_close.setOnClickListener(this);
        return mRootView;
    }

    public void setShareBean(GiftBoxGoodsInfo.SelectGoodsBean mGiftBean) {
        this.mGiftBean = mGiftBean;
    }

    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a goods bean, the views keep whatever the layout shows.
        if(mGiftBean!=null){
            String icon =mGiftBean.getCover();
            String name =mGiftBean.getName();
            String des =mGiftBean.getDetail();
            String money =mGiftBean.getActivity_price();

            // When FormatUtil.isNull flags the detail, the name is shown in its place, so the name
            // appears in both text views.
            if(FormatUtil.isNull(des)){
                tv_goods_des.setText(name);
            }else{
                tv_goods_des.setText(des);
            }
            tv_goods_name.setText(name);
            // The price string is shown as-is with a dollar sign in front: "9.99" becomes "$9.99".
            tv_goods_price.setText("$"+money);

            // Rounds only the top corners, with radius 10, through optionalTransform.
            RequestOptions options = new RequestOptions().
                    optionalTransform(new GlideRoundedCornersTransform(10, GlideRoundedCornersTransform.CornerType.TOP));
            // Glide.with(getActivity()) ties the image load to the host activity's lifecycle.
            Glide.with(getActivity()).load(icon).apply(options).into(iv_goods_img);


        }



    }

    @Override
    protected boolean isActionBarBlurred() {
        // Always asks the base class to blur the action bar as well, unlike the other blur
        // settings, which come from the arguments.
        return true;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected float getDownScaleFactor() {

        return mDownScaleFactor;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    @Override
    public void onClick(View view) {
        // Only the close area is registered with this listener, so only a tap there dismisses the
        // dialog.
        if(view.getId()==R.id.ll_close){
            dismiss();
        }

    }



}
