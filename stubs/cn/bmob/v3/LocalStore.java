// Stand-in for the Bmob SDK: keeps data in local JSON files instead of calling the hosted service.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.ReplyListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * The local "server": one file {@code <table>.json} per table, holding a JSON array of row
 * objects. The folder is the system property {@code bmob.store.dir}, or {@code files/bmob} of
 * the app when the property is unset (that default folder is created on demand).
 *
 * read and write lock on LocalStore.class; a read-change-write sequence should be wrapped in
 * {@code synchronized (LocalStore.class)} so it happens as one step.
 */
final class LocalStore {

    static final String STORE_DIR_PROPERTY = "bmob.store.dir";
    static final String USER_TABLE = "_User";
    /** Error code for a store that cannot be read. */
    static final int STORE_ERROR = 9015;

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String ID_CHARS =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final Random RANDOM = new SecureRandom();

    private LocalStore() {
    }

    static File folder(Context context) {
        String dir = System.getProperty(STORE_DIR_PROPERTY);
        if (dir != null && dir.length() > 0) {
            return new File(dir);
        }
        File folder = new File(context.getFilesDir(), "bmob");
        folder.mkdirs();
        return folder;
    }

    /** The table's rows; empty when the table file is missing. */
    static synchronized JSONArray read(Context context, String table) throws IOException {
        File folder = folder(context);
        if (!folder.isDirectory()) {
            throw new IOException("store folder not found: " + folder.getPath());
        }
        File file = new File(folder, table + ".json");
        if (!file.exists()) {
            return new JSONArray();
        }
        String text = readText(file);
        if (text.trim().length() == 0) {
            return new JSONArray();
        }
        Object parsed;
        try {
            parsed = JSON.parse(text);
        } catch (RuntimeException e) {
            throw new IOException("bad JSON in " + file.getPath() + ": " + e.getMessage(), e);
        }
        if (!(parsed instanceof JSONArray)) {
            throw new IOException(file.getPath() + " does not hold a JSON array");
        }
        return (JSONArray) parsed;
    }

    static synchronized void write(Context context, String table, JSONArray rows)
            throws IOException {
        File folder = folder(context);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create store folder: " + folder.getPath());
        }
        byte[] bytes = JSON.toJSONString(rows, SerializerFeature.PrettyFormat).getBytes(UTF8);
        OutputStream out = new FileOutputStream(new File(folder, table + ".json"));
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    /** The row with that objectId, or null. */
    static JSONObject findById(JSONArray rows, String objectId) {
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (objectId != null && objectId.equals(row.getString("objectId"))) {
                return row;
            }
        }
        return null;
    }

    /** "_User" for BmobUser and its subclasses, else the class's simple name. */
    static String tableOf(Class<?> type) {
        if (BmobUser.class.isAssignableFrom(type)) {
            return USER_TABLE;
        }
        // The SDK lets a bean name another table through setTableName, but here the simple class
        // name is always used.
        return type.getSimpleName();
    }

    static String newObjectId() {
        StringBuilder id = new StringBuilder(10);
        for (int i = 0; i < 10; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Runs the callback later on the main thread, as a network reply would arrive. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Posts a reply: onSuccess for code 0, else onFailure with the code and message. */
    static void reply(final ReplyListener listener, final int code, final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(code, message);
                }
            }
        });
    }

    private static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), UTF8);
    }
}
