/*
 * Builds the main screen from three tab fragments held in one array. A pager shows the fragments,
 * the bottom radio group picks the page, and the course link opens either the user's courses or
 * the login screen. The array order is the page order. It must match the order of the radio
 * buttons, because the checked button's child index is used as the page index.
 */
package com.raltaro.productstudy;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.raltaro.productstudy.base.BaseActivity;
import com.raltaro.productstudy.login.LoginActivity;
import com.raltaro.productstudy.ui.home.HomeChildFragment;
import com.raltaro.productstudy.ui.home.HomeFragment;
import com.raltaro.productstudy.ui.question.TestQuestionFragment;
import com.raltaro.productstudy.ui.question.UserCoursActivity;
import com.raltaro.productstudy.weight.NoScrollViewPager;

/**
 * Hosts the three tabs (home, courses, question bank) switched by the bottom bar, and the entry to
 * the user's courses.
 */
public class MainActivity extends BaseActivity {

    /**
     * Created once with the activity: index 0 is HomeFragment, 1 is a HomeChildFragment built with
     * argument 1, and 2 is TestQuestionFragment.
     */
    private final Fragment[] mFragments = {HomeFragment.newInstance(), HomeChildFragment.newInstance(1), TestQuestionFragment.newInstance()};

    @Override
    protected int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        setDoubleBackPressExit(true);

        NoScrollViewPager viewPager = findViewById(R.id.mainViewPager);
        // All tabs stay alive, so no tab's view is destroyed while its requests are running.
        viewPager.setOffscreenPageLimit(mFragments.length - 1);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the off-screen tabs below the resumed state,
        // so only the visible tab is resumed.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }
        });

        RadioGroup rgMain = findViewById(R.id.rgMain);
        // indexOfChild counts every child of the group, so a child that is not a button placed
        // before the buttons would shift the page index; passing false switches pages without the
        // scroll animation.
        rgMain.setOnCheckedChangeListener((group, checkedId) ->
                viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false));

        // The login check runs on each tap, so a login finished in the meantime takes effect
        // without recreating this screen.
        findViewById(R.id.tvMyCourse).setOnClickListener(v -> startActivity(new Intent(this,
                MyApplication.getInstance().isLogin() ? UserCoursActivity.class : LoginActivity.class)));
    }
}
