/*
 * Stand-in for PermissionsDispatcher's runtime (permissions.dispatcher): the served 4.x has no
 * getTargetSdkVersion and needs AndroidX.
 */
package permissions.dispatcher;

/** A request that runs once its permissions are granted. */
public interface GrantableRequest {
    void grant();
}
