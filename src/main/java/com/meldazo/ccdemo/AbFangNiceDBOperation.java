/*
 * Keeps a local SQLite cache through xUtils DbUtils for five entity tables: dictionary entries,
 * text cached per key (NodeDataHC and UserInfoByJobNo), manager profiles keyed by username, and
 * housing search terms. Each method opens the database again with DbUtils.create, using FNConfig's
 * name and version. The class has no fields, so no state is kept between calls and no call order
 * is required. The insert-or-update methods first call a select method of this class to choose
 * between save and a second lookup that finds the stored row's id for update or delete.
 * DbException, and in the read methods NullPointerException, are printed and swallowed, so callers
 * get "", null or 0 instead of an error.
 */
package com.meldazo.ccdemo;

import android.content.Context;

import com.meldazo.ccdemo.net.model.DictionaryNode;
import com.meldazo.ccdemo.net.model.HousingSearchHistory;
import com.meldazo.ccdemo.net.model.ManagerInfoByJobNo;
import com.meldazo.ccdemo.net.model.NodeDataHC;
import com.meldazo.ccdemo.net.model.UserInfoByJobNo;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 数据库操作
 */
public class AbFangNiceDBOperation {

    /***
     * 清空dic表
     */
    public void deleteDict(Context context) {
        try {
            // The upgrade listener body is empty, so this class adds no migration step of its own
            // when FNConfig.dbVersion changes.
            DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                    new DbUtils.DbUpgradeListener() {
                        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                        }
                    });
            // Drops the whole DictionaryNode table rather than deleting its rows; selectDicNumber
            // then reports 0 until insertDic saves rows again.
            db.dropTable(DictionaryNode.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /***
     * 保存Dic表
     *
     * @param context 上下文
     * @param list
     */
    @OnClick(0)
    public void insertDic(Context context, ArrayList<DictionaryNode> list) {
        // A null list is skipped without any database access; an empty list still reaches saveAll.
        if (list != null) {
            try {
                DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                        new DbUtils.DbUpgradeListener() {
                            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                            }
                        });
                // Inserts every node in the list; nothing here checks for rows already stored, so
                // two calls without deleteDict in between leave both copies and double the count.
                db.saveAll(list);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 统计Dic表数量
     *
     * @param context
     * @return
     */
    public int selectDicNumber(Context context) {
        List<DbModel> list = null;
        int number = 0;
        try {
            DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                    new DbUtils.DbUpgradeListener() {
                        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                        }
                    });
            // Counts by fetching every row's five columns and taking the list size, so 120 stored
            // nodes give 120.
            list = db.findDbModelAll(Selector.from(DictionaryNode.class).select("id",
                    "dict_label_type", "dict_label", "dict_value", "dict_sort"));
            // If the query returns null, size() throws a NullPointerException that is caught
            // below, and number stays 0.
            number = list.size();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return number;
    }

    /**
     * 根据dept_current_no查询back_content
     *
     * @param context
     * @param get_jobNo
     * @return
     */
    public String selectOneNodeDataHC(Context context, String get_jobNo) {
        List<DbModel> list = null;
        // The empty string is the not-found result; insertOrUpdateOneNodeDataHC relies on it to
        // choose between save and update.
        String back_content = "";
        try {
            DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                    new DbUtils.DbUpgradeListener() {
                        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                        }
                    });
            // Exact match on dept_current_no; when several rows share the key, only the first
            // row's back_content is returned.
            list = db.findDbModelAll(Selector.from(NodeDataHC.class).select("id", "dept_current_no",
                    "back_content").where("dept_current_no", "=", get_jobNo));
            if (list != null && list.size() > 0) {
                // A stored row whose back_content is "" also yields "", so callers treat it the
                // same as a missing row.
                back_content = list.get(0).getString("back_content");
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return back_content;
    }

    /**
     * 根据jobNo查询back_content
     *
     * @param context
     * @param get_jobNo
     * @return
     */
    public String selectUserInfoByJobNo(Context context, String get_jobNo) {
        List<DbModel> list = null;
        String back_content = "";
        try {
            DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                    new DbUtils.DbUpgradeListener() {
                        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                        }
                    });
            // Same lookup as selectOneNodeDataHC, but on the UserInfoByJobNo table keyed by the
            // get_job column.
            list = db.findDbModelAll(Selector.from(UserInfoByJobNo.class).select("id", "get_job",
                    "back_content").where("get_job", "=", get_jobNo));
            if (list != null && list.size() > 0) {
                back_content = list.get(0).getString("back_content");
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return back_content;
    }

    /**
     * 根据username查询manager信息
     *
     * @param context
     * @param username
     * @return
     */
    public ManagerInfoByJobNo selectManagerInfo(Context context, String username) {
        List<DbModel> list = null;
        // Stays null when no row has this username or the query fails; insertManagerInfoByJobNo
        // reads null as "insert".
        ManagerInfoByJobNo managerInfoByJobNo = null;
        try {
            DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                    new DbUtils.DbUpgradeListener() {
                        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                        }
                    });
            list = db.findDbModelAll(Selector.from(ManagerInfoByJobNo.class).select("id",
                    "username", "nickname", "image").where("username", "=", username));
            if (list != null && list.size() > 0) {
                // Only username, nickname and image are copied from the first matching row; the
                // selected id is not set on the returned object.
                managerInfoByJobNo = new ManagerInfoByJobNo();
                managerInfoByJobNo.setUsername(list.get(0).getString("username"));
                managerInfoByJobNo.setNickname(list.get(0).getString("nickname"));
                managerInfoByJobNo.setImage(list.get(0).getString("image"));
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return managerInfoByJobNo;
    }

    /***
     * 保存或更新一条NodeDataHC记录
     *
     * @param context 上下文
     * @param nodeDataHC
     */
    public void insertOrUpdateOneNodeDataHC(Context context, NodeDataHC nodeDataHC) {
        try {
            // The key lookup decides the path: "" leads to an insert of the argument, and any
            // other value leads to an update of the stored row.
            String oldnodeDataHC = selectOneNodeDataHC(context, nodeDataHC.getDept_current_no());
            DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                    new DbUtils.DbUpgradeListener() {
                        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                        }
                    });
            if ("".equals(oldnodeDataHC)) {
                // Saves the argument as a new row, using whatever id and fields it carries.
                db.save(nodeDataHC);
            } else {
                List<DbModel> list = null;
                String dept_current_no = "";
                // A second query is needed because selectOneNodeDataHC returns only the text,
                // while update needs the stored row's id to target it.
                list = db.findDbModelAll(Selector.from(NodeDataHC.class).select("id",
                            "dept_current_no", "back_content")
                            .where("dept_current_no", "=", nodeDataHC.getDept_current_no()));
                if (list != null && list.size() > 0) {
                    NodeDataHC nodeData = new NodeDataHC();
                    // The key and id come from the stored row and the content from the argument,
                    // e.g. stored id 7 with key "A1" and argument content "x" makes row 7 hold
                    // "x".
                    dept_current_no = list.get(0).getString("dept_current_no").toString();
                    nodeData.setId(list.get(0).getInt("id"));
                    nodeData.setBack_content(nodeDataHC.getBack_content());
                    nodeData.setDept_current_no(dept_current_no);
                    // The update is aimed at the row through the id copied above, so no new row is
                    // added for an existing key.
                    db.update(nodeData);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存或更新UserInfoByJobNo
     *
     * @param context
     * @param userInfoByJobNo
     */
    public void insertUserInfoByJobNo(Context context, UserInfoByJobNo userInfoByJobNo) {
        try {
            // Same save-or-update pattern as insertOrUpdateOneNodeDataHC, keyed by get_job; ""
            // from the lookup means the argument is saved as a new row.
            String oldUserInfoByJobNo = selectUserInfoByJobNo(context, userInfoByJobNo.getGet_job());
            DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                    new DbUtils.DbUpgradeListener() {
                        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                        }
                    });
            if (oldUserInfoByJobNo.equals("")) {
                db.save(userInfoByJobNo);
            } else {
                List<DbModel> list = null;
                String id = "";
                list = db.findDbModelAll(Selector.from(UserInfoByJobNo.class).select("id",
                        "get_job", "back_content").where("get_job", "=", userInfoByJobNo.getGet_job()));
                if (list != null && list.size() > 0) {
                    UserInfoByJobNo newUserInfoByJobNo = new UserInfoByJobNo();
                    // The variable named id receives the stored get_job key, which is written back
                    // unchanged as get_job.
                    id = list.get(0).getString("get_job").toString();
                    list.get(0).getString("back_content").toString();
                    // The stored row id is what lets update overwrite that row with the argument's
                    // back_content.
                    newUserInfoByJobNo.setId(list.get(0).getInt("id"));
                    newUserInfoByJobNo.setBack_content(userInfoByJobNo.getBack_content());
                    newUserInfoByJobNo.setGet_job(id);
                    db.update(newUserInfoByJobNo);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 维护经理保存
     *
     * @param context
     * @param managerInfoByJobNo
     */
    public void insertManagerInfoByJobNo(Context context, ManagerInfoByJobNo managerInfoByJobNo) {
        try {
            // A null result means no manager row has this username yet, so the argument is simply
            // saved.
            ManagerInfoByJobNo oldManagerInfoByJobNo = selectManagerInfo(context, managerInfoByJobNo.getUsername());
            DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                    new DbUtils.DbUpgradeListener() {
                        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                        }
                    });
            if (oldManagerInfoByJobNo == null) {
                db.save(managerInfoByJobNo);
            } else {
                List<DbModel> list = null;
                // Rather than an in-place update, the stored row is found by username so it can be
                // deleted and replaced.
                list = db.findDbModelAll(Selector.from(ManagerInfoByJobNo.class).select("id", "username", "nickname", "image")
                        .where("username", "=", managerInfoByJobNo.getUsername()));
                if (list != null && list.size() > 0) {
                    ManagerInfoByJobNo newmManagerInfoByJobNo = new ManagerInfoByJobNo();
                    // The rebuilt object carries the stored id, which is what the delete below
                    // uses to locate the row.
                    newmManagerInfoByJobNo.setId(list.get(0).getInt("id"));
                    newmManagerInfoByJobNo.setImage(list.get(0).getString("image"));
                    newmManagerInfoByJobNo.setNickname(list.get(0).getString("nickname"));
                    newmManagerInfoByJobNo.setUsername(list.get(0).getString("username"));
                    db.delete(newmManagerInfoByJobNo);
                    // The argument is saved in place of the deleted row, so its nickname and image
                    // replace the stored ones.
                    db.save(managerInfoByJobNo);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存历史搜索词汇
     */
    public void insertHousingSearchHistory(Context context, HousingSearchHistory housingSearchHistory) {
        try {
            // Exact-name lookup; null means the term is not stored yet. With an empty name every
            // row is returned, so an empty term is saved only while the history is empty.
            ArrayList<HousingSearchHistory> oldmyHouses = mySelectHousingSearchHistory(context, housingSearchHistory.getName());
            DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                    new DbUtils.DbUpgradeListener() {
                        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                        }
                    });
            if (oldmyHouses == null) {
                db.save(housingSearchHistory);
            } else {
                List<DbModel> list = null;
                // An existing term is found again to recover its row id.
                list = db.findDbModelAll(Selector.from(HousingSearchHistory.class).select("id",
                        "name").where("name", "=", housingSearchHistory.getName()));
                if (list != null && list.size() > 0) {
                    HousingSearchHistory tempHousing = new HousingSearchHistory();
                    tempHousing.setId(list.get(0).getInt("id"));
                    tempHousing.setName(housingSearchHistory.getName());
                    // The name written back equals the stored one, so repeating a search keeps a
                    // single row for that term instead of adding another.
                    db.update(tempHousing);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除一条历史搜索记录
     */
    public void deleteHousingSearchHistory(Context context, HousingSearchHistory housingSearchHistory) {
        List<DbModel> list = null;
        try {
            DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                    new DbUtils.DbUpgradeListener() {
                        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                        }
                    });
            // This checks only that the history table has some row, not that the given entry is
            // among them.
            list = db.findDbModelAll(Selector.from(HousingSearchHistory.class).select("id",
                    "name"));
            if (list != null && list.size() > 0) {
                // The delete is located through the argument's id, so the argument should carry a
                // stored id, such as one returned by selectHousingSearchHistory.
                db.delete(housingSearchHistory);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有历史记录
     */
    public void deleteAllHousingSearchHistory(Context context) {
        try {
            DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                    new DbUtils.DbUpgradeListener() {
                        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                        }
                    });
            // Drops the HousingSearchHistory table itself; the select methods then return null
            // until a term is saved again.
            db.dropTable(HousingSearchHistory.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /***
     * 数据库查询Dic,获取一个类型字典数据
     *
     * @param context   上下文
     * @param labelType
     * @return
     */
    public ArrayList<DictionaryNode> selectDictionary(Context context, String labelType) {
        // Returns null when the query fails or gives null, and an empty list when the query
        // succeeds with no rows for this type.
        ArrayList<DictionaryNode> dictionaryNodes = null;
        List<DbModel> list = null;
        try {
            DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                    new DbUtils.DbUpgradeListener() {
                        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                        }
                    });
            // Exact match on dict_label_type, so one call returns a single dictionary category.
            list = db.findDbModelAll(Selector.from(DictionaryNode.class).select("id", "dict_label_type",
                    "dict_label", "dict_value", "dict_sort").where("dict_label_type", "=", labelType));
            String dict_label_type = "";
            String dict_label = "";
            String dict_value = "";
            String dict_sort = "";
            if (list == null)
                return null;
            dictionaryNodes = new ArrayList<DictionaryNode>();
            // Label type, label, value and sort are copied into each node; the selected id is not
            // set.
            for (int i = 0; i < list.size(); i++) {
                DictionaryNode dic = new DictionaryNode();
                // A null column makes toString throw; the catch below then returns the nodes built
                // before that row.
                dict_label_type = list.get(i).getString("dict_label_type").toString();
                dict_label = list.get(i).getString("dict_label").toString();
                dict_value = list.get(i).getString("dict_value").toString();
                dict_sort = list.get(i).getString("dict_sort").toString();
                dic.setDict_label_type(dict_label_type);
                dic.setDict_label(dict_label);
                dic.setDict_value(dict_value);
                dic.setDict_sort(dict_sort);
                dictionaryNodes.add(dic);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return dictionaryNodes;
    }

    /**
     * 查询历史搜索词汇，模糊查询，适用输入状态查询
     */
    public ArrayList<HousingSearchHistory> selectHousingSearchHistory(Context context, String name) {
        ArrayList<HousingSearchHistory> myHouses = null;
        List<DbModel> list = null;
        try {
            DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                    new DbUtils.DbUpgradeListener() {
                        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                        }
                    });
            // An empty name lists every stored term; a null name throws here, is caught, and the
            // method returns null.
            if (name.equals("")) {//查询所有
                list = db.findDbModelAll(Selector.from(HousingSearchHistory.class).select("id",
                        "name"));
            } else {//模糊查询
                // Substring match through SQL LIKE, e.g. "park" matches both "Riverpark" and
                // "Parkside"; a % or _ typed in name also acts as a wildcard.
                list = db.findDbModelAll(Selector.from(HousingSearchHistory.class).select("id",
                        "name").where("name", "like", "%" + name + "%"));
            }
            // When nothing matches the result stays null rather than an empty list, so callers
            // must check for null.
            if (list != null && list.size() > 0) {
                myHouses = new ArrayList<HousingSearchHistory>();
                for (int i = 0; i < list.size(); i++) {
                    HousingSearchHistory myHousing = new HousingSearchHistory();
                    int id = list.get(i).getInt("id");
                    String tempname = list.get(i).getString("name").toString();
                    myHousing.setId(id);
                    myHousing.setName(tempname);
                    myHouses.add(myHousing);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return myHouses;
    }

    /**
     * 查询历史搜索词汇，name为空时查询全部，否则按name精确查询
     */
    private ArrayList<HousingSearchHistory> mySelectHousingSearchHistory(Context context, String name) {
        // Exact-match variant of selectHousingSearchHistory; its null result tells
        // insertHousingSearchHistory that a term is new.
        ArrayList<HousingSearchHistory> myHouses = null;
        List<DbModel> list = null;
        try {
            DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                    new DbUtils.DbUpgradeListener() {
                        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                        }
                    });
            if (name.equals("")) {//查询所有
                list = db.findDbModelAll(Selector.from(HousingSearchHistory.class).select("id",
                        "name"));
            } else {//精确查询
                // Equality instead of LIKE, so "park" does not match "Riverpark" here.
                list = db.findDbModelAll(Selector.from(HousingSearchHistory.class).select("id",
                        "name").where("name", "=", name));
            }
            // As in selectHousingSearchHistory, no match and a failed query both return null.
            if (list != null && list.size() > 0) {
                myHouses = new ArrayList<HousingSearchHistory>();
                for (int i = 0; i < list.size(); i++) {
                    HousingSearchHistory myHousing = new HousingSearchHistory();
                    int id = list.get(i).getInt("id");
                    String tempname = list.get(i).getString("name").toString();
                    myHousing.setId(id);
                    myHousing.setName(tempname);
                    myHouses.add(myHousing);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return myHouses;
    }

    /**
     * 查询全部NodeDataHC记录
     *
     * @param context 上下文
     * @return
     */
    public ArrayList<NodeDataHC> selectNodeDataHC(Context context) {
        ArrayList<NodeDataHC> nodeDataHC = null;
        List<DbModel> list = null;
        try {
            DbUtils db = DbUtils.create(context, FNConfig.DB_NAME_FANFNICE, FNConfig.dbVersion,
                    new DbUtils.DbUpgradeListener() {
                        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

                        }
                    });
            // Reads every NodeDataHC row with no filter, e.g. three cached keys give a
            // three-element list.
            list = db.findDbModelAll(Selector.from(NodeDataHC.class).select("id",
                    "dept_current_no", "back_content"));
            int id = 0;
            String dept_current_no = "";
            String back_content = "";
            if (list != null && list.size() > 0) {
                nodeDataHC = new ArrayList<NodeDataHC>();
                for (int i = 0; i < list.size(); i++) {
                    NodeDataHC nodeData = new NodeDataHC();
                    id = list.get(i).getInt("id");
                    // A null key or content makes toString throw; the catch then returns the rows
                    // built before that row.
                    dept_current_no = list.get(i).getString("dept_current_no").toString();
                    back_content = list.get(i).getString("back_content").toString();
                    nodeData.setId(id);
                    nodeData.setDept_current_no(dept_current_no);
                    nodeData.setBack_content(back_content);
                    nodeDataHC.add(nodeData);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return nodeDataHC;
    }

}
