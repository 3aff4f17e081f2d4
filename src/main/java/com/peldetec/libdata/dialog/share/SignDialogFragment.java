/*
 * Shows a blurred-background dialog with a share card (a large image rounded at the top, a title,
 * a logo and a QR code of the share link) and sends a snapshot of that card to a chosen target.
 * The caller builds the fragment with newInstance, whose arguments onAttach copies into the blur
 * settings that the base class reads through the overridden getters. The caller should call
 * setShareBean before the dialog starts, since onStart fills the card only when mShareBean is set.
 * Tapping a button in the horizontal list calls onShareTypeClicklistener, which asks for storage
 * permissions, snapshots rl_share_img into a Bitmap and, for types other than 0 and 4, inserts it
 * into MediaStore to get a content Uri for share intents. Type 5 opens a bottom sheet of apps that
 * accept image sends, and type 4 saves the card to the gallery through rxPermissionTest.
 */
package com.peldetec.libdata.dialog.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.peldetec.lib.PlatformUtil;
import com.peldetec.lib.utils.FileUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlideRoundedCornersTransform;
import com.peldetec.lib.utils.QRCodeUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.BlurDialog.BlurDialogFragment;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.app.PersonInfoBean;
import com.peldetec.libdata.bean.goods.AppInfo;
import com.peldetec.libdata.dialog.shareAdapter.ShareImgeAdapter;
import com.peldetec.libdata.local.LocalSource;
import com.peldetec.libdata.widget.AppUtils;
import com.peldetec.libdata.widget.helper.RCImageView;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the share data and the views of one dialog instance. mShareBean is read by onStart, the
 * share handlers and the bottom sheet, and rl_share_img is the region captured as the shared
 * image.
 */
public class SignDialogFragment extends BlurDialogFragment implements View.OnClickListener, ShareImgeAdapter.onShapeTypeClickListener {


    /**
     * Argument keys written by newInstance and read back in onAttach. Both sides must use the same
     * constants, or onAttach reads defaults of 0, 0f and false.
     */
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    /**
     * Inflated in onCreateView. Every view field below is looked up from it, so they are all null
     * until the view is created.
     */
    protected View mRootView;
    private LinearLayout ll_close;
    //上下文
    private Activity mContext;
    //模糊半径
    private int mRadius;
    //缩放比例
    private float mDownScaleFactor;
    //阴影效果
    private boolean mDimming;
    /**
     * Returned to the base class through isDebugEnable.
     */
    private boolean mDebug;
    private RCImageView iv_share_img;
    private ImageView iv_share_code;
    private ImageView iv_share_logo;
    /**
     * The card area. Its drawing cache becomes the shared or saved bitmap, so whatever is laid out
     * inside it appears in the image.
     */
    private RelativeLayout rl_share_img;
    private TextView tv_share_content;
    private RecyclerView rv_share_btn;
    private TextView tv_colse;
    /**
     * Set by setShareBean, which may also rewrite its URL. While it is null, onStart leaves the
     * card and the button list empty.
     */
    private ShareGoodsBean mShareBean;

    /**
     * The settings travel in the arguments Bundle rather than in fields so that they survive when
     * the system recreates the fragment.
     */
    public static SignDialogFragment newInstance(int radius, float downScaleFactor, boolean dimming, boolean debug) {
        SignDialogFragment blurDialogFragment = new SignDialogFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        blurDialogFragment.setArguments(args);
        return blurDialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Expects the arguments set by newInstance, because getArguments is read without a null
        // check.
        mContext = activity;
        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so that the style is set before the dialog window is created.
        setStyle(STYLE_NORMAL, R.style.MyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because DialogFragment attaches the returned view
        // itself.
        mRootView = inflater.inflate(R.layout.dialog_sign_code_share, container, false);
        iv_share_img = mRootView.findViewById(R.id.iv_share_img);//分享的顶部图片
        ll_close = mRootView.findViewById(R.id.ll_close);
        iv_share_code = mRootView.findViewById(R.id.iv_share_code);//分享里面的二维码
        iv_share_logo = mRootView.findViewById(R.id.iv_share_logo);//分享里面的logo
        tv_share_content = mRootView.findViewById(R.id.tv_share_content);//分享里面的文字
        rl_share_img = mRootView.findViewById(R.id.rl_share_img);//分享里面的内容区域
        // The horizontal row of share-target buttons. Its adapter is set later, in onStart.
        rv_share_btn = mRootView.findViewById(R.id.rv_dis_rule);//分享底部的
        tv_colse = mRootView.findViewById(R.id.tv_colse);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_share_btn.setLayoutManager(manager);
        // Makes the top image square and 80dp narrower than the screen. For example, a 1080px-wide
        // screen at density 3 gives 80dp = 240px, so the image is 840×840px. The params are
        // changed in place before the first layout, so the new size applies when the view is first
        // measured.
        ViewGroup.LayoutParams layoutParams = iv_share_img.getLayoutParams();
        //获取屏幕的宽高
        int screenWidth = ScreenUtils.getScreenWidth();
        layoutParams.width = screenWidth - MeasureUtil.dp2px(mContext, 80f);
        layoutParams.height = screenWidth - MeasureUtil.dp2px(mContext, 80f);
        tv_colse.setOnClickListener(this);
        ll_close.setOnClickListener(this);
        return mRootView;
    }

    /**
     * 设置分享数据源
     */
    public void setShareBean(ShareGoodsBean bean) {
        // Stores the bean and appends the user's id and URL-encoded nickname as query parameters.
        // A URL without '?' gets '?pid=12&username=a%20b', and one that already has a query gets
        // '&pid=12&username=a%20b'. If no personal info or customer is stored, the bean is kept
        // with its URL unchanged. Each call appends again, so passing the same bean twice adds the
        // parameters twice. When user info exists, the bean and its URL must be non-null, since
        // getUrl is read unchecked.
        this.mShareBean = bean;
        PersonInfoBean mPersonInfo = LocalSource.getPersonalInfo();
        if (mPersonInfo == null) {
            return;
        }
        PersonInfoBean.CustomerBean customerBean = mPersonInfo.getCustomer();
        if (customerBean == null) {
            return;
        }
        StringBuilder sb = new StringBuilder(mShareBean.getUrl());
        sb.append(mShareBean.getUrl().contains("?") ? "&" : "?").append("pid").append("=").append(customerBean.getCustomer_id())
                .append("&").append("username").append("=").append(Uri.encode(customerBean.getNickname()));
        mShareBean.setUrl(sb.toString());
    }


    @Override
    protected boolean isActionBarBlurred() {
        // Hook read by the blur base class. This dialog always returns true.
        return true;
    }


    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the dialog becomes visible, so the card contents and the button
        // adapter are rebuilt on each start.
        if (mShareBean != null) {
            //商品大图
            String share_big_image = mShareBean.getShare_big_image();
            //分享链接
            String url = mShareBean.getUrl();
            //商品名称
            String share_title = mShareBean.getShare_title();
            //设置商品名称
            tv_share_content.setText(share_title);
            String share_logo = mShareBean.getShare_logo();
            //生成二维码
            Bitmap qrBitmap = QRCodeUtil.createQRCodeBitmap(url, 270, 270);
            iv_share_code.setImageBitmap(qrBitmap);
            //logo
            GlideUtils.display(mContext, share_logo, iv_share_logo);
            // Rounds only the top corners, with a radius of 10. optionalTransform lets Glide skip
            // the transform for resource types it cannot apply to, instead of failing the load.
            RequestOptions optionalTransform = new RequestOptions().optionalTransform(new GlideRoundedCornersTransform(10f, GlideRoundedCornersTransform.CornerType.TOP));
            Glide.with(mContext).load(share_big_image).apply(optionalTransform).into(iv_share_img);//商品大图


            //底部分享布局
            ShareImgeAdapter shareImgeAdapter = new ShareImgeAdapter(mContext, Arrays.asList(mContext.getResources().getStringArray(R.array.array_share_type_img)));
            rv_share_btn.setAdapter(shareImgeAdapter);
            shareImgeAdapter.setOnshareClickListener(this);
        }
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
    public void onClick(View v) {
        // Both close controls do the same thing: dismiss the dialog.
        int id = v.getId();
        if (id == R.id.ll_close) {
            dismiss();
        } else if (id == R.id.tv_colse) {
            dismiss();
        }
    }

    @Override
    public void onShareTypeClicklistener(int type) {
        // Both storage permissions are requested on every tap. The result comes back
        // asynchronously in the callback, and every share path runs only from there.
        XXPermissions.with(getActivity())
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission is granted. A partial
                        // grant shows the denied message and shares nothing.
                        if (all) {
                            String share_title = mShareBean.getShare_title();
                            //将场景绘制一个画布Bitmap
                            rl_share_img.setDrawingCacheEnabled(true);
                            rl_share_img.buildDrawingCache();
                            Bitmap bitmap = null;
                            bitmap = Bitmap.createBitmap(rl_share_img.getDrawingCache());
                            rl_share_img.setDrawingCacheEnabled(false);
                            //构建分享的文件Uri
                            String insertedPath = (type == 0 || type == 4) ? null : MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                                    bitmap, null, null);
                            Uri photoUri = insertedPath == null ? null : Uri.parse(insertedPath);

                            if (type == 0) {//facebook
                                SharePhoto sharePhoto = new SharePhoto.Builder().setBitmap(bitmap).setCaption("" + share_title).build();
                                SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(sharePhoto).build();
                                ShareDialog shareDialog = new ShareDialog(mContext);
                                shareDialog.show(content);
                                // The bitmap is recycled only after show has received the content
                                // built from it.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                dismiss();
                            } else if (type == 1) {//推特
                                TweetComposer.Builder builder = new TweetComposer.Builder(mContext)
                                        .image(photoUri)
                                        .text("" + share_title);
                                builder.show();
                                dismiss();
                            } else if (type == 2) {//instagram
                                // The install check comes first because an intent pinned to a
                                // package that is not installed makes startActivity throw
                                // ActivityNotFoundException. The dialog is dismissed whether or
                                // not the app is installed.
                                if (PlatformUtil.isInstallApp(mContext, "com.instagram.android")) {
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.setType("image/*");
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
                                    shareIntent.putExtra(Intent.EXTRA_TITLE, "" + share_title);
                                    shareIntent.setPackage("com.instagram.android");
                                    mContext.startActivity(shareIntent);
                                } else {
                                    ReminderUtils.showMessage(mContext.getResources().getString(R.string.purchase_installed) + " Instagram");
                                }
                                dismiss();
                            } else if (type == 3) {//微信分享
                                if (PlatformUtil.isInstallApp(mContext, "com.tencent.mm")) {
                                    Intent shareIntent = new Intent();
                                    // Targets one explicit activity and wraps the intent in a
                                    // chooser. NEW_TASK is set on the inner intent.
                                    ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                                    shareIntent.setComponent(componentName);
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.setType("image/*");
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
                                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(Intent.createChooser(shareIntent, "Share"));
                                    dismiss();
                                } else {
                                    ReminderUtils.showMessage("您需要安装微信客户端");
                                    dismiss();
                                }

                            } else if (type == 4) {//本地保存
                                // Save asks for the permissions again and takes a fresh snapshot
                                // in rxPermissionTest. The bitmap made here is not used
                                // for it.
                                rxPermissionTest();
                                // Dismissed right after the save request is started, while the
                                // permission callback in rxPermissionTest may still be pending.
                                dismiss();
                            } else if (type == 5) {//更多
                                // The bitmap and Uri are handed to the bottom sheet before this
                                // dialog is dismissed. The sheet is a separate dialog built on
                                // mContext, so it stays on screen after this fragment goes away.
                                showBottomDialog(bitmap, photoUri);
                                dismiss();
                            }
                        } else {
                            // Any partial grant lands here with the denied message.
                            ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when a permission was permanently denied. Only then is the
                        // app's permission settings page opened; a plain denial does nothing.
                        if (never) {
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        }
                    }
                });
    }

    /**
     * setContentView must come before initBottomDialog, which finds list_view inside the sheet's
     * content.
     */
    private void showBottomDialog(Bitmap bitmapSave, Uri photoUri) {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext);
        mBottomSheetDialog.setContentView(R.layout.dialog_bottom_sheet);
        initBottomDialog(mBottomSheetDialog, bitmapSave, photoUri);
        mBottomSheetDialog.show();
    }

    private void initBottomDialog(Dialog mBottomSheetDialog, Bitmap bitmapSave, Uri photoUri) {
        // With no share data, the sheet is still shown, but its list has no adapter and stays
        // empty.
        if (mShareBean == null) {
            return;
        }
        final String url = mShareBean.getUrl();
        final String desc = mShareBean.getShare_desc();
        final String share_title = mShareBean.getShare_title();
        final String image = mShareBean.getShare_image();


        // A probe intent used only to find apps that accept an image send. The URL string placed
        // in EXTRA_STREAM here is not what gets shared; the item click builds new intents with
        // photoUri.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, url);
        List<AppInfo> appList = AppUtils.getShareAppList(mContext, shareIntent);
        AppInfoAdapter appInfoAdapter = new AppInfoAdapter(mContext, appList);

        // Logs each candidate's launch class name, which the click handler matches on below.
        for (int i = 0; i < appList.size(); i++) {
            KLog.info("test", "launchClassName " + appList.get(i).getLaunchClassName());
        }

        RecyclerView rv_bottom_sheet = mBottomSheetDialog.findViewById(R.id.list_view);
        // Shows the candidate apps in a 3-column grid.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rv_bottom_sheet.setLayoutManager(manager);
        rv_bottom_sheet.setAdapter(appInfoAdapter);

        appInfoAdapter.setOnItemClickLitener(new AppInfoAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(AppInfo appInfo, View view, int position) {
                // The branches match substrings of the launch class name in order, so the first
                // matching branch wins, and any name no branch matches falls through to a generic
                // explicit send. A null or empty name makes the tap do nothing and leaves the
                // sheet open.
                String launchClassName = appInfo.getLaunchClassName();
                if (!FormatUtil.isNull(launchClassName)) {
                    if (launchClassName.contains("facebook")) {
                        // Shares the in-memory snapshot rather than photoUri, then recycles it
                        // once show has received the content.
                        com.facebook.share.model.SharePhoto sharePhoto = new com.facebook.share.model.SharePhoto.Builder().setBitmap(bitmapSave).setCaption("" + share_title).build();
                        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(sharePhoto).build();
                        ShareDialog shareDialog = new ShareDialog(mContext);
                        shareDialog.show(content);
                        if (bitmapSave != null && !bitmapSave.isRecycled()) {
                            bitmapSave.recycle();
                        }
                        dismiss();
                    } else if (launchClassName.contains("instagram")) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
                        shareIntent.putExtra(Intent.EXTRA_TITLE, "" + share_title);
                        shareIntent.setPackage("com.instagram.android");
                        mContext.startActivity(shareIntent);
                        dismiss();
                    } else if (launchClassName.contains("twitter")) {
                        TweetComposer.Builder builder = new TweetComposer.Builder(mContext)
                                .image(photoUri)
                                .text("" + share_title);
                        builder.show();
                        dismiss();
                    } else if (launchClassName.contains("weibo.composerinde")) {
                        Uri imageUri = photoUri;
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);//分享内容
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        String packagename = "com.sina.weibo";
                        shareIntent.setPackage(packagename);
                        shareIntent.setType("image/*");
                        mContext.startActivity(shareIntent);
                        dismiss();
                    } else if (launchClassName.contains("tencent.mm.ui.tools.ShareImgUI")) {
                        Intent shareIntent = new Intent();
                        ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                        shareIntent.setComponent(componentName);
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(Intent.createChooser(shareIntent, "Share"));

                        dismiss();
                    } else if (launchClassName.contains("tencent.mobileqq")) {
                        Uri imageUri = photoUri;
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shareIntent.setType("image/*");
                        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                        shareIntent.setComponent(comp);
                        mContext.startActivity(Intent.createChooser(shareIntent, "Share"));
                        dismiss();
                    } else {
                        // Fallback for any other app: the intent is pinned to the exact package
                        // and activity from the list entry, carrying photoUri as the stream.
                        Uri imageUri = photoUri;
                        Intent shareIntent = new Intent(
                                android.content.Intent.ACTION_SEND);
                        ComponentName compname =
                                new ComponentName(appInfo.getPkgName(),
                                        appInfo.getLaunchClassName());
                        shareIntent.setComponent(compname);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        mContext.startActivity(shareIntent);
                        dismiss();
                    }
                    // Runs after every branch above, so the sheet closes whichever target was
                    // chosen.
                    mBottomSheetDialog.dismiss();
                }
            }
        });
    }


    //保存图片到系统相册
    private void rxPermissionTest() {
        // Asks for the same storage permissions again. If they are already held, the grant
        // callback proceeds straight to the save.
        XXPermissions.with(getActivity())
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            //将场景绘制一个画布Bitmap
                            rl_share_img.setDrawingCacheEnabled(true);
                            // Takes a fresh snapshot of the card in the same way as the share
                            // handler: build the cache, copy it, then turn the cache off.
                            rl_share_img.buildDrawingCache();
                            Bitmap bitmap = Bitmap.createBitmap(rl_share_img.getDrawingCache());
                            rl_share_img.setDrawingCacheEnabled(false);
                            // saveImageToGallery reports success as a boolean. The message
                            // differs, but the dialog is dismissed in both cases.
                            if (FileUtils.saveImageToGallery(mContext, bitmap)) {
                                ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_success));
                                dismiss();
                            } else {
                                ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_failure));
                                dismiss();
                            }
                        } else {
                            // Shown when only some permissions were granted. The dialog is not
                            // dismissed here.
                            ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Same handling as in the share request: only a permanent denial opens the
                        // settings page.
                        if (never) {
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        }
                    }
                });
    }
}
