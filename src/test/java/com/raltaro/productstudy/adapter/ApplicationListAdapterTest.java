/*
 * Fills the app-list adapter with the server's app list, fetched through the domain task, and
 * checks the second row's name and where its install button leads. When the store package is
 * absent, a plain view intent opens the market address. Once the store is installed, the same
 * address opens with the intent aimed at that package.
 */
package com.raltaro.productstudy.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.productstudy.R;
import com.raltaro.productstudy.base.HostActivity;
import com.talrinex.data.model.ApplicationModel;
import com.talrinex.domain.TaskTest;
import com.talrinex.domain.common.ApplicationListTask;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class ApplicationListAdapterTest extends TaskTest {

    @Test
    public void rowsShowTheServersAppsAndInstallOpensTheMarket() {
        // ok runs the task and yields its response, whose data becomes the rows; child 1 is the
        // second app.
        List<ApplicationModel> apps = ok(new ApplicationListTask(), new ApplicationListTask.RequestValues()).getData();
        HostActivity activity = start(HostActivity.class, intent(HostActivity.class));
        RecyclerView list = activity.show(new ApplicationListAdapter(apps, activity));
        assertEquals("单词卡片", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());

        // Without the store app the row's market address opens.
        click(list.getChildAt(1).findViewById(R.id.tvInstall));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.words", intent.getDataString());

        // With the store app installed, its detail page opens for the row's app.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.tencent.android.qqdownloader";
        shadowOf(activity.getPackageManager()).installPackage(store);
        click(list.getChildAt(1).findViewById(R.id.tvInstall));
        // This second launch is read from the application's record of started activities, not the
        // activity's.
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(store.packageName, intent.getPackage());
        assertEquals("market://details?id=com.example.words", intent.getDataString());
    }
}
