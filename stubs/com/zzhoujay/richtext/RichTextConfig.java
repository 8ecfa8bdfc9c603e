// Stand-in for RichText's RichTextConfig: only its builder, which shows the HTML in a TextView as
// styled text through android.text.Html (images are not loaded).
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichTextConfig {

    public static class RichTextConfigBuild {
        private final String mHtml;

        RichTextConfigBuild(String html) {
            mHtml = html;
        }

        /** Whether images load one at a time; the stand-in loads no images, so it has no effect. */
        public RichTextConfigBuild singleLoad(boolean singleLoad) {
            return this;
        }

        /**
         * Renders at once, unlike the library's asynchronous load.
         */
        public void into(TextView textView) {
            textView.setText(Html.fromHtml(mHtml == null ? "" : mHtml, Html.FROM_HTML_MODE_LEGACY));
        }
    }
}
