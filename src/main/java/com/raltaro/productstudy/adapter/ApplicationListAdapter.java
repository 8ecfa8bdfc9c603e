/*
 * Lists apps with a name, a description and a rounded logo, and sends a tap on a row's install
 * label to an app store page. The activity passed in serves as the context for the
 * installed-package check and also starts the fallback view intent.
 */
package com.raltaro.productstudy.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinex.common.Config;
import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.common.util.CommonUtils;
import com.talrinex.data.model.ApplicationModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raltaro.productstudy.R;

import java.util.List;

public class ApplicationListAdapter extends BaseAdapter<ApplicationModel, BaseViewHolder> {
    private Activity activity;

    public ApplicationListAdapter(List<ApplicationModel> data,Activity activity) {
        super(data);
        this.activity = activity;
    }


    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_application;
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        ApplicationModel model = getData().get(position);
        holder.setText(R.id.tvName, model.getAppmarkName());
        holder.setText(R.id.tvDesc, model.getAppmarkContent());
        ImageView ivLogo = holder.itemView.findViewById(R.id.ivLogo);
        TextView tvInstall = holder.itemView.findViewById(R.id.tvInstall);

        // The listener is set on every bind, so a recycled row always acts on its current model. A
        // row with an empty or null address ignores the tap.
        tvInstall.setOnClickListener((v) -> {
            if (!TextUtils.isEmpty(model.getAppmarkAddress())) {
                startMarket(model.getAppmarkAddress());
            }
        });


        String appmarkLogo = model.getAppmarkLogo();

        // Corners are rounded by 14 px, and the same default image shows while loading and when
        // the load fails.
        Glide.with(holder.itemView.getContext()).load(appmarkLogo).apply(RequestOptions.bitmapTransform(new RoundedCorners(14))).placeholder(R.mipmap.iv_default_load).error(R.mipmap.iv_default_load).into(ivLogo);

    }

    private void startMarket(String url) {
        // If that store package is installed, its detail page is opened for the package the row's
        // URL names.
        if (CommonUtils.isAvilible(activity, "com.tencent.android.qqdownloader")) {
            // The package name comes from the URL's id query parameter; if the URL has none, null
            // is passed on.
            CommonUtils.launchAppDetail(Config.getApplicationContext(), Uri.parse(url).getQueryParameter("id"), "com.tencent.android.qqdownloader");
        } else {
            // Without that store, the whole URL goes to whatever app handles a plain view intent
            // for it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }
}
