package com.raltaro.productstudy.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talrinex.data.model.HomeBannerModel;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raltaro.productstudy.R;

/**
 * Banner page that loads a local resource image or an image address with rounded corners.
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
        // A local banner holds a decimal resource id, a server banner an image address.
        String img = data.getBannerImg();
        RequestManager glide = Glide.with(itemView.getContext());
        (TextUtils.isDigitsOnly(img) ? glide.load(Integer.valueOf(img)) : glide.load(img))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(12)))
                .into(mIv);
    }
}
