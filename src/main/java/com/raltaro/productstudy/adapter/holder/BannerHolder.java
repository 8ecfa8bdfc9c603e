package com.raltaro.productstudy.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import com.talrinex.data.model.HomeBannerModel;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raltaro.productstudy.R;

/**
 * Banner page that loads a local resource image with rounded corners.
 */
public class BannerHolder extends Holder<HomeBannerModel> {

    private ImageView mIv;

    public BannerHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mIv = itemView.findViewById(R.id.banner_iv);
    }

    @Override
    public void updateUI(HomeBannerModel data) {
        // bannerImg must hold a decimal resource id; Integer.valueOf throws NumberFormatException
        // for any other string.
        Glide.with(itemView.getContext())
                .load(Integer.valueOf(data.getBannerImg()))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(12)))
                .into(mIv);
    }
}
