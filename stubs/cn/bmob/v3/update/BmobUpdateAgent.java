// Stand-in for the Bmob SDK: keeps data in local JSON files instead of calling the hosted service.
package cn.bmob.v3.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Update check: the "AppVersion" row with the highest integer version_i is compared with the
 * app's versionCode; when it is newer a dialog shows its "version" and "update_log".
 */
public class BmobUpdateAgent {

    private static final String TAG = "BmobUpdateAgent";

    public static void update(final Context context) {
        // Reading the table through a query gives the same "later, on the main thread" reply.
        new BmobQuery<AppVersion>().findObjects(context, new AppVersionListener(context));
    }

    /** Row class for the "AppVersion" table; only used to name the table. */
    public static class AppVersion extends JSONObject {
    }

    private static class AppVersionListener extends FindListener<AppVersion> {
        private final Context context;

        AppVersionListener(Context context) {
            this.context = context;
        }

        @Override
        public void onSuccess(List<AppVersion> rows) {
            JSONObject newest = null;
            for (JSONObject row : rows) {
                Integer version = row.getInteger("version_i");
                if (version != null
                        && (newest == null || version > newest.getInteger("version_i"))) {
                    newest = row;
                }
            }
            if (newest != null && newest.getInteger("version_i") > appVersionCode()) {
                show(newest);
            }
        }

        @Override
        public void onError(int code, String msg) {
            Log.w(TAG, "update check failed: " + code + " " + msg);
        }

        @SuppressWarnings("deprecation")
        private int appVersionCode() {
            try {
                return context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return Integer.MAX_VALUE; // own version unknown: do not offer an update
            }
        }

        private void show(JSONObject row) {
            // Both buttons only close the dialog, so nothing is downloaded or installed, while the
            // SDK's update button fetches the new package.
            DialogInterface.OnClickListener dismiss = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + row.getString("version"))
                    .setMessage(row.getString("update_log"))
                    .setPositiveButton("更新", dismiss)
                    .setNegativeButton("以后再说", dismiss)
                    .show();
        }
    }
}
