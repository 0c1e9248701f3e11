/*
 * Adds a visitor's face image to the blacklist of each camera in a list through the player SDK.
 * huoqutuianlujing starts a worker thread that creates the PlayerClient and, when a head-image URL
 * is present, downloads it through Glide and stores the local file path. setzhilujing can set that
 * path directly instead. addBlacklist then reads the path and the client, builds one connection
 * string and one fresh image record per camera, and submits the same file to each camera in turn.
 * The download thread returns at once, so addBlacklist must run only after it has finished, or it
 * finds no path or no client.
 */
package com.meldazo.mendian.activity.making;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.Player.Core.PlayerClient;
import com.Player.Core.PlayerCore;
import com.Player.Core.UserImg.UserImgEntity.AddImgStruct;
import com.bumptech.glide.Glide;
import com.meldazo.mendian.module.marking.getCameraInfo;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class HeimingdanHelper {
    /**
     * 设置参数的命令
     */
    public static final int JL_JSON_SET_CONFIG = 0x000100FE;
    /**
     * 获取参数的命令
     */
    public static final int JL_JSON_GET_CONFIG = 0x000100FF;
    private String conn_parm = "";
    private String visitor_head_img;
    private List<getCameraInfo.ResultBean.DataBean> cameraInfo;
    private String visitor_id;
    private String uid;

    /**
     * Created only inside the worker thread of huoqutuianlujing; addBlacklist uses it for every
     * camera and disconnects it after each add.
     */
    private PlayerClient pc;
    private PlayerCore player;
    public static final int NPC_D_UMSP_CUSTOM_FUNCID_CMP_DATA = 0x0001_0005;
    public static final int NPC_D_UMSP_CUSTOM_FUNCID_CAP_JPG = 0x0001_0006;
    /**
     * Result codes, each with its own comment: WB_OK is 1 and every failure is a negative value
     * from -1 to -16.
     */
    public static final int WB_ADD_TIME_OUT = -5;      //超时错误
    public static final int WB_LIB_FULL = -4;      //黑白名单库已满
    public static final int WB_COLLECT_ERROR = -2;      //信息采集出错
    public static final int WB_FILEINDEX_ERROR = -3;      //文件或索引错误
    public static final int WB_SPACE_ERROR = -8;      //空间不足错误
    public static final int WB_FILE_BIG = -7;      //文件太大
    public static final int WB_PARA_ERROR = -6;      //参数错误
    public static final int WB_FILE_OPEN_ERROR = -9;      //建立图片文件出错
    public static final int WB_NO_DBFILE = -10;      //数据库文件不存在
    public static final int WB_FILE_ERROR = -11;
    public static final int WB_DBFILE_BAD = -12;      //数据库损坏
    public static final int WB_PIC_QUALITY_ERROR = -13;      //图片质量差
    public static final int WB_FAILE = -1;      //失败
    public static final int WB_FILE_WHSIZE_ERROR = -14;
    public static final int WB_PIC_FORMAT_ERROR = -16;
    public static final int WB_FILE_FACE_ERROR = -15;      //图片中没有人脸
    public static final int WB_OK = 1; //成功
    private Activity activity;
    /**
     * Local path of the image to submit; it stays null until the download succeeds or setzhilujing
     * sets it, and addBlacklist does nothing while it is null.
     */
    private  String finalPath;
    public int NPC_D_MON_CSD_ALARM_EVENT_BLACK_MODE = 22;
    public int NPC_D_MON_CSD_ALARM_EVENT_WHILE_MODE = 23;
    public int NPC_D_MON_CSD_ALARM_EVENT_NON_WHILE_MODE = 24;
    public static final int REQUEST_BLACK_USER = 1;
    public static final int REQUEST_WHITE_USER = 2;
    public static final int REQUEST_NO_WHITE_BLACK_USER = 3;
    public static final String WebSdkApi_Error = "WebSdkApi_Error";
    private String TAG = "img_function";

    private HeimingdanHelper(Activity activity, String visitor_head_img, List<getCameraInfo.ResultBean.DataBean> cameraInfo, String visitor_id, String uid) {
        this.activity = activity;
        this.visitor_head_img = visitor_head_img;
        this.cameraInfo = cameraInfo;
        this.visitor_id = visitor_id;
        this.uid = uid;
    }

    @NonNull
    private AddImgStruct getAddImgStruct() {
        /*添加图片结构体*/
        int randNum = (int) ((Math.random() * 9 + 1) * 100000);
        Log.i("添加黑名单__生成的随机数", randNum + "");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the + 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Month and day are not zero-padded, so month 1 day 12 and month 11 day 2 both give the
        // same digits after the year.
        String time = year + "" + month + "" + day;
        AddImgStruct addImgStruct = new AddImgStruct();
        addImgStruct.i_iCtrlType = 0;
        addImgStruct.i_iBWMode = 1;
        addImgStruct.i_sImgId = "android" + randNum;
        addImgStruct.i_sImgName = "FH" + time + "P" + randNum;//生成的名字
        Log.i("添加黑名单__提交标签后的图片路径", String.valueOf(finalPath));
        return addImgStruct;
    }

    public static HeimingdanHelper of(Activity activity, String visitor_head_img, List<getCameraInfo.ResultBean.DataBean> cameraInfo, String visitor_id, String uid) {
        return new HeimingdanHelper(activity, visitor_head_img, cameraInfo, visitor_id, uid);
    }

    public void addBlacklist() {
        // A null path means neither the download nor setzhilujing has supplied an image, so no
        // camera is contacted.
        if (finalPath == null) {
            Log.i("添加黑名单__图片的路径", "null");
            return;
        }
        for (int i = 0; i < cameraInfo.size(); i++) {
            getCameraInfo.ResultBean.DataBean dataBean = cameraInfo.get(i);
            String camera_code = dataBean.getCamera_code();
            Log.i("添加黑名单__摄像头的", camera_code + "");
            String camera_name = dataBean.getCamera_name();
            // The camera code becomes DevId and every other field is fixed, so the connection
            // strings for two cameras differ only in that code.
            String ptzPath = "VendorId=1009,DevId=" + camera_code + ",DevIp=,DevPort=0,DevUserName=admin,DevUserPwd=admin,DevChNo=0,DevStreamNo=1";

            // A new struct per camera, so each camera gets its own random ID and name for the same
            // image file.
            AddImgStruct addImgStructuds = getAddImgStruct();
            int addUserImg = pc.addUserImg(ptzPath, addImgStructuds, finalPath);
            Log.i("添加黑名单__添加黑名单的返回码", addUserImg + "");
            // The client is disconnected after every add, whatever the return code, before the
            // next camera is handled.
            pc.CameraDisconnect();
        }
    }

    public void huoqutuianlujing() {
        // Runs on a new thread because future.get() below blocks until Glide has fetched the
        // image.
        new Thread(new Runnable() {
            @Override
            public void run() {
                pc = new PlayerClient();


                if (visitor_head_img != null) {

                    Log.i("添加黑名单__图片源", visitor_head_img);

                    // 通过Glide下载图片到本地缓存并取得文件路径
                    String url = null;
                    // downloadOnly with a 500 by 500 size returns a Future of the file Glide
                    // caches for this URL.
                    Future<File> future = Glide.with(activity).load(visitor_head_img).downloadOnly(500, 500);
                    File file = null;
                    try {
                        file = future.get();
                        url = file.getAbsolutePath();
                    } catch (InterruptedException | ExecutionException e) {
                        e.printStackTrace();
                    }
                    // On interruption or a failed download url stays null, so finalPath keeps its
                    // previous value.
                    if (url != null) {
                        finalPath = url;

                        Log.i("添加黑名单__图片的路径", finalPath);
                    }


                }


            }
        }).start();
    }

    /**
     * Sets the image path directly, without the download; addBlacklist then submits this file.
     */
    public void setzhilujing(String finalPath) {
        this.finalPath = finalPath;
    }
}
