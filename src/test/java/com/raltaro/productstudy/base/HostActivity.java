package com.raltaro.productstudy.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.raltaro.productstudy.R;

import java.util.List;

/**
 * A screen on BaseActivity as a caller would write one: a list, and the pictures it was given.
 */
public class HostActivity extends BaseActivity {

    public List<LocalMedia> picked;

    @Override
    protected int bindLayout() {
        // Any layout with a userCourseRy RecyclerView would do, since show only uses that list.
        return R.layout.activity_user_courser;
    }

    @Override
    protected void onPictureSelected(List<LocalMedia> selectList) {
        picked = selectList;
    }

    /** Shows the adapter in the list. */
    public RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(R.id.userCourseRy);
        list.setAdapter(adapter);
        // Robolectric draws no frames, so the list has no children until it is measured and laid
        // out here.
        return layout(list);
    }

    /** Lays the list out on a 480 x 1600 px screen, as a frame would after a change. */
    public static RecyclerView layout(RecyclerView list) {
        // Exact specs fix the size, so how many rows get views depends only on their heights.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }
}
