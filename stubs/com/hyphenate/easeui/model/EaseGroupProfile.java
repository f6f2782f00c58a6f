// Stands in for the EaseUI kit's EaseGroupProfile (com.hyphenate.easeui.model, not served).
// With the project's additions: the member shown for the group and its attributes (anonymity, bottle, the app's user
// id), and the logged-in user's own profile in the group.
package com.hyphenate.easeui.model;

public class EaseGroupProfile extends EaseProfile {
    private String showUserId = "";
    private String hxUsername = "";
    private String bottleId = "";
    private String jiyuUserId = "";
    /** A member without the is_nm attribute is anonymous. */
    private boolean anonymous = true;
    private EaseGroupProfile currentUserProfile;

    public EaseGroupProfile(String groupId) {
        super(groupId);
    }

    public EaseGroupProfile(String groupId, String name, String avatar) {
        super(groupId, name, avatar);
    }

    public String getShowUserId() {
        return showUserId;
    }

    public void setShowUserId(String showUserId) {
        this.showUserId = showUserId;
    }

    public String getHxUsername() {
        return hxUsername;
    }

    public void setHxUsername(String hxUsername) {
        this.hxUsername = hxUsername;
    }

    public String getBottleId() {
        return bottleId;
    }

    public void setBottleId(String bottleId) {
        this.bottleId = bottleId;
    }

    public String getJiyuUserId() {
        return jiyuUserId;
    }

    public void setJiyuUserId(String jiyuUserId) {
        this.jiyuUserId = jiyuUserId;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public EaseGroupProfile getCurrentUserProfile() {
        return currentUserProfile;
    }

    public void setCurrentUserProfile(EaseGroupProfile currentUserProfile) {
        this.currentUserProfile = currentUserProfile;
    }
}
