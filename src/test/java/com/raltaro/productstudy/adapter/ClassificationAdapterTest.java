/*
 * Renders grade groups parsed from JSON in the classification adapter, each group title followed
 * by a nested list of its choices. The choice whose name was saved under SELECT_NAME gets its own
 * text colour, and the other choices keep the plain one. Taps report the group name, the position
 * within the group, the id and the name.
 */
package com.raltaro.productstudy.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.UiTest;
import com.raltaro.productstudy.base.HostActivity;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.ClassificationModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ClassificationAdapterTest extends UiTest {

    /**
     * Reads a choice's text colour: group indexes the outer list's rows, and position indexes the
     * row inside that group's nested list.
     */
    private static int colour(RecyclerView list, int group, int position) {
        RecyclerView choices = list.getChildAt(group).findViewById(R.id.childRy);
        return ((TextView) choices.getChildAt(position).findViewById(R.id.tvNM)).getCurrentTextColor();
    }

    @Test
    public void groupsListTheirChoicesMarkTheSavedOneAndReportTaps() {
        List<ClassificationModel> groups = GsonUtils.toList("[{'cname':'小学','child':[{'id':'1','cname':'一年级'},"
                + "{'id':'2','cname':'二年级'}]},{'cname':'初中','child':[{'id':'7','cname':'初一'}]}]",
                new TypeToken<List<ClassificationModel>>() {});
        PreferencesRepository.getDefaultInstance().setString("SELECT_NAME", "二年级");
        ClassificationAdapter adapter = new ClassificationAdapter(groups);
        List<String> picks = new ArrayList<>();
        adapter.setISelectValue((id, cName, itemPosition, parentName) -> picks.add(parentName + " " + itemPosition + " " + id + " " + cName));
        RecyclerView list = start(HostActivity.class, intent(HostActivity.class)).show(adapter);

        assertEquals(List.of("小学", "一年级", "二年级", "初中", "初一"), texts(list));
        assertEquals(0xFF808080, colour(list, 0, 0));
        assertEquals(0xFF5682FF, colour(list, 0, 1));

        clickText(list, "初一");
        clickText(list, "二年级");
        // Picks are recorded in tap order as group, position within the group, id and name; the
        // choice with id 7 is the only entry of its group, hence position 0.
        assertEquals(List.of("初中 0 7 初一", "小学 1 2 二年级"), picks);
    }
}
