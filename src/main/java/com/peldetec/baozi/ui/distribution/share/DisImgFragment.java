/*
 * Shows a share poster for one product and lets the user save or share it. initData reads the
 * product arguments and asks DistributionPresenter for share data. getDisShareInfo then fills the
 * texts, builds the share link tagged with the user id, draws a QR code for it and loads the cover
 * image. The click handlers read the share_url, name and cover fields that getDisShareInfo sets,
 * and do nothing until share_url has a value. Saving draws the poster layout to a bitmap after
 * storage permissions are granted. The other DistributionContract callbacks are left empty.
 */
package com.peldetec.baozi.ui.distribution.share;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.distribution.home.mvp.DistributionContract;
import com.peldetec.baozi.ui.distribution.home.mvp.DistributionPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FileUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlideRoundedCornersTransform;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.QRCodeUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.databean.DisCustomerInfo;
import com.peldetec.libdata.databean.DisHomeInfo;
import com.peldetec.libdata.databean.DisRecommendInfo;
import com.peldetec.libdata.databean.DisRecordInfo;
import com.peldetec.libdata.databean.DisShareInfo;
import com.peldetec.libdata.databean.DisrankingListInfo;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.List;
import java.util.Map;

public class DisImgFragment extends BaseFragment<DistributionPresenter> implements DistributionContract.View {

    /**
     * Fields are bound in initView, so they are null until the layout has been inflated.
     */
    private TextView tv_goods_name;
    private TextView tv_earn_money;
    private TextView tv_old_price;
    private TextView tv_new_price;
    private ImageView iv_share_code;
    private RCImageView iv_share_img;
    private LinearLayout ll_save_img;
    private LinearLayout ll_share_body;
    private LinearLayout ll_share_img;
    private StateView stateView;
    private ShareDialog mShareDialog;

    private String goods_id;
    private String option_id;
    private String languageType;
    private String distribution_price;
    /**
     * Decides whether initData shows the loading state. initView sets it to true.
     */
    private boolean isFirst;
    private String name;
    private String cover;
    /**
     * Product link with this user's pid appended. It is filled by getDisShareInfo, and both click
     * handlers return early while it is unset.
     */
    private String share_url;
    private String userId;

    /**
     * On failure the loading state shown by initData gives way to the retry state.
     */
    @Override
    public void showError(String errorMsg, boolean isNetError) {
        stateView.showRetry(false);
    }

    @Override
    public void showHomeDistribution(DisHomeInfo disHomeInfo) {

    }

    @Override
    public void showCustomerInfo(DisCustomerInfo disCustomerInfo) {

    }

    @Override
    public void showRankinglist(List<DisrankingListInfo> disRankMoneyInfos) {

    }

    @Override
    public void showRecommendDistribution(DisRecommendInfo disRecommendInfo) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dis_share_img;
    }

    @Override
    protected void initView(View view) {
        tv_goods_name = view.findViewById(R.id.tv_goods_name);
        tv_earn_money = view.findViewById(R.id.tv_earn_money);
        tv_old_price = view.findViewById(R.id.tv_old_price);
        tv_new_price = view.findViewById(R.id.tv_new_price);
        ll_share_body = view.findViewById(R.id.ll_share_body);
        stateView = view.findViewById(R.id.stateView);
        iv_share_img = view.findViewById(R.id.iv_share_img);
        iv_share_code = view.findViewById(R.id.iv_share_code);
        ll_share_img = view.findViewById(R.id.ll_share_img);
        ll_save_img = view.findViewById(R.id.ll_save_img);
        isFirst = true;
        languageType = GlobalUtils.getLanguageType();
        // The user id is read once here and later appended to the share link as pid.
        userId = (String) GlobalUtils.get("userId");
    }

    @Override
    public void initData() {
        // The arguments bundle must come from getNewInstance, because getArguments would otherwise
        // have nothing to read.
        goods_id = getArguments().getString("goods_id");
        option_id = getArguments().getString("option_id");
        distribution_price = getArguments().getString("distribution_price");
        // With no connection no request is made. The retry state and a no-network message are
        // shown instead.
        if (NetWorkUtils.isNetConnected(getContext())) {
            if (isFirst) {
                stateView.showLoading();
            }
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("goods_id", goods_id);
            // option_id is sent only when FormatUtil.isNull does not reject it. goods_id and
            // distribution_price are always put, even if they are absent from the arguments.
            if (!FormatUtil.isNull(option_id)) {
                map.put("option_id", option_id);
            }
            map.put("distribution_price", distribution_price);
            mPresenter.requestDisShareData(map);
        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * Creates the fragment with the three product values that initData sends in the share request.
     */
    public static DisImgFragment getNewInstance(String goods_id,String option_id,String distribution_price){
        DisImgFragment fragment=new DisImgFragment();
        Bundle bundle=new Bundle();
        bundle.putString("goods_id",goods_id);
        bundle.putString("option_id",option_id);
        bundle.putString("distribution_price",distribution_price);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected DistributionPresenter createPresenter() {
        return new DistributionPresenter();
    }

    @Override
    protected void initListener() {
        // Saving needs the poster data, so clicks before share_url is set are ignored.
        ll_save_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (FormatUtil.isNull(share_url))
                    return;
                rxPermissionTest();
            }
        });
        ll_share_body.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Without a token the user is routed to the login screen, and no share is
                // attempted.
                if (FormatUtil.isNull(GlobalUtils.getToken())) {
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }
                if (FormatUtil.isNull(share_url))
                    return;
                // A new dialog is built on each click, holding the product name as title and
                // description, the cover image and the pid-tagged link.
                mShareDialog = new ShareDialog();
                ShareGoodsBean shareGoodsBean = new ShareGoodsBean();
                shareGoodsBean.setShare_desc(name);
                mShareDialog.setShowCode(false);
                shareGoodsBean.setShare_image(cover);
                mShareDialog.setShareType(0, getActivity());
                shareGoodsBean.setUrl(share_url);
                shareGoodsBean.setShare_title(name);
                mShareDialog.setShareBean(shareGoodsBean);
                mShareDialog.show(getActivity().getSupportFragmentManager(), "1");
            }
        });

    }

    @Override
    public void getDisShareInfo(DisShareInfo disShareInfo) {
        // The content state is shown even when the payload is null, in which case the views keep
        // their layout defaults.
        stateView.showContent();
        if (disShareInfo != null) {
            // The pid goes after an existing query with "&" or starts one with "?". For example,
            // item?id=5 with user 42 becomes item?id=5&pid=42, and item becomes item?pid=42.
            share_url = disShareInfo.getShare_url() + (disShareInfo.getShare_url().contains("?") ? "&" : "?") + "pid=" + userId;
            String price = disShareInfo.getPrice();
            cover = disShareInfo.getCover();
            name = disShareInfo.getName();
            String earn_money = disShareInfo.getDistribution_price();
            String new_money = disShareInfo.getPreferential_price();
            tv_goods_name.setText(name);
            tv_earn_money.setText(getResources().getString(R.string.distribution_share_willearn) + earn_money);
            tv_new_price.setText("" + new_money);
            tv_old_price.setText("$" + price);
            // OR-ing the strike-through flag into the paint keeps the text's existing paint flags
            // while crossing out the old price.
            tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The image height is the screen width minus the dp2px value of 80, so the poster
            // image scales with the device width.
            iv_share_img.getLayoutParams().height = ScreenUtils.getScreenWidth() - MeasureUtil.dp2px(getActivity(), 80f);
            // The QR code encodes the full share_url, including pid, at 270 by 270.
            Bitmap qrBitmap = QRCodeUtil.createQRCodeBitmap(share_url, 270, 270);
            iv_share_code.setImageBitmap(qrBitmap);
            // The cover is drawn with all corners rounded by the transform's 5 setting.
            RequestOptions options = new RequestOptions().optionalTransform(new GlideRoundedCornersTransform(5f, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(getActivity()).load(cover).apply(options).into(iv_share_img);
        }
    }

    @Override
    public void getDisRecordinfo(DisRecordInfo disRecordInfo) {

    }

    /**
     * Requests both storage permissions, then renders the ll_share_img layout into a bitmap and
     * saves it to the gallery, reporting success or failure.
     */
    private void rxPermissionTest() {
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With only some of the permissions granted, nothing is saved and the
                        // denied message is shown.
                        if (all) {
                            // The drawing cache is enabled only long enough to copy the rendered
                            // layout into a new bitmap, then disabled again.
                            ll_share_img.setDrawingCacheEnabled(true);
                            ll_share_img.buildDrawingCache();
                            Bitmap bitmap = Bitmap.createBitmap(ll_share_img.getDrawingCache());
                            ll_share_img.setDrawingCacheEnabled(false);
                            boolean isSuccess = FileUtils.saveImageToGallery(getActivity(), bitmap);
                            if (isSuccess) {
                                ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_success));
                            } else {
                                ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_failure));
                            }
                        } else {
                            ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When a permission is permanently refused, the library's permission
                        // settings page is opened. An ordinary denial is ignored.
                        if (never) {
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        }
                    }

                });
    }

}
