/*
 * Reads a user's point balance from JSON, with 0 when the point field is missing, and the object
 * holds only that value.
 */
package cn.sylatec.cephalalgia.model;

import java.io.Serializable;

import org.json.JSONObject;

import cn.sylatec.sso.util.AppUtils;

public final class UserPoint implements Serializable {
    
    private int point;

    public static UserPoint parse(JSONObject json) {
        UserPoint info = new UserPoint();
        
        info.point = AppUtils.optInt(json, "point", 0);
        
        int freezePoint = AppUtils.optInt(json, "freezePoint", 0);
        
        return info;
    }
    
    public final int getPoint() {
        return point;
    }

}
