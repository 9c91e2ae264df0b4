// Stand-in for the Bmob SDK: keeps data in local JSON files instead of calling the hosted service.
package cn.bmob.v3.listener;

/** What the save, update and reset-password listeners share: a success or a failure, later on the main thread. */
public abstract class ReplyListener {

    public abstract void onSuccess();

    public abstract void onFailure(int code, String msg);
}
