// Stand-in for the SDK host's user: the host's login sets the user that plug-ins read.
package com.quicksdk;

import com.quicksdk.entity.UserInfo;

public class User {

    private static final User instance = new User();
    private UserInfo userInfo;

    public static User getInstance() {
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
