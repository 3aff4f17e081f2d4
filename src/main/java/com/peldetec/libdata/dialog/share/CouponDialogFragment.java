/*
 * Builds a dialog with a blurred background that shows a share card: a large image with rounded
 * top corners, a logo, a description, and a QR code that encodes the share URL. Below the card is
 * a horizontal row of share buttons. The caller creates the dialog with newInstance, which puts
 * the blur settings in the arguments that onAttach reads back, then calls setShareBean, which
 * stores the bean and adds the user's id and nickname to its URL; onStart fills the views only
 * when a bean is present. A share-button click requests storage permissions, takes a bitmap of the
 * card layout, and sends it by button type to the Facebook share dialog, the Twitter composer, a
 * send intent for a named app, a gallery save, or a bottom sheet of apps that accept image sends.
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
 * 扫码优惠券分享弹窗
 */
public class CouponDialogFragment extends BlurDialogFragment implements View.OnClickListener ,
          ShareImgeAdapter.onShapeTypeClickListener {
     /**
      * These keys name the Bundle entries that newInstance writes and onAttach reads, so both
      * places must use the same constants; the base class receives the values through the getter
      * overrides.
      */
     private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
     private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
     private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
     private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";

     /**
      * Blur radius
      */
     private int mRadius;
     /**
      * Holds the host activity set in onAttach; Glide, the permission requests, the adapters and
      * every startActivity call use it, so they depend on onAttach having run first.
      */
     private Activity mContext;
     /**
      * Down scale factor
      */
     private float mDownScaleFactor;
     private RCImageView iv_share_img;
     private LinearLayout ll_close;
     private RecyclerView rv_share_btn;
     private TextView tv_colse;
     private ImageView iv_share_code;
     private ImageView iv_share_logo;
     private TextView tv_post_des;
     private TextView tv_share_content;
     protected View mRootView;
     private boolean mDimming;
     private boolean mDebug;
     private RelativeLayout rl_share_img;
     /**
      * Assigned only through setShareBean. onStart registers the share-button listener inside its
      * null check, so share clicks reach this fragment only when the bean is non-null.
      */
     private ShareGoodsBean mShareBean;

     /**
      * Retrieve new instance
      *
      * @param radius          Blur radius
      * @param downScaleFactor Down scale factor
      * @param dimming         Dimming enable
      * @param debug           Debug enable
      * @return dialog fragment
      */
     public static CouponDialogFragment newInstance(int radius, float downScaleFactor, boolean dimming, boolean debug) {

          // Blur settings go into the fragment arguments instead of fields, and onAttach copies
          // them out into the member fields.
          CouponDialogFragment blurDialogFragment = new CouponDialogFragment();
          Bundle args = new Bundle();
          args.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
          args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
          args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
          args.putBoolean(BUNDLE_KEY_DEBUG, debug);
          blurDialogFragment.setArguments(args);

          return blurDialogFragment;
     }

     @Override
     public void onAttach(Activity context) {
          super.onAttach(context);
          mContext = context;
          Bundle args = getArguments();
          // Expects arguments to exist, which is only the case when the fragment was built with
          // newInstance; without them getArguments returns null.
          mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
          mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
          mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
          mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
     }


     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);

          // Uses the MyDialog style from this module's resources for the dialog window.
          setStyle(STYLE_NORMAL, R.style.MyDialog);
     }

     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
          // attachToRoot is false because the fragment returns the view and the dialog attaches it
          // itself.
          mRootView = inflater.inflate(R.layout.dialog_coupon_code_share, container, false);
          iv_share_img = (RCImageView) mRootView.findViewById(R.id.iv_share_img);
          ll_close = (LinearLayout) mRootView.findViewById(R.id.ll_close);
          iv_share_logo = (ImageView) mRootView.findViewById(R.id.iv_share_logo);
          tv_post_des = (TextView) mRootView.findViewById(R.id.tv_post_des);
          tv_share_content = (TextView) mRootView.findViewById(R.id.tv_share_content);
          iv_share_code = (ImageView) mRootView.findViewById(R.id.iv_share_code);
          rl_share_img = (RelativeLayout) mRootView.findViewById(R.id.rl_share_img);
          // The share-button list uses the view id rv_dis_rule; the horizontal layout manager set
          // next makes the buttons scroll sideways.
          rv_share_btn = (RecyclerView) mRootView.findViewById(R.id.rv_dis_rule);
          tv_colse = (TextView) mRootView.findViewById(R.id.tv_colse);
          LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
          linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
          rv_share_btn.setLayoutManager(linearLayoutManager);
          //分享图片宽高设为屏幕宽度减去80dp
          ViewGroup.LayoutParams layoutParams = iv_share_img.getLayoutParams();
          // Sets the square side to the screen width minus the pixel value that dp2px gives for
          // 80. For example, a 1080 px wide screen where dp2px returns 240 gives an 840 by 840
          // share image.
          layoutParams.width = ScreenUtils.getScreenWidth() -  MeasureUtil.dp2px(mContext,80);
          layoutParams.height = ScreenUtils.getScreenWidth() -  MeasureUtil.dp2px(mContext,80);

          // The text view and the layout are separate close targets, and onClick dismisses for
          // either id.
          tv_colse.setOnClickListener(this);
          ll_close.setOnClickListener(this);
          return mRootView;
     }

     /**
      * Must be called before onStart so that the card and QR code are filled in. The URL change is
      * written into the same bean object the caller passed, not into a copy.
      */
     public void setShareBean(ShareGoodsBean shareBean){
          mShareBean = shareBean;
          //扫码进来就需要url  这个自己拼接个人的id  和名字
          PersonInfoBean personInfoBean = LocalSource.getPersonalInfo();
          // If there is no stored personal info or customer, the bean is still kept but its URL is
          // left without the pid and username parameters.
          if(personInfoBean == null)  return;
          PersonInfoBean.CustomerBean customerBean = personInfoBean.getCustomer();
          if( customerBean== null) return;
          // Each call appends the parameters to the bean's current URL, after "?" or, if it already
          // has a query, after "&". For example, "base"
          // with customer id 12 and nickname "ann" becomes "base?pid=12&username=ann". Calling
          // this twice on the same bean appends the pair a second time.
          StringBuilder url  = new StringBuilder(mShareBean.getUrl());
          url.append(url.indexOf("?") < 0 ? "?" : "&").append("pid").append("=").append(customerBean.getCustomer_id()).append("&")
               .append("username").append("=").append(Uri.encode(customerBean.getNickname()));
          // The rewritten URL is what onStart later encodes into the QR code.
          mShareBean.setUrl(url.toString());
     }

     /**
      * These overrides answer the BlurDialogFragment hooks. Action bar blurring is always on, and
      * the debug flag, down scale factor, radius and dimming all come from the arguments.
      */
     @Override
     protected boolean isActionBarBlurred() {
          return true;
     }

     @Override
     protected boolean isDebugEnable() {
          return mDebug;
     }

     @Override
     public void onStart() {
          super.onStart();

          // onStart runs on every start of the fragment, so the views are filled again and a new
          // adapter is attached each time; with no bean, the card stays empty and the buttons get
          // no adapter.
          if(mShareBean != null){
               String content = mShareBean.getShare_desc();
               String title = mShareBean.getShare_title();
               String imgUrl = mShareBean.getShare_big_image();
               String shareUrl = mShareBean.getUrl();
               String logo = mShareBean.getShare_logo();
               GlideUtils.display(mContext,logo,iv_share_logo);
               // The footer text is fixed: two string resources joined with a newline, not taken
               // from the bean.
               tv_share_content.setText(getResources().getString(R.string.share_to_discern)+"\n"+
                        getResources().getString(R.string.share_exciting_more));
               //根据路由生成二维码
               Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(shareUrl ,270, 270);
               // The QR bitmap is 270 by 270 and encodes the URL after setShareBean has added pid
               // and username, so scanning it carries the sharing user's id.
               iv_share_code.setImageBitmap(qrCodeBitmap);
               tv_post_des.setText(content);
               // The corner radius of 10 is applied to the top corners only, using
               // optionalTransform on the loaded big image.
               RequestOptions requestOptions = new RequestOptions().optionalTransform(new GlideRoundedCornersTransform(10, GlideRoundedCornersTransform.CornerType.TOP));
               Glide.with(mContext).load(imgUrl).apply(requestOptions).into(iv_share_img);
               // The button labels come from a string array. onShareTypeClicklistener switches on
               // the int that the adapter passes, so the values 0 to 5 must stay in line with what
               // the adapter sends for this array.
               List<String> dialogShareBtn = Arrays.asList(mContext.getResources().getStringArray(R.array.array_share_type_img));
               ShareImgeAdapter shareImgeAdapter = new ShareImgeAdapter(mContext,dialogShareBtn);
               rv_share_btn.setAdapter(shareImgeAdapter);
               shareImgeAdapter.setOnshareClickListener(this);
          }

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
     public void onClick(View view) {
          // Both close ids lead to the same dismiss; a click from any other view does nothing.
          int id = view.getId();
          if (id == R.id.ll_close) {
               dismiss();

          } else if (id == R.id.tv_colse) {
               dismiss();
          }
     }

     /**
      * 动态权限申请
      */
     private void rxPermissionTest() {
          // Requests read and write storage and, if all are granted, saves a bitmap of the card to
          // the gallery through FileUtils. It shows a success or failure message and dismisses in
          // both cases; a partial grant only shows the denied message.
          XXPermissions.with(mContext)
                  .permission("android.permission.READ_EXTERNAL_STORAGE")
                  .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                  .request(new OnPermissionCallback() {

                       @Override
                       public void onGranted(List<String> permissions, boolean all) {
                            if(all){
                                 // The bitmap must be taken between building the drawing cache and
                                 // disabling it on the following lines, because disabling the
                                 // cache ends access to it.
                                 rl_share_img.setDrawingCacheEnabled(true);
                                 rl_share_img.buildDrawingCache();
                                 Bitmap drawingCache = rl_share_img.getDrawingCache();
                                 Bitmap bitmapSave = Bitmap.createBitmap(drawingCache);
                                 rl_share_img.setDrawingCacheEnabled(false);
                                 // The saved image is the rendered card layout (image, logo, text
                                 // and QR code), not the downloaded big image alone.
                                 boolean isSave  = FileUtils.saveImageToGallery(mContext, bitmapSave);
                                 if(isSave){
                                      ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_success));
                                      dismiss();
                                 }else {
                                      ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_failure));
                                      dismiss();
                                 }
                            }else {
                                 // Reached when some permissions were granted but not all, so
                                 // nothing is saved and the dialog stays open.
                                 ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                            }
                       }

                       @Override
                       public void onDenied(List<String> permissions, boolean never) {
                            // Reached on a denial; the never flag is ignored and the dialog stays
                            // open.
                            ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                       }
                  });
     }

     @Override
     public void onShareTypeClicklistener(final int shareType) {

          // Every share click requests the storage permissions first. All share types, including
          // those that pass only the bitmap, wait for the grant.
          XXPermissions.with(mContext)
                  .permission("android.permission.READ_EXTERNAL_STORAGE")
                  .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                  .request(new OnPermissionCallback() {

                       @Override
                       public void onGranted(List<String> permissions, boolean all) {
                            if(all){
                                 // The title becomes every caption and text below through the
                                 // ""+title expression, which turns a null title into the text
                                 // "null".
                                 String title = mShareBean.getShare_title();
                                 rl_share_img.setDrawingCacheEnabled(true);
                                 rl_share_img.buildDrawingCache();
                                 Bitmap drawingCache = rl_share_img.getDrawingCache();
                                 Bitmap bitmapSave = Bitmap.createBitmap(drawingCache);
                                 rl_share_img.setDrawingCacheEnabled(false);

                                 // Every granted click except type 4 first inserts the captured
                                 // card into MediaStore; the Uri stays null if the insert fails.
                                 // The twitter, instagram, WeChat and bottom-sheet paths all share
                                 // this Uri, and type 4 saves only through rxPermissionTest.
                                 String insertImage = shareType == 4 ? null : MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmapSave, null, null);
                                 // insertImage returns a content URI string, or null when the
                                 // insert fails. Here it is also null for type 4, so uriShare can
                                 // be null on every path that uses it.
                                 Uri uriShare = insertImage == null ? null : Uri.parse(insertImage);

                                 // Type 0 hands the bitmap itself to the Facebook share dialog, so
                                 // it does not depend on uriShare.
                                 if(shareType == 0){ //facebook
                                      SharePhoto photo = new SharePhoto.Builder()
                                              .setBitmap(bitmapSave)
                                              .setCaption(""+title)
                                              .build();
                                      SharePhotoContent content = new SharePhotoContent.Builder()
                                              .addPhoto(photo)
                                              .build();
                                      com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share.widget.ShareDialog(mContext);
                                      shareDialog.show(content);

                                      // Recycles the captured bitmap after the share dialog has
                                      // been shown; the isRecycled check avoids a second recycle.
                                      if (bitmapSave != null && !bitmapSave.isRecycled()) {
                                           bitmapSave.recycle();
                                      }
                                      dismiss();
                                 }else  if(shareType == 1){ //twitter
                                      // The Twitter composer gets the MediaStore Uri, which is
                                      // null if the insert failed, plus the title text.
                                      TweetComposer.Builder builder = new TweetComposer.Builder(mContext)
                                              .image(uriShare)
                                              .text(""+title);
                                      builder.show();
                                      dismiss();
                                 }else  if(shareType == 2){ //instagram
                                      // Sends the image only when the named package is installed.
                                      // Otherwise it shows the purchase_installed message followed
                                      // by the app name, and the fragment is dismissed in both
                                      // cases.
                                      if (PlatformUtil.isInstallApp(mContext,"com.instagram.android")) {
                                           Intent intent = new Intent(Intent.ACTION_SEND);
                                           intent.setType("image/*");
                                           intent.putExtra(Intent.EXTRA_STREAM, uriShare);
                                           intent.putExtra(Intent.EXTRA_TITLE,""+title);
                                           intent.setPackage("com.instagram.android");
                                           mContext.startActivity(intent);
                                      } else {
                                           ReminderUtils.showMessage(mContext.getResources().getString(R.string.purchase_installed) + " " + "Instagram");
                                      }
                                      dismiss();
                                 }else if(shareType == 3){ //WEIXIN
                                      if (PlatformUtil.isInstallApp(mContext,"com.tencent.mm")) {
                                           Intent in = new Intent();
                                           // Targets one explicit activity component and wraps the
                                           // intent in a chooser. NEW_TASK is set on the inner
                                           // intent, and a fixed string is shown when the package
                                           // is not installed.
                                           in.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
                                           in.setAction(Intent.ACTION_SEND);
                                           in.setType("image/*");
                                           in.putExtra(Intent.EXTRA_STREAM, uriShare);
                                           in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                           mContext.startActivity(Intent.createChooser(in, "Share"));
                                           dismiss();
                                      } else {
                                           ReminderUtils.showMessage("您需要安装微信客户端");
                                           dismiss();
                                      }

                                 }else if(shareType == 4){ //save
                                      // Saving goes through rxPermissionTest, which asks for the
                                      // permissions again and takes its own bitmap; the bitmap
                                      // captured here is not used for this type.
                                      rxPermissionTest();
                                      dismiss();
                                 }else if(shareType == 5){

                                      // The bottom sheet is built on the activity context, so it
                                      // stays open after this fragment is dismissed on the next
                                      // line.
                                      showBottomDialog(bitmapSave,uriShare);
                                      dismiss();

                                 }
                            }else {
                                 // A partial grant stops every share type; no bitmap is taken and
                                 // the dialog stays open.
                                 ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                            }
                       }

                       @Override
                       public void onDenied(List<String> permissions, boolean never) {
                            ReminderUtils.showMessage(getResources().getString(R.string.share_to_save_denied));
                       }
                  });

     }

     private void showBottomDialog(Bitmap bitmapSave, Uri uriShare) {
          // The dialog_bottom_sheet layout must contain the list_view RecyclerView that
          // initBottomDialog looks up.
          final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
          dialog.setContentView(R.layout.dialog_bottom_sheet);
          // The sheet is filled before show; if initBottomDialog returns early because there is no
          // bean, the sheet is still shown, just without a list.
          initBottomDialog(dialog,bitmapSave,uriShare);
          dialog.show();
     }


     private void initBottomDialog(final Dialog dialog, final Bitmap bitmapSave, final Uri uriShare) {
          if(mShareBean == null)  return;
          String url = mShareBean.getUrl();
          String desc = mShareBean.getShare_desc();
          final String share_title = mShareBean.getShare_title();
          String logo = mShareBean.getShare_image();

          Intent intent = new Intent(Intent.ACTION_SEND);
          intent.setType("image/*");
          // This intent is used only to ask AppUtils.getShareAppList which apps to list; the
          // intents started on click are built separately with uriShare.
          intent.putExtra(Intent.EXTRA_STREAM, url);
          ArrayList<AppInfo> shareInfos = AppUtils.getShareAppList(mContext, intent);
          AppInfoAdapter adapter = new AppInfoAdapter(mContext, shareInfos);

          // Logs each launch class name under the tag "test". These names are the strings the
          // click handler below matches against.
          for (int i = 0; i < shareInfos.size(); i++) {
               AppInfo appInfo = shareInfos.get(i);
               KLog.info("test", "launchClassName " + appInfo.getLaunchClassName());
          }

          RecyclerView recyclerView = dialog.findViewById(R.id.list_view);
          // Shows the app entries in a three-column grid.
          GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
          recyclerView.setLayoutManager(gridLayoutManager);
          recyclerView.setAdapter(adapter);
          adapter.setOnItemClickLitener(new AppInfoAdapter.OnItemClickLitener() {
               @Override
               public void onItemClick(AppInfo appInfo, View view, int position) {

                    String launchClassName = appInfo.getLaunchClassName();
                    // When FormatUtil.isNull treats the launch class name as empty, the click does
                    // nothing and the sheet stays open.
                    if(!FormatUtil.isNull(launchClassName)){
                         // The substring checks run in order and the first match wins. A class
                         // name that contains "facebook" takes the SDK path even if it also
                         // contains a later keyword, and names that match nothing fall through to
                         // the generic explicit intent.
                         if(launchClassName.contains("facebook")){
                              SharePhoto photo = new SharePhoto.Builder()
                                      .setBitmap(bitmapSave)
                                      .setCaption(""+share_title)
                                      .build();
                              SharePhotoContent content = new SharePhotoContent.Builder()
                                      .addPhoto(photo)
                                      .build();
                              com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share.widget.ShareDialog(mContext);
                              shareDialog.show(content);

                              // Recycles the bitmap after the Facebook dialog is shown. The same
                              // bitmap object reaches only this branch, so the other branches rely
                              // on uriShare instead.
                              if (bitmapSave != null && !bitmapSave.isRecycled()) {
                                   bitmapSave.recycle();
                              }
                              dismiss();
                         }else  if(launchClassName.contains("instagram")){
                              Intent intent = new Intent(Intent.ACTION_SEND);
                              intent.setType("image/*");
                              intent.putExtra(Intent.EXTRA_STREAM, uriShare);
                              intent.putExtra(Intent.EXTRA_TITLE,""+share_title);
                              intent.setPackage("com.instagram.android");
                              mContext.startActivity(intent);
                              dismiss();
                         }else  if(launchClassName.contains("twitter")){
                              TweetComposer.Builder builder = new TweetComposer.Builder(mContext)
                                      .image(uriShare)
                                      .text(""+share_title);
                              builder.show();
                              dismiss();
                         }else  if(launchClassName.contains("weibo.composerinde")){
                              // This branch sets only the package, not the component, so the
                              // system picks the matching activity within that package; uriShare
                              // may be null.
                              Uri use = uriShare;

                              Intent intents = new Intent();
                              intents.setAction(Intent.ACTION_SEND);
                              intents.putExtra(Intent.EXTRA_STREAM, use);
                              intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                              intents.setPackage("com.sina.weibo");
                              intents.setType("image/*");
                              mContext.startActivity(intents);
                              dismiss();
                         }else  if(launchClassName.contains("tencent.mm.ui.tools.ShareImgUI")){
                              // Targets the same explicit share activity as type 3 in the button
                              // row, wrapped in a chooser.
                              Intent in = new Intent();
                              in.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
                              in.setAction(Intent.ACTION_SEND);
                              in.setType("image/*");
                              in.putExtra(Intent.EXTRA_STREAM, uriShare);
                              in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                              mContext.startActivity(Intent.createChooser(in, "Share"));
                              dismiss();
                         } else if(launchClassName.contains("tencent.mobileqq")){   //com.tencent.mobileqq/.activity.JumpActivity

                              Uri use = uriShare;

                              // Targets the JumpActivity component named in the intent and wraps
                              // it in a chooser; NEW_TASK is set on the inner intent.
                              Intent intent1 = new Intent();
                              intent1.setAction(Intent.ACTION_SEND);
                              intent1.putExtra(Intent.EXTRA_STREAM, use);
                              intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                              intent1.setType("image/*");
                              intent1.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
                              mContext.startActivity(Intent.createChooser(intent1, "Share"));
                              dismiss();

                         }else {

                              Uri use = uriShare;
                              Intent intents = new Intent(Intent.ACTION_SEND);
                              // The generic fallback starts the listed app's own package and
                              // launch class directly, without a chooser.
                              intents.setComponent(new ComponentName(appInfo.getPkgName(), appInfo.getLaunchClassName()));
                              intents.setType("image/*");
                              intents.putExtra(Intent.EXTRA_STREAM, use);
                              mContext.startActivity(intents);
                              dismiss();
                         }
                         // Closes the bottom sheet after any branch with a non-empty launch class
                         // name; the dismiss calls inside the branches act on this fragment, not
                         // on the sheet.
                         dialog.dismiss();
                    }
               }
          });
     }

}
