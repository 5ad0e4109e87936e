package cn.sylatec.cephalalgia.model;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders table-of-contents items (maps) by their "typeName".
 */
final class TypeNameComparator implements Comparator<Map> {

    @Override
    public int compare(Map left, Map right) {
        return ((String) left.get("typeName")).compareTo((String) right.get("typeName"));
    }
}
