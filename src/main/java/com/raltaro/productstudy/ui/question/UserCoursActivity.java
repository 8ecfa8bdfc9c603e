/*
 * Lists the logged-in user's courses. initView attaches an adapter over an empty list, then
 * request asks UserCourseTask for the courses of the login ID and copies the result into that
 * adapter's list on success. Tapping a course opens its detail screen by course ID.
 */
package com.raltaro.productstudy.ui.question;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.UserCourseTask;
import com.raltaro.productstudy.MyApplication;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.adapter.HomeCourseAdapter;
import com.raltaro.productstudy.base.BaseToolbarActivity;
import com.raltaro.productstudy.coursedetail.CourseDetailActivity;

import java.util.ArrayList;

public class UserCoursActivity extends BaseToolbarActivity {

    private HomeCourseAdapter mAdapter;
    @BindView(R.id.userCourseRy)
    RecyclerView userCourseRy;

    @Override
    protected void initView() {
        super.initView();

        // The adapter starts empty and is later filled in place through getData(), rather than
        // being replaced.
        mAdapter = new HomeCourseAdapter(new ArrayList<>());
        userCourseRy.setAdapter(mAdapter);
        userCourseRy.setNestedScrollingEnabled(false);

        mAdapter.setOnItemViewClickListener((position, model) -> {
            CourseDetailActivity.start(getBaseActivity(), model.getCourseId());
        });

        request();
    }

    public void request() {
        showLoading(false);
        // Reads the user ID from the application's login data, so this screen expects a logged-in
        // user.
        UseCaseHandler.getInstance().execute(new UserCourseTask(), new UserCourseTask.RequestValues(MyApplication.getInstance().getLoginData().getId()),
                new UseCase.UseCaseCallback<UserCourseTask.ResponseValue>() {
                    @Override
                    public void onSuccess(UserCourseTask.ResponseValue response) {
                        hideLoading();
                        // A null or empty response leaves the current rows alone. On first load
                        // that means the list stays empty rather than being cleared.
                        if (response.getData() != null && response.getData().size() > 0){
                            mAdapter.getData().clear();
                            mAdapter.getData().addAll(response.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        hideLoading();
                    }
                });
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_courser;
    }

    @Override
    protected int toolbarNaviBackIcon() {
        return R.mipmap.ic_navi_back;
    }

    @Override
    protected String toolbarTitle() {
        return "我的课程";
    }
}
