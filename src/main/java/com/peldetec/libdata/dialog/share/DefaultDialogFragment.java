/*
 * Shows a blurred share card built from a ShareGoodsBean: a cover image, the title, a logo and a
 * QR code of the share URL, above a horizontal row of share targets. Callers create it with
 * newInstance; onAttach reads those arguments back into the blur settings that the overridden
 * getters hand to BlurDialogFragment. setShareBean must run before onStart fills the views, and
 * the card stays empty when no bean is set. Tapping a target requests storage permissions,
 * snapshots rl_share_img into a bitmap and routes it by share type to an SDK dialog, a targeted
 * ACTION_SEND intent, a gallery save or a bottom sheet of every app that accepts an image send.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Default share dialog
 */
public class DefaultDialogFragment extends BlurDialogFragment implements View.OnClickListener,ShareImgeAdapter.onShapeTypeClickListener {

    /**
     * Argument keys written by newInstance and read back in onAttach; both sides must use these
     * same constants or the settings come back as defaults.
     */
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";

    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";

    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";

    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";

    /**
     * Sized in onCreateView to a square that scales with the screen width.
     */
    private RCImageView iv_share_img;


    private ImageView iv_share_code;
    private ImageView iv_share_logo;
    private LinearLayout ll_close;


    private TextView tv_share_content;//分享内容
    private TextView tv_colse;//关闭


    /**
     * Null until setShareBean runs; onStart and initBottomDialog return early on null, while
     * onShareTypeClicklistener needs it set before any share button is tapped.
     */
    private ShareGoodsBean mShareBean;


    /**
     * Blur radius, downscale factor, dimming and debug flags come only from the arguments and are
     * returned by the overridden BlurDialogFragment getters.
     */
    private int mRadius;

    private float mDownScaleFactor;

    private boolean mDimming;

    /**
     * Activity captured in onAttach and used as the context for views, Glide, permission requests
     * and every share call, so it is null before attach.
     */
    private  Activity  mContext;

    private boolean mDebug;
    protected View mRootView;

    private RecyclerView rv_share_btn;

    /**
     * The container whose drawing cache becomes the shared bitmap, so whatever it shows at tap
     * time (image, title, logo, QR code) is exactly what gets shared.
     */
    private RelativeLayout rl_share_img;



    /**
     * Blur settings go into the arguments Bundle rather than fields so they survive the fragment
     * being recreated; onAttach restores them each time.
     */
    public static DefaultDialogFragment newInstance(int radius, float downScaleFactor, boolean dimming, boolean debug) {

        DefaultDialogFragment fragment = new DefaultDialogFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires creation through newInstance, because getArguments() is dereferenced here without a
     * check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext=activity;
        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(BlurDialogFragment.STYLE_NORMAL,R.style.MyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the dialog machinery adds the root view itself.
        mRootView = inflater.inflate(R.layout.dialog_default_code_share, container, false);

        iv_share_img = (RCImageView) mRootView.findViewById(R.id.iv_share_img);
        ll_close=(LinearLayout) mRootView.findViewById(R.id.ll_close);
        iv_share_code = (ImageView) mRootView.findViewById(R.id.iv_share_code);
        iv_share_logo=(ImageView) mRootView.findViewById(R.id.iv_share_logo);
        tv_share_content = (TextView) mRootView.findViewById(R.id.tv_share_content);
        rl_share_img = (RelativeLayout) mRootView.findViewById(R.id.rl_share_img);
        // The share-button row is bound to the view id rv_dis_rule.
        rv_share_btn = (RecyclerView) mRootView.findViewById(R.id.rv_dis_rule);
        tv_colse = (TextView) mRootView.findViewById(R.id.tv_colse);

        // 创建线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // 设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_share_btn.setLayoutManager(layoutManager);

        // Makes the image a square whose side is the screen width minus 80dp; on a 1080px screen
        // at density 3 that is 1080 - 240 = 840px. The params object is changed in place before
        // the view is attached, so the first layout picks up the new size.
        ViewGroup.LayoutParams layoutParams = iv_share_img.getLayoutParams();
        layoutParams.width = layoutParams.height = ScreenUtils.getScreenWidth() - MeasureUtil.dp2px(mContext,80);


        // Both close controls route to onClick, which dismisses for either id.
        tv_colse.setOnClickListener(this);
        ll_close.setOnClickListener(this);
        return mRootView;
    }
    /**
     * 分享数据
     * @param shareBean
     */
    public void setShareBean(ShareGoodsBean shareBean)
    {

        // Stored before the lookups below, so the card still shows the URL exactly as given when
        // no personal info or customer is saved locally.
        this.mShareBean=shareBean;
        // Returns without appending parameters when no personal info is stored.
        PersonInfoBean personInfoBean = LocalSource.getPersonalInfo();
        if (personInfoBean == null) return;

        PersonInfoBean.CustomerBean customerBean = personInfoBean.getCustomer();
        if (customerBean == null) return;

        // The result is "<url>?pid=<customer_id>&username=<nickname>", with "&" instead of "?" when
        // the url already has a query. The bean passed in is
        // changed in place, so calling this twice on the same bean appends a second query string.
        StringBuilder sb = new StringBuilder(mShareBean.getUrl())
                .append(mShareBean.getUrl().contains("?") ? "&" : "?")
                .append("pid")
                .append("=")
                .append(customerBean.getCustomer_id())
                .append("&")
                .append("username")
                .append("=")
                .append(Uri.encode(customerBean.getNickname()));
        mShareBean.setUrl(sb.toString());
    }

    /**
     * Debug output of the blur base class follows the flag passed to newInstance.
     */
    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    /**
     * Runs on every start, so the QR code, image loads and adapter are rebuilt each time the
     * fragment becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();


        // Without a bean the views keep their layout defaults and no share buttons are attached.
        if (mShareBean==null)
        {
            return;
        }
        String share_image = mShareBean.getShare_image();
        String url = mShareBean.getUrl();
        String share_title = mShareBean.getShare_title();


        tv_share_content.setText(share_title);
        String share_logo=mShareBean.getShare_logo();
       // The QR code encodes the URL as setShareBean left it, including any appended pid and
       // username, at 270 by 270 pixels.
       Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(url,
                270,270);

        iv_share_code.setImageBitmap(qrCodeBitmap);
        //圆角
        KLog.info("test","share_image"+share_image);
        GlideUtils.display(mContext,share_logo,iv_share_logo);


        // Rounds only the top corners with a radius of 10; optionalTransform lets Glide skip the
        // transform for resource types it cannot apply to instead of failing the load.
        RequestOptions options = new RequestOptions()
                .optionalTransform(new GlideRoundedCornersTransform(10.0f, GlideRoundedCornersTransform.CornerType.TOP));


        Glide.with(mContext).load(share_image).apply(options).into(iv_share_img);
        // Share buttons come from a string array resource; the adapter reports taps back through
        // onShareTypeClicklistener, registered right after the adapter is attached.
        ShareImgeAdapter adapter= new ShareImgeAdapter(mContext, Arrays.asList(mContext.getResources().getStringArray(R.array.array_share_type_img)));
        rv_share_btn.setAdapter(adapter);
        adapter.setOnshareClickListener(this);


    }

    /**
     * The action bar is blurred regardless of the arguments passed in.
     */
    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through with no effect.
        int id = v.getId();
        if (id == R.id.ll_close)
        {
            //关闭
            this.dismiss();
        }
        else if (id == R.id.tv_colse)
        {
            this.dismiss();
        }

    }



    /**
     * 权限请求
     */
    private void rxPermissionTest() {


        // Requests the two storage permissions again, then snapshots rl_share_img and saves it
        // with FileUtils.saveImageToGallery, reporting success or failure. Reached from share type
        // 4 after onShareTypeClicklistener has already had these permissions granted.
        XXPermissions.with(mContext)
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // The drawing cache is enabled only long enough to copy it;
                            // createBitmap makes a separate copy so the bitmap stays usable after
                            // disabling the cache releases the original.
                            rl_share_img.setDrawingCacheEnabled(true);
                            rl_share_img.buildDrawingCache();

                            Bitmap bitmap = Bitmap.createBitmap(rl_share_img.getDrawingCache());
                            rl_share_img.setDrawingCacheEnabled(false);

                            if(FileUtils.saveImageToGallery(mContext,bitmap)){
                                ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_success));
                                DefaultDialogFragment.this.dismiss();
                            }else{
                                ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_failure));
                                DefaultDialogFragment.this.dismiss();
                            }


                        }else{
                            // A partial grant counts as denial here, and the dialog stays open.
                            ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                        ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                    }
                });


    }



    /**
     * After both permissions are granted, shareType selects the target: 0 the Facebook share
     * dialog, 1 the Twitter tweet composer, 2 the com.instagram.android package, 3 the
     * com.tencent.mm ShareImgUI activity, 4 a gallery save, 5 a bottom sheet of all image-share
     * apps. Any other value takes the snapshot and then does nothing.
     */
    @Override
    public void onShareTypeClicklistener(int shareType) {

        XXPermissions.with(mContext)
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            String share_title = mShareBean.getShare_title();
                            rl_share_img.setDrawingCacheEnabled(true);
                            rl_share_img.buildDrawingCache();
                            Bitmap bitmap = Bitmap.createBitmap(rl_share_img.getDrawingCache());
                            rl_share_img.setDrawingCacheEnabled(false);
                            // Every share type except local save first inserts the snapshot into
                            // MediaStore, so each share leaves a copy in the gallery, even on the
                            // Facebook path, which shares the bitmap itself. This insert needs the
                            // storage permissions requested above.
                            String insertedPath = shareType == 4 ? null : MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, null, null);
                            // The URI is null for type 4, and also whenever insertImage returns
                            // null after a failed insert; types 1, 2, 3 and 5 then receive a null
                            // stream.
                            Uri uri = insertedPath == null ? null : Uri.parse(insertedPath);
                            if (shareType==0)
                            {

                                //分享到facebook
                                SharePhoto photo = new SharePhoto.Builder()
                                        .setBitmap(bitmap)
                                        .setCaption("" + share_title)
                                        .build();
                                SharePhotoContent content = new SharePhotoContent.Builder()
                                        .addPhoto(photo)
                                        .build();
                                ShareDialog shareDialog = new ShareDialog(mContext);
                                shareDialog.show(content);
                                // The snapshot is recycled right after being handed to the share
                                // dialog, since this path has no further use for it.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                DefaultDialogFragment.this.dismiss();
                            }else if (shareType==1)
                            {
                                //分享到tweeter
                                TweetComposer.Builder builder = new TweetComposer.Builder(mContext);
                                builder.image(uri);
                                builder.text(share_title+"");
                                builder.show();
                                DefaultDialogFragment.this.dismiss();

                            }else if (shareType==2)
                            {

                            // When the package is missing, a message naming the app is shown and
                            // the dialog is still dismissed.
                            if (PlatformUtil.isInstallApp(mContext,"com.instagram.android")) {
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.setType("image/*");
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                    shareIntent.putExtra(Intent.EXTRA_TITLE, share_title + "");
                                    shareIntent.setPackage("com.instagram.android");
                                    mContext.startActivity(shareIntent);

                                } else {

                                    ReminderUtils.showMessage(mContext.getResources().getString(R.string.purchase_installed)+" "+"Instagram");

                                }

                                DefaultDialogFragment.this.dismiss();
                            }else if (shareType==3)
                            {

                                // The explicit ShareImgUI component is wrapped in a chooser; the
                                // new-task flag sits on the inner intent.
                                if (PlatformUtil.isInstallApp(mContext,"com.tencent.mm")) {
                                    Intent intent = new Intent();
                                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                                    intent.setComponent(comp);
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.setType("image/*");
                                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(Intent.createChooser(intent, "Share"));
                                    DefaultDialogFragment.this.dismiss();
                                }
                                else {
                                    ReminderUtils.showMessage("您需要安装微信客户端");
                                    DefaultDialogFragment.this.dismiss();

                                }
                            }
                            else if (shareType==4)
                            {
                                // Gallery save goes through rxPermissionTest, which requests
                                // permissions again and takes a fresh snapshot of rl_share_img
                                // instead of reusing the bitmap taken above.
                                rxPermissionTest();
                                DefaultDialogFragment.this.dismiss();
                            }
                            else if (shareType==5)
                            {

                                // Passes both the bitmap and its MediaStore URI, because some
                                // sheet targets share the bitmap itself and others share the URI.
                                showBottomDialog(bitmap,uri);
                                DefaultDialogFragment.this.dismiss();

                            }
                        }
                        else{
                            // A partial grant is reported as denied and nothing is shared.
                            ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                        ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                    }
                });
    }

    /**
     * The bottom sheet is filled by initBottomDialog before it is shown, so its list is complete
     * on first display.
     */
    private void showBottomDialog(Bitmap bitmap,Uri imageStram) {
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(R.layout.dialog_bottom_sheet);
        initBottomDialog(dialog,bitmap,imageStram);
        dialog.show();
    }
    private void initBottomDialog(Dialog dialog,Bitmap bitmapSave,Uri imageStream) {
        if(mShareBean == null)


        {
            return;

        }
        String url = mShareBean.getUrl();
        mShareBean.getShare_desc();
        String share_title = mShareBean.getShare_title();
        mShareBean.getShare_image();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The URL string sits in EXTRA_STREAM only for this query intent; the actual shares below
        // send the image URI or the bitmap instead.
        intent.putExtra(Intent.EXTRA_STREAM, url);
        // The resulting list decides which grid entries appear, so an app that does not answer
        // this action and type never shows up.
        ArrayList<AppInfo> appList = AppUtils.getShareAppList(mContext, intent);


        AppInfoAdapter adapter = new AppInfoAdapter(mContext,appList);

        // Logs each candidate's launch class name, which is the string the click handler matches
        // on.
        for (int i=0;i<appList.size();i++)
        {
            KLog.info("test","launchClassName "+appList.get(i).getLaunchClassName());
        }

        RecyclerView mListView = (RecyclerView) dialog.findViewById(R.id.list_view);
        // Three columns per row in the sheet's list.
        mListView.setLayoutManager(new GridLayoutManager(mContext,3));
        mListView.setAdapter(adapter);

        adapter.setOnItemClickLitener(new AppInfoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(AppInfo AppInfo, View view, int position) {

                String launchClassName = AppInfo.getLaunchClassName();
                // Entries without a launch class name are ignored, and the sheet stays open
                // because the dismissal at the end is skipped too.
                if (FormatUtil.isNull(launchClassName))
                {
                  return;
                }
                if (launchClassName.contains("facebook"))
                {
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
                    // The bitmap is recycled once the share dialog has it.
                    if (bitmapSave != null && !bitmapSave.isRecycled()) {
                        bitmapSave.recycle();
                    }
                    DefaultDialogFragment.this.dismiss();

                }
                else if(launchClassName.contains("instagram"))
                {

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageStream);
                    shareIntent.putExtra(Intent.EXTRA_TITLE, share_title + "");
                    shareIntent.setPackage("com.instagram.android");
                    mContext.startActivity(shareIntent);

                    DefaultDialogFragment.this.dismiss();
                }
                else if(launchClassName.contains("twitter"))
                {

                    //分享到tweeter
                    TweetComposer.Builder builder = new TweetComposer.Builder(mContext);
                    builder.image(imageStream);
                    builder.text(share_title+"");
                    builder.show();
                    DefaultDialogFragment.this.dismiss();

                }
                else if(launchClassName.contains("weibo.composerinde")) {

                    Uri uri = imageStream;
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.setPackage("com.sina.weibo");
                    shareIntent.setType("image/*");

                    mContext.startActivity(shareIntent);
                    DefaultDialogFragment.this.dismiss();
                }
                else if (launchClassName.contains("tencent.mm.ui.tools.ShareImgUI"))
                {
                    // 弹框选择
                    Intent intent = new Intent();
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    intent.setComponent(comp);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, imageStream);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(Intent.createChooser(intent, "Share"));
                    DefaultDialogFragment.this.dismiss();

                }
                else if (launchClassName.contains("tencent.mobileqq"))
                {
                    //分享QQ
                    Uri uri = imageStream;
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.setType("image/*");
                    // Targets a fixed JumpActivity inside com.tencent.mobileqq and wraps it in a
                    // chooser.
                    ComponentName comp = new ComponentName("com.tencent.mobileqq",
                            "com.tencent.mobileqq.activity.JumpActivity");
                    shareIntent.setComponent(comp);
                    mContext.startActivity(Intent.createChooser(shareIntent,"Share"));
                    DefaultDialogFragment.this.dismiss();

                }

                else{

                    Uri uri = imageStream;
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // The fallback targets the exact activity the user picked, using the URI
                    // passed in.
                    ComponentName comp = new ComponentName(AppInfo.getPkgName(),AppInfo.getLaunchClassName());
                    shareIntent.setComponent(comp);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    mContext.startActivity(shareIntent);
                    DefaultDialogFragment.this.dismiss();
                }

                // Closes the bottom sheet after any matched branch; each branch above has already
                // dismissed the share fragment.
                dialog.dismiss();
            }
        });
     }

}
