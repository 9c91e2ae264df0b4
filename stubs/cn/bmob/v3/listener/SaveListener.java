// Stand-in for the Bmob SDK: keeps data in local JSON files instead of calling the hosted service.
package cn.bmob.v3.listener;

/** Reply to a sign-up or login; called later on the main thread. */
public abstract class SaveListener extends ReplyListener {
}
