/*
 * Adds no members; it only renames CallbackListener, keeping onStart and onResult.
 */
package cn.sylatec.sso.task;

public interface TaskListener extends CallbackListener {
}
