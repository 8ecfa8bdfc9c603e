// Stand-in for RichText (zzhoujay): from(html) starts showing an HTML text, see RichTextConfig.
package com.zzhoujay.richtext;

public class RichText {

    public static RichTextConfig.RichTextConfigBuild from(String html) {
        return new RichTextConfig.RichTextConfigBuild(html);
    }
}
