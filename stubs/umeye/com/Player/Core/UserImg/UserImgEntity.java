// Stand-in for the UMEye camera SDK (not served by any registry): face-list entries of a camera.
package com.Player.Core.UserImg;

public class UserImgEntity {
    public static class AddImgStruct {
        public int i_iCtrlType;
        public int i_iBWMode;
        public String i_sImgId;
        public String i_sImgName;
    }
}
