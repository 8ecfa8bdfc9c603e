/*
 * Home screen that shows a banner carousel and a list of recommended articles, with both built
 * from local data in initView. There are six fixed articles, each opening in WebActivity, and two
 * local banner images sent through onBannerData. Three fixed image buttons open
 * CourseDetailActivity with course ids "1", "2" and "3". request and requestBanner fetch the same
 * kinds of data through UseCaseHandler and write them into the same adapter and carousel. The
 * carousel turns between onResume and onStop.
 */
package com.raltaro.productstudy.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.data.model.ArticleListModel;
import com.talrinex.data.model.HomeBannerModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.ArticleListTask;
import com.talrinex.domain.common.HomeBannerTask;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.adapter.ArticleListAdapter;
import com.raltaro.productstudy.adapter.holder.BannerHolder;
import com.raltaro.productstudy.base.BaseFragment;
import com.raltaro.productstudy.coursedetail.CourseDetailActivity;
import com.raltaro.productstudy.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

//首页（课程+文章推荐）
public class HomeFragment extends BaseFragment {

    @BindView(R.id.homeBanner)
    ConvenientBanner<HomeBannerModel> mBanner;
    @BindView(R.id.homeChildRy)
    RecyclerView homeChildRy;

    /**
     * Created in initView; request clears and refills its backing list.
     */
    ArticleListAdapter adapter;

    int[] resIds = {R.mipmap.banner_1, R.mipmap.banner_2};

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @Override
    protected int bindLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel after each return to the foreground; the first start already
        // happens in onBannerData during initView.
        mBanner.startTurning();
    }

    @Override
    protected void initView() {
        super.initView();

        // The order of additions is the order shown in the list.
        List<ArticleListModel> articleListModelList = new ArrayList<>();
        articleListModelList.add(new ArticleListModel(R.mipmap.ar_1, "产品经理是否要懂如何做运营?", "https://mp.weixin.qq.com/s/Bhqef4NJf_6zNb6b65WaLQ"));
        articleListModelList.add(new ArticleListModel(R.mipmap.ar_2, "应届毕业生想从事互联网运营/产品经理，该如何写求职简历?", "https://mp.weixin.qq.com/s/5MmJWEyYAyPvaWpe-AcX8A"));
        articleListModelList.add(new ArticleListModel(R.mipmap.ar_3, "优秀的产品经理必备的工作岗位技能", "https://mp.weixin.qq.com/s/AAk-CGvI3nZGZX47b6E16g"));
        articleListModelList.add(new ArticleListModel(R.mipmap.ar_4, "原型做到哪一步就恰如其分了呢？", "https://mp.weixin.qq.com/s/lE0t4EqFfN0B9AnJ-27zlA"));
        articleListModelList.add(new ArticleListModel(R.mipmap.ar_5, "产品经理：想爱没那么简单", "https://mp.weixin.qq.com/s/iZerulblEr2ZlbuyEfwRwA"));
        articleListModelList.add(new ArticleListModel(R.mipmap.ar_6, "Axure原型设计之吸附菜单", "https://mp.weixin.qq.com/s/ubQ3rxa2g6yeNcrT0O6wWA"));

        adapter = new ArticleListAdapter(articleListModelList);
        homeChildRy.setAdapter(adapter);

        // A tap passes the article's name and URL to WebActivity.
        adapter.setOnItemViewClickListener(new BaseAdapter.OnItemViewClickListener<ArticleListModel>() {
            @Override
            public void onClick(int position, ArticleListModel itemData) {
                WebActivity.start(getActivity(), itemData.getArticleName(), itemData.getUrl());
            }
        });


        // The banners use local image resources and go through the same onBannerData path as a
        // network result would.
        List<HomeBannerModel> banners = new ArrayList<>();
        banners.add(new HomeBannerModel(R.mipmap.banner_1));
        banners.add(new HomeBannerModel(R.mipmap.banner_2));
        onBannerData(banners);
    }


    private void request() {
        // Both callbacks call hideLoading, so the indicator is cleared whether the task succeeds
        // or fails.
        showLoading(false);

        ArticleListTask task = new ArticleListTask();
        UseCaseHandler.getInstance().execute(task, new ArticleListTask.RequestValues(), new UseCase.UseCaseCallback<ArticleListTask.ResponseValue>() {
            @Override
            public void onSuccess(ArticleListTask.ResponseValue response) {
                hideLoading();
                // A null response or null data keeps the current list. Otherwise the list is
                // replaced as a whole, not appended to.
                if (response != null && response.getData() != null) {
                    adapter.getData().clear();
                    adapter.getData().addAll(response.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoading();
            }
        });
    }


    public void requestBanner() {
        HomeBannerTask task = new HomeBannerTask();
        UseCaseHandler.getInstance().execute(task, new HomeBannerTask.RequestValues(),
                new UseCase.UseCaseCallback<HomeBannerTask.ResponseValue>() {
                    @Override
                    public void onSuccess(HomeBannerTask.ResponseValue response) {
                        // A null list is ignored by onBannerData, so the local banners stay.
                        onBannerData(response.getData());
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {

                    }
                });
    }


    /**
     * Each button maps to a fixed course id string; a view id outside the three cases does
     * nothing.
     */
    @OnClick({R.id.iv_software_based, R.id.iv_prototype, R.id.iv_interaction})
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_software_based:
                CourseDetailActivity.start(getActivity(), "1");
                break;
            case R.id.iv_prototype:
                CourseDetailActivity.start(getActivity(), "2");
                break;

            case R.id.iv_interaction:
                CourseDetailActivity.start(getActivity(), "3");
                break;
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops auto-advance while the fragment is not visible, matching startTurning in onResume.
        mBanner.stopTurning();
    }


    /**
     * 加载banner数据
     */
    public void onBannerData(List<HomeBannerModel> datas) {
        // A null list keeps the current pages. Otherwise setPages rebuilds the pages with
        // BannerHolder, and auto-advance restarts at 5000 milliseconds per page.
        if (datas == null) {
            return;
        }

        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_item_home;
            }
        }, datas)
                .setPointViewVisible(true)
                .startTurning(5000);

    }
}
