// Stand-in for the Bmob SDK: keeps data in local JSON files instead of calling the hosted service.
package cn.bmob.v3.listener;

import java.util.List;

/**
 * Reply to BmobQuery.findObjects; called later on the main thread. Subclasses must name the row
 * class as the type argument (for example "extends FindListener<StarData>"): the query reads the
 * table from it.
 */
public abstract class FindListener<T> {

    public abstract void onSuccess(List<T> list);

    public abstract void onError(int code, String msg);
}
