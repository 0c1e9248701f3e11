/*
 * Serializable listing record that gathers a house's price, sale, layout, location, agent and
 * media values as one flat set of mostly string fields. Nearly every string starts as "".
 * house_type and house_type_level start with fixed non-empty defaults, while img_hot, use_freecar,
 * can_bargain and facility_others start null. Getters return stored values as they are and setters
 * assign directly. Some setters return this for chaining and others return void, so a chain cannot
 * continue past a void setter. album_pno is the one collection created when the object is built.
 */
package com.meldazo.ccdemo.net.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so serialization computes one from the class's members. Adding,
 * removing or retyping any of them changes that ID, and bytes written from the older shape then
 * fail to deserialize with InvalidClassException.
 */
public class House implements Serializable {
    /**
     * Values are kept as text, including prices, counts, areas and times. Any arithmetic or
     * comparison needs the caller to parse them, and "" stands for a value that was never set.
     */
    private String goods_id = "";// 商品ID
    private String goods_price = "";
    private String advances = "";//": "花园价格",
    private String sale_num = "";//": "销量",
    private String goods_name = "";
    private String goods_img = "";//:"商品缩略图地址"
    private String goods_url = "";
    private String lease_price = "";//": "租赁价格",
    private String bulid_developers = "";//": "开发商",
    private String sale_avg = "";//": "成交均价",
    private String area_section = "";//": "区间段",
    private String z = "";//": "是否存活"
    private String promotion = "";//": "优质营销",
    private String comment_title = "";//": "标题",
    private String staff_no = "";
    private String url = "";
    private String appoint_time = "";//": "0000-00-00 00:00",
    /**
     * Unlike its neighbours, this field starts with a fixed non-empty literal, so a House built
     * without setHouse_type still reports a type. Setting "" or null replaces that default.
     */
    private String house_type = "二手房";//": "city",
    private String deptname = "";//": "门店名称",
    private String phonenum = "";//": "110",
    private String callnum = "";
    private String username = "";
    private String id = "";
    private String structure_area = "";//": "建筑面积",
    private String look_permit = "";//": "是否可看房",
    private String room_num = "";//": "内厅段",
    private String fitment_type = "";//": "装修类型",
    private String kitchen_num = "";
    private String hall_num = "";//": "客厅数量",
    private String house_no = "";
    private String house_driect = "";
    private String house_floor = "";
    private String cons_structure = "";//": "建筑结构",
    private String build_year = "";//": "建筑年代",
    private String domain_name = "";//": "花园名称",
    /**
     * This field has no initializer, so it reads null rather than "" until it is set. Comparisons
     * should call equals on a literal rather than on the returned value, or they throw
     * NullPointerException.
     */
    private String img_hot;//1为热销新房  0为非热销商品
    private String domain_no = "";//": "花园编号",
    private String trade_id = "";//": "交易ID",
    private String trade_type = "";//": "交易类型",
    private String sale_single = "";//": "线单",
    private String total = "";//": "总价",
    private String house_application = "";//": "二手房",
    private String area_name = "";//": "区域中文名",
    private String sale_listing = "";//": "商品价格",
    private String tene_application = "";//": "租赁价格",
    private String title = "";//": "花园B区 | 三室两厅 | 南北通透 | 光合甩卖",
    private String floor_count = "";//": "楼层段数量",
    private String domain_address = "";//": "花园地址",
    private String thumb = "";//": "缩略图",
    private String sale_state = "";//": "销售状态",
    private String rent_listing = "";//": "租赁房源",
    private String num = "";//": "楼层及其",
    private String area_cno = "";
    /**
     * Coordinates are strings, so they must be parsed before use, for example with
     * Double.parseDouble. An unset pair reads as "", which parseDouble rejects with
     * NumberFormatException.
     */
    private String longitude_x = "";
    private String latitude_y = "";
    private String area_pno = "";
    /**
     * Starts as a non-empty upper-case literal, so a fresh instance never reads empty here.
     * String.equals on this value is case-sensitive.
     */
    private String house_type_level = "CITY";//": "city",
    private String uid = "";//": "用户端ID",
    /**
     * Declared as the List interface with no initializer, so it stays null until
     * setFacility_others runs. List itself is not Serializable, so serializing a House succeeds
     * only if the list stored here is a serializable implementation such as ArrayList.
     */
    private List<String> facility_others;//": {},配套设施
    private String nickname = "";
    private String image = "";
    private String technical_name = "";//": "智能经纪人",
    /**
     * The only field created at construction. getAlbum_pno hands out this same list, so callers
     * can add to it without a null check until setAlbum_pno replaces it.
     */
    private ArrayList<String> album_pno = new ArrayList<>();//相册
    private String resever = "";
    private String del_count = "";//": "0",
    private String comment_count = "";//": "总数",
    private String c_h_no = "";
    private String contract_price = "";//": "二手房成交价",
    private String contract_date = "";//": "合同签署日期",
    /**
     * Null by default, like img_hot and can_bargain, so readers of these three must allow for null
     * as well as "".
     */
    private String use_freecar;//": "免费停车",
    private String hj = "";
    private String domain_promotion = "";
    private String domain_tag = "";
    /**
     * The only primitive field. It defaults to 0, so an unset heat and a real 0 look the same.
     */
    private int domain_heat = 0;//": 0
    private String can_bargain;//1 可议价  0 不可议价


    public String getAdvances() {
        return advances;
    }

    /**
     * Returns the internal list itself, not a copy. Changes made through it appear in this House
     * and in anything else holding the same reference.
     */
    public ArrayList<String> getAlbum_pno() {
        return album_pno;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public String getArea_cno() {
        return area_cno;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getArea_pno() {
        return area_pno;
    }

    public String getArea_section() {
        return area_section;
    }

    public String getBuild_year() {
        return build_year;
    }

    public String getBulid_developers() {
        return bulid_developers;
    }

    public String getC_h_no() {
        return c_h_no;
    }

    public String getCallnum() {
        return callnum;
    }

    /**
     * May return null, because can_bargain has no initializer.
     */
    public String getCan_bargain() {
        return can_bargain;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getComment_title() {
        return comment_title;
    }

    public String getCons_structure() {
        return cons_structure;
    }

    public String getContract_date() {
        return contract_date;
    }

    public String getContract_price() {
        return contract_price;
    }

    public String getDel_count() {
        return del_count;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getDomain_address() {
        return domain_address;
    }

    public int getDomain_heat() {
        return domain_heat;
    }

    public String getDomain_name() {
        return domain_name;
    }

    public String getDomain_no() {
        return domain_no;
    }

    public String getDomain_promotion() {
        return domain_promotion;
    }

    public String getDomain_tag() {
        return domain_tag;
    }

    /**
     * Returns null until a list has been set, and after that the caller's own list object.
     */
    public List<String> getFacility_others() {
        return facility_others;
    }

    public String getFitment_type() {
        return fitment_type;
    }

    public String getFloor_count() {
        return floor_count;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_url() {
        return goods_url;
    }

    public String getHall_num() {
        return hall_num;
    }

    public String getHj() {
        return hj;
    }

    public String getHouse_application() {
        return house_application;
    }

    public String getHouse_driect() {
        return house_driect;
    }

    public String getHouse_floor() {
        return house_floor;
    }

    public String getHouse_no() {
        return house_no;
    }

    /**
     * Returns the non-empty default until setHouse_type runs, so a fresh instance never gives ""
     * here.
     */
    public String getHouse_type() {
        return house_type;
    }

    public String getHouse_type_level() {
        return house_type_level;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImg_hot() {
        return img_hot;
    }

    public String getKitchen_num() {
        return kitchen_num;
    }

    public String getLatitude_y() {
        return latitude_y;
    }

    public String getLease_price() {
        return lease_price;
    }

    public String getLongitude_x() {
        return longitude_x;
    }

    public String getLook_permit() {
        return look_permit;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNum() {
        return num;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getPromotion() {
        return promotion;
    }

    public String getRent_listing() {
        return rent_listing;
    }

    public String getResever() {
        return resever;
    }

    public String getRoom_num() {
        return room_num;
    }

    public String getSale_avg() {
        return sale_avg;
    }

    public String getSale_listing() {
        return sale_listing;
    }

    public String getSale_num() {
        return sale_num;
    }

    public String getSale_single() {
        return sale_single;
    }

    public String getSale_state() {
        return sale_state;
    }

    public String getStaff_no() {
        return staff_no;
    }

    public String getStructure_area() {
        return structure_area;
    }

    public String getTechnical_name() {
        return technical_name;
    }

    public String getTene_application() {
        return tene_application;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getUse_freecar() {
        return use_freecar;
    }

    public String getUsername() {
        return username;
    }

    public String getZ() {
        return z;
    }

    public void setAdvances(String advances) {
        this.advances = advances;
    }

    /**
     * Stores the given reference as it is. Passing null makes getAlbum_pno return null, and later
     * changes the caller makes to its list show up in this House.
     */
    public void setAlbum_pno(ArrayList<String> album_pno) {
        this.album_pno = album_pno;
    }

    /**
     * Fluent form that returns this so several fields can be set in one expression, e.g. new
     * House().setId("7").setTotal("120").setUrl(u). Adding a void setter such as setTitle must end
     * the chain.
     */
    public House setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
        return this;
    }

    public House setArea_cno(String area_cno) {
        this.area_cno = area_cno;
        return this;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public House setArea_pno(String area_pno) {
        this.area_pno = area_pno;
        return this;
    }

    public House setArea_section(String area_section) {
        this.area_section = area_section;
        return this;
    }

    public void setBuild_year(String build_year) {
        this.build_year = build_year;
    }

    public House setBulid_developers(String bulid_developers) {
        this.bulid_developers = bulid_developers;
        return this;
    }

    public void setC_h_no(String c_h_no) {
        this.c_h_no = c_h_no;
    }

    public void setCallnum(String callnum) {
        this.callnum = callnum;
    }

    /**
     * Accepts null, which returns the field to its initial state.
     */
    public void setCan_bargain(String can_bargain) {
        this.can_bargain = can_bargain;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public House setComment_title(String comment_title) {
        this.comment_title = comment_title;
        return this;
    }

    public House setCons_structure(String cons_structure) {
        this.cons_structure = cons_structure;
        return this;
    }

    public void setContract_date(String contract_date) {
        this.contract_date = contract_date;
    }

    public void setContract_price(String contract_price) {
        this.contract_price = contract_price;
    }

    public void setDel_count(String del_count) {
        this.del_count = del_count;
    }

    public House setDeptname(String deptname) {
        this.deptname = deptname;
        return this;
    }

    public House setDomain_address(String domain_address) {
        this.domain_address = domain_address;
        return this;
    }

    /**
     * Takes an int, so a heat value arriving as text must be parsed before the call, unlike the
     * string setters around it.
     */
    public void setDomain_heat(int domain_heat) {
        this.domain_heat = domain_heat;
    }

    public void setDomain_name(String domain_name) {
        this.domain_name = domain_name;
    }

    public House setDomain_no(String domain_no) {
        this.domain_no = domain_no;
        return this;
    }

    public void setDomain_promotion(String domain_promotion) {
        this.domain_promotion = domain_promotion;
    }

    public void setDomain_tag(String domain_tag) {
        this.domain_tag = domain_tag;
    }

    /**
     * Keeps the caller's list object, so whether a House can be serialized depends on which List
     * implementation is passed here.
     */
    public void setFacility_others(List<String> facility_others) {
        this.facility_others = facility_others;
    }

    public void setFitment_type(String fitment_type) {
        this.fitment_type = fitment_type;
    }

    public void setFloor_count(String floor_count) {
        this.floor_count = floor_count;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_url(String goods_url) {
        this.goods_url = goods_url;
    }

    public void setHall_num(String hall_num) {
        this.hall_num = hall_num;
    }

    public House setHj(String hj) {
        this.hj = hj;
        return this;
    }

    public void setHouse_application(String house_application) {
        this.house_application = house_application;
    }

    public void setHouse_driect(String house_driect) {
        this.house_driect = house_driect;
    }

    public void setHouse_floor(String house_floor) {
        this.house_floor = house_floor;
    }

    public void setHouse_no(String house_no) {
        this.house_no = house_no;
    }

    /**
     * Overwrites the non-empty default. A House given "" here no longer shows any type.
     */
    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    /**
     * Returns this, unlike setHouse_type, so it can sit inside a chain where setHouse_type cannot.
     */
    public House setHouse_type_level(String house_type_level) {
        this.house_type_level = house_type_level;
        return this;
    }

    public House setId(String id) {
        this.id = id;
        return this;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImg_hot(String img_hot) {
        this.img_hot = img_hot;
    }

    public House setKitchen_num(String kitchen_num) {
        this.kitchen_num = kitchen_num;
        return this;
    }

    public House setLatitude_y(String latitude_y) {
        this.latitude_y = latitude_y;
        return this;
    }

    public House setLease_price(String lease_price) {
        this.lease_price = lease_price;
        return this;
    }

    public House setLongitude_x(String longitude_x) {
        this.longitude_x = longitude_x;
        return this;
    }

    public House setLook_permit(String look_permit) {
        this.look_permit = look_permit;
        return this;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public House setNum(String num) {
        this.num = num;
        return this;
    }

    public House setPhonenum(String phonenum) {
        this.phonenum = phonenum;
        return this;
    }

    public House setPromotion(String promotion) {
        this.promotion = promotion;
        return this;
    }

    public void setRent_listing(String rent_listing) {
        this.rent_listing = rent_listing;
    }

    public void setResever(String resever) {
        this.resever = resever;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public House setSale_avg(String sale_avg) {
        this.sale_avg = sale_avg;
        return this;
    }

    public void setSale_listing(String sale_listing) {
        this.sale_listing = sale_listing;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public void setSale_single(String sale_single) {
        this.sale_single = sale_single;
    }

    public void setSale_state(String sale_state) {
        this.sale_state = sale_state;
    }

    public House setStaff_no(String staff_no) {
        this.staff_no = staff_no;
        return this;
    }

    public void setStructure_area(String structure_area) {
        this.structure_area = structure_area;
    }

    public void setTechnical_name(String technical_name) {
        this.technical_name = technical_name;
    }

    public void setTene_application(String tene_application) {
        this.tene_application = tene_application;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the total exactly as given with no numeric check or formatting, so "120" and "120.00"
     * remain distinct values.
     */
    public House setTotal(String total) {
        this.total = total;
        return this;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public House setUrl(String url) {
        this.url = url;
        return this;
    }

    public void setUse_freecar(String use_freecar) {
        this.use_freecar = use_freecar;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public House setZ(String z) {
        this.z = z;
        return this;
    }

}
