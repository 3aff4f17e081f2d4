/*
 * Shows a horizontal bottom-sheet row of share targets and runs the chosen one using the
 * ShareGoodsBean set before showing. Callers set the bean, the share type with an activity and the
 * code flag before the fragment builds its view, because initData reads mShareType in onCreateView
 * to pick a label array and to configure ShareTextAdapter. A tap comes back through
 * onShareTypeClicklistener, which maps indices 0 to 6 to a Facebook link share, a tweet composer,
 * Instagram, ThirdPartUtils.wxShare with a loaded bitmap, clipboard copy, a ShareUtil poster
 * dialog, or a second bottom sheet listing ACTION_SEND apps. Activity results reaching the
 * fragment are forwarded to ThirdPartUtils.
 */
package com.peldetec.libdata.dialog.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.peldetec.lib.PlatformUtil;
import com.peldetec.lib.ThirdPartUtils;
import com.peldetec.lib.application.AppManager;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.goods.AppInfo;
import com.peldetec.libdata.dialog.purchase.PurchaseShareTextDialog;
import com.peldetec.libdata.dialog.shareAdapter.ShareTextAdapter;
import com.peldetec.libdata.widget.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener of its own ShareTextAdapter, so every row tap lands in
 * onShareTypeClicklistener on this instance.
 */
public class ShareDialog extends BottomSheetDialogFragment implements ShareTextAdapter.onShapeTypeClickListener {

        /**
         * Root of the inflated layout that holds the close label and the horizontal list.
         */
        protected View mRootView;
        private TextView tv_colse;
        private RecyclerView rv_dis_rule;
        private ShareTextAdapter shareTextAdapter;
        /**
         * Filled from a string array resource through Arrays.asList, which gives a fixed-size
         * list, so adding or removing entries throws.
         */
        private List<String> appInfoList;
        private ShareGoodsBean mShareBean;
        /**
         * Defaults to 0, which selects the text-only label array; any other value selects the
         * fuller array and is also passed to ShareUtil.share to choose the poster dialog.
         */
        private int mShareType = 0;
        /**
         * Only used as the context of the grid layout manager in initBottomDialog; the share
         * actions use AppManager.currentActivity() instead.
         */
        private Activity mActivity;
        private boolean mShowCode;

        /**
         * Must be set before a share row is tapped, since the click handler reads its getters
         * directly.
         */
        public void setShareBean(ShareGoodsBean shareBean) {
                this.mShareBean = shareBean;
        }

        /**
         * Both values are read when the view is built, so call this before the dialog is shown;
         * changing the type later only changes what ShareUtil.share receives, not the labels
         * already loaded.
         */
        public void setShareType(int type, Activity activity) {
                this.mShareType = type;
                this.mActivity = activity;
        }

        public void setShowCode(boolean is_show) {
                this.mShowCode = is_show;
        }

        public interface onClick {
                //回调 取消
                void onCancel(PurchaseShareTextDialog dialog);
        }


        /**
         * On API 19 and later adds FLAG_TRANSLUCENT_STATUS to the sheet's window so the status bar
         * is drawn translucent over it.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
                Dialog dialog = super.onCreateDialog(savedInstanceState);
                if (Build.VERSION.SDK_INT >= 19) {
                        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                return dialog;
        }

        /**
         * Runs after the sheet's window content exists, so the design_bottom_sheet container can
         * be found and made transparent, leaving only the inflated layout's own drawing visible.
         */
        @Override
        public void onStart() {
                super.onStart();
                View view = getDialog().getWindow().findViewById(R.id.design_bottom_sheet);
                view.setBackgroundResource(android.R.color.transparent);
        }

        private PurchaseShareTextDialog.onClick onClick;

        /**
         * Inflates the share layout, wires the list through initData and makes the close label
         * dismiss the sheet.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                mRootView = inflater.inflate(R.layout.dialog_purchase_share_type, container, false);
                tv_colse = mRootView.findViewById(R.id.tv_colse);
                rv_dis_rule = mRootView.findViewById(R.id.rv_dis_rule);
                // initData needs rv_dis_rule already found, so it has to follow the findViewById
                // calls.
                initData();
                tv_colse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                dismiss();
                        }
                });
                return mRootView;
        }

        /**
         * Builds a horizontal list whose labels come from one of two string arrays depending on
         * mShareType; the adapter also receives mShareType, and taps return to this fragment as
         * the listener.
         */
        private void initData() {
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_dis_rule.setLayoutManager(manager);
                // Type 0 shows the text-only array; every other type shows the fuller one.
                if (mShareType == 0) {
                        //仅文本
                        appInfoList = java.util.Arrays.asList(getActivity().getResources().getStringArray(R.array.array_share_type_only_text));
                } else {
                        appInfoList = java.util.Arrays.asList(getActivity().getResources().getStringArray(R.array.array_share_type_text));
                }
                shareTextAdapter = new ShareTextAdapter(getActivity(), mShareType, appInfoList);
                rv_dis_rule.setAdapter(shareTextAdapter);
                shareTextAdapter.setOnshareClickListener(this);
        }

        /**
         * Forwards every result delivered to this fragment to ThirdPartUtils.onActivityResult
         * after the default handling.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                ThirdPartUtils.onActivityResult(requestCode, resultCode, data);
        }

        /**
         * Receives the tapped index from ShareTextAdapter; indices 0 to 6 each start one share
         * path and then dismiss this sheet, while any other index does nothing. The target
         * activity comes from AppManager.currentActivity() rather than mActivity.
         */
        @Override
        public void onShareTypeClicklistener(int type) {
                // Reads every field before branching so the anonymous callbacks below can capture
                // them as effectively final locals.
                String share_desc = mShareBean.getShare_desc();
                String share_image = mShareBean.getShare_image();
                String share_url = mShareBean.getUrl();
                String share_title = mShareBean.getShare_title();
                String price_exchange = mShareBean.getPrice_exchange();
                String share_big_image = mShareBean.getShare_big_image();
                String share_logo = mShareBean.getShare_logo();
                String share_usericon = mShareBean.getShare_usericon();
                String share_username = mShareBean.getShare_username();
                String share_small_image = mShareBean.getShare_small_image();
                String team_code = mShareBean.getTeam_code();
                int team_power = mShareBean.getTeam_power();
                String team_img = mShareBean.getTeam_img();
                Activity activity = AppManager.currentActivity();
                if (type == 0) {
                        // Facebook
                        ShareLinkContent content = new ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse(share_url + ""))
                                .setQuote(share_title + "")
                                .setContentTitle(share_desc + "")
                                .build();
                        // The URL becomes the content URL, the title the quote and the description
                        // the content title; appending "" turns a null field into the text "null"
                        // instead of passing null, for example a null title becomes the quote
                        // "null".
                        com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share.widget.ShareDialog(activity);
                        // The callbacks only log the outcome; nothing else reacts to success,
                        // cancel or error.
                        shareDialog.registerCallback(CallbackManager.Factory.create(), new FacebookCallback<Sharer.Result>() {
                                @Override
                                public void onSuccess(Sharer.Result result) {
                                        KLog.info("test","onSuccess");
                                }

                                @Override
                                public void onCancel() {
                                        KLog.info("test","onCancel");
                                }

                                @Override
                                public void onError(FacebookException error) {
                                        KLog.info("test","onError"+error.toString());

                                }
                        });
                        shareDialog.show(content);
                        // Dismisses right after show, so this sheet closes while the Facebook
                        // dialog opens.
                        dismiss();
                } else if (type == 1) {
                        // twitter
                                TweetComposer.Builder builder = new TweetComposer.Builder(activity)
                        .text(share_url + "");
                        // The tweet text is only the URL; title and description are not included.
                        builder.show();
                        dismiss();
                } else if (type == 2) {
                        // Checks the package first because setPackage restricts the intent to that
                        // app and startActivity would fail if it is absent; otherwise a message of
                        // the not-installed string plus the app name is shown.
                        if (PlatformUtil.isInstallApp(activity, "com.instagram.android")) {
                                //                            Instagram
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_TEXT, share_url + "");
                                shareIntent.setType("text/plain");
                                shareIntent.setPackage("com.instagram.android");
                                startActivity(shareIntent);
                        } else {
                                ReminderUtils.showMessage(activity.getResources().getString(R.string.purchase_installed) + " " + "Instagram");
                        }
                        dismiss();
                } else if (type == 3) {
                        //微信
                        Glide.with(activity).asBitmap().load(share_image).into(new SimpleTarget<Bitmap>(150, 150) {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // Called by Glide after share_image has loaded at the 150
                                        // by 150 target size; the bitmap, title, description and
                                        // URL go to ThirdPartUtils.wxShare with false, and both
                                        // outcomes dismiss the sheet.
                                        ThirdPartUtils.wxShare(activity,resource, share_title, share_desc, share_url, false, new ThirdPartUtils.OnShareListener() {
                                                @Override
                                                public void onSuccess() {
                                                        dismiss();
                                                }

                                                @Override
                                                public void onFail(boolean isUninstalled) {
                                                        dismiss();
                                                }
                                        });
                                }
                        });
                        // Dismisses without waiting for the image load started above.
                        dismiss();
                } else if (type == 4) {
                        //复制
                        ShareGoodsBean bean = new ShareGoodsBean();
                        bean.setShare_title("" + share_title);
                        bean.setShare_desc("" + share_desc);
                        bean.setUrl("" + share_url);
                        bean.setShare_image("" + share_image);
                        ShareUtil.CopyUrl(activity, bean);
                        dismiss();
                } else if (type == 5) {
                        //        分享逻辑
                        ShareGoodsBean bean = new ShareGoodsBean();
                        bean.setShare_title("" + share_title);
                        bean.setShare_desc("" + share_desc);
                        bean.setUrl("" + share_url);
                        bean.setShare_image("" + share_image);
                        // When the bean has no user icon, falls back to the avatar and name stored
                        // in GlobalUtils under portrait and userName; a null value is stored as
                        // the text "null".
                        if (FormatUtil.isNull(share_usericon)) {
                                String portrait = (String) GlobalUtils.get("portrait");
                                String userName = (String) GlobalUtils.get("userName");
                                bean.setShare_usericon("" + portrait);
                                bean.setShare_username("" + userName);
                        } else {
                                // Otherwise icon and name both come from the bean, even if the
                                // name alone is empty.
                                bean.setShare_usericon(share_usericon);
                                bean.setShare_username(share_username);
                        }
                        bean.setShare_big_image(share_big_image);
                        bean.setShare_small_image(share_small_image);
                        bean.setPrice_exchange(price_exchange);
                        bean.setTeam_code(team_code);
                        bean.setTeam_img(team_img);
                        bean.setTeam_power(team_power);
                        bean.setShare_logo(share_logo);
                        ShareUtil.share(activity, mShareType, bean);
                        dismiss();
                } else if (type == 6) {
                        // Opens the second sheet before this one is dismissed, while getActivity()
                        // inside showBottomDialog still returns the attached activity.
                        showBottomDialog();
                        dismiss();
                }
        }

        /**
         * Creates a plain BottomSheetDialog separate from this fragment, fills it through
         * initBottomDialog and shows it, so it stays open after this fragment is dismissed.
         */
        private void showBottomDialog() {
                BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
                dialog.setContentView(R.layout.dialog_bottom_sheet);
                initBottomDialog(dialog);
                dialog.show();
        }

        /**
         * 底部dialog
         *
         * @param dialog
         */
        private void initBottomDialog(final Dialog dialog) {
                // Without a bean the grid gets no adapter, yet showBottomDialog still shows the
                // empty dialog.
                if (mShareBean==null) return;
                final String share_url = mShareBean.getUrl();
                final String share_desc = mShareBean.getShare_desc();
                final String share_title = mShareBean.getShare_title();
                final String share_image = mShareBean.getShare_image();
                // A text/plain ACTION_SEND intent carrying the URL is what
                // AppUtils.getShareAppList receives to build the list of share targets.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, share_url);
                ArrayList<AppInfo> appInfos = AppUtils.getShareAppList(getActivity(), intent);
                //将集合装入适配器
                AppInfoAdapter adapter = new AppInfoAdapter(getActivity(), appInfos);
                for (int i = 0; i < appInfos.size(); i++) {
                        KLog.info("test","launchClassName "+appInfos.get(i).getLaunchClassName());

                }
                RecyclerView listView = dialog.findViewById(R.id.list_view);
                // Three tiles per row; the context is mActivity, which is only set through
                // setShareType.
                GridLayoutManager managers = new GridLayoutManager(mActivity, 3);
                //设置布局管理器
                listView.setLayoutManager(managers);
                listView.setAdapter(adapter);
                adapter.setOnItemClickLitener(new AppInfoAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(AppInfo appInfo, View itemView, int pos) {
                                String launchClassName = appInfo.getLaunchClassName();
                                Activity activity = AppManager.currentActivity();
                                // Returns without sharing if no current activity is tracked, since
                                // every branch needs one.
                                if (activity == null) return;
                                // Reports 1 to the listener for any tile pick, before the
                                // target-specific share starts.
                                if (onClick!=null){
                                        onClick.onShareCilick(1);
                                }
                                if (!FormatUtil.isNull(launchClassName)){
                                        // A class name containing facebook gets the SDK link share
                                        // dialog instead of a plain intent, so the title and
                                        // description travel with the URL.
                                        if (launchClassName.contains("facebook")) {
                                                //分享链接
                                                ShareLinkContent content = new ShareLinkContent.Builder()
                                                        .setContentUrl(Uri.parse(share_url + ""))
                                                        .setQuote(share_title + "")
                                                        .setContentTitle(share_desc + "")
                                                        .build();
                                                com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share.widget.ShareDialog((activity));
                                                shareDialog.show(content);
                                        }else if (launchClassName.contains("instagram")){
                                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                                shareIntent.putExtra(Intent.EXTRA_TEXT, share_url + "");
                                                shareIntent.setType("text/plain");
                                                shareIntent.setPackage("com.instagram.android");
                                                activity.startActivity(shareIntent);
                                        }else if (launchClassName.contains("twitter")) {
                                                //分享twitter
                                                TweetComposer.Builder builder = new TweetComposer.Builder(activity)
                                                        .text(share_url + "");
                                                builder.show();
                                        }else if (launchClassName.contains("weibo.composerinde")) {
                                                //分享微博
                                                Glide.with(activity).asBitmap().load(share_image).into(new SimpleTarget<Bitmap>(300, 300) {
                                                        @Override
                                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                                // Runs after share_image has loaded at 300 by 300;
                                                                // both result callbacks of ThirdPartUtils.weiboShare
                                                                // are empty.
                                                                ThirdPartUtils.weiboShare(activity,resource, share_title, share_desc, share_url, new ThirdPartUtils.OnShareListener() {
                                                                        @Override
                                                                        public void onSuccess() {

                                                                        }

                                                                        @Override
                                                                        public void onFail(boolean isUninstalled) {

                                                                        }
                                                                });
                                                        }
                                                });
                                        }else if (launchClassName.contains("tencent.mm.ui.tools.ShareImgUI")) {
                                                //微信
                                                Glide.with(activity).asBitmap().load(share_image).into(new SimpleTarget<Bitmap>(150, 150) {
                                                        @Override
                                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                                // Same call as index 3 in the row, but with empty
                                                                // result callbacks, so the grid is closed by the
                                                                // dismiss below rather than by the result.
                                                                ThirdPartUtils.wxShare(activity,resource, share_title, share_desc, share_url, false, new ThirdPartUtils.OnShareListener() {
                                                                        @Override
                                                                        public void onSuccess() {

                                                                        }

                                                                        @Override
                                                                        public void onFail(boolean isUninstalled) {

                                                                        }
                                                                });
                                                        }
                                                });
                                        }else if (launchClassName.contains("tencent.mobileqq")) {
                                                //qq分享
                                                activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                                // ThirdPartUtils.qqShare gets the image URL string
                                                                // rather than a bitmap, and the call is posted with
                                                                // runOnUiThread onto the activity's main thread.
                                                                ThirdPartUtils.qqShare(activity,share_image, share_title, share_desc, share_url, false, new ThirdPartUtils.OnShareListener() {
                                                                        @Override
                                                                        public void onSuccess() {

                                                                        }

                                                                        @Override
                                                                        public void onFail(boolean isUninstalled) {

                                                                        }
                                                                });

                                                        }
                                                });
                                        }else {
                                                // Any other app gets an explicit intent aimed at its
                                                // package and launch class, carrying the URL as
                                                // plain text.
                                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                                ComponentName comp = new ComponentName(appInfo.getPkgName(), appInfo.getLaunchClassName());
                                                shareIntent.setComponent(comp);
                                                shareIntent.setType("text/plain");
                                                shareIntent.putExtra(Intent.EXTRA_TEXT, share_url);
                                                activity.startActivity(shareIntent);
                                        }
                                        // Closes the grid once any branch has started, without
                                        // waiting for asynchronous image loads.
                                        dialog.dismiss();
                                }
                        }
                });
        }
}
