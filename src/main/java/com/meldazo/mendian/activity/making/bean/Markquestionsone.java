/*
 * Carries one customer form as string fields plus a list of CustomerTypeBean entries, with no
 * logic beyond getters, setters and toString. Every string field starts with a value. Most start
 * as an empty string, a few start with a code such as "1" or "0", and three start with a single
 * comma. Getters therefore return non-null text until a setter stores null. Setters replace values
 * as given and never check them against the code lists noted beside the fields, and toString
 * prints only part of the state.
 */
package com.meldazo.mendian.activity.making.bean;

import com.meldazo.mendian.activity.making.markingpage.model.CustomerTypeBean;

import java.util.List;

/**
 * Mark问题列表bean
 */

public class Markquestionsone extends BaseModel {

    private String record_id = "";//答卷记录id
    private String uid       = "";//客户id
    /**
     * The default "1" means a new instance already reports the first listed code before any setter
     * runs.
     */
    private String usertype  = "1";//1为代理商客户2为顾问端客户为4为自有客户
    private String name      = "";//客户姓名
    /**
     * Same pattern as usertype: the preset "1" is the first listed code, so an unset form reads as
     * that value.
     */
    private String sex       = "1";//客户性别1为男2为女
    private String phone     = "";//客户电话
    private String wechat    = "";//微信号
    /**
     * Preset to "1", unlike plantime and plantimetwo, which start empty.
     */
    private String tracktype = "1";//跟进类
    private String plantime  = "";//下次跟进时间
    private String isUpAvatar   = "";//是否修改过头像
    private String type_id      = "";
    private String plantimetwo  = "";
    private String loss         = "";//丢失原因
    /**
     * Several numbers share this one string, e.g. "A1,A2" splits on commas into two parts; the
     * empty default split with String.split gives one empty part, not zero.
     */
    private String ordernum     = "";//首包的合同编号如果有多个请用逗号分隔
    private String labernum     = "";//首包工长员工编号
    /**
     * For example, "116.39,39.90" puts longitude first and latitude second.
     */
    private String position     = "";//报备客户在高德地图的位置（逗号分隔存储如：经, 纬）
    private String image        = "";//图片上传地址
    /**
     * Starts as a single comma rather than empty, so isEmpty() on a fresh instance returns false;
     * identity and jccf_type share this default.
     */
    private String relationid   = ",";
    private String design_scheme      = "";//设计方案
    /**
     * Empty by default, which matches none of the codes 0 to 3 listed beside it.
     */
    private String turnover           = "";//是否首包成交、蓄客任务、签单 0：未成交,1：未告知，2：已告知，3：已经签单
    private String customer_id        = "";//客户id
    /**
     * Also empty by default rather than the 0 code from its list.
     */
    private String activity_type      = "";//活动分类 0-无 1-展会 2-公众号 3-小程序 4-抖音 5-其他
    private String entertype          = "";//户型
    private String birthday           = "";//生日
    private String identity           = ",";//客户身份
    private String seclectdatas       = "";//选中的日期
    private String jccf_type          = ",";//设计师风格
    /**
     * Preset to "0"; isSelectImage below starts the same way.
     */
    private String baobei             = "0";//是否提交了报备 是合同带过来的
    private String isSelectImage      = "0";//是否选择了图片
    private String build_info         = "";//楼盘信息
    private String tag_type           = "";//客户标签

    /**
     * The only field without an initializer, so getData returns null until setData is called.
     */
    private List<CustomerTypeBean.ResultBean.DataBean> data;

    public String getActivity_type() {
        return activity_type;
    }

    public String getBaobei() {
        return baobei;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBuild_info() {
        return build_info;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    /**
     * Returns the held list itself, so edits made by the caller change this bean's data.
     */
    public List<CustomerTypeBean.ResultBean.DataBean> getData() {
        return data;
    }

    public String getDesign_scheme() {
        return design_scheme;
    }

    public String getEntertype() {
        return entertype;
    }

    public String getIdentity() {
        return identity;
    }

    public String getImage() {
        return image;
    }

    public String getIsSelectImage() {
        return isSelectImage;
    }

    public String getIsUpAvatar() {
        return isUpAvatar;
    }

    public String getJccf_type() {
        return jccf_type;
    }

    public String getLabernum() {
        return labernum;
    }

    public String getLoss() {
        return loss;
    }

    public String getName() {
        return name;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlantime() {
        return plantime;
    }

    public String getPlantimetwo() {
        return plantimetwo;
    }

    public String getPosition() {
        return position;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRelationid() {
        return relationid;
    }

    public String getSeclectdatas() {
        return seclectdatas;
    }

    public String getSex() {
        return sex;
    }

    public String getTag_type() {
        return tag_type;
    }

    public String getTracktype() {
        return tracktype;
    }

    public String getTurnover() {
        return turnover;
    }

    public String getType_id() {
        return type_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getWechat() {
        return wechat;
    }

    /**
     * Every setter assigns its argument directly, so passing null replaces the non-null default
     * and later getters return null.
     */
    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public void setBaobei(String baobei) {
        this.baobei = baobei;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBuild_info(String build_info) {
        this.build_info = build_info;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setData(List<CustomerTypeBean.ResultBean.DataBean> data) {
        this.data = data;
    }

    public void setDesign_scheme(String design_scheme) {
        this.design_scheme = design_scheme;
    }

    public void setEntertype(String entertype) {
        this.entertype = entertype;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsSelectImage(String isSelectImage) {
        this.isSelectImage = isSelectImage;
    }

    public void setIsUpAvatar(String isUpAvatar) {
        this.isUpAvatar = isUpAvatar;
    }

    public void setJccf_type(String jccf_type) {
        this.jccf_type = jccf_type;
    }

    public void setLabernum(String labernum) {
        this.labernum = labernum;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlantime(String plantime) {
        this.plantime = plantime;
    }

    public void setPlantimetwo(String plantimetwo) {
        this.plantimetwo = plantimetwo;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setRelationid(String relationid) {
        this.relationid = relationid;
    }

    public void setSeclectdatas(String seclectdatas) {
        this.seclectdatas = seclectdatas;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public void setTracktype(String tracktype) {
        this.tracktype = tracktype;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * Lists sixteen of the fields. isUpAvatar, type_id, plantimetwo and design_scheme do not
     * appear. Nor does any field declared after turnover, including data. A field set to null
     * prints as null, and a newly added field appears only if it is added here.
     */
    @Override
    public String toString() {
        return "Markquestionsone{" +
                "record_id='" + record_id + '\'' +
                ", uid='" + uid + '\'' +
                ", usertype='" + usertype + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", phone='" + phone + '\'' +
                ", wechat='" + wechat + '\'' +
                ", tracktype='" + tracktype + '\'' +
                ", plantime='" + plantime + '\'' +
                ", loss='" + loss + '\'' +
                ", ordernum='" + ordernum + '\'' +
                ", labernum='" + labernum + '\'' +
                ", position='" + position + '\'' +
                ", image='" + image + '\'' +
                ", relationid='" + relationid + '\'' +
                ", turnover='" + turnover + '\'' +
                '}';
    }
}
