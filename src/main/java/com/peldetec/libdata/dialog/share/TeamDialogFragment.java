/*
 * Shows a blurred dialog card that invites others to a team, and lets the user share a screenshot
 * of that card. newInstance stores the blur settings in the arguments, and onAttach copies them
 * into the fields that BlurDialogFragment reads through the overridden getters. The caller hands
 * over a ShareGoodsBean through setShareBean, which appends the user's id and nickname to its URL.
 * onStart then fills the card with a QR code of that URL, the team code, the tier label and the
 * team image, and builds the row of share buttons. A button press requests storage permission,
 * captures fl_content as a bitmap and passes it to one platform intent or to a bottom sheet of
 * installed apps.
 */
package com.peldetec.libdata.dialog.share;

import android.Manifest;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.peldetec.lib.utils.GlobalUtils;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own click listener for the two close views and as the share-type callback of the
 * button row adapter.
 */
public class TeamDialogFragment extends BlurDialogFragment implements View.OnClickListener, ShareImgeAdapter.onShapeTypeClickListener {
    /**
     * Argument keys written by newInstance and read back in onAttach; both sides must use the same
     * key for each value.
     */
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";

    /**
     * The only place the arguments bundle is filled. onAttach reads it without a null check, so
     * the fragment has to be created here rather than through a bare constructor.
     */
    public static TeamDialogFragment newInstance(int blurRadius, float downScaleFactor,
                                                 boolean dimmingEffect, boolean debug) {
        TeamDialogFragment fragment = new TeamDialogFragment();
        Bundle args = new Bundle();

        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimmingEffect);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        fragment.setArguments(args);

        return fragment;
    }

    private ImageView iv_share_code;
    private ImageView iv_share_bg;
    private TextView tv_share_code;
    private TextView tv_share_name;
    private CircleImageView iv_share_img;
    private FrameLayout fl_content;
    private RecyclerView rv_share_btn;
    /**
     * The host Activity captured in onAttach. It serves as the Context for layout managers, Glide,
     * permissions, intents and the bottom sheet.
     */
    private Activity mContext;

    /**
     * Blur settings restored from the arguments and returned unchanged by the getters below. When
     * read in onAttach, a missing key gives 0, 0.0f or false.
     */
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    /**
     * Set by setShareBean. While it is null, onStart fills nothing and attaches no adapter, so no
     * share button can fire onShareTypeClicklistener.
     */
    private ShareGoodsBean mShareBean;

    protected View mRootView;

    /**
     * Hook methods of BlurDialogFragment, which reads them to configure the blur. Only the action
     * bar flag is fixed; the others echo the values from the arguments.
     */
    @Override
    protected boolean isActionBarBlurred() {
        return true;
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
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fields are filled here, before onCreateView and onStart run, so every later
        // lifecycle step can use mContext and the blur values.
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

        // STYLE_NORMAL with R.style.MyDialog controls the window look of the dialog; the layout
        // itself comes from onCreateView.
        setStyle(STYLE_NORMAL, R.style.MyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only finds the views and picks a background here. The content is filled in onStart
        // because setShareBean may be called after the view exists.
        mRootView = inflater.inflate(R.layout.dialog_team_code_share, container, false);
        iv_share_code = mRootView.findViewById(R.id.iv_share_code);
        iv_share_bg = mRootView.findViewById(R.id.iv_share_bg);
        tv_share_code = mRootView.findViewById(R.id.tv_share_code);
        tv_share_name = mRootView.findViewById(R.id.tv_share_name);
        iv_share_img = mRootView.findViewById(R.id.iv_share_img);
        fl_content = mRootView.findViewById(R.id.fl_content);
        // Both close views route to onClick, which dismisses the dialog for either id.
        mRootView.findViewById(R.id.ll_close).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_colse).setOnClickListener(this);
        // The share button row lives in the view with id rv_dis_rule. It is laid out horizontally
        // and gets its adapter later, in onStart.
        rv_share_btn = mRootView.findViewById(R.id.rv_dis_rule);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_share_btn.setLayoutManager(manager);
        String languageType = GlobalUtils.getLanguageType();
        // Any language code containing "zh" selects the zh background; a null or empty code, or
        // any other code, falls back to the en background.
        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
            iv_share_bg.setBackgroundResource(R.drawable.bg_share_team_zh);
        } else {
            iv_share_bg.setBackgroundResource(R.drawable.bg_share_team_en);
        }
        return mRootView;
    }

    /**
     * Must be called before the dialog starts for the card to be filled. The bean is kept by
     * reference and its URL is rewritten in place, so the caller's object changes too.
     */
    public void setShareBean(ShareGoodsBean bean) {
        mShareBean = bean;
        // With no stored personal info or customer, the method returns early. The bean is still
        // kept, but its URL is left without pid and username.
        PersonInfoBean infoBean = LocalSource.getPersonalInfo();
        if (infoBean == null) {
            return;
        }

        PersonInfoBean.CustomerBean customerBean = infoBean.getCustomer();
        if (customerBean == null) {
            return;
        }
        StringBuilder builder = new StringBuilder(bean.getUrl());
        // The separator depends on whether a query already exists. For a URL with no '?', customer
        // id 42 and nickname "a b", it appends "?pid=42&username=a%20b". If the URL already has
        // "?x=1", the appended part starts with "&pid=42" instead.
        builder.append(bean.getUrl().contains("?") ? "&" : "?")
                .append("pid").append("=")
                .append(customerBean.getCustomer_id()).append("&")
                .append("username").append("=")
                .append(Uri.encode(customerBean.getNickname()));
        mShareBean.setUrl(builder.toString());

    }

    @Override
    public void onStart() {
        super.onStart();
        // Everything that fills the card, including the button row, is skipped when no bean was
        // set. The card then stays blank and shows no share buttons.
        if (mShareBean != null) {
            String url = mShareBean.getUrl();
            String title = mShareBean.getShare_title();
            String languageType = GlobalUtils.getLanguageType();
            tv_share_code.setText(title);
            // The QR code is rendered at 75 dp converted to pixels by MeasureUtil, square,
            // encoding the URL that setShareBean extended.
            int dp = MeasureUtil.dp2px(mContext, 75.0F);
            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, dp, dp);
            iv_share_code.setImageBitmap(bitmap);

            String team_code = mShareBean.getTeam_code();
            String team_img = mShareBean.getTeam_img();
            int team_power = mShareBean.getTeam_power();


            tv_share_code.setText(team_code);
            // Values 1 to 6 of team_power each pick one tier label, in zh or in English, following
            // the same language test as the background. Any other value leaves tv_share_name with
            // the text it already had.
            if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                if (team_power == 1){
                    tv_share_name.setText("萌新团");
                }else if (team_power == 2){
                    tv_share_name.setText("白银团");
                }else if (team_power == 3){
                    tv_share_name.setText("黄金团");
                }else if (team_power == 4){
                    tv_share_name.setText("铂金团");
                }else if (team_power == 5){
                    tv_share_name.setText("钻石团");
                }else if (team_power == 6){
                    tv_share_name.setText("至尊团");
                }
            } else {
                if (team_power == 1){
                    tv_share_name.setText("Bronze group");
                }else if (team_power == 2){
                    tv_share_name.setText("Silver group");
                }else if (team_power == 3){
                    tv_share_name.setText("Gold group");
                }else if (team_power == 4){
                    tv_share_name.setText("Platinum group");
                }else if (team_power == 5){
                    tv_share_name.setText("Diamond group");
                }else if (team_power == 6){
                    tv_share_name.setText("Master group");
                }
            }
            // The team image is loaded asynchronously into the round avatar view through
            // GlideUtils.
            GlideUtils.display(mContext, team_img, iv_share_img);

            //底部Rv
            ShareImgeAdapter adapter = new ShareImgeAdapter(mContext, Arrays.asList(mContext.getResources().getStringArray(R.array.array_share_type_img)));
            // The adapter is built from the string array array_share_type_img. It is attached and
            // registered on each onStart, so it is replaced whenever the dialog starts again.
            rv_share_btn.setAdapter(adapter);
            adapter.setOnshareClickListener(this);
        }
    }

    /**
     * Both the ll_close and tv_colse views dismiss the dialog; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_close) {
            // Dismiss the dialog
            dismiss();
        } else if (id == R.id.tv_colse) {
            // Dismiss the dialog
            dismiss();
        }
    }

    /**
     * 请求权限并保存截图到相册
     */
    private void rxPermissionTest() {
        // Reached only from the local-save share type. It requests storage permission a second
        // time and then takes its own screenshot of the card.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant, where all is false, does nothing here: no message is
                        // shown and the dialog stays open.
                        if (all) {
                            // Building the drawing cache renders fl_content into a bitmap. Turning
                            // the cache off afterwards releases it, which is why the bitmap is
                            // copied with createBitmap first.
                            fl_content.setDrawingCacheEnabled(true);
                            fl_content.buildDrawingCache();
                            Bitmap bitmap = Bitmap.createBitmap(fl_content.getDrawingCache());
                            fl_content.setDrawingCacheEnabled(false);
                            // The dialog is dismissed after either outcome of the gallery save;
                            // only the message differs.
                            if (FileUtils.saveImageToGallery(mContext, bitmap)) {
                                ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_success));
                                dismiss();
                            } else {
                                ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_failure));
                                dismiss();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Called when the permission request is refused; only a message is shown
                        // and the dialog stays open.
                        ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                    }
                });
    }

    /**
     * Receives the index of the pressed share button. Only values 0 to 5 have a branch; any other
     * value still captures the screenshot and writes it to MediaStore, but shares nothing.
     */
    @Override
    public void onShareTypeClicklistener(int shareType) {
        //现在需要请求一下权限
        XXPermissions.with(mContext)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // mShareBean is non-null here, because the adapter that triggers this
                            // callback is attached only when onStart finds a bean.
                            String title = mShareBean.getShare_title();
                            //先获取截图
                            fl_content.setDrawingCacheEnabled(true);
                            fl_content.buildDrawingCache();
                            // The copy must be made before the cache is disabled on the next line.
                            // Otherwise the cached bitmap is released and the screenshot is lost.
                            Bitmap bitmap = Bitmap.createBitmap(fl_content.getDrawingCache());
                            //获取完成后关闭绘图缓存
                            fl_content.setDrawingCacheEnabled(false);
                            // The screenshot is written to the gallery before any branch runs, so
                            // every share type except local save, including Facebook and "more",
                            // leaves a copy in MediaStore. Local save writes its own copy.
                            String insertedPath = shareType == 4 ? null : MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, null, null);
                            // insertImage returns null when the insert fails. imageUri is then
                            // null and is passed as-is to the Twitter, Instagram and WeChat
                            // intents and to the bottom sheet.
                            Uri imageUri = insertedPath == null ? null : Uri.parse(insertedPath);
                            // Facebook receives the bitmap itself, not imageUri; the caption is
                            // the share title, with "null" for a missing title because of the
                            // string concatenation.
                            if (shareType == 0) {
                                //facebook
                                SharePhoto photo = new SharePhoto.Builder()
                                        .setBitmap(bitmap)
                                        .setCaption("" + title)
                                        .build();
                                SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder()
                                        .addPhoto(photo)
                                        .build();
                                ShareDialog shareDialog = new ShareDialog(mContext);
                                shareDialog.show(sharePhotoContent);

                                // The bitmap is recycled right after the Facebook dialog is shown,
                                // so it must not be used again on this path.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                dismiss();
                            } else if (shareType == 1) {
                                //Twitter

                                TweetComposer.Builder builder = null;

                                // The tweet composer receives the MediaStore image URI and the
                                // title as its text.
                                builder = new TweetComposer.Builder(mContext)
                                        .image(imageUri)
                                        .text("" + title);
                                builder.show();
                                dismiss();

                            } else if (shareType == 2) {
                                //Instagram
                                if (PlatformUtil.isInstallApp(mContext, "com.instagram.android")) {
                                    // The Instagram intent is limited to the com.instagram.android
                                    // package. That is why the install check comes first, with a
                                    // message shown when the app is missing.
                                    Intent instagram = new Intent(Intent.ACTION_SEND);
                                    instagram.setType("image/*");
                                    instagram.putExtra(Intent.EXTRA_STREAM, imageUri);
                                    instagram.putExtra(Intent.EXTRA_TITLE, "" + title);
                                    instagram.setPackage("com.instagram.android");
                                    mContext.startActivity(instagram);
                                } else {
                                    ReminderUtils.showMessage(mContext.getResources().getString(R.string.purchase_installed) + " Instagram");
                                }
                                dismiss();
                            } else if (shareType == 3) {
                                //微信
                                if (PlatformUtil.isInstallApp(mContext, "com.tencent.mm")) {
                                    Intent intent = new Intent();
                                    // Targets the WeChat image-share activity by explicit
                                    // component. The chooser is still used, and
                                    // FLAG_ACTIVITY_NEW_TASK is set on the inner intent.
                                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                                    intent.setComponent(comp);
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.setType("image/*");
                                    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(Intent.createChooser(intent, "Share"));
                                    dismiss();
                                } else {
                                    ReminderUtils.showMessage("您需要安装微信客户端");
                                    dismiss();
                                }
                            } else if (shareType == 4) {
                                //本地
                                rxPermissionTest();
                                // rxPermissionTest only starts an asynchronous permission request.
                                // This dismiss runs right away, before that request's callback
                                // saves the picture.
                                dismiss();
                            } else if (shareType == 5) {
                                //更多
                                showBottomDialog(bitmap, imageUri);
                                // The bottom sheet is a separate Dialog bound to the Activity, so
                                // it stays visible after this fragment is dismissed. It keeps its
                                // own references to the bitmap and the URI.
                                dismiss();
                            }
                        } else {
                            // A partial grant on the share path shows the same denied message as a
                            // full refusal.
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
     * 显示下方分享弹窗
     */
    private void showBottomDialog(Bitmap bitmapSave, Uri imageUri) {
        // The sheet's layout has to be set before initBottomDialog, which looks up R.id.list_view
        // inside it.
        Dialog dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(R.layout.dialog_bottom_sheet);
        initBottomDialog(dialog, bitmapSave, imageUri);
        dialog.show();
    }

    /**
     * 初始化更多分享弹框
     */
    private void initBottomDialog(Dialog dialog, final Bitmap bitmapSave, final Uri imageUri) {
        // Without a bean the sheet is shown empty, with no app list.
        if (mShareBean == null) return;
        String webPath = mShareBean.getUrl();
        String description = mShareBean.getShare_desc();
        String title = mShareBean.getShare_title();
        String sharePicPath = mShareBean.getShare_image();

        // This intent is used only to ask AppUtils which apps accept an image ACTION_SEND. It
        // carries the URL string, not the screenshot, and is never started.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, webPath);
        List<AppInfo> appList = AppUtils.getShareAppList(mContext, intent);
        final AppInfoAdapter adapter = new AppInfoAdapter(mContext, appList);
        // Logs the launch class of each listed app. The click handler below matches on those same
        // class names.
        for (int i = 0; i < appList.size(); i++) {
            KLog.info("test", "launchClassName " + appList.get(i).getLaunchClassName());
        }
        RecyclerView mRecyclerView = dialog.findViewById(R.id.list_view);
        // The apps are shown in a grid of three columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new AppInfoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(final AppInfo appInfo, View view, int pos) {
                // The checks run top to bottom and the first substring match wins. For example, a
                // launch class containing both "twitter" and "facebook" takes the Facebook branch.
                // An entry with a null or empty class name does nothing, and the sheet stays open.
                String launchClassName = appInfo.getLaunchClassName();
                if (!FormatUtil.isNull(launchClassName)) {
                    if (launchClassName.contains("facebook")) {
                        //facebook
                        SharePhoto photo = new SharePhoto.Builder()
                                .setBitmap(bitmapSave)
                                .setCaption("" + title)
                                .build();
                        SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder()
                                .addPhoto(photo)
                                .build();
                        ShareDialog shareDialog = new ShareDialog(mContext);
                        shareDialog.show(sharePhotoContent);

                        // As in the direct Facebook path, the shared bitmap is recycled after
                        // showing. A second Facebook pick from the same sheet would reuse a
                        // recycled bitmap.
                        if (bitmapSave != null && !bitmapSave.isRecycled()) {
                            bitmapSave.recycle();
                        }
                        // dismiss() here targets the fragment, which was already dismissed when
                        // the sheet opened; the sheet itself is closed after the branches.
                        dismiss();
                    } else if (launchClassName.contains("instagram")) {
                        Intent instagram = new Intent(Intent.ACTION_SEND);
                        instagram.setType("image/*");
                        instagram.putExtra(Intent.EXTRA_STREAM, imageUri);
                        instagram.putExtra(Intent.EXTRA_TITLE, "" + title);
                        instagram.setPackage("com.instagram.android");
                        mContext.startActivity(instagram);
                        dismiss();
                    } else if (launchClassName.contains("twitter")) {
                        TweetComposer.Builder builder = null;
                        builder = new TweetComposer.Builder(mContext)
                                .image(imageUri)
                                .text("" + title);
                        builder.show();
                        dismiss();
                    } else if (launchClassName.contains("weibo.composerinde")) {
                        // Weibo and QQ get the image URI by package or explicit component, with
                        // FLAG_ACTIVITY_NEW_TASK. QQ is additionally wrapped in a chooser.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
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
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(Intent.createChooser(intent, "Share"));
                        dismiss();
                    } else if (launchClassName.contains("tencent.mobileqq")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setType("image/*");
                        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
                        mContext.startActivity(Intent.createChooser(intent, "Share"));
                        dismiss();
                    } else {
                        // Fallback for any other listed app: the passed uri is sent by
                        // explicit component, built from the package and launch class reported for
                        // that entry.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setComponent(new ComponentName(appInfo.getPkgName(), appInfo.getLaunchClassName()));
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        mContext.startActivity(intent);
                        dismiss();
                    }
                    // Runs after whichever branch was taken, so every item with a non-empty launch
                    // class closes the bottom sheet.
                    dialog.dismiss();
                }
            }
        });
    }

}
