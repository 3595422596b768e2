// Stand-in for the Alibaba mobileim SDK: a customer-service contact (service id; the group id is not used).
package com.alibaba.mobileim.conversation;

public class EServiceContact {
    private final String id;

    public EServiceContact(String id, int groupId) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
