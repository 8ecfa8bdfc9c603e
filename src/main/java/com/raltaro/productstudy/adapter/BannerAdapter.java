/*
 * Pages through a fixed array of drawable resource ids, one image per page, with the page view
 * itself serving as the pager's key object.
 */
package com.raltaro.productstudy.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.raltaro.productstudy.R;

public class BannerAdapter extends PagerAdapter {
    int[] resIds ;
    public BannerAdapter(int[] resIds) {
        this.resIds=resIds;
    }

    @Override
    public int getCount() {
        return resIds.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh page is inflated on each call and added to the container by hand, because the
        // pager expects instantiateItem to attach the view it returns.
        View view = View.inflate(container.getContext(), R.layout.item_viewpager, null);
        ImageView imageView = view.findViewById(R.id.item_image);
        imageView.setImageResource(resIds[position]);



        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This identity test works only because instantiateItem returns the view itself as the
        // key.
        return view == object;
    }
}
