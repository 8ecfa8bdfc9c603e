/*
 * Checks the course tab of MainActivity: after tapping rbCourse it waits for the server's eight
 * course names in their listed order, sees the view-more link shown and the banner pager reach
 * three pages, then taps one course and expects course id 3 to be opened.
 */
package com.raltaro.productstudy.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.raltaro.productstudy.MainActivity;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.UiTest;

import org.junit.Test;

import java.util.List;

public class HomeChildFragmentTest extends UiTest {

    @Test
    public void showsTheServersBannersAndCoursesAndOpensOne() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main.findViewById(R.id.rbCourse));
        View tab = fragment(main, HomeChildFragment.class).getView();
        View courses = tab.findViewById(R.id.homeChildRy);

        List<String> names = List.of("Axure基础入门", "产品原型设计实战", "Axure交互设计", "产品经理入门",
                "需求分析与文档", "用户体验设计", "数据分析基础", "竞品分析方法");
        await(() -> texts(courses).equals(names));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.viewMore).getVisibility());
        // The banner widget holds its ViewPager as first child; its page count is awaited because
        // the banner data arrives after the tab is shown.
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.homeBanner)).getChildAt(0);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);

        clickText(courses, "Axure交互设计");
        assertEquals("3", courseOpened(main));
    }
}
