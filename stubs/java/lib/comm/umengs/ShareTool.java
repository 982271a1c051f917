/*
 * Stand-in for the share SDK: hands the link to the system share sheet.
 */
package lib.comm.umengs;

import android.app.Activity;
import android.content.Intent;

public class ShareTool {

    public static void runShare(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
