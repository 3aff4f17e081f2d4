// Stand-in for BackgroundLibrary's DrawableCreator: builds rounded/stroked/solid or gradient drawables, with selected-state variants, and selected-state text colours.
package com.noober.background.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableCreator {

    public static class Builder {
        private static final int[] SELECTED = {android.R.attr.state_selected};
        private static final int[] ANY = {};

        private float cornersRadius;
        private float strokeWidth;
        private Integer strokeColor;
        private Integer solidColor;
        private int[] gradientColors;
        private Integer selectedStrokeColor;
        private Integer unSelectedStrokeColor;
        private Integer selectedSolidColor;
        private Integer unSelectedSolidColor;
        private Integer selectedTextColor;
        private Integer unSelectedTextColor;

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        /** A top-to-bottom gradient from startColor to endColor. */
        public Builder setGradientColor(int startColor, int endColor) {
            this.gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Builder setSelectedStrokeColor(int selectedColor, int unSelectedColor) {
            this.selectedStrokeColor = selectedColor;
            this.unSelectedStrokeColor = unSelectedColor;
            return this;
        }

        public Builder setSelectedSolidColor(int selectedColor, int unSelectedColor) {
            this.selectedSolidColor = selectedColor;
            this.unSelectedSolidColor = unSelectedColor;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            this.selectedTextColor = color;
            return this;
        }

        public Builder setUnSelectedTextColor(int color) {
            this.unSelectedTextColor = color;
            return this;
        }

        /**
         * Only the selected and default states are built here, while the library's builder also
         * offers pressed, checked, enabled and other state colours.
         */
        public Drawable build() {
            if (selectedStrokeColor == null && selectedSolidColor == null) {
                return shape(solidColor, strokeColor);
            }
            StateListDrawable states = new StateListDrawable();
            states.addState(SELECTED, shape(pick(selectedSolidColor, solidColor), pick(selectedStrokeColor, strokeColor)));
            states.addState(ANY, shape(pick(unSelectedSolidColor, solidColor), pick(unSelectedStrokeColor, strokeColor)));
            return states;
        }

        public ColorStateList buildTextColor() {
            int selected = selectedTextColor != null ? selectedTextColor : 0xFF000000;
            int normal = unSelectedTextColor != null ? unSelectedTextColor : selected;
            return new ColorStateList(new int[][]{SELECTED, ANY}, new int[]{selected, normal});
        }

        private static Integer pick(Integer preferred, Integer fallback) {
            return preferred != null ? preferred : fallback;
        }

        private GradientDrawable shape(Integer solid, Integer stroke) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(cornersRadius);
            if (gradientColors != null) {
                drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                drawable.setColors(gradientColors);
            } else if (solid != null) {
                drawable.setColor(solid);
            }
            if (strokeWidth > 0 && stroke != null) {
                drawable.setStroke(Math.max(1, Math.round(strokeWidth)), stroke);
            }
            return drawable;
        }
    }
}
