// Stand-in for the UMEye camera SDK (not served by any registry; a device SDK over native code, so
// a plain stand-in): no camera is reachable, so connecting and adding a face answer -102, the
// SDK's "connect failed" code (the app shows it as 异常).
package com.Player.Core;

import com.Player.Core.UserImg.UserImgEntity.AddImgStruct;

public class PlayerClient {
    public int CameraConnect(String connParams) {
        return -102;
    }

    public int addUserImg(String ptzPath, AddImgStruct img, String imagePath) {
        return -102;
    }

    public int CameraDisconnect() {
        return 0;
    }
}
