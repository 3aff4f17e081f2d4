/*
 * Supplies a ViewPager with the shop's pages, one fragment per position, each built with the same
 * shop id. Positions 0 to 3 map to the home, goods, news and category fragments, while the page
 * count follows the size of the title list given to the constructor.
 */
package com.peldetec.modulegoods.ui.merchantStore.adapter;

import android.database.DataSetObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.peldetec.modulegoods.ui.merchantStore.ui.MerchCategoryFragment;
import com.peldetec.modulegoods.ui.merchantStore.ui.MerchGoodsFragment;
import com.peldetec.modulegoods.ui.merchantStore.ui.MerchHomeFragment;
import com.peldetec.modulegoods.ui.merchantStore.ui.MerchNewsFragment;

import java.util.List;

public class CouponPagerAdapter extends FragmentPagerAdapter {
	
	private List<String> mDataList;
	private String shopId;

	public CouponPagerAdapter(FragmentManager fm, List<String> Datas,String shopId) {
		super(fm);
		this.mDataList = Datas;
		this.shopId = shopId;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
			case 0:
				fragment = MerchHomeFragment.getNewInstance(shopId);
				break;
			case 1:
				fragment = MerchGoodsFragment.getNewInstance(shopId);
				break;
			case 2:
				fragment = MerchNewsFragment.getNewInstance(shopId);
				break;
			case 3:
				fragment =  MerchCategoryFragment.getNewInstance(shopId);
				break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// A null title list gives zero pages, and a list of four titles gives four pages.
		return mDataList == null ? 0 : mDataList.size();
	}

	/**
	 * A null observer is ignored, so the superclass is only asked to unregister a real observer.
	 */
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
