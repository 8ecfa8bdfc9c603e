/*
 * Butter Knife binding that finds the four views of HomeChildFragment in the inflated layout and
 * assigns them to its fields; unbind clears them again.
 */
package com.raltaro.productstudy.ui.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.raltaro.productstudy.R;

public class HomeChildFragment_ViewBinding implements Unbinder {
    private HomeChildFragment target;

    /**
     * Each lookup is a required one, so a missing id or a view of the wrong class fails here
     * rather than later on use.
     */
    public HomeChildFragment_ViewBinding(HomeChildFragment target, View source) {
        this.target = target;

        target.viewMore = Utils.findRequiredViewAsType(source, R.id.viewMore, "field 'viewMore'", RelativeLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'mBanner'", ConvenientBanner.class);
        target.homeChildRy = Utils.findRequiredViewAsType(source, R.id.homeChildRy, "field 'homeChildRy'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        HomeChildFragment target = this.target;
        // Unbinding works only once; the target reference is nulled first, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewMore = null;
        target.mBanner = null;
        target.homeChildRy = null;
        target.emptyView = null;
    }
}
