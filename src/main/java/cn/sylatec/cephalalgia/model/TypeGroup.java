/*
 * Groups a list of article maps by their "typeName" value into TypeGroup objects. Each group holds
 * the name and its maps in the order they appear after sorting.
 */
package cn.sylatec.cephalalgia.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import cn.sylatec.sso.util.AppUtils;

/**
 * 分类的Model
 * 
 */
public final class TypeGroup implements Serializable {
	public String typeName;
	public List items;

	private static int indexOfType(List groups, String typeName) {
		int index = -1;
		for (int j = 0; j < groups.size(); j++) {
			TypeGroup group = (TypeGroup) groups.get(j);
			if (group.typeName.equals(typeName)) {
				index = j;
				break;
			}
		}
		return index;
	}

	/**
	 * Sorts the caller's list in place with TypeNameComparator before grouping, so the input
	 * list's order is changed too.
	 */
	public static List groupByType(ArrayList list) {
		Collections.sort(list, new TypeNameComparator());

		List groups = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			Map item = (Map) list.get(i);
			String typeName = (String) item.get("typeName");
			// Named types share one group, found by a linear search, but each entry with a blank
			// typeName gets its own group. Two entries typed A plus two blank ones yield three
			// groups.
			if (AppUtils.isNotBlank(typeName)) {
				int index = indexOfType(groups, typeName);
				if (index == -1) {
					TypeGroup group = new TypeGroup();
					group.typeName = typeName;
					if (group.items == null) {
						group.items = new ArrayList();
					}
					group.items.add(item);
					groups.add(group);
				} else {
					((TypeGroup) groups.get(index)).items.add(item);
				}
			} else {
				TypeGroup group = new TypeGroup();
				group.typeName = typeName;
				if (group.items == null) {
					group.items = new ArrayList();
				}
				group.items.add(item);
				groups.add(group);
			}
		}
		return groups;
	}

}
