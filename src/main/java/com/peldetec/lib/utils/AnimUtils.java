/*
 * Two view animation helpers: a circular reveal centred on a view, and a left-edge Slide
 * transition for the next layout change inside a container.
 */
package com.peldetec.lib.utils;

import android.animation.Animator;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

public class AnimUtils {


    /**
     * 圆形扩散动画
     * @param target 执行动画的view
     */
    public static final void doCircleAnim(View target){
        target.post(() -> {
                    // Circular reveal needs API 21, and on older versions nothing is animated.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        int cx = (target.getRight() - target.getLeft()) / 2;
                        int cy = (target.getBottom() - target.getTop()) / 2;
                        // The radius reaches the corners: for a 300x400 view, cx=150 and cy=200,
                        // giving a radius of 250.
                        float finalRadius = (float) Math.sqrt(cx * cx + cy * cy);
                        Animator anim =
                                ViewAnimationUtils.createCircularReveal(target, cx, cy, 0, finalRadius);
                        anim.setInterpolator(new AccelerateInterpolator());
                        anim.setDuration(700);
                        anim.start();
                    }
                }
        );
    }

    /**
     * 从左侧滑入或滑出动画
     * @param target 显示或移出时的view
     */
    public static final void normalSlideAnim(ViewGroup target){

        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.LEFT);
        slide.setDuration(200);

        // Only changes made to target's children after this call, before the next frame, are
        // animated, so call it just before changing them.
        TransitionManager.beginDelayedTransition(
                target, slide);
    }
}
