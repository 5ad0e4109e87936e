/*
 * Holds a user's contact and work details parsed from a server response. parse builds a profile
 * only when the response's success flag is true, then stores it in the static current field, so
 * current holds the last successful parse. The setters change fields in place, including on that
 * shared instance.
 */
package cn.sylatec.cephalalgia.model;

import org.json.JSONObject;

import cn.sylatec.sso.util.AppUtils;

public final class UserProfile {

    /**
     * Replaced on each successful parse and left unchanged after a failed one; null until the
     * first success.
     */
    public static UserProfile current;

    private String name;
    private String phone;
    private String hospital;
    private String department;
    private String jobTitle;
    private String email;
    private String address;
    private String postCode;
    
    /**
     * Returns null when success is missing or false. Each field is read with an empty-string
     * default, so a missing key gives "".
     */
    public static UserProfile parse(JSONObject json) {
        UserProfile profile = null;
        boolean success = AppUtils.optBoolean(json, "success", false);
        if (success) {
            profile = new UserProfile();
            profile.name = AppUtils.optString(json, "name", "");
            profile.phone = AppUtils.optString(json, "phone", "");
            profile.hospital = AppUtils.optString(json, "hospital", "");
            profile.department = AppUtils.optString(json, "department", "");
            profile.jobTitle = AppUtils.optString(json, "jobTitle", "");
            profile.email = AppUtils.optString(json, "email", "");
            profile.address = AppUtils.optString(json, "address", "");
            profile.postCode = AppUtils.optString(json, "postCode", "");
            UserProfile.current = profile;
        }
        return profile;
    }
    
    public final String getName() {
        return name;
    }
    
    public final void setName(String value) {
        this.name = value;
    }
    
    public final String getPhone() {
        return phone;
    }
    
    public final void setPhone(String value) {
        this.phone = value;
    }
    
    public final String getHospital() {
        return hospital;
    }
    
    public final void setHospital(String value) {
        this.hospital = value;
    }
    
    public final String getDepartment() {
        return department;
    }
    
    public final void setDepartment(String value) {
        this.department = value;
    }
    
    public final String getJobTitle() {
        return jobTitle;
    }
    
    public final void setJobTitle(String value) {
        this.jobTitle = value;
    }
    
    public final String getEmail() {
        return email;
    }
    
    public final void setEmail(String value) {
        this.email = value;
    }
    
    public final String getAddress() {
        return address;
    }
    
    public final void setAddress(String value) {
        this.address = value;
    }
    
    public final String getPostCode() {
        return postCode;
    }
    
    public final void setPostCode(String value) {
        this.postCode = value;
    }

}
