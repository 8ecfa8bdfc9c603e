/*
 * Puts two lazy MVP fragments in a ViewPager and checks that a page's presenter is created and
 * started only when that page is shown. After the first layout only page 0 has a presenter, even
 * though the pager has already made page 1 as its neighbour. Switching to page 1 creates and
 * starts that page's own presenter.
 */
package com.raltaro.productstudy.base;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltaro.productstudy.AppTest;
import com.raltaro.productstudy.R;

import org.junit.Test;

public class BaseLazyMvpFragmentTest extends AppTest {

    public static class PagePresenter extends BasePresenter<IMvpView> {
        boolean started;

        @Override
        public void start() {
            // started records whether the view was already attached when start ran, so true proves
            // the presenter was started after attachView.
            started = isAttached2View();
        }
    }

    public static class PageFragment extends BaseLazyMvpFragment<IMvpView, PagePresenter> {
        @Override
        protected int bindLayout() {
            return R.layout.fragment_question_child;
        }

        @Override
        protected PagePresenter bindPresenter() {
            return new PagePresenter();
        }

        @Override
        protected void lazyLoad() {
        }
    }

    @Test
    public void aPagesPresenterStartsWhenThePageIsShown() {
        HostActivity host = start(HostActivity.class, intent(HostActivity.class));
        PageFragment[] pages = {new PageFragment(), new PageFragment()};
        ViewPager pager = new ViewPager(host);
        // The pager needs an id because FragmentPagerAdapter adds its fragments into the container
        // with that id.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(host.getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        idle();
        assertTrue(pages[0].getPresenter().started);
        assertNull(pages[1].getPresenter());

        pager.setCurrentItem(1);
        idle();
        assertTrue(pages[1].getPresenter().started);
    }
}
