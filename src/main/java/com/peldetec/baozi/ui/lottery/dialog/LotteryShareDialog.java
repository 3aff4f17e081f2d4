/*
 * Shows a full-width bottom sheet that previews a lottery item and shares it to Facebook, to a
 * tweet composer, to the com.tencent.mm app, or saves it to storage. newInstance packs a
 * ShareBean, a share-activity flag, a state and a win flag into the arguments, and onCreate
 * unpacks them. onViewCreated then picks the badge artwork from the state, the win flag and the
 * language, and wires one button per target. When the share-activity flag is set, the link paths
 * share the bean's URL and text. Otherwise getBitmap snapshots one of two on-screen info layouts,
 * and that image is posted or written to storage after a storage-permission request.
 */
package com.peldetec.baozi.ui.lottery.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.orhanobut.logger.Logger;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.peldetec.baozi.R;
import com.peldetec.lib.PlatformUtil;
import com.peldetec.lib.ThirdPartUtils;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.app.ShareBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * Build instances through newInstance so the arguments survive fragment re-creation; the four
 * option fields are filled only from those arguments in onCreate.
 */
public class LotteryShareDialog extends DialogFragment {

    /**
     * Null when the arguments lack a bean; each share path returns early on null, although shareWX
     * checks the app install before this.
     */
    private ShareBean mShareBean;
    /**
     * Picks link sharing (true) or snapshot-image sharing (false) in shareFacebook, shareTwitter
     * and shareWX; download ignores it.
     */
    private boolean mIsShareActivity;
    /**
     * 4 is the only state handled specially: it shows the result badge, and it lets the win flag
     * choose which layout getBitmap captures.
     */
    private int mState;
    /**
     * 1 counts as a win; any other value is treated as a loss.
     */
    private int mIsWin;

    /**
     * Both layouts are assigned in onViewCreated, so getBitmap can only run once the view exists.
     */
    private ConstraintLayout mClTotalInfo;
    private ConstraintLayout mClGoodsInfo;

    /**
     * The bundle keys must match the ones read in onCreate; the bean goes in as a Serializable.
     */
    public static LotteryShareDialog newInstance(ShareBean shareBean, boolean isShareActivity, int state, int isWin) {
        LotteryShareDialog shareDialog = new LotteryShareDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", shareBean);
        bundle.putBoolean("is_share_activity", isShareActivity);
        bundle.putInt("state", state);
        bundle.putInt("is_win", isWin);
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: null bean, false flag, state 0 and win
        // 0. The sheet then shows the start badge and every share path returns early.
        if (getArguments() != null) {
            mShareBean = (ShareBean) getArguments().getSerializable("bean");
            mIsShareActivity = getArguments().getBoolean("is_share_activity");
            mState = getArguments().getInt("state");
            mIsWin = getArguments().getInt("is_win");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lottery_share, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mClTotalInfo = view.findViewById(R.id.cl_total_info);
        mClGoodsInfo = view.findViewById(R.id.cl_goods_info);
        ImageView ivCover = view.findViewById(R.id.iv_cover);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        ImageView ivState = view.findViewById(R.id.iv_state);
        ImageView ivStart = view.findViewById(R.id.iv_start);

        // Matched with contains("zh"), so any language string containing zh gets the Chinese
        // artwork and every other string gets English.
        String language = GlobalUtils.getLanguageType();

        // Example: state 4, isWin 1 and language "zh-CN" hide the start image and show
        // ic_lottery_win_zh. State 4 with isWin 0 shows a lose badge instead. Any other state
        // shows only the start image.
        if (mState == 4) {
            ivStart.setVisibility(View.GONE);
            ivState.setVisibility(View.VISIBLE);

            if (mIsWin == 1) {
                if (language.contains("zh")) {
                    ivState.setImageResource(R.drawable.ic_lottery_win_zh);
                } else {
                    ivState.setImageResource(R.drawable.ic_lottery_win_en);
                }
            } else {
                if (language.contains("zh")) {
                    ivState.setImageResource(R.drawable.ic_lottery_lose_zh);
                } else {
                    ivState.setImageResource(R.drawable.ic_lottery_lose_en);
                }
            }
        } else {
            ivStart.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.GONE);
            if (language.contains("zh")) {
                ivStart.setImageResource(R.drawable.ic_lottery_start_zh);
            } else {
                ivStart.setImageResource(R.drawable.ic_lottery_start_en);
            }
        }
        // Cover and title are set only when a bean exists; otherwise the layout's own content
        // stays.
        if (mShareBean != null) {
            GlideUtils.display(getContext(), mShareBean.getShare_image(), ivCover);
            tvTitle.setText(mShareBean.getShare_title());
        }
        view.findViewById(R.id.iv_close).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        // The Facebook and Twitter buttons dismiss as soon as the share starts. The WX and album
        // buttons leave dismissal to their asynchronous callbacks, so the sheet stays open while a
        // permission prompt or image load is pending.
        view.findViewById(R.id.tv_share_facebook).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                shareFacebook();
                dismiss();
            }
        });
        view.findViewById(R.id.tv_share_twitter).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                shareTwitter();
                dismiss();
            }
        });
        view.findViewById(R.id.tv_share_wx).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                shareWX();
            }
        });
        view.findViewById(R.id.tv_share_album).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                download();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been created; requireNonNull fails at once if
        // there is no dialog.
        Objects.requireNonNull(getDialog());
        Window window = getDialog().getWindow();
        // A transparent window background lets the inflated layout supply the visible background.
        // MATCH_PARENT width with BOTTOM gravity turns the dialog into a full-width bottom sheet
        // whose height follows its content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度高度设置子dialog净占父dialog，直接限制宽度和高度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM; // 对齐方式，子布局设置子Dialog显示位置
        window.setAttributes(params);
    }

    /**
     * In the link branch the URL is shared, with the title as the quote and the description as the
     * content title, and the callbacks only log. In the image branch the snapshot is posted as a
     * single photo captioned with the title.
     */
    private void shareFacebook() {
        if (mShareBean == null) return;

        if (mIsShareActivity) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(mShareBean.getShare_url()))
                    .setQuote(mShareBean.getShare_title())
                    .setContentTitle(mShareBean.getShare_desc())
                    .build();
            ShareDialog shareDialog = new ShareDialog(requireActivity());
            shareDialog.registerCallback(CallbackManager.Factory.create(), new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    KLog.info("test", "onSuccess");
                }

                @Override
                public void onCancel() {
                    KLog.info("test", "onCancel");
                }

                @Override
                public void onError(FacebookException e) {
                    KLog.info("test", "onError" + e.toString());
                }
            });

            shareDialog.show(content);
        } else {
            Bitmap bitmap = getBitmap();
            if (bitmap == null) return;

            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(bitmap)
                    .setCaption(mShareBean.getShare_title())
                    .build();

            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();

            ShareDialog shareDialog = new ShareDialog(requireActivity());
            shareDialog.show(content);

            dismiss();
        }
    }

    /**
     * In the link branch the tweet text is only the share URL. In the image branch the snapshot is
     * first inserted into the media store so the composer can attach it by URI.
     */
    private void shareTwitter() {
        if (mShareBean == null) return;

        if (mIsShareActivity) {
            TweetComposer.Builder builder = new TweetComposer.Builder(requireActivity())
                    .text(mShareBean.getShare_url());
            builder.show();

            dismiss();
        } else {
            XXPermissions.with(this)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is false when only part of the request was granted, and this is
                            // handled like a denial, with the same share_to_save_denied message.
                            if (all) {
                                Bitmap bitmap = getBitmap();
                                if (bitmap == null) return;

                                // insertImage writes the bitmap into the shared image collection
                                // and returns its content URI as a string, or null if the insert
                                // fails.
                                String insertedPath = MediaStore.Images.Media.insertImage(
                                        requireContext().getContentResolver(),
                                        bitmap,
                                        null,
                                        null);
                                // A failed insert leaves uri null, and that null is handed to the
                                // composer unchanged.
                                Uri uri = insertedPath == null ? null : Uri.parse(insertedPath);

                                TweetComposer.Builder builder = new TweetComposer.Builder(requireActivity())
                                        .image(uri)
                                        .text(mShareBean.getShare_title());
                                builder.show();

                                dismiss();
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
    }

    /**
     * The install check comes before the bean check, so a missing com.tencent.mm app shows the
     * notice and closes the sheet even when there is no bean.
     */
    private void shareWX() {
        if (!PlatformUtil.isInstallApp(requireContext(), "com.tencent.mm")) {
            ReminderUtils.showMessage("您需要安装微信客户端");
            dismiss();
            return;
        }

        if (mShareBean == null) return;

        if (mIsShareActivity) {
            // Glide loads the cover as a 150x150 bitmap, which wxShare receives along with the
            // title, description and URL. If the load fails, onResourceReady never runs, so
            // nothing is shared and the sheet stays open.
            Glide.with(requireContext()).asBitmap().load(mShareBean.getShare_image()).into(new SimpleTarget<Bitmap>(150, 150) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    String shareDesc = mShareBean.getShare_desc();
                    // A null or empty description becomes "", so wxShare never receives null for
                    // it.
                    if (TextUtils.isEmpty(shareDesc)) {
                        shareDesc = "";
                    }
                    ThirdPartUtils.wxShare(requireActivity(), resource, mShareBean.getShare_title(), shareDesc, mShareBean.getShare_url(), false, new ThirdPartUtils.OnShareListener() {
                        @Override
                        public void onSuccess() {
                            // The sheet closes whether the share succeeds, fails or is cancelled.
                            dismiss();
                        }

                        @Override
                        public void onFail(boolean cancel) {
                            dismiss();
                        }
                    });
                }
            });
        } else {
            XXPermissions.with(getContext())
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                Bitmap bitmap = getBitmap();
                                if (bitmap == null) return;

                                String insertedPath = MediaStore.Images.Media.insertImage(
                                        requireContext().getContentResolver(),
                                        bitmap,
                                        null,
                                        null);
                                Uri uri = insertedPath == null ? null : Uri.parse(insertedPath);

                                Intent intent = new Intent();
                                // The explicit component sends the intent straight to that app's
                                // image-share screen rather than to any image handler.
                                ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                                intent.setComponent(componentName);
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("image/*");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                // NEW_TASK lets the share screen start in its own task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(Intent.createChooser(intent, "Share"));

                                dismiss();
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
    }

    /**
     * Unlike the share paths, this one ignores the share-activity flag and always saves the
     * snapshot. The sheet closes only when saveBitmap gets through media registration.
     */
    private void download() {
        if (mShareBean == null) return;

        XXPermissions.with(this)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Bitmap bitmap = getBitmap();
                            if (bitmap == null) return;

                            try {
                                //根据指定的保存路径创建定保存目录
                                File dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                // Files are named after the current millisecond count: at a clock
                                // value of 12345 the file is 12345.png inside the DCIM folder.
                                File file = new File(dir, System.currentTimeMillis() + ".png");
                                saveBitmap(bitmap, file.getAbsolutePath());
                            } catch (Exception throwable) {
                                Logger.d("error ==>> " + throwable.getMessage());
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
     * Returns a snapshot of mClGoodsInfo only for state 4 with isWin 1, and of mClTotalInfo in
     * every other case. Example: state 4 with isWin 0 captures mClTotalInfo, as does state 2 with
     * any win flag. The drawing cache is enabled and built first so getDrawingCache has content to
     * copy from.
     */
    private Bitmap getBitmap() {
        Bitmap bitmap;
        if (mState == 4) {
            if (mIsWin == 1) {
                mClGoodsInfo.setDrawingCacheEnabled(true);
                mClGoodsInfo.buildDrawingCache();
                bitmap = Bitmap.createBitmap(mClGoodsInfo.getDrawingCache());
            } else {
                mClTotalInfo.setDrawingCacheEnabled(true);
                mClTotalInfo.buildDrawingCache();
                bitmap = Bitmap.createBitmap(mClTotalInfo.getDrawingCache());
            }
        } else {
            mClTotalInfo.setDrawingCacheEnabled(true);
            mClTotalInfo.buildDrawingCache();
            bitmap = Bitmap.createBitmap(mClTotalInfo.getDrawingCache());
        }
        return bitmap;
    }

    /**
     * Writes the PNG first, then registers it with the media store. A write error is logged, and
     * the second block is skipped so the panel stays open.
     */
    public void saveBitmap(Bitmap bitmap, String path) {
        // Declared outside the first try so the second block can reuse it; it is non-null there
        // because any write failure returns before that block.
        File file = null;
        try {
            file = new File(path);
            FileOutputStream fos = new FileOutputStream(file);
            // The inner finally closes the stream even when compress or flush throws, and the
            // IOException still reaches the outer catch. The quality of 100 has no effect for PNG.
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            Logger.d("saveBitmap ==>> write ==>> error ==>> " + e.getMessage());
            return;
        }

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            requireActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));

            dismiss();
        } catch (Exception e) {
            Logger.d("saveBitmap ==>> refresh_album ==>> error ==>> " + e.getMessage());
        }
    }
}
