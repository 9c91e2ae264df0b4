// Stand-in for the Bmob SDK: keeps data in local JSON files instead of calling the hosted service.
package cn.bmob.v3;

/** Entry point; the local store needs no configuration. */
public class Bmob {

    /**
     * The config is ignored and nothing is kept, while the SDK keeps the application id and
     * settings for its later requests.
     */
    public static void initialize(BmobConfig config) {
    }
}
