/*
 * Feeds the header adapter the home banner from one task and the courses matching "Axure" from
 * another. It then checks that the list puts the banner first and one row per course after it.
 */
package com.raltaro.productstudy.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.base.HostActivity;
import com.talrinex.domain.TaskTest;
import com.talrinex.domain.common.HomeBannerTask;
import com.talrinex.domain.common.HomeClassroomTask;

import org.junit.Test;

public class HeaderBottomAdapterTest extends TaskTest {

    @Test
    public void theBannerHeadsTheCourses() {
        HostActivity host = start(HostActivity.class, intent(HostActivity.class));
        HeaderBottomAdapter adapter = new HeaderBottomAdapter(host);
        adapter.setBannerData(ok(new HomeBannerTask(), new HomeBannerTask.RequestValues()).getData());
        adapter.setDatas(ok(new HomeClassroomTask(), new HomeClassroomTask.RequestValues("Axure", "")).getData());
        RecyclerView list = host.show(adapter);

        // Three children: the banner header plus two course rows, all fitting the 480 x 1600
        // layout.
        assertEquals(3, list.getChildCount());
        ConvenientBanner<?> banner = list.getChildAt(0).findViewById(R.id.homeBanner);
        // The banner's first child is its ViewPager, whose adapter holds one page per banner item,
        // three from the server.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("Axure基础入门", ((TextView) list.getChildAt(1).findViewById(R.id.tv_course_name)).getText().toString());
        assertEquals("Axure交互设计", ((TextView) list.getChildAt(2).findViewById(R.id.tv_course_name)).getText().toString());
    }
}
