/*
 * Serializable record that ties a username, nickname and image to one nested House, keyed by an
 * xUtils @Id integer. Setters for the scalar fields return this for chaining. setHouse returns
 * nothing, so it must be a separate statement.
 */
package com.meldazo.ccdemo.net.model;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

public class ManagerInfoByJobNo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * =更具业务需要添加类属性
     */
    @Id
    private int id = 0;
    private String username = "";
    private String nickname = "";
    private String image = "";
    /**
     * Has no initializer, so getHouse returns null until setHouse runs. Because House is
     * Serializable, the nested object is written along with this record.
     */
    private House house;

    public House getHouse() {
        return house;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    public ManagerInfoByJobNo setId(int id) {
        this.id = id;
        return this;
    }

    public ManagerInfoByJobNo setImage(String image) {
        this.image = image;
        return this;
    }

    public ManagerInfoByJobNo setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public ManagerInfoByJobNo setUsername(String username) {
        this.username = username;
        return this;
    }
}
