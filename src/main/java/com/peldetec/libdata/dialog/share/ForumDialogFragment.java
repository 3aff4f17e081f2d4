/*
 * Builds a card for a post, showing the author avatar and name, the post image, title, description
 * and a QR code of the post link. It lets the user send a snapshot of that card to another app or
 * save it to the gallery. newInstance stores the blur settings as arguments, and onAttach reads
 * them back. setShareBean stores the post data and tags its link with the signed-in user, and
 * onStart fills the card and the row of share buttons. A tap on a share button reaches
 * onShareTypeClicklistener, which asks for storage permissions, captures the card as a bitmap and
 * routes it by share type.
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
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

public class ForumDialogFragment extends BlurDialogFragment implements View.OnClickListener, ShareImgeAdapter.onShapeTypeClickListener {
    private CircleImageView iv_user_img;
    private TextView tv_user_name;
    private RCImageView iv_share_img;
    private LinearLayout ll_close;
    private TextView tv_post_title;
    private TextView tv_post_des;
    private ImageView iv_share_code;
    private TextView tv_share_content;
    private LinearLayout ll_share_img;
    private RecyclerView rv_share_btn;
    private TextView tv_colse;

    /**
     * newInstance writes the blur settings under these keys and onAttach reads them back, so both
     * sides must use the same strings.
     */
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    /**
     * The host activity, set in onAttach. Views, Glide, permission requests and intents all use
     * it, so it is null until the fragment is attached.
     */
    private Activity mContext;

    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    protected View mRootView;
    /**
     * Null until setShareBean is called. onStart and initBottomDialog skip their work while it is
     * null. The share buttons are only wired in onStart when it is non-null, so the click handler
     * can read it without a check.
     */
    private ShareGoodsBean mShareBean;


    /**
     * Create the fragment through this method rather than the constructor, because onAttach reads
     * all four values from the arguments and expects them to be present.
     */
    public static ForumDialogFragment newInstance(int blurRadius, float downScaleFactor,
                                                  boolean dimming, boolean debug) {
        ForumDialogFragment frag = new ForumDialogFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        frag.setArguments(args);
        return frag;
    }

    @Override protected boolean isActionBarBlurred() {
        return true;
    }

    // Getting arguments
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreateView, so mContext is already set when the layout manager
        // and the size calculation use it.
        mContext = activity;
        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);

    }

    //初始化Theme 样式
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, to take effect on the
        // window.
        setStyle(STYLE_NORMAL, R.style.MyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_forum_code_share, container, false);
        iv_user_img = mRootView.findViewById(R.id.iv_user_img);
        tv_user_name = mRootView.findViewById(R.id.tv_user_name);
        iv_share_img = mRootView.findViewById(R.id.iv_share_img);
        ll_close = mRootView.findViewById(R.id.ll_close);
        tv_post_title = mRootView.findViewById(R.id.tv_post_title);
        tv_post_des = mRootView.findViewById(R.id.tv_post_des);
        iv_share_code = mRootView.findViewById(R.id.iv_share_code);
        tv_share_content = mRootView.findViewById(R.id.tv_share_content);
        ll_share_img = mRootView.findViewById(R.id.ll_share_img);
        // The share-button list is looked up under R.id.rv_dis_rule. The horizontal manager lays
        // the share icons out in one scrolling row.
        rv_share_btn = mRootView.findViewById(R.id.rv_dis_rule);
        tv_colse = mRootView.findViewById(R.id.tv_colse);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_share_btn.setLayoutManager(linearLayoutManager);

        // Size the share image square according to the screen density
        ViewGroup.LayoutParams layoutParams = iv_share_img.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;

        // Width and height are always set to the same value, so the image stays square. Density at
        // or above 4.0 and density below 3.0 both use the full screen width minus 80dp.
        if (density >= 4.0) {
            layoutParams.width = screenWidth - MeasureUtil.dp2px(mContext, 80);
            layoutParams.height = screenWidth - MeasureUtil.dp2px(mContext, 80);
        } else if (density < 4.0 && density > 3.0) {
            // Densities strictly between 3.0 and 4.0 use 90 percent of the width. For example, a
            // 1440-pixel screen at density 3.5 gives 1296 minus the pixel size of 80dp, truncated
            // to an int.
            layoutParams.width = (int) (screenWidth * 0.9d - MeasureUtil.dp2px(mContext, 80));
            layoutParams.height = (int) (screenWidth * 0.9d - MeasureUtil.dp2px(mContext, 80));
        } else if (density < 3.0) {
            layoutParams.width = screenWidth - MeasureUtil.dp2px(mContext, 80);
            layoutParams.height = screenWidth - MeasureUtil.dp2px(mContext, 80);
        } else {
            // Only a density of exactly 3.0 reaches this branch, because every other value matches
            // one of the branches above. On a 1080-pixel screen the side becomes 648 minus the
            // pixel size of 80dp.
            layoutParams.width = (int) (screenWidth * 0.6d - MeasureUtil.dp2px(mContext, 80));
            layoutParams.height = (int) (screenWidth * 0.6d - MeasureUtil.dp2px(mContext, 80));
        }

        // Both close controls route to onClick, which dismisses the dialog for either id.
        tv_colse.setOnClickListener(this);
        ll_close.setOnClickListener(this);
        return mRootView;
    }


    /**
     * Stores the bean and rewrites its link in place, so the QR code and the bottom sheet later
     * carry the sharer's identity. Call it before the dialog starts, because onStart reads the
     * bean.
     */
    public void setShareBean(ShareGoodsBean bean) {
        this.mShareBean = bean;
        PersonInfoBean personalInfo = LocalSource.getPersonalInfo();
        // With no saved personal info, or with no customer inside it, the bean is kept but its
        // link stays unchanged.
        if (personalInfo == null) {
            return;
        }
        PersonInfoBean.CustomerBean customer = personalInfo.getCustomer();
        if (customer == null) {
            return;
        }
        // Append the sharing user's id and nickname to the share link
        String currentUrl = bean.getUrl();
        StringBuilder stringBuilder = new StringBuilder(currentUrl);
        // The joiner depends on whether the link already has a query. A link without "?" gains
        // "?pid=42&username=...", while one that already has a query gains "&pid=42&username=...".
        stringBuilder.append(currentUrl.contains("?") ? "&" : "?").append("pid").append("=").append(customer.getCustomer_id()).append("&");
        // Uri.encode escapes the nickname so spaces and reserved characters cannot break the
        // query. For example, "nick name" becomes "nick%20name".
        stringBuilder.append("username").append("=").append(Uri.encode(customer.getNickname()));
        // This changes the caller's object, so calling setShareBean twice with the same bean
        // appends a second pid and username pair.
        bean.setUrl(stringBuilder.toString());
    }


    @Override protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the dialog becomes visible, so the views are refilled and a new
        // adapter is attached on every start.
        if (mShareBean != null) {
            String shareDesc = mShareBean.getShare_desc();
            String shareTitle = mShareBean.getShare_title();
            String shareImage = mShareBean.getShare_image();
            String url = mShareBean.getUrl();
            String shareUsericon = mShareBean.getShare_usericon();
            String shareUsername = mShareBean.getShare_username();
            tv_share_content.setText(getResources().getString(R.string.share_to_discern) + "\n" + getResources().getString(R.string.share_exciting_more));
            GlideUtils.display(mContext, shareUsericon, iv_user_img);
            tv_user_name.setText(shareUsername);
            // The QR code encodes the link as it stands after setShareBean, including the pid and
            // username parameters when they were added. The bitmap is 270 by 270.
            Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(url, 270, 270);
            iv_share_code.setImageBitmap(qrCodeBitmap);
            tv_post_des.setText(shareDesc);
            tv_post_title.setText(shareTitle);

            // Only the top corners of the post image are rounded, with a radius of 10.
            RequestOptions options = new RequestOptions().optionalTransform(new GlideRoundedCornersTransform(10, GlideRoundedCornersTransform.CornerType.TOP));
            Glide.with(mContext)
                    .load(shareImage)
                    .apply(options)
                    .into(iv_share_img);
            // One share button is built per entry of the string array. The adapter reports taps
            // back to this fragment through onShareTypeClicklistener.
            ShareImgeAdapter shareImgeAdapter = new ShareImgeAdapter(mContext, Arrays.asList(mContext.getResources().getStringArray(R.array.array_share_type_img)));
            rv_share_btn.setAdapter(shareImgeAdapter);
            shareImgeAdapter.setOnshareClickListener(this);
        }
    }

    @Override protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override protected int getBlurRadius() {
        return mRadius;
    }


    /**
     * Views with any other id are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_close) {
            dismiss();
        } else if (id == R.id.tv_colse) {
            dismiss();
        }
    }


    /**
     * Asks again for both storage permissions, then saves a snapshot of the card to the gallery.
     * The dialog closes after either a successful or a failed save, but stays open when permission
     * is refused.
     */
    private void rxPermissionTest() {
        XXPermissions.with(mContext)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only some of the permissions were granted. That case
                        // is treated the same as a denial.
                        if (all) {
                            ll_share_img.setDrawingCacheEnabled(true);
                            ll_share_img.buildDrawingCache();//构建绘图缓存
                            // createBitmap copies the cached drawing, so the bitmap stays usable
                            // after the cache is turned off on the next line.
                            Bitmap bitmap = Bitmap.createBitmap(ll_share_img.getDrawingCache());
                            ll_share_img.setDrawingCacheEnabled(false);
                            boolean saved = FileUtils.saveImageToGallery(mContext, bitmap);
                            if (saved) {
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

    @Override
    public void onShareTypeClicklistener(int shareType) {
        // Both storage permissions are needed before any share path, because the share paths
        // insert the image into the gallery or save it there.
        XXPermissions.with(mContext)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // The post title becomes the caption or text for the Facebook, Twitter
                            // and Instagram branches. Appending "" later turns a null title into
                            // the string "null" instead of passing null.
                            String productName = mShareBean.getShare_title();
                            ll_share_img.setDrawingCacheEnabled(true);
                            ll_share_img.buildDrawingCache();//构建绘图缓存
                            // The snapshot covers whatever ll_share_img shows at the moment of the
                            // tap, including the QR code and post image loaded in onStart.
                            Bitmap bitmap = Bitmap.createBitmap(ll_share_img.getDrawingCache());
                            ll_share_img.setDrawingCacheEnabled(false);
                            // Only the share types that need a uri write one copy of the captured
                            // image into the shared gallery before the branch is chosen.
                            // The resulting uri is what the Twitter, Instagram and chooser
                            // branches and the bottom sheet share.
                            String insertedPath = (shareType == 1 || shareType == 2 || shareType == 3 || shareType == 5)
                                    ? MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, null, null)
                                    : null;
                            // uri stays null for types 0 and 4, and also when insertImage returns
                            // null because the gallery insert did not succeed.
                            Uri uri = insertedPath == null ? null : Uri.parse(insertedPath);
                            // shareType is the position of the tapped item in
                            // array_share_type_img: 0 to 5 are handled here, and any other value
                            // captures the image but shares nothing.
                            if (shareType == 0) {
                                // Facebook receives the bitmap itself rather than a uri, which is
                                // why type 0 needs no gallery insert.
                                SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).setCaption(productName + "").build();
                                SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
                                ShareDialog shareDialog = new ShareDialog(mContext);
                                shareDialog.show(content);
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                dismiss();

                            } else if (shareType == 1) {
                                TweetComposer.Builder builder = new TweetComposer.Builder(mContext);
                                builder.image(uri);
                                builder.text(productName + "");
                                builder.show();
                                dismiss();
                            } else if (shareType == 2) {
                                // The Instagram branch checks that the package is installed before
                                // the explicit intent is sent. Otherwise it shows a message, and
                                // the dialog is dismissed either way.
                                if (PlatformUtil.isInstallApp(mContext, "com.instagram.android")) {
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("image/*");
                                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    intent.putExtra(Intent.EXTRA_TITLE, productName + "");
                                    intent.setPackage("com.instagram.android");
                                    mContext.startActivity(intent);
                                } else {
                                    ReminderUtils.showMessage(mContext.getResources().getString(R.string.purchase_installed) + " Instagram");
                                }
                                dismiss();
                            } else if (shareType == 3) {
                                // The image goes straight to the share activity of the
                                // com.tencent.mm package, wrapped in a chooser, and only when that
                                // package is installed.
                                if (PlatformUtil.isInstallApp(mContext, "com.tencent.mm")) {
                                    Intent intent = new Intent();
                                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                                    intent.setComponent(comp);
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.setType("image/*");
                                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(Intent.createChooser(intent, "Share"));
                                    dismiss();
                                } else {
                                    ReminderUtils.showMessage("您需要安装微信客户端");
                                    dismiss();
                                }
                            } else if (shareType == 4) {
                                // Type 4 does not use the bitmap captured above. rxPermissionTest
                                // asks for the permissions again, takes its own snapshot and saves
                                // it.
                                rxPermissionTest();
                                dismiss();
                            } else if (shareType == 5) {
                                // The bottom sheet receives both the bitmap and the gallery uri,
                                // because its targets need one or the other.
                                showBottomDialog(bitmap, uri);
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
     * setContentView must run before initBottomDialog, because that method looks up list_view
     * inside the sheet's content.
     */
    private void showBottomDialog(Bitmap bitmaomImg, Uri uriImg) {
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(R.layout.dialog_bottom_sheet);
        initBottomDialog(dialog, bitmaomImg, uriImg);
        dialog.show();
    }

    private void initBottomDialog(Dialog dialog, Bitmap bitmapSave, Uri uri) {
        // With no bean the sheet is still shown, but its list is never set up.
        if (mShareBean == null) {
            return;
        }
        String share_url = mShareBean.getUrl();
        String share_title = mShareBean.getShare_title();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // This intent is only used to ask AppUtils for the apps that accept an image share. Its
        // stream extra holds the link string, not the image uri.
        intent.putExtra(Intent.EXTRA_STREAM, share_url);
        List<AppInfo> appInfos = AppUtils.getShareAppList(mContext, intent);
        AppInfoAdapter appInfoAdapter = new AppInfoAdapter(mContext, appInfos);
        // This loop only logs each target's launch class name and does not change the list.
        for (int i = 0; i < appInfos.size(); i++) {
            AppInfo appInfo = appInfos.get(i);
            String launchClassName = appInfo.getLaunchClassName();
            KLog.info("test", "launchClassName " + launchClassName);
        }


        RecyclerView list_view = (RecyclerView) dialog.findViewById(R.id.list_view);
        // The share targets are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        list_view.setLayoutManager(gridLayoutManager);
        list_view.setAdapter(appInfoAdapter);
        appInfoAdapter.setOnItemClickLitener(new AppInfoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(AppInfo appInfo, View view, int position) {
                String launchClassName = appInfo.getLaunchClassName();
                // A target with an empty class name returns here without closing the sheet, so the
                // sheet only closes through one of the branches below.
                if (FormatUtil.isNull(launchClassName)) {
                    return;
                } else if (launchClassName.contains("facebook")) {
                    SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmapSave).setCaption(share_title + "").build();
                    SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
                    ShareDialog shareDialog = new ShareDialog(mContext);
                    shareDialog.show(content);
                    if (bitmapSave != null && !bitmapSave.isRecycled()) {
                        bitmapSave.recycle();
                    }

                    dismiss();
                } else if (launchClassName.contains("instagram")) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_TITLE, share_title + "");
                    intent.setPackage("com.instagram.android");
                    mContext.startActivity(intent);
                    dismiss();
                } else if (launchClassName.contains("twitter")) {
                    TweetComposer.Builder builder = new TweetComposer.Builder(mContext);
                    builder.image(uri).text(share_title + "").show();
                    dismiss();
                } else if (launchClassName.contains("weibo.composerinde")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.sina.weibo");
                    intent.setType("image/*");
                    mContext.startActivity(intent);
                    dismiss();
                } else if (launchClassName.contains("tencent.mm.ui.tools.ShareImgUI")) {
                    Intent intent = new Intent();
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    intent.setComponent(comp);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(Intent.createChooser(intent, "Share"));
                    dismiss();
                } else if (launchClassName.contains("tencent.mobileqq")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("image/*");
                    // For com.tencent.mobileqq the intent is addressed to a fixed activity of that
                    // package and then wrapped in a chooser.
                    ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                    intent.setComponent(comp);
                    mContext.startActivity(Intent.createChooser(intent, "Share"));
                    dismiss();
                } else {
                    // Any other target gets an explicit ACTION_SEND to its own package and launch
                    // class, carrying the gallery uri.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    ComponentName comp = new ComponentName(appInfo.getPkgName(), appInfo.getLaunchClassName());
                    intent.setComponent(comp);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    mContext.startActivity(intent);
                    dismiss();
                }
                // Closes the bottom sheet after any branch above has run. The earlier dismiss
                // calls close this fragment, not the sheet.
                dialog.dismiss();
            }
        });
    }

}
