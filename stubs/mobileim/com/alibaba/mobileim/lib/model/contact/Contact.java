// Stand-in for the Alibaba mobileim SDK: contact model passed to updateContactInfo (no fields are used).
package com.alibaba.mobileim.lib.model.contact;

public class Contact {
}
