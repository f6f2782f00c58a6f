// Stands in for the EaseUI kit's EaseProfile (com.hyphenate.easeui.model, not served): a user's id, name and avatar.
package com.hyphenate.easeui.model;

public class EaseProfile {
    private String id;
    private String name;
    private String avatar;
    private String remark;

    public EaseProfile(String id) {
        this(id, null, null, null);
    }

    public EaseProfile(String id, String name, String avatar) {
        this(id, name, avatar, null);
    }

    public EaseProfile(String id, String name, String avatar, String remark) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** The name, or the id when there is none. */
    public String getNotEmptyName() {
        return name == null || name.isEmpty() ? id : name;
    }
}
