package com.pribevex.stockscanner.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;

public class FeedbackUtils {

    /** Opens the mail app to the feedback address, with a subject naming the app and its version. */
    public static void sendEmail(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + activity.getString(R.string.app_name)
                + " " + PackageInfoUtil.getVersionName());
        activity.startActivity(intent);
    }
}
