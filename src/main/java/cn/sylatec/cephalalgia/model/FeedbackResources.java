/*
 * Looks up feedback screen layout ids by resource name through ResourceFinder. It also keeps a
 * process-wide map of named FeedbackResources instances, each carrying an enabled flag and an
 * index.
 */
package cn.sylatec.cephalalgia.model;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FeedbackResources {
	private boolean enabled;
	/**
	 * Shared by all callers and created lazily on the first getInstances call rather than in a
	 * static initializer.
	 */
	private static Map instances;
	private int index;
	public static int getContactLayoutId(Context context)
	{
		// Each layout getter passes a fixed resource name, so renaming the layout file requires
		// changing the string here.
		return feedback.res.ResourceFinder.from(context).layout("umeng_fb_activity_contact");
	}

	public final int getIndex()
	{
		return this.index;
	}

	public static Map getInstances()
	{
		if (instances == null)
			instances = new HashMap();
		return instances;
	}
	
	/**
	 * Adds or replaces the entry for key in the shared map; a repeated key keeps only the last
	 * instance.
	 */
	public static void putInstance(String key, FeedbackResources instance)
	{
		Map map = getInstances();
		if (map == null)
		{
			map = new HashMap();
		} else {
			map.put(key, instance);
		}
		instances = map;
	}

	public static int getConversationLayoutId(Context context)
	{
		return feedback.res.ResourceFinder.from(context).layout("umeng_fb_activity_conversation");
	}

	public static int getListHeaderLayoutId(Context context)
	{
		return feedback.res.ResourceFinder.from(context).layout("umeng_fb_list_header");
	}

	public static int getListItemLayoutId(Context context)
	{
		return feedback.res.ResourceFinder.from(context).layout("umeng_fb_list_item");
	}

	public final boolean isEnabled()
	{
		return this.enabled;
	}

	public final void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public final void setIndex(int index)
	{
		this.index = index;
	}
}
