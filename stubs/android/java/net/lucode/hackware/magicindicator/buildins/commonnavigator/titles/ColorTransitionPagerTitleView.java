// Stand-in for MagicIndicator's ColorTransitionPagerTitleView: the title colour blends between normal and selected while paging.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelectFraction(int index, int totalCount, float fraction) {
        setTextColor((Integer) EVALUATOR.evaluate(Math.max(0f, Math.min(1f, fraction)), mNormalColor, mSelectedColor));
    }
}
