/*
 * Shows one product's share text for the distribution feature and lets the user share a link or
 * copy the whole text. initData reads the arguments set by getNewInstance and, when the network is
 * up, sends them with AppConstants.T to the presenter's requestDisShareData. The presenter answers
 * through getDisShareInfo or showError. getDisShareInfo fills the text views and stores share_url,
 * name, cover and shareLink in fields, which the two listeners from initListener read later. Until
 * that answer arrives share_url is null, so the link listener can at most open login and the copy
 * listener does nothing.
 */
package com.peldetec.baozi.ui.distribution.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.distribution.home.mvp.DistributionContract;
import com.peldetec.baozi.ui.distribution.home.mvp.DistributionPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.databean.DisCustomerInfo;
import com.peldetec.libdata.databean.DisHomeInfo;
import com.peldetec.libdata.databean.DisRecommendInfo;
import com.peldetec.libdata.databean.DisRecordInfo;
import com.peldetec.libdata.databean.DisShareInfo;
import com.peldetec.libdata.databean.DisrankingListInfo;
import com.peldetec.libdata.dialog.share.ShareDialog;

import java.util.List;
import java.util.Map;

/**
 * 分销分享文本页面
 */
public class DisTextFragment extends BaseFragment<DistributionPresenter> implements DistributionContract.View {
    /**
     * Product text views, filled only in getDisShareInfo.
     */
    private TextView tv_goods_name, tv_earn_money, tv_old_price, tv_new_price, tv_goods_url;
    private LinearLayout ll_share_url, ll_share_content;
    private StateView stateView;
    /**
     * Only ever assigned true in this class, so initData shows the loading state each time it gets
     * past the network check.
     */
    private boolean isFirst;
    /**
     * Copies of the fragment arguments, read in initData and sent in the request map.
     */
    private String goods_id, option_id, distribution_price;
    /**
     * userId becomes the pid query value, and languageType picks Chinese or English text.
     * shareLink, name, share_url and cover come from the response in getDisShareInfo.
     */
    private String userId, languageType, shareLink, name, share_url, cover;
    /**
     * A new dialog is built on every click of the share-link row.
     */
    private ShareDialog mShareDialog;

    //初始化ui
    @Override
    protected void initView(View view) {
        tv_goods_name = view.findViewById(R.id.tv_goods_name);
        tv_earn_money = view.findViewById(R.id.tv_earn_money);
        tv_old_price = view.findViewById(R.id.tv_old_price);
        tv_new_price = view.findViewById(R.id.tv_new_price);
        tv_goods_url = view.findViewById(R.id.tv_goods_url);
        ll_share_url = view.findViewById(R.id.ll_share_url);
        ll_share_content = view.findViewById(R.id.ll_share_content);
        stateView = view.findViewById(R.id.stateView);
        isFirst = true;
        // The language is read once, when the view is built, so later language changes reach this
        // screen only when the view is rebuilt.
        languageType = GlobalUtils.getLanguageType();
    }

    //初始化数据
    @Override
    public void initData() {
        // getArguments returns null if no Bundle was set, and then this call throws, so the
        // fragment must be created through getNewInstance.
        goods_id = getArguments().getString("goods_id");
        option_id = getArguments().getString("option_id");
        distribution_price = getArguments().getString("distribution_price");
        userId = (String) GlobalUtils.get("userId");
        // When offline, shows the retry state and a message and sends no request.
        if (!NetWorkUtils.isNetConnected(getContext())) {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            return;
        }
        if (isFirst) {
            stateView.showLoading();
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("goods_id", goods_id);
        // option_id is optional. The key is added only when FormatUtil.isNull reports a value, so
        // an empty option from the activity is left out.
        if (!FormatUtil.isNull(option_id)) {
            map.put("option_id", option_id);
        }
        map.put("distribution_price", distribution_price);
        // The result comes back asynchronously through getDisShareInfo on success or showError on
        // failure.
        mPresenter.requestDisShareData(map);
    }

    //获取实例对象
    public static DisTextFragment getNewInstance(String goods_id, String option_id, String distribution_price) {
        // Packs the three values into the arguments Bundle that initData reads back by the same
        // keys.
        DisTextFragment mFragment = new DisTextFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        bundle.putString("option_id", option_id);
        bundle.putString("distribution_price", distribution_price);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected DistributionPresenter createPresenter() {
        return new DistributionPresenter();
    }

    @Override
    protected void initListener() {
        //分享链接
        ll_share_url.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The login check comes before the data check, so a logged-out user is sent to
                // login even before the share data has loaded.
                if (FormatUtil.isNull(GlobalUtils.getToken())) {
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }
                // share_url stays null until getDisShareInfo has run, so early taps do nothing.
                if (FormatUtil.isNull(share_url)) {
                    return;
                }
                mShareDialog = new ShareDialog();
                ShareGoodsBean shareGoodsBean = new ShareGoodsBean();
                shareGoodsBean.setShare_desc(name);
                mShareDialog.setShowCode(false);
                shareGoodsBean.setShare_image(cover);
                mShareDialog.setShareType(0, getActivity());
                if (!FormatUtil.isNull(share_url)) {
                    // getDisShareInfo always puts a "?" into share_url, so this first branch is
                    // the one reached. For example, base B becomes "B?pid=42" and then
                    // "B?pid=42&lang=en".
                    if (share_url.contains("?")) {
                        shareGoodsBean.setUrl(share_url + "&lang=" + languageType);
                    } else {
                        shareGoodsBean.setUrl(share_url + "?lang=" + languageType + "&pid=" + userId);
                    }
                }
                // The product name serves as both the share title and the description.
                shareGoodsBean.setShare_title(DisTextFragment.this.name);
                mShareDialog.setShareBean(shareGoodsBean);
                mShareDialog.show(getActivity().getSupportFragmentManager(),"1");
            }
        });
        //复制到剪切板
        ll_share_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // shareLink is set in the same step as share_url, so checking share_url also
                // guards the copy text.
                if (FormatUtil.isNull(share_url)) {
                    return;
                }
                copyToClipboard(shareLink);
            }
        });
    }

    //请求网络失败时处理
    @Override
    public void showError(String msg, boolean flag) {
        // A failed request leaves the screen on the retry state and shows the server or network
        // message.
        stateView.showRetry(false);
        ReminderUtils.showMessage(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dis_share_text;
    }

    /**
     * The remaining DistributionContract callbacks are left empty, because this screen only
     * consumes getDisShareInfo.
     */
    @Override
    public void showHomeDistribution(DisHomeInfo mDisHomeInfo) {
    }

    @Override
    public void showCustomerInfo(DisCustomerInfo mDisCustomerInfo) {
    }

    @Override
    public void showRankinglist(List<DisrankingListInfo> mDisrankingListInfo) {
    }

    @Override
    public void showRecommendDistribution(DisRecommendInfo mDisRecommendInfo) {
    }

    @Override
    public void getDisRecordinfo(DisRecordInfo mDisRecordInfo) {
    }

    @Override
    public void getDisShareInfo(DisShareInfo mDisShareInfo) {
        // The loading state is cleared even for a null response, which leaves the views empty.
        stateView.showContent();
        if (mDisShareInfo != null) {
            // Appends the user as pid with the right separator. For example, "B" gives "B?pid=42"
            // and "B?x=1" gives "B?x=1&pid=42".
            share_url = mDisShareInfo.getShare_url() + (mDisShareInfo.getShare_url().contains("?") ? "&" : "?") + "pid=" + userId;
            String price_all = mDisShareInfo.getPrice();
            name = mDisShareInfo.getName();
            cover = mDisShareInfo.getCover();
            String distribution_price_all = mDisShareInfo.getDistribution_price();
            String preferential_price_all = mDisShareInfo.getPreferential_price();
            tv_goods_name.setText(name);
            String tv_url;
            // Chinese text is used only when languageType contains "zh". Any other value,
            // including null or empty, gets the English text.
            if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                tv_url = "【下单链接】" + share_url + " ------------- \n点击链接即可购买\n更多商品请进入商城挑选：https://wap.shop.example";
                tv_earn_money.setText("你将赚取$" + distribution_price_all);
                tv_new_price.setText("【券后价】" + preferential_price_all);
                tv_old_price.setText("【原价】" + price_all);
                tv_goods_url.setText(tv_url);
                // Builds the copy text as name, discount price, original price, then the order
                // link and trailer, one per line, in the same order as the views.
                shareLink = name + "\n" + "【券后价】" + preferential_price_all + "\n" + "【原价】" + price_all + "\n" + "【下单链接】" + share_url + " ------------- \n点击链接即可购买\n更多商品请进入商城挑选：https://wap.shop.example";
            } else {
                tv_url = "【Order link】" + share_url + " ------------- \nClick to buy\nFor more products, please go to the mall to select：https://wap.shop.example";
                tv_earn_money.setText("You will earn $" + distribution_price_all);
                tv_new_price.setText("【Discount price】" + preferential_price_all);
                tv_old_price.setText("【Original price】" + price_all);
                tv_goods_url.setText(tv_url);
                // Same layout as the Chinese copy text, with English labels.
                shareLink = name + "\n" + "【Discount price】" + preferential_price_all + "\n" + "【Original price】" + price_all + "\n" + "【Order link】" + share_url + " ------------- \nClick to buy\nFor more products, please go to the mall to select：https://wap.shop.example";
            }
        }
    }

    //android剪切板Api操作
    private void copyToClipboard(String content) {
        // Uses getActivity, so this must run only while the fragment is attached. The click
        // listeners meet this, since they fire only on a visible view.
        ClipboardManager cm = (ClipboardManager) (getActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE));
        ClipData mClipData = ClipData.newPlainText("share", content);
        cm.setPrimaryClip(mClipData);
        // Confirms the copy with a toast after the clip is set.
        ReminderUtils.showMessage(getActivity().getResources().getString(R.string.share_to_copy_scuess));
    }
}
