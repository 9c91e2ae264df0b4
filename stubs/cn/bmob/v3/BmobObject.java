// Stand-in for the Bmob SDK: keeps data in local JSON files instead of calling the hosted service.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.UpdateListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

/**
 * Base of all stored beans. fastjson turns a bean into a row through its getters and back
 * through its setters; the table is the bean's simple class name.
 */
public class BmobObject {

    private String objectId;
    private String createdAt;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Writes this object's current (non-null) property values over the stored row with that
     * objectId; the row keeps its own objectId and createdAt and gets a new updatedAt.
     */
    public void update(Context context, String objectId, final UpdateListener listener) {
        String table = LocalStore.tableOf(getClass());
        int code = 0;
        String message = null;
        try {
            // The file read and write run on the calling thread and block it, and only the reply
            // is deferred; the SDK sends the request off the caller's thread.
            synchronized (LocalStore.class) {
                JSONArray rows = LocalStore.read(context, table);
                JSONObject row = LocalStore.findById(rows, objectId);
                if (row == null) {
                    code = 101;
                    message = "object not found for " + objectId + ".";
                } else {
                    JSONObject values = (JSONObject) JSON.toJSON(this);
                    values.remove("objectId");
                    values.remove("createdAt");
                    values.put("updatedAt", LocalStore.now());
                    row.putAll(values);
                    LocalStore.write(context, table, rows);
                }
            }
        } catch (IOException e) {
            code = LocalStore.STORE_ERROR;
            message = e.getMessage();
        }
        LocalStore.reply(listener, code, message);
    }
}
