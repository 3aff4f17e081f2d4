// Stand-in for ImageWatcher: a full-screen black overlay paging through the pictures of a group, opened at the tapped one; a tap or back closes it.
package ch.ielse.view.imagewatcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

    public interface LoadCallback {
        void onResourceReady(Bitmap resource);
    }

    /** Loads one picture and hands the bitmap to the callback. */
    public interface Loader {
        void load(Context context, String url, LoadCallback lc);
    }

    public static class Helper {
        private final Activity activity;
        private Loader loader;

        private Helper(Activity activity) {
            this.activity = activity;
        }

        public static Helper with(Activity activity) {
            return new Helper(activity);
        }

        public Helper setLoader(Loader loader) {
            this.loader = loader;
            return this;
        }

        /** Makes the watcher and lays it, hidden, over the activity's content. */
        public ImageWatcher create() {
            ImageWatcher watcher = new ImageWatcher(activity, loader);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return watcher;
        }
    }

    private final Loader loader;
    private final ViewPager pager;
    private List<String> urls = new ArrayList<>();

    private ImageWatcher(Context context, Loader loader) {
        super(context);
        this.loader = loader;
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Opens the pictures urlList, one per view of imageGroup, at the page of the tapped view i. */
    public void show(ImageView i, List<ImageView> imageGroup, List<String> urlList) {
        // This opens at once, without the library widget's animated zoom out of the tapped
        // thumbnail, and the pages of this stub show each picture fitted to the screen with no
        // pinch zoom.
        urls = urlList == null ? new ArrayList<String>() : urlList;
        pager.setAdapter(new Pages());
        int start = imageGroup == null ? 0 : imageGroup.indexOf(i);
        pager.setCurrentItem(Math.max(0, Math.min(start, urls.size() - 1)), false);
        setVisibility(VISIBLE);
        bringToFront();
    }

    /** Closes the watcher if it is open; true when the back press was used for that. */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        setVisibility(GONE);
        pager.setAdapter(null);
        return true;
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBackPressed();
                }
            });
            if (loader != null) {
                loader.load(container.getContext(), urls.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        image.setImageBitmap(resource);
                    }
                });
            }
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
