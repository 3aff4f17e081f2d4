/*
 * Shows a blurred-background dialog with a shareable goods card (title, price, image and a QR code
 * of the share url) and sends a snapshot of that card to a chosen target. A caller builds it with
 * newInstance, which packs the blur settings into arguments; onAttach reads them back and the
 * BlurDialogFragment overrides return them. setShareBean must run before onStart, which fills the
 * card from mShareBean. Taps in the share-type row arrive in onShareTypeClicklistener, which asks
 * for storage permission, snapshots rl_share_img and sends it by index to a direct target, to
 * rxPermissionTest for saving, or to a bottom sheet of installed apps built by initBottomDialog.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//对话框实现的类型还有DialogFragment 这里使用BlurDialogFragment实现模糊背景对话框
public class GoodsDialogFragment extends BlurDialogFragment implements View.OnClickListener, ShareImgeAdapter.onShapeTypeClickListener {
    /**
     * Argument keys written by newInstance and read in onAttach; both sides must use the same
     * constant, or the getters fall back to 0, 0f or false.
     */
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";

    private TextView tvTitle;
    private RCImageView ivGoodsImg;
    private LinearLayout ll_close;
    private TextView tvGoodsnowprice;
    private ImageView ivShareCode;
    private TextView tv_share_content;
    private RelativeLayout rl_share_img;
    private RecyclerView rv_share_btn;
    private TextView tv_colse;

    /**
     * Blur settings copied out of the arguments in onAttach and handed to BlurDialogFragment
     * through getBlurRadius, getDownScaleFactor, isDimmingEnable and isDebugEnable.
     */
    private  int mRadius ;
    private float mDownScaleFactor ;
    private boolean mDimming;
    private boolean mDebug;

    /**
     * Host activity, set in onAttach; it is the context for view setup, Glide, permission requests
     * and every startActivity call here.
     */
    private Activity mContext;
    protected View mRootView;
    /**
     * Share data given by setShareBean; onStart does nothing while it is null, and the share paths
     * read its title and url.
     */
    private ShareGoodsBean mShareBean;

    /**
     * Puts the blur settings in the argument bundle, so they survive the fragment being recreated
     * from saved state, which constructor parameters would not.
     */
    public static GoodsDialogFragment newInstance(int radius, float downScaleFactor,
                                                boolean dimming, boolean debug ){
        GoodsDialogFragment goodsDialogFragment = new GoodsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        bundle.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        bundle.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        bundle.putBoolean(BUNDLE_KEY_DEBUG, debug);
        goodsDialogFragment.setArguments(bundle);
        return goodsDialogFragment;
    }

    /**
     * 保存宿主 Activity 并读取模糊参数
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        // getArguments() is null unless the fragment came from newInstance, and the next line
        // would then throw.
        Bundle bundle = getArguments();
        mRadius = bundle.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = bundle.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = bundle.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = bundle.getBoolean(BUNDLE_KEY_DEBUG);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.MyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, so the dialog window adds the root view itself.
        mRootView = inflater.inflate(R.layout.dialog_goods_code_share, container, false);

        tvTitle = mRootView.findViewById(R.id.tv_goods_title);
        ivGoodsImg = mRootView.findViewById(R.id.iv_goods_img);
        ll_close = mRootView.findViewById(R.id.ll_close);
        tvGoodsnowprice = mRootView.findViewById(R.id.tv_goods_now_price);
        tv_share_content = mRootView.findViewById(R.id.tv_share_content);
        ivShareCode = mRootView.findViewById(R.id.iv_share_code);
        rl_share_img = mRootView.findViewById(R.id.rl_share_img);
        // The share-type row is the view with id rv_dis_rule; it scrolls horizontally and gets its
        // adapter only in onStart.
        rv_share_btn = mRootView.findViewById(R.id.rv_dis_rule);
        tv_colse = mRootView.findViewById(R.id.tv_colse);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( mContext );
        linearLayoutManager.setOrientation( LinearLayoutManager.HORIZONTAL );
        rv_share_btn.setLayoutManager( linearLayoutManager );
        tv_share_content.setText( getResources().getString( R.string.share_to_discern) + "\n" + getResources().getString( R.string.share_exciting_more ));
        //分享图片动态设置尺寸
        ViewGroup.LayoutParams layoutParams = ivGoodsImg.getLayoutParams();
        // The goods image is made square: both sides equal the screen width less the pixel value
        // MeasureUtil.dp2px gives for 80. Editing the params object before the view is attached is
        // enough, because the first layout pass reads it.
        int screenWidth = ScreenUtils.getScreenWidth() - MeasureUtil.dp2px(mContext,80);
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth;

        tv_colse.setOnClickListener( this );
        ll_close.setOnClickListener( this );
        return mRootView;
    }

    /**
     * Stores the bean and, when a logged-in customer is found, rewrites its url in place with pid
     * and username query parameters. The separator depends on whether the url already has a query:
     * a url containing '?' gets '&pid=', one without gets '?pid='. For customer id 12 and nickname
     * 'a b' the tail is pid=12&username=a%20b, since Uri.encode escapes the space. With no
     * personal info or no customer the url stays as given. The bean is the caller's object, so the
     * caller sees the new url, and a second call appends the parameters again.
     */
    public void setShareBean(ShareGoodsBean shareBean) {
        mShareBean = shareBean;
        PersonInfoBean personalInfo = LocalSource.getPersonalInfo();
        if (personalInfo == null) {
            return;
        }
        PersonInfoBean.CustomerBean customer = personalInfo.getCustomer();
        if (customer == null) {
            return;
        }
        StringBuilder builder = new StringBuilder(shareBean.getUrl()).append(shareBean.getUrl().contains("?") ? "&" : "?")
                .append("pid").append("=")
                .append(customer.getCustomer_id()).append("&")
                .append("username").append("=")
                .append(Uri.encode(customer.getNickname()));
        mShareBean.setUrl(builder.toString());
    }

    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the dialog becomes visible, so the card, QR code and share-type
        // adapter are rebuilt on every start; without a bean the views keep their layout defaults.
        if (mShareBean == null){
            return;
        }
        String goodTitle = mShareBean.getShare_title();
        String goodsImg = mShareBean.getShare_image();
        String url = mShareBean.getUrl();
        String goodsnowprice = mShareBean.getPrice_exchange();
        // The QR code encodes the url as rewritten by setShareBean, at 280 by 280 pixels.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, 280, 280);
        ivShareCode.setImageBitmap( bitmap );
        KLog.info("test","share_image"+goodsImg);
        tvGoodsnowprice.setText("$"+goodsnowprice);
        tvTitle.setText( goodTitle );
        //使用第三方Glide加載圖片
        RequestOptions p = new RequestOptions();
        // optionalTransform rounds only the top corners, with radius 10.
        p.optionalTransform(new GlideRoundedCornersTransform(10f, GlideRoundedCornersTransform.CornerType.TOP));
        Glide.with(mContext).load(goodsImg).apply(p).into(ivGoodsImg);

        // The adapter reports taps to onShareTypeClicklistener with an int, and that method acts
        // on the values 0 to 5.
        final List<String> array_share_type_img = Arrays.asList(mContext.getResources().getStringArray(R.array.array_share_type_img));
        ShareImgeAdapter typeAdapter = new ShareImgeAdapter( mContext,array_share_type_img );
        rv_share_btn.setAdapter( typeAdapter ) ;
        typeAdapter.setOnshareClickListener( this );
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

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
    public void onClick(View view) {
        // Both the ll_close area and the tv_colse text close the dialog; other ids are ignored.
        int i = view.getId();
        if (i == R.id.ll_close) {
            dismiss();
        } else if (i == R.id.tv_colse) {
            dismiss();
        }
    }


    /**
     * 保存分享图片到相册
     */
    private void rxPermissionTest() {
        // Asks for read and write storage. On a full grant it snapshots rl_share_img, hands the
        // copy to FileUtils.saveImageToGallery, shows a success or failure message from the result
        // and closes the dialog in both cases. A partial grant or a denial, with or without 'never
        // ask again', only shows the denied message and leaves the dialog open.
        XXPermissions.with(mContext)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            //获得了所有权限
                            rl_share_img.setDrawingCacheEnabled(true);
                            rl_share_img.buildDrawingCache(); //启用DrawingCache并创建位图
                            Bitmap bitmapSave = Bitmap.createBitmap(rl_share_img.getDrawingCache()); //创建一个DrawingCache的拷贝，因为DrawingCache得到的位图在禁用后会被回收
                            rl_share_img.setDrawingCacheEnabled(false); //禁用DrawingCach
                            //保存到相册
                            if (FileUtils.saveImageToGallery(mContext, bitmapSave)) {
                                ReminderUtils.showMessage( getResources().getString( R.string.share_to_save_success ) );
                                dismiss();
                            } else {
                                ReminderUtils.showMessage( getResources().getString( R.string.share_to_save_failure ) );
                                dismiss();
                            }
                        } else {
                            //获得了部分权限
                            ReminderUtils.showMessage( getResources().getString( R.string.share_to_save_denied ) );
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            //被拒绝权限，并且选择不再提示
                            ReminderUtils.showMessage( getResources().getString( R.string.share_to_save_denied ) );

                        } else {
                            //操作取消
                            ReminderUtils.showMessage( getResources().getString( R.string.share_to_save_denied ) );

                        }
                    }
                });
    }

    /**
     * 第三方分享
     *
     * @param shareType
     */
    @Override
    public void onShareTypeClicklistener(final int shareType) {
        // Handles a tap on the share-type row. After both storage permissions are granted it
        // snapshots the card and picks a target by shareType. Value 0 sends the bitmap to a
        // Facebook ShareDialog, 1 sends the uri to TweetComposer, 2 and 3 send explicit intents to
        // packages checked with PlatformUtil.isInstallApp, 4 saves through rxPermissionTest, and 5
        // opens the bottom sheet of apps. Any other value inserts the snapshot and leaves the
        // dialog open. On a partial grant or a denial nothing is shared and only the denied
        // message is shown.
        XXPermissions.with(mContext)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            //获得了所有权限
                            final String share_title = mShareBean.getShare_title();
                            rl_share_img.setDrawingCacheEnabled(true);
                            rl_share_img.buildDrawingCache(); //启用DrawingCache并创建位图
                            Bitmap bitmapSave = Bitmap.createBitmap(rl_share_img.getDrawingCache());
                            rl_share_img.setDrawingCacheEnabled(false);
                            // Every share type except save first inserts the snapshot into the media
                            // store, which is why storage permission is requested even for Facebook. The
                            // resulting uri is what Twitter, Instagram, WeChat and the bottom
                            // sheet receive.
                            String insertedPath = shareType == 4 ? null : MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmapSave, null, null);
                            // insertImage returns null when the media store write fails, and it is
                            // skipped for save; uri is then null and is passed on as is to the
                            // intent-based targets.
                            Uri uri = insertedPath == null ? null : Uri.parse(insertedPath);
                            if (shareType == 0) {
                                //facebook 分享
                                SharePhoto photo = new SharePhoto.Builder()
                                        .setBitmap(bitmapSave)
                                        .setCaption("" + share_title)
                                        .build();
                                SharePhotoContent content = new SharePhotoContent.Builder()
                                        .addPhoto(photo)
                                        .build();
                                ShareDialog shareDialog = new ShareDialog(mContext);
                                shareDialog.show(content);
                                // The Facebook content is built from the bitmap itself rather than
                                // the uri, and the bitmap is recycled right after show() returns.
                                if (bitmapSave != null && !bitmapSave.isRecycled()) {
                                    bitmapSave.recycle();
                                }
                                dismiss();

                            } else if (shareType == 1) {
                                //twitter
                                TweetComposer.Builder builder = new TweetComposer.Builder(mContext);
                                builder.image(uri);
                                // Prefixing with "" turns a null title into the text "null"
                                // instead of throwing.
                                builder.text("" + share_title);
                                builder.show();
                                dismiss();

                            } else if (shareType == 2) {
                                //Instagram
                                if (PlatformUtil.isInstallApp(mContext, "com.instagram.android")) {
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.setType("image/*");
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                    shareIntent.putExtra(Intent.EXTRA_TITLE, "" + share_title);
                                    shareIntent.setPackage("com.instagram.android");
                                    mContext.startActivity(shareIntent);
                                } else {
                                    // When the package is missing, the message names the app and
                                    // the dialog still closes.
                                    ReminderUtils.showMessage(mContext.getResources().getString(R.string.purchase_installed) + " Instagram");
                                }
                                dismiss();

                            } else if (shareType == 3) {
                                //微信分享
                                if (PlatformUtil.isInstallApp(mContext, "com.tencent.mm")) {
                                    Intent intent = new Intent();
                                    // The intent names one activity of the checked package
                                    // explicitly and is then wrapped by createChooser;
                                    // FLAG_ACTIVITY_NEW_TASK is set on the inner intent.
                                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                                    intent.setComponent(comp);
                                    intent.setAction("android.intent.action.SEND");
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
                                //保存
                                rxPermissionTest();
                                dismiss();
                            } else if (shareType == 5) {
                                //分享更多
                                showBottomDialog(bitmapSave, uri);
                                dismiss();

                            }
                        } else {
                            //获得了部分权限
                            ReminderUtils.showMessage( getResources().getString( R.string.share_to_save_denied ) );
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            //被拒绝权限，并且选择不再提示
                            ReminderUtils.showMessage( getResources().getString( R.string.share_to_save_denied ) );

                        } else {
                            //操作取消
                            ReminderUtils.showMessage( getResources().getString( R.string.share_to_save_denied ) );

                        }
                    }
                });
    }
    /**
     * 分享收起更多
     * @param mbitmap
     * @param uri
     */
    private void showBottomDialog( Bitmap mbitmap, Uri uri ) {
        // Creates a BottomSheetDialog on the host activity with the dialog_bottom_sheet layout,
        // fills it through initBottomDialog and shows it; the bitmap and uri are the snapshot
        // taken in onShareTypeClicklistener.
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(R.layout.dialog_bottom_sheet);

        initBottomDialog(dialog , mbitmap, uri);
        dialog.show();
    }

    /**
     * 初始化
     */
    private void initBottomDialog( Dialog dialog, final Bitmap bitmapSave, final Uri uri ) {

        // Without a bean the sheet is shown empty, because showBottomDialog calls show() either
        // way.
        if (mShareBean == null)
            return;
        String url = mShareBean.getUrl();
        mShareBean.getShare_desc();

        final String  share_title = mShareBean.getShare_title();
        mShareBean.getShare_image();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, url);
        ArrayList<AppInfo> list = AppUtils.getShareAppList( mContext,intent);
        AppInfoAdapter mAdapter = new AppInfoAdapter( mContext, list );

        // Only logs each target's launch class name and leaves the list unchanged.
        for(int i = 0; i< list.size(); i++){
            AppInfo appInfo = list.get(i);
            KLog.info("test","launchClassName " + appInfo.getLaunchClassName());

        }
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.list_view);
        // Targets are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new AppInfoAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(AppInfo data, View view, int position) {
                // A tap is routed by substring tests on the launch class name, checked in order,
                // so the first match wins. A name that FormatUtil.isNull rejects returns here and
                // leaves the sheet open.
                String launchClassName = data.getLaunchClassName();
                if (FormatUtil.isNull( launchClassName ))
                    return;
                if (launchClassName.contains( "facebook" )){
                    //分享到facebook
                    SharePhoto photo = new SharePhoto.Builder()
                            .setBitmap(bitmapSave)
                            .setCaption("" + share_title)
                            .build();
                    SharePhotoContent content = new SharePhotoContent.Builder()
                            .addPhoto(photo)
                            .build();
                    ShareDialog shareDialog = new ShareDialog(mContext);
                    shareDialog.show(content);
                    if (bitmapSave != null && !bitmapSave.isRecycled()) {
                        bitmapSave.recycle();
                    }
                    dismiss();
                }else if (launchClassName.contains( "instagram" )){
                    //instragram
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.putExtra(Intent.EXTRA_TITLE, "" + share_title);
                    shareIntent.setPackage("com.instagram.android");
                    mContext.startActivity(shareIntent);
                    dismiss();
                }else if (launchClassName.contains( "twitter" )){
                    TweetComposer.Builder builder = new TweetComposer.Builder(mContext);
                    builder.image(uri);
                    builder.text("" + share_title);
                    builder.show();
                    dismiss();
                }else if (launchClassName.contains( "weibo.composerinde" )){
                    //分享到微博
                    Uri imageUri = uri;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.sina.weibo");
                    intent.setType("image/*");
                    mContext.startActivity(intent);
                    dismiss();

                }else if (launchClassName.contains( "tencent.mm.ui.tools.ShareImgUI" )){
                    //微信
                    Intent intent = new Intent();
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    intent.setComponent(comp);
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(Intent.createChooser(intent, "Share"));
                    dismiss();
                }
                else if (launchClassName.contains( "tencent.mobileqq" )){
                    //手机QQ
                    Uri imageUri = uri;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("image/*");
                    intent.setComponent(new ComponentName("com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity"));
                    mContext.startActivity(Intent.createChooser(intent, "Share"));
                    dismiss();

                }else{
                    // Any other target is launched by its own package and class from the list,
                    // with the snapshot uri as the stream.
                    Uri imageUri = uri;
                    Intent newintent = new Intent(Intent.ACTION_SEND);
                    newintent.setComponent(new ComponentName(data.getPkgName(),data.getLaunchClassName()));
                    newintent.setType("image/*");
                    newintent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    mContext.startActivity(newintent);
                    dismiss();
                }
                // Runs after every branch and closes the sheet; dismiss() inside the branches acts
                // on this fragment, not on the sheet.
                dialog.dismiss();
            }

        });

    }
}
