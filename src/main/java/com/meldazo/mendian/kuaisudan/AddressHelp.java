/*
 * Loads province, city and area names from the "province.json" asset and shows them in a
 * three-level picker that reports the chosen address as one string. A caller sends MSG_LOAD_DATA
 * to mHandler, which starts one worker thread that runs initJsonData. initJsonData parses the
 * asset with parseData and builds nested name lists. It posts them back to mHandler's thread and
 * then sends MSG_LOAD_SUCCESS. showPickerView reads whatever lists are assigned at that moment,
 * and on selection it joins the three names and passes them to the CallBall.
 */
package com.meldazo.mendian.kuaisudan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.meldazo.mendian.module.order.JsonBean;
import com.meldazo.mendian.util.GetJsonDataUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

class AddressHelp {

    /**
     * Receives the province, city and area names joined with no separator, so names "A", "B" and
     * "C" arrive as "ABC".
     */
    interface CallBall{
        void selectOnsuss(String address);
    }


   Context context;

    public AddressHelp(Context context) {
        this.context = context;
    }

    private boolean isLoaded = true;

    /**
     * The three lists are parallel: options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the area names of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private final static int MSG_LOAD_DATA = 0x0001;
    private final static int MSG_LOAD_SUCCESS = 0x0002;
    private final static int MSG_LOAD_FAILED = 0x0003;


    private Thread thread;
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread field is never cleared, so later MSG_LOAD_DATA messages start no
                    // new parse, even after a failed one.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

            }
        }
    };

    /**
     * Runs on the worker thread. It builds all three lists locally and hands them to the UI
     * thread only once they are complete.
     */
    private void initJsonData() {//解析数据

        GetJsonDataUtil GetJsonDataUtil = new GetJsonDataUtil();
        String JsonData = GetJsonDataUtil.getJson(context, "province.json");//获取assets目录下的json文件数据

        // If parsing fails part way, this holds only the provinces parsed before the error, and
        // the loops below run over those.
        final ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        final ArrayList<ArrayList<String>> cities = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cities.add(CityList);

            /**
             * 添加地区数据
             */
            areas.add(Province_AreaList);
        }

        // The post is queued before MSG_LOAD_SUCCESS on the same handler, so isLoaded is set only
        // after all three fields point at the finished lists.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = cities;
                options3Items = areas;
            }
        });
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Turns each element of the JSON array back into text and has Gson map it to a JsonBean. Any
     * exception, including a null input or a non-object element, ends the loop, sends
     * MSG_LOAD_FAILED and returns the entries parsed so far. For example, if element 3 fails,
     * elements 0 to 2 are kept.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Hold the most recent selection and are overwritten on each pick.
     */
    private String province,city,area;
    /**
     * The picker shows whatever has been loaded when this is called. Before loading finishes, the
     * lists are empty.
     */
    public void showPickerView(CallBall ball) {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                area =  options3Items.get(options1).get(options2).get(options3);
                ball.selectOnsuss(province+city+area);
            }
        }).setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(option1, option2, option3)
                .build();

        // The picker receives the list objects the fields point to now.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private int option1;
    private int option2;
    private int option3;
}
