/*
 * Shows two membership packages in the VIP adapter and checks that one is highlighted at a time,
 * starting with the first. A tick image and a different price colour mark it. A tap reports price,
 * package id and position, and the listener here moves the highlight by calling setPositionSelect.
 */
package com.raltaro.productstudy.adapter;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.productstudy.AppTest;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.base.HostActivity;
import com.raltaro.productstudy.vip.VIPType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class VIPItemAdapterTest extends AppTest {

    /** Which packages show the tick, and the colour of their prices. */
    private static String highlights(RecyclerView list) {
        // Builds one token per laid-out row: a tick or dash, then the price colour in hex, e.g.
        // "✓fffe7a38 " for the highlighted row. Every row, the last included, ends with a space.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.append(row.findViewById(R.id.ivOk).getVisibility() == View.VISIBLE ? "✓" : "-")
                    .append(Integer.toHexString(((TextView) row.findViewById(R.id.tvMoney)).getCurrentTextColor())).append(' ');
        }
        return out.toString();
    }

    @Test
    public void onePackageIsHighlightedAndTapsAreReported() {
        VIPItemAdapter adapter = new VIPItemAdapter(List.of(new VIPType("m", "月度会员", "新人特惠", "18", "30"),
                new VIPType("y", "年度会员", "最划算", "168", "360")));
        List<String> taps = new ArrayList<>();
        adapter.setISelectValue((price, packageId, position) -> {
            taps.add(price + " " + packageId + " " + position);
            adapter.setPositionSelect(position);
        });
        RecyclerView list = start(HostActivity.class, intent(HostActivity.class)).show(adapter);
        View second = list.getChildAt(1);
        assertEquals("年度会员", ((TextView) second.findViewById(R.id.tvTypeName)).getText().toString());
        assertEquals("360", ((TextView) second.findViewById(R.id.tvOriginalPrice)).getText().toString());
        assertEquals("✓fffe7a38 -ffe8b97d ", highlights(list));

        click(second.findViewById(R.id.llRootView));
        assertEquals(List.of("168 y 1"), taps);
        // The list is laid out again so the rebound rows reflect the new selection before they are
        // read.
        assertEquals("-ffe8b97d ✓fffe7a38 ", highlights(HostActivity.layout(list)));
    }
}
