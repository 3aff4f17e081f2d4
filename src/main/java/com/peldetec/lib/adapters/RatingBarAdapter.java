/*
 * Sets a RatingBar's rating from the bound app:rating float, passing the value straight to the
 * widget.
 */
package com.peldetec.lib.adapters;

import android.widget.RatingBar;

import androidx.databinding.BindingAdapter;

/**
 * Description: RatingBarAdapter
 */
public class RatingBarAdapter {
    @BindingAdapter(value = {"app:rating"})
    public static void setRating(RatingBar view, float rating) {
        view.setRating(rating);
    }
}
