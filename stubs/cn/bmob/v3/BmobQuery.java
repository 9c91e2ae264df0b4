// Stand-in for the Bmob SDK: keeps data in local JSON files instead of calling the hosted service.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.FindListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reads a whole table, sorts it by one key, then applies skip and limit. The table is the
 * type argument the listener's class gives to FindListener.
 */
public class BmobQuery<T> {

    private String orderKey;
    private boolean descending;
    private int skip;
    /** Negative means no limit. */
    private int limit = -1;

    /** One key; a leading '-' sorts descending. */
    public void order(String key) {
        // Only one key is taken: a comma-separated list such as "-createdAt,name" becomes one key
        // named by the whole string here, while the SDK sorts by each listed key in turn.
        descending = key != null && key.startsWith("-");
        orderKey = descending ? key.substring(1) : key;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    /**
     * If this is never called, every row of the table comes back, while the SDK returns ten rows
     * by default.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void findObjects(Context context, final FindListener<T> listener) {
        List<T> found = null;
        String message = null;
        try {
            Class<T> type = rowClass(listener);
            // The whole table file is loaded, parsed and sorted on the calling thread; only the
            // listener call is posted for later.
            JSONArray rows = LocalStore.read(context, LocalStore.tableOf(type));
            List<JSONObject> sorted = new ArrayList<JSONObject>();
            for (int i = 0; i < rows.size(); i++) {
                sorted.add(rows.getJSONObject(i));
            }
            if (orderKey != null && orderKey.length() > 0) {
                Collections.sort(sorted, new RowComparator(orderKey, descending));
            }
            int from = Math.min(Math.max(skip, 0), sorted.size());
            int to = limit < 0 ? sorted.size() : Math.min(from + limit, sorted.size());
            found = new ArrayList<T>();
            for (JSONObject row : sorted.subList(from, to)) {
                found.add(JSON.parseObject(row.toJSONString(), type));
            }
        } catch (Exception e) {
            // Unreadable store, bad JSON, a row fastjson cannot convert, or an unknown table.
            message = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        final List<T> result = found;
        final String error = message;
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onSuccess(result);
                } else {
                    listener.onError(LocalStore.STORE_ERROR, error);
                }
            }
        });
    }

    /** The class C in "... extends FindListener<C>", looked up through the superclasses. */
    @SuppressWarnings("unchecked")
    private Class<T> rowClass(FindListener<T> listener) {
        Class<?> c = listener.getClass();
        while (c != null && c != Object.class) {
            Type parent = c.getGenericSuperclass();
            if (parent instanceof ParameterizedType
                    && ((ParameterizedType) parent).getRawType() == FindListener.class) {
                Type arg = ((ParameterizedType) parent).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return (Class<T>) arg;
                }
                break;
            }
            c = c.getSuperclass();
        }
        throw new IllegalArgumentException("cannot tell the table from listener class "
                + listener.getClass().getName());
    }

    /** Compares one key's values as strings: the app orders by date strings, which every row holds. */
    private static class RowComparator implements Comparator<JSONObject> {
        private final String key;
        private final boolean descending;

        RowComparator(String key, boolean descending) {
            this.key = key;
            this.descending = descending;
        }

        @Override
        public int compare(JSONObject a, JSONObject b) {
            int result = a.getString(key).compareTo(b.getString(key));
            return descending ? -result : result;
        }
    }
}
