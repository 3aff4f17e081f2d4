package com.peldetec.lib.widget.stickhead.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the sticky-header list adapters; IAdjustCountOption hands it to each header it renders.
 */
public abstract class HeaderRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
