/*
 * Starts WebActivity with a title and a URL in its extras, then checks that the toolbar shows the
 * title, that the WebView loads the URL, and that back steps through the page's history before it
 * finishes the activity.
 */
package com.raltaro.productstudy.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.raltaro.productstudy.AppTest;
import com.raltaro.productstudy.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class WebActivityTest extends AppTest {

    @Test
    public void loadsTheUrlUnderTheTitleAndBackGoesBackFirst() {
        String url = "https://articles.example/1.html";
        WebActivity web = start(WebActivity.class, intent(WebActivity.class)
                .putExtra(WebActivity.EXTRA_KEY_TITLE, "从零开始做产品经理").putExtra(WebActivity.EXTRA_KEY_URL, url));
        assertEquals("从零开始做产品经理", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle());
        // The page is taken as child 0 of the frame layout, so this lookup depends on the activity
        // placing its WebView first in that container.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.WebActivity_fl)).getChildAt(0);
        ShadowWebView shadow = shadowOf(page);
        assertEquals(url, shadow.getLastLoadedUrl());

        // Robolectric's WebView keeps no history of its own: the page and a link followed from it
        // are entered as a browser would.
        shadow.pushEntryToHistory(url);
        shadow.pushEntryToHistory("https://articles.example/2.html");
        // With two history entries, the first back returns to the earlier URL and leaves the
        // activity open. The second finds no earlier entry and finishes the activity.
        web.onBackPressed();
        assertEquals(url, page.getUrl());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
