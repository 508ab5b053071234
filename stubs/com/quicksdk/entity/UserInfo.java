// Stand-in for the SDK host's user record.
package com.quicksdk.entity;

public class UserInfo {

    private String uid;

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }
}
