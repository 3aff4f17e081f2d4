/*
 * Shows a blurred share dialog for a goods item: a card with the item's image, logo, title and a
 * QR code of its share link, plus a horizontal row of share targets. Callers build it with
 * newInstance, whose blur settings onAttach reads back. They must pass the item through
 * setShareBean before the dialog starts, because onStart fills the card only when a bean is
 * present. Tapping a target asks for storage permission, snapshots the card into a bitmap and
 * sends it to a social SDK, an explicit share intent, a gallery save, or a bottom sheet of the
 * device's share apps. Each of the six share branches dismisses the dialog once it has acted.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fragment is both owner of its views and their listener: it registers itself on the two close
 * views in onCreateView and on the share row adapter in onStart.
 */
public class ShareshopDialogFragment extends BlurDialogFragment implements View.OnClickListener, ShareImgeAdapter.onShapeTypeClickListener {

    protected View mRootView;
    /**
     * Host Activity captured in onAttach; it is null before then. It is the context for Glide, the
     * permission requests, the SDK dialogs and every startActivity call below.
     */
    private Activity mContext;
    /**
     * Argument keys written by newInstance and read back in onAttach; both sides must use these
     * same constants or the getters return defaults.
     */
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";


    /**
     * Blur settings copied from the arguments in onAttach and handed back to the
     * BlurDialogFragment base class through the overridden getters further down.
     */
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;

    /**
     * The settings travel in the arguments Bundle rather than through a constructor, so onAttach
     * can read them back each time the fragment attaches.
     */
    public static ShareshopDialogFragment newInstance(int radius, float downScaleFactor, boolean dimming, boolean debug) {
        ShareshopDialogFragment fragment = new ShareshopDialogFragment();

        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mContext = activity;
        Bundle args = getArguments();

        // Relies on the fragment having been made by newInstance; with no arguments set,
        // getArguments returns null and these reads throw.
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NORMAL;
        // STYLE_NORMAL keeps the standard dialog frame, and the MyDialog theme supplies the
        // window's look.
        setStyle(style, R.style.MyDialog);

    }


    private LinearLayout ll_close;
    private TextView tv_share_content;
    private ImageView iv_share_code;
    private ImageView iv_shop_icon;
    private LinearLayout ll_share_img;
    private RecyclerView rv_share_btn;
    private TextView tv_shop_title;
    private ImageView iv_shop_img;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_shop_share, container, false);

        ll_close = (LinearLayout) mRootView.findViewById(R.id.ll_close);
        tv_share_content = (TextView) mRootView.findViewById(R.id.tv_share_content);
        iv_share_code = (ImageView) mRootView.findViewById(R.id.iv_share_code);
        iv_shop_icon = (ImageView) mRootView.findViewById(R.id.iv_shop_icon);
        ll_share_img = (LinearLayout) mRootView.findViewById(R.id.ll_share_img);
        tv_shop_title = (TextView) mRootView.findViewById(R.id.tv_shop_title);
        iv_shop_img = (ImageView) mRootView.findViewById(R.id.iv_shop_img);
        // The share row is the RecyclerView whose layout id is rv_dis_rule.
        rv_share_btn = mRootView.findViewById(R.id.rv_dis_rule);
        tv_colse = mRootView.findViewById(R.id.tv_colse);


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_share_btn.setLayoutManager(layoutManager);
        ViewGroup.LayoutParams layoutParams = iv_shop_img.getLayoutParams();
        // Makes the goods image a square whose side is the screen width minus 80dp. On a
        // 1080-pixel-wide screen where dp2px(80) gives 240, both sides become 840 pixels. The
        // params object is changed in place, which takes effect because the view has not been
        // measured yet.
        layoutParams.height = ScreenUtils.getScreenWidth() - MeasureUtil.dp2px(mContext, 80);
        layoutParams.width = ScreenUtils.getScreenWidth() - MeasureUtil.dp2px(mContext, 80);


        tv_colse.setOnClickListener(this);
        ll_close.setOnClickListener(this);
        return mRootView;
    }

    /**
     * Item being shared; set by setShareBean and read by onStart, the share callback and the
     * bottom sheet.
     */
    private ShareGoodsBean mShareBean;

    /**
     * Stores the caller's bean by reference, so the rewritten URL below is also visible to the
     * caller. When no personal info or customer is stored, the bean is kept but its URL stays
     * unchanged. A second call with the same bean appends the parameters again.
     */
    public void setShareBean(ShareGoodsBean shareBean) {
        mShareBean = shareBean;

        // 在分享链接后附加当前用户的 id 和昵称
        PersonInfoBean personInfoBean = LocalSource.getPersonalInfo();
        if (personInfoBean == null)
            return;

        PersonInfoBean.CustomerBean customerBean = personInfoBean.getCustomer();
        if (customerBean == null)
            return;

        // The nickname is URL-encoded before it is appended. String concatenation turns a null id or nickname
        // into the text "null".
        StringBuilder stringBuilder = new StringBuilder(shareBean.getUrl())
                .append(shareBean.getUrl().contains("?") ? "&" : "?")
                .append("pid").append("=").append(customerBean.getCustomer_id())
                .append("&")
                .append("username").append("=").append(Uri.encode(customerBean.getNickname()));
        // Example: a URL of item/7 with customer id 42 and nickname "a b" becomes
        // item/7?pid=42&username=a%20b, while item/7?x=1 becomes item/7?x=1&pid=42&username=a%20b.
        mShareBean.setUrl(stringBuilder.toString());

    }

    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    private TextView tv_colse;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the QR code and share row adapter are rebuilt each time the
        // dialog becomes visible. If no bean was set before this point, the card stays empty and
        // the share row has no adapter.
        if (mShareBean != null) {
            String share_title = mShareBean.getShare_title();
            String share_image = mShareBean.getShare_image();
            String url = mShareBean.getUrl();
            String share_logo = mShareBean.getShare_logo();

            tv_shop_title.setText(share_title);
            tv_share_content.setText(getResources().getString(R.string.share_to_discern) + "\n" + getResources().getString(R.string.share_exciting_more));
            // The QR code encodes the URL after setShareBean has added pid and username, and it is
            // requested at 270 by 270.
            Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(url, 270, 270);
            iv_share_code.setImageBitmap(qrCodeBitmap);
            // Only the top corners of the goods image are rounded, with a radius of 10.
            RequestOptions courseOptions = new RequestOptions().
                    optionalTransform(new GlideRoundedCornersTransform(10, GlideRoundedCornersTransform.CornerType.TOP));
            Glide.with(mContext).load(share_image).apply(courseOptions).into(iv_shop_img);
            GlideUtils.displayRadios(mContext, share_logo, iv_shop_icon, 5);

            //RecyclerView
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
    protected boolean isActionBarBlurred() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // Both close views simply dismiss the dialog.
        int id = view.getId();
        if (id == R.id.ll_close) {
            dismiss();
        } else if (id == R.id.tv_colse) {
            dismiss();
        }
    }

    /**
     * Saves a snapshot of the share card to the gallery. Storage permission is requested first,
     * and the snapshot is taken only when every requested permission is granted.
     */
    private void rxPermissionTest() {
        XXPermissions.with(mContext)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            //保存图片
                            ll_share_img.setDrawingCacheEnabled(true);
                            ll_share_img.buildDrawingCache();
                            // The copy must be made before the cache is disabled, because turning
                            // the drawing cache off destroys the cached bitmap.
                            Bitmap bitmap1 = Bitmap.createBitmap(ll_share_img.getDrawingCache());
                            ll_share_img.setDrawingCacheEnabled(false);
                            // Success and failure each show their own message and then dismiss. A
                            // partial grant shows the denied message and leaves the dialog open.
                            if (FileUtils.saveImageToGallery(mContext, bitmap1)) {
                                ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_success));
                                dismiss();
                            } else {
                                ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_failure));
                                dismiss();
                            }
                        } else {
                            ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                    }
                });
    }

    /**
     * type selects the target: 0 Facebook SDK dialog, 1 TweetComposer, 2 Instagram, 3 WeChat, 4
     * download, 5 the bottom sheet of share apps. After a full storage grant, the card is
     * snapshotted the same way as in rxPermissionTest.
     */
    @Override
    public void onShareTypeClicklistener(int type) {
        XXPermissions.with(mContext)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            String share_title = mShareBean.getShare_title();
                            ll_share_img.setDrawingCacheEnabled(true);
                            ll_share_img.buildDrawingCache();
                            Bitmap bitmapSave = Bitmap.createBitmap(ll_share_img.getDrawingCache());
                            ll_share_img.setDrawingCacheEnabled(false);
                            // The snapshot is written to the MediaStore before the switch, so
                            // every branch except download, which saves its own copy, adds a
                            // gallery entry.
                            String url = type == 4 ? null : MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmapSave, null, null);
                            // When insertImage returns null, uri stays null and the Twitter,
                            // Instagram, WeChat and More branches pass a null stream.
                            Uri uri = url == null ? null : Uri.parse(url);
                            // A type outside 0 to 5 matches no case, so the snapshot and gallery
                            // insert happen but nothing is shared and the dialog stays open.
                            switch (type) {
                                case 0:
                                    //"FaceBook"
                                    SharePhoto photo = new SharePhoto.Builder()
                                            .setBitmap(bitmapSave)
                                            .setCaption(share_title + "")
                                            .build();
                                    SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder().addPhoto(photo)
                                            .build();
                                    ShareDialog shareDialog = new ShareDialog(mContext);
                                    shareDialog.show(sharePhotoContent);
                                    if (bitmapSave != null && !bitmapSave.isRecycled()) {
                                        bitmapSave.recycle();
                                    }
                                    dismiss();
                                    break;
                                case 1:
                                    //"Twitter"
                                    TweetComposer.Builder builder = new TweetComposer.Builder(mContext)
                                            .image(uri)
                                            .text(share_title + "");
                                    builder.show();
                                    dismiss();
                                    break;
                                case 2:
                                    //"Instagram"
                                    boolean instagramInstalled = PlatformUtil.isInstallApp(mContext, "com.instagram.android");
                                    if (instagramInstalled) {
                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                        intent.setType("image/*");
                                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                                        intent.putExtra(Intent.EXTRA_TITLE, share_title + "");
                                        intent.setPackage("com.instagram.android");
                                        mContext.startActivity(intent);
                                    } else {
                                        ReminderUtils.showMessage(mContext.getResources().getString(R.string.purchase_installed) + " Instagram");
                                    }
                                    dismiss();
                                    break;
                                case 3:
                                    //"Wechat"
                                    boolean wechat = PlatformUtil.isInstallApp(mContext, "com.tencent.mm");
                                    if (wechat) {
                                        Intent intent2 = new Intent();
                                        // Targets WeChat's image share activity directly by
                                        // component, wrapped in a chooser and started in a new
                                        // task.
                                        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                                        intent2.setComponent(comp);
                                        intent2.setAction(Intent.ACTION_SEND);
                                        intent2.setType("image/*");
                                        intent2.putExtra(Intent.EXTRA_STREAM, uri);
                                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(Intent.createChooser(intent2, "Share"));
                                        dismiss();
                                    } else {
                                        ReminderUtils.showMessage("您需要安装微信客户端");
                                        dismiss();
                                    }
                                    break;
                                case 4:
                                    //下载
                                    rxPermissionTest();
                                    dismiss();
                                    break;
                                case 5:
                                    //更多
                                    showBottomDialog(bitmapSave, uri);
                                    dismiss();
                                    break;
                            }
                        } else {
                            ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                    }
                });
    }

    /**
     * The sheet is a separate BottomSheetDialog built on the Activity, so it is its own window and
     * stays up after this fragment dismisses.
     */
    private void showBottomDialog(Bitmap bitmapSave, Uri uri) {
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(R.layout.dialog_bottom_sheet);
        initBottomDialog(dialog, bitmapSave, uri);
        dialog.show();
    }

    private void initBottomDialog(final Dialog dialog, final Bitmap bitmapSave, final Uri uri) {
        // With no bean the method returns before the grid is filled, so the sheet opens empty.
        if (mShareBean == null) return;
        String alltxt = mShareBean.getUrl();
        String description = mShareBean.getShare_desc();
        final String share_title = mShareBean.getShare_title();
        String share_image = mShareBean.getShare_image();
        // 分享图片
        String imagePath = alltxt;
        // This intent is never started; it is only handed to AppUtils.getShareAppList, and the
        // list that call returns fills the grid.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imagePath);
        ArrayList<AppInfo> appInfoList = AppUtils.getShareAppList(mContext, intent);

        final AppInfoAdapter adapter = new AppInfoAdapter(mContext, appInfoList);

        for (int i = 0; i < appInfoList.size(); i++) {
            KLog.info("test", "launchClassName " + appInfoList.get(i).getLaunchClassName());
        }

        RecyclerView mRecyclerView = (RecyclerView) dialog.findViewById(R.id.list_view);
        // Share apps are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new AppInfoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(AppInfo appInfo, View view, int position) {
                // Routes the click by substring checks on the launch class name, and the first
                // match wins. A class name containing facebook goes to the Facebook SDK even if it
                // also contains another key.
                String launchClassName = appInfo.getLaunchClassName();
                // An empty class name returns at once, leaving both the sheet and the dialog open.
                if (FormatUtil.isNull(launchClassName)) {
                    return;
                }
                if (launchClassName.contains("facebook")) {
                    //"FaceBook"
                    SharePhoto photo = new SharePhoto.Builder()
                            .setBitmap(bitmapSave)
                            .setCaption(share_title + "")
                            .build();
                    SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder().addPhoto(photo)
                            .build();
                    ShareDialog shareDialog = new ShareDialog(mContext);
                    shareDialog.show(sharePhotoContent);
                    if (bitmapSave != null && !bitmapSave.isRecycled()) {
                        bitmapSave.recycle();
                    }
                    dismiss();
                } else if (launchClassName.contains("instagram")) {
                    //"Instagram"
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_TITLE, share_title + "");
                    intent.setPackage("com.instagram.android");
                    mContext.startActivity(intent);
                    dismiss();
                } else if (launchClassName.contains("twitter")) {
                    //"Twitter"
                    TweetComposer.Builder builder = new TweetComposer.Builder(mContext)
                            .image(uri)
                            .text(share_title + "");
                    builder.show();
                    dismiss();
                } else if (launchClassName.contains("weibo.composerinde")) {
                    //"微博"
                    Intent intentwb = new Intent();
                    intentwb.setAction(Intent.ACTION_SEND);
                    //这里传微博图片路径
                    intentwb.putExtra(Intent.EXTRA_STREAM, uri);
                    intentwb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentwb.setPackage("com.sina.weibo");
                    intentwb.setType("image/*");
                    mContext.startActivity(intentwb);
                    dismiss();
                } else if (launchClassName.contains("tencent.mm.ui.tools.ShareImgUI")) {
                    //"Wechat"
                    Intent intent2 = new Intent();
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    intent2.setComponent(comp);
                    intent2.setAction(Intent.ACTION_SEND);
                    intent2.setType("image/*");
                    intent2.putExtra(Intent.EXTRA_STREAM, uri);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(Intent.createChooser(intent2, "Share"));
                    dismiss();
                } else if (launchClassName.contains("tencent.mobileqq")) {
                    //"QQ好友"
                    Intent intentQQ = new Intent();
                    intentQQ.setAction(Intent.ACTION_SEND);
                    intentQQ.putExtra(Intent.EXTRA_STREAM, uri);
                    intentQQ.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentQQ.setType("image/*");
                    ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                    intentQQ.setComponent(comp);
                    mContext.startActivity(Intent.createChooser(intentQQ, "Share"));
                    dismiss();
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    // Any other app is launched through the exact package and class reported for
                    // it in the list, with the gallery uri as the stream.
                    ComponentName comp = new ComponentName(appInfo.getPkgName(), appInfo.getLaunchClassName());
                    intent1.setComponent(comp);
                    intent1.setType("image/*");
                    intent1.putExtra(Intent.EXTRA_STREAM, uri);
                    mContext.startActivity(intent1);
                    dismiss();
                }
                // After any branch has run, the sheet itself is closed too.
                dialog.dismiss();
            }
        });
    }
}
