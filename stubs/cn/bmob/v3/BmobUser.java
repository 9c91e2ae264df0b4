// Stand-in for the Bmob SDK: keeps data in local JSON files instead of calling the hosted service.
package cn.bmob.v3;

import android.content.Context;
import android.content.SharedPreferences;

import cn.bmob.v3.listener.ResetPasswordByEmailListener;
import cn.bmob.v3.listener.SaveListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

/**
 * An account. Rows of this class and all its subclasses live in the table "_User"; the
 * signed-in user is kept, without its password, in the SharedPreferences "bmob_current_user"
 * under the key "user".
 */
public class BmobUser extends BmobObject {

    static final String PREFS_NAME = "bmob_current_user";
    static final String PREFS_KEY = "user";

    private String username;
    private String password;
    private String email;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /** Adds this user (all its properties) to "_User" and makes it the current user. */
    public void signUp(Context context, SaveListener listener) {
        int code = 0;
        String message = null;
        try {
            // As in update, the store work blocks the calling thread, and only the listener runs
            // later.
            synchronized (LocalStore.class) {
                JSONArray rows = LocalStore.read(context, LocalStore.USER_TABLE);
                // Only the username is checked, and a null username never matches a row. So a
                // second account with an email already in use is stored, and so is one with no
                // username or password, where the hosted service refuses both.
                if (findUser(rows, "username", username) != null) {
                    code = 202;
                    message = "username '" + username + "' already taken.";
                } else {
                    JSONObject row = (JSONObject) JSON.toJSON(this);
                    String time = LocalStore.now();
                    row.put("objectId", LocalStore.newObjectId());
                    row.put("createdAt", time);
                    row.put("updatedAt", time);
                    rows.add(row);
                    LocalStore.write(context, LocalStore.USER_TABLE, rows);
                    setObjectId(row.getString("objectId"));
                    setCreatedAt(time);
                    saveCurrentUser(context, row);
                }
            }
        } catch (IOException e) {
            code = LocalStore.STORE_ERROR;
            message = e.getMessage();
        }
        LocalStore.reply(listener, code, message);
    }

    /** Signs in when a "_User" row has this username and this password. */
    public void login(Context context, SaveListener listener) {
        int code = 0;
        String message = null;
        try {
            JSONObject row = findUser(LocalStore.read(context, LocalStore.USER_TABLE),
                    "username", username);
            if (row == null || password == null || !password.equals(row.getString("password"))) {
                code = 101;
                message = "username or password incorrect.";
            } else {
                setObjectId(row.getString("objectId"));
                setCreatedAt(row.getString("createdAt"));
                setEmail(row.getString("email"));
                saveCurrentUser(context, row);
            }
        } catch (IOException e) {
            code = LocalStore.STORE_ERROR;
            message = e.getMessage();
        }
        LocalStore.reply(listener, code, message);
    }

    /** The signed-in user as the given class, or null when nobody is signed in. */
    public static <T> T getCurrentUser(Context context, Class<T> clazz) {
        String json = prefs(context).getString(PREFS_KEY, null);
        if (json == null) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    /** Succeeds when some "_User" row has that email; no mail is actually sent. */
    public static void resetPasswordByEmail(Context context, String email,
            final ResetPasswordByEmailListener listener) {
        int code = 0;
        String message = null;
        try {
            if (findUser(LocalStore.read(context, LocalStore.USER_TABLE), "email", email) == null) {
                code = 205;
                message = "no user found with email '" + email + "'.";
            }
        } catch (IOException e) {
            code = LocalStore.STORE_ERROR;
            message = e.getMessage();
        }
        LocalStore.reply(listener, code, message);
    }

    private static JSONObject findUser(JSONArray rows, String key, String value) {
        if (value == null) {
            return null;
        }
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (value.equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    private static void saveCurrentUser(Context context, JSONObject row) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(row);
        copy.remove("password");
        prefs(context).edit().putString(PREFS_KEY, copy.toJSONString()).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
