/*
 * Butter Knife binding for HomeFragment. It assigns the list and banner fields and sends clicks on
 * three image views to onViewClick through DebouncingOnClickListener. The clicked views are kept
 * in fields so that unbind can remove their listeners and clear the fragment's fields.
 */
package com.raltaro.productstudy.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.raltaro.productstudy.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * This field and the two below are kept only so unbind can detach their click listeners.
     */
    private View softwareBasedView;

    private View prototypeView;

    private View interactionView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.homeChildRy = Utils.findRequiredViewAsType(source, R.id.homeChildRy, "field 'homeChildRy'", RecyclerView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'mBanner'", ConvenientBanner.class);
        // One local variable is reused for the three lookups; each result is copied into its own
        // field before the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_software_based, "method 'onViewClick'");
        softwareBasedView = view;
        // Butter Knife's debouncing listener drops a click that arrives while an earlier one is
        // still being delivered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_prototype, "method 'onViewClick'");
        prototypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_interaction, "method 'onViewClick'");
        interactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Unbinding works only once; a second call throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeChildRy = null;
        target.mBanner = null;

        // Clearing the listeners removes the anonymous classes that hold a reference to the
        // fragment.
        softwareBasedView.setOnClickListener(null);
        softwareBasedView = null;
        prototypeView.setOnClickListener(null);
        prototypeView = null;
        interactionView.setOnClickListener(null);
        interactionView = null;
    }
}
