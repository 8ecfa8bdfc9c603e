/*
 * Puts RecyclerGridDecoration with a 20 px spacing on a two-column grid in a host activity and
 * shows three items. It then reads the decoration insets that the layout manager recorded for each
 * child.
 */
package com.raltaro.productstudy.weight;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.productstudy.AppTest;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.adapter.VIPItemAdapter;
import com.raltaro.productstudy.base.HostActivity;
import com.raltaro.productstudy.vip.VIPType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RecyclerGridDecorationTest extends AppTest {

    @Test
    public void twoColumnsGetOuterAndHalfInnerSpacing() {
        HostActivity host = start(HostActivity.class, intent(HostActivity.class));
        // The test reuses the host layout's RecyclerView with id userCourseRy and replaces its
        // layout manager with a two-column grid.
        RecyclerView list = host.findViewById(R.id.userCourseRy);
        GridLayoutManager grid = new GridLayoutManager(host, 2);
        list.setLayoutManager(grid);
        list.addItemDecoration(new RecyclerGridDecoration(20));
        // The three items are the same object because only their positions matter to the
        // decoration.
        VIPType type = new VIPType("m", "月度会员", "", "18", "30");
        host.show(new VIPItemAdapter(List.of(type, type, type)));

        List<String> spaces = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            spaces.add(grid.getLeftDecorationWidth(item) + "," + grid.getTopDecorationHeight(item) + "," + grid.getRightDecorationWidth(item));
        }
        // Column 0 gets left 20 and right 10, and column 1 gets left 10 and right 20. The two
        // inner halves make a 20 px gap between columns, equal to the outer margin. The third item
        // wraps back to column 0, and every item has a top of 20.
        assertEquals(List.of("20,20,10", "10,20,20", "20,20,10"), spaces);
    }
}
