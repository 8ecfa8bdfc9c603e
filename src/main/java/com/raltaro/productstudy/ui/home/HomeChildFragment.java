/*
 * Shows a banner carousel and a course list for one course type. newInstance stores the type in
 * the arguments bundle, and onCreate copies it into courseType. initView sets up an empty adapter
 * and asks HomeDataPresenter for both data sets. The presenter reads the type back through
 * getSubjectNameType and answers through onBannerData and onClassRoomData. The carousel starts
 * turning in onResume and stops in onStop.
 */
package com.raltaro.productstudy.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.ClassRoomModel;
import com.talrinex.data.model.HomeBannerModel;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.adapter.HomeCourseAdapter;
import com.raltaro.productstudy.adapter.holder.BannerHolder;
import com.raltaro.productstudy.base.BaseMvpFragment;
import com.raltaro.productstudy.coursedetail.CourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeChildFragment extends BaseMvpFragment<HomeContract.View, HomeContract.Presenter>
        implements HomeContract.View {

    /**
     * Bundle key that newInstance writes the course type under and onCreate reads it from.
     */
    private static final String TYPE = "COURSENAME";
    /**
     * 首页轮播
     */
    @BindView(R.id.homeBanner)
    ConvenientBanner<HomeBannerModel> mBanner;
    @BindView(R.id.viewMore)
    RelativeLayout viewMore;
    /**
     * 首页课程
     */
    @BindView(R.id.homeChildRy)
    RecyclerView homeChildRy;

    @BindView(R.id.empty)
    View emptyView;

    private HomeCourseAdapter mAdapter;
    /**
     * Set only in onCreate from the arguments; it stays 0 when the fragment has no arguments
     * bundle.
     */
    private int courseType;


    /**
     * Passing the type through setArguments rather than a constructor lets Android hand the same
     * bundle back when it recreates the fragment.
     */
    public static HomeChildFragment newInstance(int courseType) {
        Bundle args = new Bundle();
        args.putInt(TYPE, courseType);
        HomeChildFragment fragment = new HomeChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default of 1 applies only if the bundle lacks the key; newInstance always puts
            // it.
            courseType = getArguments().getInt(TYPE, 1);
        }
    }

    @Override
    protected HomeContract.Presenter bindPresenter() {
        return new HomeDataPresenter();
    }


    @Override
    protected int bindLayout() {
        return R.layout.home_child_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // Starts with an empty list; onClassRoomData fills the adapter's own backing list in
        // place.
        mAdapter = new HomeCourseAdapter(new ArrayList<>());
        homeChildRy.setAdapter(mAdapter);
        // The RecyclerView takes no part in nested scrolling with its parent.
        homeChildRy.setNestedScrollingEnabled(false);

        mAdapter.setOnItemViewClickListener((position, itemData) -> {
                    CourseDetailActivity.start(getActivity(), itemData.getCourseId());
                }
        );
        // Both requests start once the views are bound; the course request reads
        // getSubjectNameType, so courseType must already be set in onCreate.
        getPresenter().requestBanner();
        getPresenter().requestClassRoom();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes auto-advance each time the fragment returns to the foreground, paired with
        // stopTurning in onStop.
        mBanner.startTurning();
    }


    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopTurning();
    }


    @Override
    public void onBannerData(List<HomeBannerModel> data) {
        // A null list leaves the current pages as they are; an empty list still goes through to
        // setPages.
        if (data == null) {
            return;
        }

        // The creator builds one BannerHolder per page from banner_item_home, and
        // startTurning(5000) advances the pages every 5000 milliseconds.
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_item_home;
            }
        }, data)
                .setPointViewVisible(true)
                .startTurning(5000);

    }


    @Override
    public void onClassRoomData(List<ClassRoomModel> data) {
        // A non-empty result replaces the whole list and shows viewMore. A null or empty result
        // only hides viewMore and leaves earlier items in the adapter.
        if (data != null && data.size() > 0) {
            viewMore.setVisibility(View.VISIBLE);
            mAdapter.getData().clear();
            mAdapter.getData().addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {
            viewMore.setVisibility(View.GONE);
        }
    }

    @Override
    public int getSubjectNameType() {
        // Read by the presenter when requestClassRoom builds its request, so the value must be set
        // before initView runs.
        return courseType;
    }
}
