package com.talrinex.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

public class CommonUtils {

    /**
     * The tag (e.g. the question type "单选") as a coloured label in front of the text.
     */
    public static CharSequence getSpannableString(String tag, String text) {
        // Spaces pad the coloured label and one more space separates it from the text. For
        // example, tag "A" and text "B" give " A  B", with the first three characters coloured.
        String label = " " + tag + " ";
        SpannableString result = new SpannableString(label + " " + text);
        result.setSpan(new BackgroundColorSpan(Color.parseColor("#FE7A38")), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(new ForegroundColorSpan(Color.WHITE), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    /**
     * Whether the package is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra details, because only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the market page of appPackage, in the market marketPackage when it is given.
     */
    public static void launchAppDetail(Context context, String appPackage, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        // Needed because context may not be an Activity, and starting an activity from a
        // non-Activity context without a new task throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException when nothing installed can open the market link.
        context.startActivity(intent);
    }
}
