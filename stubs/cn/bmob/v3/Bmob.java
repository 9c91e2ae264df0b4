// Stand-in for the Bmob SDK: keeps data in local JSON files instead of calling the hosted service.
package cn.bmob.v3;

/** Entry point; the stand-in only remembers the configuration it was given. */
public class Bmob {

    private static BmobConfig config;

    public static void initialize(BmobConfig config) {
        Bmob.config = config;
    }
}
