/*
 * Adds no members; it inherits onStart and onResult through SsoCallback and TaskListener.
 */
package cn.sylatec.sso.task;

public interface TaskCallback extends SsoCallback {
}
