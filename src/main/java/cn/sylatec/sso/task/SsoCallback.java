/*
 * Adds no members; it inherits onStart and onResult from CallbackListener through TaskListener.
 */
package cn.sylatec.sso.task;

public interface SsoCallback extends TaskListener {
}
