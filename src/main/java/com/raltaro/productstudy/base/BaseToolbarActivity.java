package com.raltaro.productstudy.base;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import com.raltaro.productstudy.R;

/**
 * Screen with a toolbar above its content layout; the toolbar's navigation icon closes the screen.
 */
public abstract class BaseToolbarActivity extends BaseActivity {

    @Override
    protected int bindLayout() {

        return R.layout.activity_toolbar;
    }

    @Override
    protected void initView() {

        // Must run before super.initView so the content views exist when they are bound.
        setUpToolbar(this, getContentLayout(), toolbarTitle(), toolbarNaviBackIcon());
        super.initView();
    }

    /**
     * Puts the content layout below the toolbar of R.layout.activity_toolbar, before the views are
     * bound. Runs after initData, so the title may come from the intent. Shared with
     * BaseToolbarMvpActivity.
     */
    static void setUpToolbar(Activity activity, int contentLayout, String title, int naviBackIcon) {

        // attachToRoot true adds the content to toolbarContent; every layout passed here needs
        // that id.
        activity.getLayoutInflater().inflate(contentLayout, activity.findViewById(R.id.toolbarContent), true);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(naviBackIcon);
        // finish skips onBackPressed, so back handling in subclasses is not run for this icon.
        toolbar.setNavigationOnClickListener(v -> activity.finish());
    }

    protected abstract int getContentLayout();

    protected abstract int toolbarNaviBackIcon();

    /**
     * Called during initView, so it may use data read in initData.
     */
    protected abstract String toolbarTitle();
}
