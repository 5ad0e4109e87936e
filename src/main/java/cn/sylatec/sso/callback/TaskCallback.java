/*
 * Adds no members; it inherits onStart and onResult through the task package's TaskCallback.
 */
package cn.sylatec.sso.callback;

public interface TaskCallback extends cn.sylatec.sso.task.TaskCallback {
}
