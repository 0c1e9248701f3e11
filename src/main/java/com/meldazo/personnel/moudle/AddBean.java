/*
 * Plain data holder for a staff entry: phone, name, user type, store, and a group id and name.
 * Every field is a String with a setter. group_id and group_name have no getters, so other code
 * can set them but can read them back only through reflection, as a serializer does.
 */
package com.meldazo.personnel.moudle;

public class AddBean {

    private String group_id;
    private String group_name;
    private String phone_number;
    private String store_id;
    private String user_name;
    private String user_type;

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
